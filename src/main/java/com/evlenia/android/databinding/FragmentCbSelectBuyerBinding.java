/*
 * Binds the fragment_cb_select_buyer layout's views to 36 typed public fields plus its
 * NestedScrollView root. inflate builds the layout, optionally attaches it to a parent, and passes
 * the root to bind, which can also be called alone on a root inflated elsewhere. bind resolves
 * each ID below the root in a fixed order, and the first one not found aborts with a
 * NullPointerException naming that ID, so a constructed instance never holds a null view. The
 * fields cover buttons, plain and searchable spinners, a country code picker, a company view, text
 * inputs, text labels and LinearLayout containers.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.CompanyParticularsView;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * One instance per inflated layout; it only holds references, so any state lives in the views
 * themselves and the binding adds none.
 */
public final class FragmentCbSelectBuyerBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; getRoot is its only outlet, and the cast in bind
   * is what guarantees the type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The agent-selection binding also looks up R.id.btnCancel; each bind searches only below its
   * own root, so each binding gets the button under the root it was given.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * A plain Spinner, as is identityTypeSp, whereas nationalitySp and salutationSp use the app's
   * SearchableSpinner; code that sets adapters or listeners must match each field's type.
   */
  @NonNull
  public final Spinner buyerTypeSp;

  /**
   * A third-party CountryCodePicker. If the layout holds a view of another type under this ID,
   * bind fails with a ClassCastException at the lookup rather than with the missing-view message.
   */
  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  @NonNull
  public final LinearLayout companyDetailsContainerView;

  /**
   * The app's own compound view type; bind only checks that it exists and never touches its
   * contents, so any setup is up to the caller.
   */
  @NonNull
  public final CompanyParticularsView companyDetailsView;

  @NonNull
  public final AnyEditTextView emailEditText;

  @NonNull
  public final AnyTextView emailTV;

  @NonNull
  public final AnyEditTextView firstNameEditText;

  @NonNull
  public final AnyTextView firstNameTV;

  @NonNull
  public final Spinner identityTypeSp;

  @NonNull
  public final AnyTextView identityTypeTV;

  @NonNull
  public final AnyEditTextView lastNameEditText;

  @NonNull
  public final AnyTextView lastNameTV;

  @NonNull
  public final AnyEditTextView legalNameEditText;

  @NonNull
  public final AnyTextView legalNameTV;

  /**
   * First of nine LinearLayout fields named ll...Container, each resolved by its own ID like every
   * other field, not reached through the views inside it.
   */
  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llFirstNameContainer;

  @NonNull
  public final LinearLayout llIdentityTypeContainer;

  @NonNull
  public final LinearLayout llLastNameContainer;

  @NonNull
  public final LinearLayout llLegalNameContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final LinearLayout llNRICOrPassportNoContainer;

  @NonNull
  public final LinearLayout llNationalityContainer;

  @NonNull
  public final LinearLayout llSalutationContainer;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final AnyTextView mobileNoTV;

  @NonNull
  public final SearchableSpinner nationalitySp;

  @NonNull
  public final AnyTextView nationalityTV;

  @NonNull
  public final AnyEditTextView nricPassportEditText;

  @NonNull
  public final AnyTextView nricPassportTV;

  /**
   * Bound from R.id.nricPassportxxxxxxTV; in this class every field name matches its ID exactly,
   * so renaming the ID in the layout needs the same rename in the field and its lookup.
   */
  @NonNull
  public final AnyTextView nricPassportxxxxxxTV;

  @NonNull
  public final AnyEditTextView reTypeEmailEditText;

  @NonNull
  public final AnyTextView reTypeEmailTV;

  @NonNull
  public final SearchableSpinner salutationSp;

  /**
   * Note the lowercase v, unlike the other TV labels; it mirrors R.id.salutationTv, the ID that
   * bind looks up.
   */
  @NonNull
  public final AnyTextView salutationTv;

  /**
   * Private, so that only bind can create an instance, and only after every lookup has succeeded.
   * Arguments are positional and many share a type, so swapping two AnyTextView or LinearLayout
   * arguments would still compile yet cross-wire the fields.
   */
  private FragmentCbSelectBuyerBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull Spinner buyerTypeSp,
      @NonNull CountryCodePicker ccpMobileCountryCode,
      @NonNull LinearLayout companyDetailsContainerView,
      @NonNull CompanyParticularsView companyDetailsView,
      @NonNull AnyEditTextView emailEditText, @NonNull AnyTextView emailTV,
      @NonNull AnyEditTextView firstNameEditText, @NonNull AnyTextView firstNameTV,
      @NonNull Spinner identityTypeSp, @NonNull AnyTextView identityTypeTV,
      @NonNull AnyEditTextView lastNameEditText, @NonNull AnyTextView lastNameTV,
      @NonNull AnyEditTextView legalNameEditText, @NonNull AnyTextView legalNameTV,
      @NonNull LinearLayout llEmailContainer, @NonNull LinearLayout llFirstNameContainer,
      @NonNull LinearLayout llIdentityTypeContainer, @NonNull LinearLayout llLastNameContainer,
      @NonNull LinearLayout llLegalNameContainer, @NonNull LinearLayout llMobileNoContainer,
      @NonNull LinearLayout llNRICOrPassportNoContainer,
      @NonNull LinearLayout llNationalityContainer, @NonNull LinearLayout llSalutationContainer,
      @NonNull AnyEditTextView mobileEditText, @NonNull AnyTextView mobileNoTV,
      @NonNull SearchableSpinner nationalitySp, @NonNull AnyTextView nationalityTV,
      @NonNull AnyEditTextView nricPassportEditText, @NonNull AnyTextView nricPassportTV,
      @NonNull AnyTextView nricPassportxxxxxxTV, @NonNull AnyEditTextView reTypeEmailEditText,
      @NonNull AnyTextView reTypeEmailTV, @NonNull SearchableSpinner salutationSp,
      @NonNull AnyTextView salutationTv) {
    // Plain reference copies; no view is altered, so the attributes set in the layout stay in
    // force.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.buyerTypeSp = buyerTypeSp;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.companyDetailsContainerView = companyDetailsContainerView;
    this.companyDetailsView = companyDetailsView;
    this.emailEditText = emailEditText;
    this.emailTV = emailTV;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTV = firstNameTV;
    this.identityTypeSp = identityTypeSp;
    this.identityTypeTV = identityTypeTV;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTV = lastNameTV;
    this.legalNameEditText = legalNameEditText;
    this.legalNameTV = legalNameTV;
    this.llEmailContainer = llEmailContainer;
    this.llFirstNameContainer = llFirstNameContainer;
    this.llIdentityTypeContainer = llIdentityTypeContainer;
    this.llLastNameContainer = llLastNameContainer;
    this.llLegalNameContainer = llLegalNameContainer;
    this.llMobileNoContainer = llMobileNoContainer;
    this.llNRICOrPassportNoContainer = llNRICOrPassportNoContainer;
    this.llNationalityContainer = llNationalityContainer;
    this.llSalutationContainer = llSalutationContainer;
    this.mobileEditText = mobileEditText;
    this.mobileNoTV = mobileNoTV;
    this.nationalitySp = nationalitySp;
    this.nationalityTV = nationalityTV;
    this.nricPassportEditText = nricPassportEditText;
    this.nricPassportTV = nricPassportTV;
    this.nricPassportxxxxxxTV = nricPassportxxxxxxTV;
    this.reTypeEmailEditText = reTypeEmailEditText;
    this.reTypeEmailTV = reTypeEmailTV;
    this.salutationSp = salutationSp;
    this.salutationTv = salutationTv;
  }

  /**
   * Returns the root given to bind, already cast to NestedScrollView, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, the root's layout_ attributes
   * from XML are not turned into layout params, so sizing is set when a container later adds the
   * view.
   */
  @NonNull
  public static FragmentCbSelectBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbSelectBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the next step, while parent is still passed so the root
    // gets layout params that match that parent.
    View root = inflater.inflate(R.layout.fragment_cb_select_buyer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as the NullPointerException from bind,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves the 36 views in the order the fields are declared, and the first absent one decides
   * the error: if both emailTV and mobileNoTV are absent, only emailTV is named.
   */
  @NonNull
  public static FragmentCbSelectBuyerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each break leaves it before the return, carrying the
    // last assigned id to the error path below.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the views below rootView, and its result is cast to the local
      // variable's type.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buyerTypeSp;
      Spinner buyerTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (buyerTypeSp == null) {
        break missingId;
      }

      id = R.id.ccpMobileCountryCode;
      CountryCodePicker ccpMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.companyDetailsContainerView;
      LinearLayout companyDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.companyDetailsView;
      CompanyParticularsView companyDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsView == null) {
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

      id = R.id.firstNameEditText;
      AnyEditTextView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTV;
      AnyTextView firstNameTV = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTV == null) {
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

      id = R.id.lastNameEditText;
      AnyEditTextView lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTV;
      AnyTextView lastNameTV = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTV == null) {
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

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llFirstNameContainer;
      LinearLayout llFirstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.llIdentityTypeContainer;
      LinearLayout llIdentityTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIdentityTypeContainer == null) {
        break missingId;
      }

      id = R.id.llLastNameContainer;
      LinearLayout llLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLastNameContainer == null) {
        break missingId;
      }

      id = R.id.llLegalNameContainer;
      LinearLayout llLegalNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLegalNameContainer == null) {
        break missingId;
      }

      id = R.id.llMobileNoContainer;
      LinearLayout llMobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNoContainer == null) {
        break missingId;
      }

      id = R.id.llNRICOrPassportNoContainer;
      LinearLayout llNRICOrPassportNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNRICOrPassportNoContainer == null) {
        break missingId;
      }

      id = R.id.llNationalityContainer;
      LinearLayout llNationalityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNationalityContainer == null) {
        break missingId;
      }

      id = R.id.llSalutationContainer;
      LinearLayout llSalutationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSalutationContainer == null) {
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
      // One of two SearchableSpinner fields, a type from the app's common views; bind only checks
      // that it exists, so its items and listeners are left for the caller to set.
      SearchableSpinner nationalitySp = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySp == null) {
        break missingId;
      }

      id = R.id.nationalityTV;
      AnyTextView nationalityTV = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTV == null) {
        break missingId;
      }

      id = R.id.nricPassportEditText;
      AnyEditTextView nricPassportEditText = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportEditText == null) {
        break missingId;
      }

      id = R.id.nricPassportTV;
      AnyTextView nricPassportTV = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportTV == null) {
        break missingId;
      }

      id = R.id.nricPassportxxxxxxTV;
      AnyTextView nricPassportxxxxxxTV = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportxxxxxxTV == null) {
        break missingId;
      }

      id = R.id.reTypeEmailEditText;
      AnyEditTextView reTypeEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (reTypeEmailEditText == null) {
        break missingId;
      }

      id = R.id.reTypeEmailTV;
      AnyTextView reTypeEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (reTypeEmailTV == null) {
        break missingId;
      }

      id = R.id.salutationSp;
      SearchableSpinner salutationSp = ViewBindings.findChildViewById(rootView, id);
      if (salutationSp == null) {
        break missingId;
      }

      id = R.id.salutationTv;
      AnyTextView salutationTv = ViewBindings.findChildViewById(rootView, id);
      if (salutationTv == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null views; the cast still fails with
      // ClassCastException when the layout's root is not a NestedScrollView, even though every
      // child was found.
      return new FragmentCbSelectBuyerBinding((NestedScrollView) rootView, btnCancel, btnNext,
          buyerTypeSp, ccpMobileCountryCode, companyDetailsContainerView, companyDetailsView,
          emailEditText, emailTV, firstNameEditText, firstNameTV, identityTypeSp, identityTypeTV,
          lastNameEditText, lastNameTV, legalNameEditText, legalNameTV, llEmailContainer,
          llFirstNameContainer, llIdentityTypeContainer, llLastNameContainer, llLegalNameContainer,
          llMobileNoContainer, llNRICOrPassportNoContainer, llNationalityContainer,
          llSalutationContainer, mobileEditText, mobileNoTV, nationalitySp, nationalityTV,
          nricPassportEditText, nricPassportTV, nricPassportxxxxxxTV, reTypeEmailEditText,
          reTypeEmailTV, salutationSp, salutationTv);
    }
    // Converts the failed numeric ID to its full resource name, for example one ending in
    // id/salutationTv, which a crash log can show in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers catching
    // failures from bind should expect this type, with the message naming the one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
