/*
 * Maps the other_aml_cft_entity_particulars_basic_view layout onto one object whose public fields
 * reference its views, so form code can read and fill them without its own id lookups. The views
 * fall into AnyTextView labels, inputs (plain Spinners, SearchableSpinners and AnyEditTextViews)
 * and LinearLayout containers. inflate creates the tree from the layout and passes it to bind.
 * bind looks up each required view in the same order the fields are declared and builds the
 * binding only when all of them exist. A lookup that returns null ends bind with a
 * NullPointerException naming that id.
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

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class OtherAmlCftEntityParticularsBasicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A standard Spinner, unlike countryOfOriginSp and nationalitySp, which use the app's
   * SearchableSpinner. Code that sets adapters or reads selections has to match each field's
   * declared type.
   */
  @NonNull
  public final Spinner buyerTypeSp;

  @NonNull
  public final AnyTextView buyerTypeTitle;

  @NonNull
  public final SearchableSpinner countryOfOriginSp;

  @NonNull
  public final AnyTextView countryOfOriginTV;

  /**
   * Despite its name, it is declared as AnyTextView rather than AnyEditTextView, unlike
   * identityNumberEditText and legalNameEditText.
   */
  @NonNull
  public final AnyTextView dobEditText;

  @NonNull
  public final AnyTextView dobTV;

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
  public final AnyEditTextView legalNameEditText;

  @NonNull
  public final AnyTextView legalNameTV;

  /**
   * The five LinearLayout fields are bound like any other view and are just as required. bind
   * fails if any of them is absent from the layout.
   */
  @NonNull
  public final LinearLayout llCountryOfOrigin;

  @NonNull
  public final LinearLayout llDateOfBirth;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llIdentityType;

  @NonNull
  public final LinearLayout llNationality;

  @NonNull
  public final SearchableSpinner nationalitySp;

  @NonNull
  public final AnyTextView nationalityTV;

  /**
   * Takes the root plus twenty-one child views, in the same order bind passes them. Since many
   * share a type, swapping two arguments of the same type would still compile and would bind the
   * wrong views without any error.
   */
  private OtherAmlCftEntityParticularsBasicViewBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner buyerTypeSp, @NonNull AnyTextView buyerTypeTitle,
      @NonNull SearchableSpinner countryOfOriginSp, @NonNull AnyTextView countryOfOriginTV,
      @NonNull AnyTextView dobEditText, @NonNull AnyTextView dobTV, @NonNull Spinner genderSp,
      @NonNull AnyTextView genderTV, @NonNull AnyEditTextView identityNumberEditText,
      @NonNull AnyTextView identityNumberTv, @NonNull Spinner identityTypeSp,
      @NonNull AnyTextView identityTypeTV, @NonNull AnyEditTextView legalNameEditText,
      @NonNull AnyTextView legalNameTV, @NonNull LinearLayout llCountryOfOrigin,
      @NonNull LinearLayout llDateOfBirth, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llIdentityType, @NonNull LinearLayout llNationality,
      @NonNull SearchableSpinner nationalitySp, @NonNull AnyTextView nationalityTV) {
    this.rootView = rootView;
    this.buyerTypeSp = buyerTypeSp;
    this.buyerTypeTitle = buyerTypeTitle;
    this.countryOfOriginSp = countryOfOriginSp;
    this.countryOfOriginTV = countryOfOriginTV;
    this.dobEditText = dobEditText;
    this.dobTV = dobTV;
    this.genderSp = genderSp;
    this.genderTV = genderTV;
    this.identityNumberEditText = identityNumberEditText;
    this.identityNumberTv = identityNumberTv;
    this.identityTypeSp = identityTypeSp;
    this.identityTypeTV = identityTypeTV;
    this.legalNameEditText = legalNameEditText;
    this.legalNameTV = legalNameTV;
    this.llCountryOfOrigin = llCountryOfOrigin;
    this.llDateOfBirth = llDateOfBirth;
    this.llGender = llGender;
    this.llIdentityType = llIdentityType;
    this.llNationality = llNationality;
    this.nationalitySp = nationalitySp;
    this.nationalityTV = nationalityTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAmlCftEntityParticularsBasicViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAmlCftEntityParticularsBasicViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false makes the inflater return the layout's own
    // root, which bind requires. Attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.other_aml_cft_entity_particulars_basic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAmlCftEntityParticularsBasicViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then looks it up, so when a break leaves the block, id names
    // exactly the view that was missing. For example, if genderSp is absent, id equals
    // R.id.genderSp and no later lookup runs.
    missingId: {
      id = R.id.buyerTypeSp;
      Spinner buyerTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (buyerTypeSp == null) {
        break missingId;
      }

      id = R.id.buyerTypeTitle;
      AnyTextView buyerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerTypeTitle == null) {
        break missingId;
      }

      id = R.id.countryOfOriginSp;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // a different class under this id throws ClassCastException instead of reaching the null
      // check.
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
      // One of only two AnyEditTextView fields, with legalNameEditText. Every other input in this
      // binding is a Spinner, a SearchableSpinner or an AnyTextView.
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

      id = R.id.llCountryOfOrigin;
      LinearLayout llCountryOfOrigin = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOfOrigin == null) {
        break missingId;
      }

      id = R.id.llDateOfBirth;
      LinearLayout llDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (llDateOfBirth == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llIdentityType;
      LinearLayout llIdentityType = ViewBindings.findChildViewById(rootView, id);
      if (llIdentityType == null) {
        break missingId;
      }

      id = R.id.llNationality;
      LinearLayout llNationality = ViewBindings.findChildViewById(rootView, id);
      if (llNationality == null) {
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

      // Reached only when all twenty-one lookups have succeeded. The root cast requires the
      // layout's root to be a LinearLayout.
      return new OtherAmlCftEntityParticularsBasicViewBinding((LinearLayout) rootView, buyerTypeSp,
          buyerTypeTitle, countryOfOriginSp, countryOfOriginTV, dobEditText, dobTV, genderSp,
          genderTV, identityNumberEditText, identityNumberTv, identityTypeSp, identityTypeTV,
          legalNameEditText, legalNameTV, llCountryOfOrigin, llDateOfBirth, llGender, llIdentityType,
          llNationality, nationalitySp, nationalityTV);
    }
    // getResourceName converts the failing id to its full resource name, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
