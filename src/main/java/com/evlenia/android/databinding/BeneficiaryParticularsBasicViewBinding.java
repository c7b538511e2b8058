/*
 * Holds typed references to the views of the beneficiary_particulars_basic_view layout, whose root
 * is a LinearLayout. Callers get an instance from inflate, which builds the view tree and passes
 * its root to bind, or they call bind directly on a tree inflated elsewhere. bind looks up each
 * child id in turn. It either hands all the views it found to the private constructor or throws on
 * the first id it cannot find, so every public field of a constructed instance refers to a view
 * under that root. The fields are final and set once, and the instance holds no other state.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its only constructor is private, so instances come only from bind.
 */
public final class BeneficiaryParticularsBasicViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two CountryCodePicker fields are distinct views, each found by its own id in bind, so a
   * layout missing either one fails the whole binding.
   */
  @NonNull
  public final CountryCodePicker ccpContactCountryCode;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final AnyEditTextView contactEditText;

  @NonNull
  public final AnyTextView contactTV;

  @NonNull
  public final SearchableSpinner corporateOccupationSp;

  @NonNull
  public final AnyTextView corporateOccupationTV;

  @NonNull
  public final SearchableSpinner countryOfOriginSp;

  @NonNull
  public final AnyTextView countryOfOriginTV;

  /**
   * Typed as AnyTextView rather than AnyEditTextView, so callers get only the text-view API here;
   * the layout must declare a view assignable to this type or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AnyTextView dobEditText;

  @NonNull
  public final AnyTextView dobTV;

  @NonNull
  public final AnyEditTextView emailEditText;

  @NonNull
  public final AnyTextView emailTV;

  /**
   * A plain Spinner, unlike the SearchableSpinner fields; identityTypeSp is the other plain one.
   * Changing either in the layout to an unrelated class breaks the cast made at lookup.
   */
  @NonNull
  public final Spinner genderSp;

  @NonNull
  public final AnyTextView genderTV;

  @NonNull
  public final AnyEditTextView identityNumberEditText;

  @NonNull
  public final AnyTextView identityNumberTv;

  @NonNull
  public final Spinner identityTypeSp;

  @NonNull
  public final AnyTextView identityTypeTV;

  @NonNull
  public final SearchableSpinner industryTypeSp;

  @NonNull
  public final AnyTextView industryTypeTV;

  @NonNull
  public final AnyEditTextView legalNameEditText;

  @NonNull
  public final AnyTextView legalNameTV;

  /**
   * The ll-prefixed LinearLayout fields are containers found among the root's descendants, like
   * the leaf views, and bind requires each to be present.
   */
  @NonNull
  public final LinearLayout llContactNoContainer;

  @NonNull
  public final LinearLayout llCountryOfOrigin;

  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llGenderContainer;

  @NonNull
  public final LinearLayout llIndustryTypeContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final LinearLayout llOccupation;

  @NonNull
  public final LinearLayout llOccupationContainer;

  @NonNull
  public final LinearLayout llOccupationOther;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final AnyTextView mobileNoTV;

  @NonNull
  public final SearchableSpinner nationalitySp;

  @NonNull
  public final AnyTextView nationalityTV;

  @NonNull
  public final AnyEditTextView occupationOthersEditText;

  @NonNull
  public final AnyTextView occupationTVOther;

  @NonNull
  public final SearchableSpinner salutationSp;

  /**
   * Only stores its arguments and checks nothing, relying on bind to pass non-null views in
   * parameter order. Adding a view means adding a field, a parameter, an assignment here, and a
   * lookup plus argument in bind, all in matching positions.
   */
  private BeneficiaryParticularsBasicViewBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccpContactCountryCode,
      @NonNull CountryCodePicker ccpMobileCountryCode, @NonNull AnyEditTextView contactEditText,
      @NonNull AnyTextView contactTV, @NonNull SearchableSpinner corporateOccupationSp,
      @NonNull AnyTextView corporateOccupationTV, @NonNull SearchableSpinner countryOfOriginSp,
      @NonNull AnyTextView countryOfOriginTV, @NonNull AnyTextView dobEditText,
      @NonNull AnyTextView dobTV, @NonNull AnyEditTextView emailEditText,
      @NonNull AnyTextView emailTV, @NonNull Spinner genderSp, @NonNull AnyTextView genderTV,
      @NonNull AnyEditTextView identityNumberEditText, @NonNull AnyTextView identityNumberTv,
      @NonNull Spinner identityTypeSp, @NonNull AnyTextView identityTypeTV,
      @NonNull SearchableSpinner industryTypeSp, @NonNull AnyTextView industryTypeTV,
      @NonNull AnyEditTextView legalNameEditText, @NonNull AnyTextView legalNameTV,
      @NonNull LinearLayout llContactNoContainer, @NonNull LinearLayout llCountryOfOrigin,
      @NonNull LinearLayout llEmailContainer, @NonNull LinearLayout llGenderContainer,
      @NonNull LinearLayout llIndustryTypeContainer, @NonNull LinearLayout llMobileNoContainer,
      @NonNull LinearLayout llOccupation, @NonNull LinearLayout llOccupationContainer,
      @NonNull LinearLayout llOccupationOther, @NonNull AnyEditTextView mobileEditText,
      @NonNull AnyTextView mobileNoTV, @NonNull SearchableSpinner nationalitySp,
      @NonNull AnyTextView nationalityTV, @NonNull AnyEditTextView occupationOthersEditText,
      @NonNull AnyTextView occupationTVOther, @NonNull SearchableSpinner salutationSp) {
    // Each assignment stores a reference, not a copy, so anything done through a field acts on the
    // live view in the tree.
    this.rootView = rootView;
    this.ccpContactCountryCode = ccpContactCountryCode;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.contactEditText = contactEditText;
    this.contactTV = contactTV;
    this.corporateOccupationSp = corporateOccupationSp;
    this.corporateOccupationTV = corporateOccupationTV;
    this.countryOfOriginSp = countryOfOriginSp;
    this.countryOfOriginTV = countryOfOriginTV;
    this.dobEditText = dobEditText;
    this.dobTV = dobTV;
    this.emailEditText = emailEditText;
    this.emailTV = emailTV;
    this.genderSp = genderSp;
    this.genderTV = genderTV;
    this.identityNumberEditText = identityNumberEditText;
    this.identityNumberTv = identityNumberTv;
    this.identityTypeSp = identityTypeSp;
    this.identityTypeTV = identityTypeTV;
    this.industryTypeSp = industryTypeSp;
    this.industryTypeTV = industryTypeTV;
    this.legalNameEditText = legalNameEditText;
    this.legalNameTV = legalNameTV;
    this.llContactNoContainer = llContactNoContainer;
    this.llCountryOfOrigin = llCountryOfOrigin;
    this.llEmailContainer = llEmailContainer;
    this.llGenderContainer = llGenderContainer;
    this.llIndustryTypeContainer = llIndustryTypeContainer;
    this.llMobileNoContainer = llMobileNoContainer;
    this.llOccupation = llOccupation;
    this.llOccupationContainer = llOccupationContainer;
    this.llOccupationOther = llOccupationOther;
    this.mobileEditText = mobileEditText;
    this.mobileNoTV = mobileNoTV;
    this.nationalitySp = nationalitySp;
    this.nationalityTV = nationalityTV;
    this.occupationOthersEditText = occupationOthersEditText;
    this.occupationTVOther = occupationTVOther;
    this.salutationSp = salutationSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryParticularsBasicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryParticularsBasicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind must receive the LinearLayout root.
    View root = inflater.inflate(R.layout.beneficiary_particulars_basic_view, parent, false);
    // Attachment is done by hand afterwards so the caller's choice still takes effect; parent has
    // to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BeneficiaryParticularsBasicViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block acts as a single exit. A break leaves id holding the identifier that was
    // not found, and the return at the end of the block is reached only when all 38 lookups
    // succeed.
    missingId: {
      id = R.id.ccpContactCountryCode;
      // findChildViewById searches only below the root, not the root itself, and returns null when
      // nothing matches. Its generic result is cast to the declared type, so a view of an
      // incompatible class throws ClassCastException instead of reaching the null check.
      CountryCodePicker ccpContactCountryCode = ViewBindings.findChildViewById(rootView, id);
      // A null means the id is absent from the root's descendants (or the root is not a
      // ViewGroup), and the break skips every later lookup.
      if (ccpContactCountryCode == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      AnyEditTextView contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.contactTV;
      AnyTextView contactTV = ViewBindings.findChildViewById(rootView, id);
      if (contactTV == null) {
        break missingId;
      }

      id = R.id.corporateOccupationSp;
      SearchableSpinner corporateOccupationSp = ViewBindings.findChildViewById(rootView, id);
      if (corporateOccupationSp == null) {
        break missingId;
      }

      id = R.id.corporateOccupationTV;
      AnyTextView corporateOccupationTV = ViewBindings.findChildViewById(rootView, id);
      if (corporateOccupationTV == null) {
        break missingId;
      }

      id = R.id.countryOfOriginSp;
      SearchableSpinner countryOfOriginSp = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginSp == null) {
        break missingId;
      }

      id = R.id.countryOfOriginTV;
      AnyTextView countryOfOriginTV = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginTV == null) {
        break missingId;
      }

      id = R.id.dobEditText;
      AnyTextView dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dobTV;
      AnyTextView dobTV = ViewBindings.findChildViewById(rootView, id);
      if (dobTV == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AnyEditTextView emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTV;
      AnyTextView emailTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      id = R.id.genderSp;
      Spinner genderSp = ViewBindings.findChildViewById(rootView, id);
      if (genderSp == null) {
        break missingId;
      }

      id = R.id.genderTV;
      AnyTextView genderTV = ViewBindings.findChildViewById(rootView, id);
      if (genderTV == null) {
        break missingId;
      }

      id = R.id.identityNumberEditText;
      AnyEditTextView identityNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberEditText == null) {
        break missingId;
      }

      id = R.id.identityNumberTv;
      AnyTextView identityNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberTv == null) {
        break missingId;
      }

      id = R.id.identityTypeSp;
      Spinner identityTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (identityTypeSp == null) {
        break missingId;
      }

      id = R.id.identityTypeTV;
      AnyTextView identityTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (identityTypeTV == null) {
        break missingId;
      }

      id = R.id.industryTypeSp;
      SearchableSpinner industryTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (industryTypeSp == null) {
        break missingId;
      }

      id = R.id.industryTypeTV;
      AnyTextView industryTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (industryTypeTV == null) {
        break missingId;
      }

      id = R.id.legalNameEditText;
      AnyEditTextView legalNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (legalNameEditText == null) {
        break missingId;
      }

      id = R.id.legalNameTV;
      AnyTextView legalNameTV = ViewBindings.findChildViewById(rootView, id);
      if (legalNameTV == null) {
        break missingId;
      }

      id = R.id.llContactNoContainer;
      LinearLayout llContactNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContactNoContainer == null) {
        break missingId;
      }

      id = R.id.llCountryOfOrigin;
      LinearLayout llCountryOfOrigin = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOfOrigin == null) {
        break missingId;
      }

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llGenderContainer;
      LinearLayout llGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGenderContainer == null) {
        break missingId;
      }

      id = R.id.llIndustryTypeContainer;
      LinearLayout llIndustryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryTypeContainer == null) {
        break missingId;
      }

      id = R.id.llMobileNoContainer;
      LinearLayout llMobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNoContainer == null) {
        break missingId;
      }

      id = R.id.llOccupation;
      LinearLayout llOccupation = ViewBindings.findChildViewById(rootView, id);
      if (llOccupation == null) {
        break missingId;
      }

      id = R.id.llOccupationContainer;
      LinearLayout llOccupationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOccupationContainer == null) {
        break missingId;
      }

      id = R.id.llOccupationOther;
      LinearLayout llOccupationOther = ViewBindings.findChildViewById(rootView, id);
      if (llOccupationOther == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      AnyEditTextView mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobileNoTV;
      AnyTextView mobileNoTV = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoTV == null) {
        break missingId;
      }

      id = R.id.nationalitySp;
      SearchableSpinner nationalitySp = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySp == null) {
        break missingId;
      }

      id = R.id.nationalityTV;
      AnyTextView nationalityTV = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTV == null) {
        break missingId;
      }

      id = R.id.occupationOthersEditText;
      AnyEditTextView occupationOthersEditText = ViewBindings.findChildViewById(rootView, id);
      if (occupationOthersEditText == null) {
        break missingId;
      }

      id = R.id.occupationTVOther;
      AnyTextView occupationTVOther = ViewBindings.findChildViewById(rootView, id);
      if (occupationTVOther == null) {
        break missingId;
      }

      id = R.id.salutationSp;
      SearchableSpinner salutationSp = ViewBindings.findChildViewById(rootView, id);
      if (salutationSp == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here, after all children were found. Arguments must follow the
      // constructor's parameter order, because many parameters share a type and a swapped pair
      // would still compile.
      return new BeneficiaryParticularsBasicViewBinding((LinearLayout) rootView,
          ccpContactCountryCode, ccpMobileCountryCode, contactEditText, contactTV,
          corporateOccupationSp, corporateOccupationTV, countryOfOriginSp, countryOfOriginTV,
          dobEditText, dobTV, emailEditText, emailTV, genderSp, genderTV, identityNumberEditText,
          identityNumberTv, identityTypeSp, identityTypeTV, industryTypeSp, industryTypeTV,
          legalNameEditText, legalNameTV, llContactNoContainer, llCountryOfOrigin, llEmailContainer,
          llGenderContainer, llIndustryTypeContainer, llMobileNoContainer, llOccupation,
          llOccupationContainer, llOccupationOther, mobileEditText, mobileNoTV, nationalitySp,
          nationalityTV, occupationOthersEditText, occupationTVOther, salutationSp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so an absent salutation spinner gives a message ending in
    // id/salutationSp.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the lookup order above is reported, even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
