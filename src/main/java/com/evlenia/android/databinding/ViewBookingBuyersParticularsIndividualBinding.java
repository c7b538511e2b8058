/*
 * Binds one inflated form layout to typed references for its child views, so callers can reach
 * each view without their own ID lookups. Both inflate methods inflate the layout resource
 * view_booking_buyers_particulars_individual and pass the resulting root to bind. bind looks up
 * every child ID in a fixed order and stops at the first lookup that returns null; if all succeed,
 * it hands the found views to the private constructor. The resulting object only stores references
 * into the root's own view tree, keeps no other state and does no work after construction. Callers
 * get the root from getRoot and read the public final fields directly.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Instances come only from bind, because the constructor is private, so every field of a
 * constructed binding is non-null. The fields are public and final: callers may change each view's
 * state but cannot point a field at a different view.
 */
public final class ViewBookingBuyersParticularsIndividualBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to LinearLayout, so a
   * layout whose top-level element has another class fails that cast only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Requested as a CheckBox. If the layout puts a view of an incompatible class under this ID, the
   * assignment in bind throws ClassCastException instead of leaving the field null.
   */
  @NonNull
  public final CheckBox cbOfficialAddress;

  /**
   * The two country code pickers come from the com.hbb20 library and are separate instances found
   * under two distinct IDs. This class does not link them, so setting one does not change the
   * other.
   */
  @NonNull
  public final CountryCodePicker ccpContactCountryCode;

  @NonNull
  public final CountryCodePicker ccpMobileCountryCode;

  /**
   * AnyEditTextView and AnyTextView come from com.wg.helperlibrary. A field declared with one of
   * them accepts, at bind time, only a view whose class is that type or a subtype of it.
   */
  @NonNull
  public final AnyEditTextView contactEditText;

  @NonNull
  public final AnyTextView contactTV;

  /**
   * SearchableSpinner is the app's own class from the customSearchSpinner package, not
   * android.widget.Spinner, which fields such as genderSp use. Changing a widget's class in the
   * layout means changing this field, the constructor parameter and the bind lookup to match;
   * otherwise bind may throw ClassCastException.
   */
  @NonNull
  public final SearchableSpinner corporateOccupationSp;

  /**
   * The TV- and Tv-suffixed fields, this one included, are AnyTextView references. Nothing in this
   * class sets their text, so whatever they show comes from the layout or from callers.
   */
  @NonNull
  public final AnyTextView corporateOccupationTV;

  @NonNull
  public final SearchableSpinner countryOfOriginSp;

  @NonNull
  public final AnyTextView countryOfOriginTV;

  @NonNull
  public final AnyEditTextView designationEditText;

  @NonNull
  public final AnyTextView designationTV;

  /**
   * Typed AnyTextView, like dobTV, whereas fields such as emailEditText are AnyEditTextView. The
   * layout view under this ID must therefore be an AnyTextView or a subclass of it, and callers
   * reach it through the AnyTextView API.
   */
  @NonNull
  public final AnyTextView dobEditText;

  @NonNull
  public final AnyTextView dobTV;

  /**
   * Typed as the platform Spinner. Any Spinner subclass placed under this ID in the layout still
   * binds, but callers see only the Spinner API through this field.
   */
  @NonNull
  public final Spinner educationLevelSp;

  @NonNull
  public final AnyTextView educationLevelTV;

  @NonNull
  public final AnyEditTextView emailEditText;

  @NonNull
  public final AnyTextView emailTV;

  @NonNull
  public final Spinner employmentStatusSp;

  @NonNull
  public final AnyTextView employmentStatusTV;

  @NonNull
  public final AnyEditTextView firstNameEditText;

  @NonNull
  public final AnyTextView firstNameTV;

  @NonNull
  public final AnyEditTextView foreignerNationalIdEditText;

  @NonNull
  public final AnyTextView foreignerNationalIdTV;

  @NonNull
  public final Spinner genderSp;

  @NonNull
  public final AnyTextView genderTV;

  @NonNull
  public final Spinner identityTypeSp;

  @NonNull
  public final AnyTextView identityTypeTV;

  @NonNull
  public final SearchableSpinner industryTypeSp;

  @NonNull
  public final AnyTextView industryTypeTV;

  @NonNull
  public final AnyEditTextView lastNameEditText;

  @NonNull
  public final AnyTextView lastNameTV;

  @NonNull
  public final AnyEditTextView legalNameEditText;

  @NonNull
  public final AnyTextView legalNameTV;

  /**
   * The ll-prefixed fields are all LinearLayout lookups within the root. This class stores them
   * independently of the other fields, but any child view that a container encloses in the layout
   * is still hidden together with that container on screen.
   */
  @NonNull
  public final LinearLayout llContactNoContainer;

  @NonNull
  public final LinearLayout llCountryOfOrigin;

  @NonNull
  public final LinearLayout llDOBContainer;

  @NonNull
  public final LinearLayout llDesignationContainer;

  @NonNull
  public final LinearLayout llEducationLevelContainer;

  @NonNull
  public final LinearLayout llEmailContainer;

  @NonNull
  public final LinearLayout llEmploymentStatusContainer;

  @NonNull
  public final LinearLayout llFirstNameContainer;

  @NonNull
  public final LinearLayout llForeignerNationalId;

  @NonNull
  public final LinearLayout llGenderContainer;

  @NonNull
  public final LinearLayout llIdentityTypeContainer;

  @NonNull
  public final LinearLayout llIndustryTypeContainer;

  @NonNull
  public final LinearLayout llLastNameContainer;

  @NonNull
  public final LinearLayout llLegalNameContainer;

  @NonNull
  public final LinearLayout llMaritalStatusContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final LinearLayout llMonthlyIncomeContainer;

  @NonNull
  public final LinearLayout llNRICOrPassportNoContainer;

  @NonNull
  public final LinearLayout llNationalityContainer;

  /**
   * llOccupation, llOccupationContainer and llOccupationOther are three distinct IDs, and each is
   * required. Removing any one of them from the layout makes bind throw, even if the other two
   * remain.
   */
  @NonNull
  public final LinearLayout llOccupation;

  @NonNull
  public final LinearLayout llOccupationContainer;

  @NonNull
  public final LinearLayout llOccupationOther;

  @NonNull
  public final LinearLayout llPassportExpiryDateContainer;

  /**
   * Held separately from llPassportIssuedDateContainer and llPassportExpiryDateContainer. Whether
   * this view encloses them depends on the layout, not on this class, which treats all three as
   * independent required lookups.
   */
  @NonNull
  public final LinearLayout llPassportIssueAndExpiryDate;

  @NonNull
  public final LinearLayout llPassportIssuedByContainer;

  @NonNull
  public final LinearLayout llPassportIssuedDateContainer;

  @NonNull
  public final LinearLayout llRace;

  @NonNull
  public final LinearLayout llRaceContainer;

  @NonNull
  public final LinearLayout llRelationOther;

  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final LinearLayout llResidenceTypeContainer;

  @NonNull
  public final LinearLayout llSalutationContainer;

  @NonNull
  public final LinearLayout llSpouseNationalIdContainer;

  /**
   * Spelled with a lower-case r. bind looks it up under R.id.llraceOther, which is a different ID
   * from R.id.llRace and R.id.llRaceContainer.
   */
  @NonNull
  public final LinearLayout llraceOther;

  @NonNull
  public final Spinner maritalStatusSp;

  @NonNull
  public final AnyTextView maritalStatusTV;

  @NonNull
  public final AnyEditTextView mobileEditText;

  @NonNull
  public final AnyTextView mobileNoTV;

  @NonNull
  public final AnyEditTextView monthlyIncomeEditText;

  @NonNull
  public final AnyTextView monthlyIncomeTV;

  /**
   * One of the SearchableSpinner fields, together with corporateOccupationSp, countryOfOriginSp,
   * industryTypeSp, relationshipSp and salutationSp. Every other Sp-suffixed field uses the
   * platform Spinner.
   */
  @NonNull
  public final SearchableSpinner nationalitySp;

  @NonNull
  public final AnyTextView nationalityTV;

  @NonNull
  public final AnyEditTextView nricPassportEditText;

  @NonNull
  public final AnyTextView nricPassportTV;

  /**
   * Bound under R.id.nricPassportxxxxxxTV, a separate ID from R.id.nricPassportTV. Both are
   * AnyTextView and are looked up one right after the other in bind.
   */
  @NonNull
  public final AnyTextView nricPassportxxxxxxTV;

  @NonNull
  public final AnyEditTextView occupationOthersEditText;

  @NonNull
  public final AnyTextView occupationTVOther;

  /**
   * Typed AnyTextView, as are passportIssuedDate and dobEditText, while passportIssuedByEditText
   * is an AnyEditTextView. Code that writes into these date fields therefore goes through the
   * AnyTextView type.
   */
  @NonNull
  public final AnyTextView passportExpiryDate;

  @NonNull
  public final AnyTextView passportExpiryDateTv;

  @NonNull
  public final AnyEditTextView passportIssuedByEditText;

  @NonNull
  public final AnyTextView passportIssuedByTv;

  @NonNull
  public final AnyTextView passportIssuedDate;

  @NonNull
  public final AnyTextView passportIssuedDateTV;

  @NonNull
  public final AnyEditTextView raceEditText;

  @NonNull
  public final Spinner raceSp;

  @NonNull
  public final AnyTextView raceTV;

  @NonNull
  public final AnyTextView raceTVOther;

  /**
   * A separate AnyEditTextView from emailEditText. This class does not compare or link the
   * contents of the two.
   */
  @NonNull
  public final AnyEditTextView reTypeEmailEditText;

  @NonNull
  public final AnyTextView reTypeEmailTV;

  @NonNull
  public final AnyEditTextView relationEditText;

  @NonNull
  public final AnyTextView relationTVOther;

  @NonNull
  public final SearchableSpinner relationshipSp;

  @NonNull
  public final AnyTextView relationshipTV;

  @NonNull
  public final Spinner residenceTypeSp;

  @NonNull
  public final SearchableSpinner salutationSp;

  @NonNull
  public final AnyTextView salutationTv;

  @NonNull
  public final AnyEditTextView spouseNationalIdEditText;

  @NonNull
  public final AnyTextView spouseNationalIdTV;

  @NonNull
  public final AnyTextView thaiDOBTV;

  /**
   * The last field in sorted order and the last lookup in bind, so its ID is reported only when
   * every other ID is present.
   */
  @NonNull
  public final AnyTextView tvResidenceType;

  private ViewBookingBuyersParticularsIndividualBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOfficialAddress, @NonNull CountryCodePicker ccpContactCountryCode,
      @NonNull CountryCodePicker ccpMobileCountryCode,
      @NonNull AnyEditTextView contactEditText, @NonNull AnyTextView contactTV,
      @NonNull SearchableSpinner corporateOccupationSp,
      @NonNull AnyTextView corporateOccupationTV, @NonNull SearchableSpinner countryOfOriginSp,
      @NonNull AnyTextView countryOfOriginTV, @NonNull AnyEditTextView designationEditText,
      @NonNull AnyTextView designationTV, @NonNull AnyTextView dobEditText,
      @NonNull AnyTextView dobTV, @NonNull Spinner educationLevelSp,
      @NonNull AnyTextView educationLevelTV, @NonNull AnyEditTextView emailEditText,
      @NonNull AnyTextView emailTV, @NonNull Spinner employmentStatusSp,
      @NonNull AnyTextView employmentStatusTV, @NonNull AnyEditTextView firstNameEditText,
      @NonNull AnyTextView firstNameTV, @NonNull AnyEditTextView foreignerNationalIdEditText,
      @NonNull AnyTextView foreignerNationalIdTV, @NonNull Spinner genderSp,
      @NonNull AnyTextView genderTV, @NonNull Spinner identityTypeSp,
      @NonNull AnyTextView identityTypeTV, @NonNull SearchableSpinner industryTypeSp,
      @NonNull AnyTextView industryTypeTV, @NonNull AnyEditTextView lastNameEditText,
      @NonNull AnyTextView lastNameTV, @NonNull AnyEditTextView legalNameEditText,
      @NonNull AnyTextView legalNameTV, @NonNull LinearLayout llContactNoContainer,
      @NonNull LinearLayout llCountryOfOrigin, @NonNull LinearLayout llDOBContainer,
      @NonNull LinearLayout llDesignationContainer,
      @NonNull LinearLayout llEducationLevelContainer,
      @NonNull LinearLayout llEmailContainer, @NonNull LinearLayout llEmploymentStatusContainer,
      @NonNull LinearLayout llFirstNameContainer, @NonNull LinearLayout llForeignerNationalId,
      @NonNull LinearLayout llGenderContainer, @NonNull LinearLayout llIdentityTypeContainer,
      @NonNull LinearLayout llIndustryTypeContainer, @NonNull LinearLayout llLastNameContainer,
      @NonNull LinearLayout llLegalNameContainer,
      @NonNull LinearLayout llMaritalStatusContainer,
      @NonNull LinearLayout llMobileNoContainer,
      @NonNull LinearLayout llMonthlyIncomeContainer,
      @NonNull LinearLayout llNRICOrPassportNoContainer,
      @NonNull LinearLayout llNationalityContainer, @NonNull LinearLayout llOccupation,
      @NonNull LinearLayout llOccupationContainer, @NonNull LinearLayout llOccupationOther,
      @NonNull LinearLayout llPassportExpiryDateContainer,
      @NonNull LinearLayout llPassportIssueAndExpiryDate,
      @NonNull LinearLayout llPassportIssuedByContainer,
      @NonNull LinearLayout llPassportIssuedDateContainer, @NonNull LinearLayout llRace,
      @NonNull LinearLayout llRaceContainer, @NonNull LinearLayout llRelationOther,
      @NonNull LinearLayout llRelationship, @NonNull LinearLayout llResidenceTypeContainer,
      @NonNull LinearLayout llSalutationContainer,
      @NonNull LinearLayout llSpouseNationalIdContainer, @NonNull LinearLayout llraceOther,
      @NonNull Spinner maritalStatusSp, @NonNull AnyTextView maritalStatusTV,
      @NonNull AnyEditTextView mobileEditText, @NonNull AnyTextView mobileNoTV,
      @NonNull AnyEditTextView monthlyIncomeEditText, @NonNull AnyTextView monthlyIncomeTV,
      @NonNull SearchableSpinner nationalitySp, @NonNull AnyTextView nationalityTV,
      @NonNull AnyEditTextView nricPassportEditText, @NonNull AnyTextView nricPassportTV,
      @NonNull AnyTextView nricPassportxxxxxxTV,
      @NonNull AnyEditTextView occupationOthersEditText, @NonNull AnyTextView occupationTVOther,
      @NonNull AnyTextView passportExpiryDate, @NonNull AnyTextView passportExpiryDateTv,
      @NonNull AnyEditTextView passportIssuedByEditText, @NonNull AnyTextView passportIssuedByTv,
      @NonNull AnyTextView passportIssuedDate, @NonNull AnyTextView passportIssuedDateTV,
      @NonNull AnyEditTextView raceEditText, @NonNull Spinner raceSp,
      @NonNull AnyTextView raceTV, @NonNull AnyTextView raceTVOther,
      @NonNull AnyEditTextView reTypeEmailEditText, @NonNull AnyTextView reTypeEmailTV,
      @NonNull AnyEditTextView relationEditText, @NonNull AnyTextView relationTVOther,
      @NonNull SearchableSpinner relationshipSp, @NonNull AnyTextView relationshipTV,
      @NonNull Spinner residenceTypeSp, @NonNull SearchableSpinner salutationSp,
      @NonNull AnyTextView salutationTv, @NonNull AnyEditTextView spouseNationalIdEditText,
      @NonNull AnyTextView spouseNationalIdTV, @NonNull AnyTextView thaiDOBTV,
      @NonNull AnyTextView tvResidenceType) {
    // These assignments only store references. No view is measured or modified, so building the
    // binding has no visible effect on the layout.
    this.rootView = rootView;
    this.cbOfficialAddress = cbOfficialAddress;
    this.ccpContactCountryCode = ccpContactCountryCode;
    this.ccpMobileCountryCode = ccpMobileCountryCode;
    this.contactEditText = contactEditText;
    this.contactTV = contactTV;
    this.corporateOccupationSp = corporateOccupationSp;
    this.corporateOccupationTV = corporateOccupationTV;
    this.countryOfOriginSp = countryOfOriginSp;
    this.countryOfOriginTV = countryOfOriginTV;
    this.designationEditText = designationEditText;
    this.designationTV = designationTV;
    this.dobEditText = dobEditText;
    this.dobTV = dobTV;
    this.educationLevelSp = educationLevelSp;
    this.educationLevelTV = educationLevelTV;
    this.emailEditText = emailEditText;
    this.emailTV = emailTV;
    this.employmentStatusSp = employmentStatusSp;
    this.employmentStatusTV = employmentStatusTV;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTV = firstNameTV;
    this.foreignerNationalIdEditText = foreignerNationalIdEditText;
    this.foreignerNationalIdTV = foreignerNationalIdTV;
    this.genderSp = genderSp;
    this.genderTV = genderTV;
    this.identityTypeSp = identityTypeSp;
    this.identityTypeTV = identityTypeTV;
    this.industryTypeSp = industryTypeSp;
    this.industryTypeTV = industryTypeTV;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTV = lastNameTV;
    this.legalNameEditText = legalNameEditText;
    this.legalNameTV = legalNameTV;
    this.llContactNoContainer = llContactNoContainer;
    this.llCountryOfOrigin = llCountryOfOrigin;
    this.llDOBContainer = llDOBContainer;
    this.llDesignationContainer = llDesignationContainer;
    this.llEducationLevelContainer = llEducationLevelContainer;
    this.llEmailContainer = llEmailContainer;
    this.llEmploymentStatusContainer = llEmploymentStatusContainer;
    this.llFirstNameContainer = llFirstNameContainer;
    this.llForeignerNationalId = llForeignerNationalId;
    this.llGenderContainer = llGenderContainer;
    this.llIdentityTypeContainer = llIdentityTypeContainer;
    this.llIndustryTypeContainer = llIndustryTypeContainer;
    this.llLastNameContainer = llLastNameContainer;
    this.llLegalNameContainer = llLegalNameContainer;
    this.llMaritalStatusContainer = llMaritalStatusContainer;
    this.llMobileNoContainer = llMobileNoContainer;
    this.llMonthlyIncomeContainer = llMonthlyIncomeContainer;
    this.llNRICOrPassportNoContainer = llNRICOrPassportNoContainer;
    this.llNationalityContainer = llNationalityContainer;
    this.llOccupation = llOccupation;
    this.llOccupationContainer = llOccupationContainer;
    this.llOccupationOther = llOccupationOther;
    this.llPassportExpiryDateContainer = llPassportExpiryDateContainer;
    this.llPassportIssueAndExpiryDate = llPassportIssueAndExpiryDate;
    this.llPassportIssuedByContainer = llPassportIssuedByContainer;
    this.llPassportIssuedDateContainer = llPassportIssuedDateContainer;
    this.llRace = llRace;
    this.llRaceContainer = llRaceContainer;
    this.llRelationOther = llRelationOther;
    this.llRelationship = llRelationship;
    this.llResidenceTypeContainer = llResidenceTypeContainer;
    this.llSalutationContainer = llSalutationContainer;
    this.llSpouseNationalIdContainer = llSpouseNationalIdContainer;
    this.llraceOther = llraceOther;
    this.maritalStatusSp = maritalStatusSp;
    this.maritalStatusTV = maritalStatusTV;
    this.mobileEditText = mobileEditText;
    this.mobileNoTV = mobileNoTV;
    this.monthlyIncomeEditText = monthlyIncomeEditText;
    this.monthlyIncomeTV = monthlyIncomeTV;
    this.nationalitySp = nationalitySp;
    this.nationalityTV = nationalityTV;
    this.nricPassportEditText = nricPassportEditText;
    this.nricPassportTV = nricPassportTV;
    this.nricPassportxxxxxxTV = nricPassportxxxxxxTV;
    this.occupationOthersEditText = occupationOthersEditText;
    this.occupationTVOther = occupationTVOther;
    this.passportExpiryDate = passportExpiryDate;
    this.passportExpiryDateTv = passportExpiryDateTv;
    this.passportIssuedByEditText = passportIssuedByEditText;
    this.passportIssuedByTv = passportIssuedByTv;
    this.passportIssuedDate = passportIssuedDate;
    this.passportIssuedDateTV = passportIssuedDateTV;
    this.raceEditText = raceEditText;
    this.raceSp = raceSp;
    this.raceTV = raceTV;
    this.raceTVOther = raceTVOther;
    this.reTypeEmailEditText = reTypeEmailEditText;
    this.reTypeEmailTV = reTypeEmailTV;
    this.relationEditText = relationEditText;
    this.relationTVOther = relationTVOther;
    this.relationshipSp = relationshipSp;
    this.relationshipTV = relationshipTV;
    this.residenceTypeSp = residenceTypeSp;
    this.salutationSp = salutationSp;
    this.salutationTv = salutationTv;
    this.spouseNationalIdEditText = spouseNationalIdEditText;
    this.spouseNationalIdTV = spouseNationalIdTV;
    this.thaiDOBTV = thaiDOBTV;
    this.tvResidenceType = tvResidenceType;
  }

  /**
   * Implements ViewBinding with a narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no parent and the layout attributes on the
   * root element in XML are not turned into LayoutParams. Those params are filled in only when the
   * caller later adds the root to a ViewGroup.
   */
  @NonNull
  public static ViewBookingBuyersParticularsIndividualBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes parent null and attachToParent false, so the three-argument form's addView branch
    // never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingBuyersParticularsIndividualBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the inflated view itself rather than parent.
    // When parent is given, it still supplies LayoutParams for the root, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.view_booking_buyers_particulars_individual, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent reaches
    // parent.addView and throws NullPointerException. The root is appended as the last child of
    // parent before bind runs, so if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the child lookups. It either returns a fully populated binding or throws, and
    // never returns null.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, such as a view already in the hierarchy. Every lookup
   * must succeed, so a binding with only some fields filled is never produced.
   */
  @NonNull
  public static ViewBookingBuyersParticularsIndividualBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one shared exit. Each break jumps past the block
    // to the error path, while full success returns from inside the block, so the code after it
    // runs only when some view was not found.
    missingId: {
      // Worked case: if every view up to dobEditText is found but dobTV is absent, id holds
      // R.id.dobTV when control leaves the block, and that name is the one reported.
      id = R.id.cbOfficialAddress;
      // findChildViewById is generic and returns whatever type the target variable asks for. A
      // view of an incompatible class under this ID throws ClassCastException at this assignment,
      // before the null check below is reached.
      CheckBox cbOfficialAddress = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView carries this ID. Control breaks out, and the
      // error path reports R.id.cbOfficialAddress.
      if (cbOfficialAddress == null) {
        break missingId;
      }

      // The two pickers are looked up under separate IDs. If both IDs were absent, only
      // ccpContactCountryCode would be reported, because it is checked first.
      id = R.id.ccpContactCountryCode;
      CountryCodePicker ccpContactCountryCode = ViewBindings.findChildViewById(rootView, id);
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

      // SearchableSpinner lookups work like the Spinner lookups; only the requested class differs.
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

      id = R.id.designationEditText;
      AnyEditTextView designationEditText = ViewBindings.findChildViewById(rootView, id);
      if (designationEditText == null) {
        break missingId;
      }

      id = R.id.designationTV;
      AnyTextView designationTV = ViewBindings.findChildViewById(rootView, id);
      if (designationTV == null) {
        break missingId;
      }

      // Requested as AnyTextView, so the layout may hold any AnyTextView or subclass under
      // R.id.dobEditText. A request for AnyEditTextView here would instead require a view of that
      // class.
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

      id = R.id.educationLevelSp;
      Spinner educationLevelSp = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelSp == null) {
        break missingId;
      }

      id = R.id.educationLevelTV;
      AnyTextView educationLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTV == null) {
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

      id = R.id.employmentStatusSp;
      Spinner employmentStatusSp = ViewBindings.findChildViewById(rootView, id);
      if (employmentStatusSp == null) {
        break missingId;
      }

      id = R.id.employmentStatusTV;
      AnyTextView employmentStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (employmentStatusTV == null) {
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

      id = R.id.foreignerNationalIdEditText;
      AnyEditTextView foreignerNationalIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNationalIdEditText == null) {
        break missingId;
      }

      id = R.id.foreignerNationalIdTV;
      AnyTextView foreignerNationalIdTV = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNationalIdTV == null) {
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

      // The container lookups start here and run after every field whose name sorts before ll. For
      // example, a layout lacking both llDOBContainer and lastNameTV reports lastNameTV, because
      // that ID is checked first.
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

      id = R.id.llDOBContainer;
      LinearLayout llDOBContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDOBContainer == null) {
        break missingId;
      }

      id = R.id.llDesignationContainer;
      LinearLayout llDesignationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDesignationContainer == null) {
        break missingId;
      }

      id = R.id.llEducationLevelContainer;
      LinearLayout llEducationLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEducationLevelContainer == null) {
        break missingId;
      }

      id = R.id.llEmailContainer;
      LinearLayout llEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContainer == null) {
        break missingId;
      }

      id = R.id.llEmploymentStatusContainer;
      LinearLayout llEmploymentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmploymentStatusContainer == null) {
        break missingId;
      }

      id = R.id.llFirstNameContainer;
      LinearLayout llFirstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.llForeignerNationalId;
      LinearLayout llForeignerNationalId = ViewBindings.findChildViewById(rootView, id);
      if (llForeignerNationalId == null) {
        break missingId;
      }

      id = R.id.llGenderContainer;
      LinearLayout llGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGenderContainer == null) {
        break missingId;
      }

      id = R.id.llIdentityTypeContainer;
      LinearLayout llIdentityTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIdentityTypeContainer == null) {
        break missingId;
      }

      id = R.id.llIndustryTypeContainer;
      LinearLayout llIndustryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryTypeContainer == null) {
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

      id = R.id.llMaritalStatusContainer;
      LinearLayout llMaritalStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaritalStatusContainer == null) {
        break missingId;
      }

      id = R.id.llMobileNoContainer;
      LinearLayout llMobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNoContainer == null) {
        break missingId;
      }

      id = R.id.llMonthlyIncomeContainer;
      LinearLayout llMonthlyIncomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyIncomeContainer == null) {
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

      id = R.id.llPassportExpiryDateContainer;
      LinearLayout llPassportExpiryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassportExpiryDateContainer == null) {
        break missingId;
      }

      id = R.id.llPassportIssueAndExpiryDate;
      LinearLayout llPassportIssueAndExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (llPassportIssueAndExpiryDate == null) {
        break missingId;
      }

      id = R.id.llPassportIssuedByContainer;
      LinearLayout llPassportIssuedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassportIssuedByContainer == null) {
        break missingId;
      }

      id = R.id.llPassportIssuedDateContainer;
      LinearLayout llPassportIssuedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassportIssuedDateContainer == null) {
        break missingId;
      }

      id = R.id.llRace;
      LinearLayout llRace = ViewBindings.findChildViewById(rootView, id);
      if (llRace == null) {
        break missingId;
      }

      id = R.id.llRaceContainer;
      LinearLayout llRaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRaceContainer == null) {
        break missingId;
      }

      id = R.id.llRelationOther;
      LinearLayout llRelationOther = ViewBindings.findChildViewById(rootView, id);
      if (llRelationOther == null) {
        break missingId;
      }

      id = R.id.llRelationship;
      LinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llRelationship == null) {
        break missingId;
      }

      id = R.id.llResidenceTypeContainer;
      LinearLayout llResidenceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResidenceTypeContainer == null) {
        break missingId;
      }

      id = R.id.llSalutationContainer;
      LinearLayout llSalutationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSalutationContainer == null) {
        break missingId;
      }

      id = R.id.llSpouseNationalIdContainer;
      LinearLayout llSpouseNationalIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpouseNationalIdContainer == null) {
        break missingId;
      }

      // Checked after llSpouseNationalIdContainer rather than next to llRace, because the lookups
      // follow character-code order, in which lower-case r sorts after upper-case S.
      id = R.id.llraceOther;
      LinearLayout llraceOther = ViewBindings.findChildViewById(rootView, id);
      if (llraceOther == null) {
        break missingId;
      }

      id = R.id.maritalStatusSp;
      Spinner maritalStatusSp = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusSp == null) {
        break missingId;
      }

      id = R.id.maritalStatusTV;
      AnyTextView maritalStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusTV == null) {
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

      id = R.id.monthlyIncomeEditText;
      AnyEditTextView monthlyIncomeEditText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeEditText == null) {
        break missingId;
      }

      id = R.id.monthlyIncomeTV;
      AnyTextView monthlyIncomeTV = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeTV == null) {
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

      // Follows nricPassportTV because x sorts after T. Both IDs are required, so neither can be
      // left out of the layout without also editing this method.
      id = R.id.nricPassportxxxxxxTV;
      AnyTextView nricPassportxxxxxxTV = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportxxxxxxTV == null) {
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

      // The passport date views are requested as AnyTextView, while passportIssuedByEditText
      // further down is requested as AnyEditTextView. Each request fixes which class the layout
      // must use under that ID.
      id = R.id.passportExpiryDate;
      AnyTextView passportExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryDate == null) {
        break missingId;
      }

      id = R.id.passportExpiryDateTv;
      AnyTextView passportExpiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryDateTv == null) {
        break missingId;
      }

      id = R.id.passportIssuedByEditText;
      AnyEditTextView passportIssuedByEditText = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedByEditText == null) {
        break missingId;
      }

      id = R.id.passportIssuedByTv;
      AnyTextView passportIssuedByTv = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedByTv == null) {
        break missingId;
      }

      id = R.id.passportIssuedDate;
      AnyTextView passportIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedDate == null) {
        break missingId;
      }

      id = R.id.passportIssuedDateTV;
      AnyTextView passportIssuedDateTV = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedDateTV == null) {
        break missingId;
      }

      id = R.id.raceEditText;
      AnyEditTextView raceEditText = ViewBindings.findChildViewById(rootView, id);
      if (raceEditText == null) {
        break missingId;
      }

      // raceSp is requested as a platform Spinner, while relationshipSp and salutationSp further
      // down are SearchableSpinner. If a request does not match the class the layout uses, the
      // assignment throws ClassCastException before the null check.
      id = R.id.raceSp;
      Spinner raceSp = ViewBindings.findChildViewById(rootView, id);
      if (raceSp == null) {
        break missingId;
      }

      id = R.id.raceTV;
      AnyTextView raceTV = ViewBindings.findChildViewById(rootView, id);
      if (raceTV == null) {
        break missingId;
      }

      id = R.id.raceTVOther;
      AnyTextView raceTVOther = ViewBindings.findChildViewById(rootView, id);
      if (raceTVOther == null) {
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

      id = R.id.relationEditText;
      AnyEditTextView relationEditText = ViewBindings.findChildViewById(rootView, id);
      if (relationEditText == null) {
        break missingId;
      }

      id = R.id.relationTVOther;
      AnyTextView relationTVOther = ViewBindings.findChildViewById(rootView, id);
      if (relationTVOther == null) {
        break missingId;
      }

      id = R.id.relationshipSp;
      SearchableSpinner relationshipSp = ViewBindings.findChildViewById(rootView, id);
      if (relationshipSp == null) {
        break missingId;
      }

      id = R.id.relationshipTV;
      AnyTextView relationshipTV = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTV == null) {
        break missingId;
      }

      id = R.id.residenceTypeSp;
      Spinner residenceTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (residenceTypeSp == null) {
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

      // Found even if its container is hidden, because findViewById ignores visibility. Views set
      // to GONE or INVISIBLE still satisfy these lookups.
      id = R.id.spouseNationalIdEditText;
      AnyEditTextView spouseNationalIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (spouseNationalIdEditText == null) {
        break missingId;
      }

      id = R.id.spouseNationalIdTV;
      AnyTextView spouseNationalIdTV = ViewBindings.findChildViewById(rootView, id);
      if (spouseNationalIdTV == null) {
        break missingId;
      }

      id = R.id.thaiDOBTV;
      AnyTextView thaiDOBTV = ViewBindings.findChildViewById(rootView, id);
      if (thaiDOBTV == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local holds a non-null view of the
      // requested class, so the constructor call below cannot receive null.
      id = R.id.tvResidenceType;
      AnyTextView tvResidenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceType == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after all lookups, so a root of another class
      // passes every child check and then fails here with ClassCastException. The arguments follow
      // the constructor's parameter order, which is the same sorted order used for the fields and
      // the lookups.
      return new ViewBookingBuyersParticularsIndividualBinding((LinearLayout) rootView,
          cbOfficialAddress, ccpContactCountryCode, ccpMobileCountryCode, contactEditText,
          contactTV, corporateOccupationSp, corporateOccupationTV, countryOfOriginSp,
          countryOfOriginTV, designationEditText, designationTV, dobEditText, dobTV,
          educationLevelSp, educationLevelTV, emailEditText, emailTV, employmentStatusSp,
          employmentStatusTV, firstNameEditText, firstNameTV, foreignerNationalIdEditText,
          foreignerNationalIdTV, genderSp, genderTV, identityTypeSp, identityTypeTV,
          industryTypeSp, industryTypeTV, lastNameEditText, lastNameTV, legalNameEditText,
          legalNameTV, llContactNoContainer, llCountryOfOrigin, llDOBContainer,
          llDesignationContainer, llEducationLevelContainer, llEmailContainer,
          llEmploymentStatusContainer, llFirstNameContainer, llForeignerNationalId,
          llGenderContainer, llIdentityTypeContainer, llIndustryTypeContainer,
          llLastNameContainer, llLegalNameContainer, llMaritalStatusContainer,
          llMobileNoContainer, llMonthlyIncomeContainer, llNRICOrPassportNoContainer,
          llNationalityContainer, llOccupation, llOccupationContainer, llOccupationOther,
          llPassportExpiryDateContainer, llPassportIssueAndExpiryDate,
          llPassportIssuedByContainer, llPassportIssuedDateContainer, llRace, llRaceContainer,
          llRelationOther, llRelationship, llResidenceTypeContainer, llSalutationContainer,
          llSpouseNationalIdContainer, llraceOther, maritalStatusSp, maritalStatusTV,
          mobileEditText, mobileNoTV, monthlyIncomeEditText, monthlyIncomeTV, nationalitySp,
          nationalityTV, nricPassportEditText, nricPassportTV, nricPassportxxxxxxTV,
          occupationOthersEditText, occupationTVOther, passportExpiryDate,
          passportExpiryDateTv, passportIssuedByEditText, passportIssuedByTv,
          passportIssuedDate, passportIssuedDateTV, raceEditText, raceSp, raceTV, raceTVOther,
          reTypeEmailEditText, reTypeEmailTV, relationEditText, relationTVOther, relationshipSp,
          relationshipTV, residenceTypeSp, salutationSp, salutationTv, spouseNationalIdEditText,
          spouseNationalIdTV, thaiDOBTV, tvResidenceType);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    // getResourceName turns it into a package:type/entry string, which in the dobTV case above
    // ends with id/dobTV.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked NullPointerException propagates out of bind and out of either inflate method.
    // A caller that needs to survive a layout lacking one of these IDs has to catch it, since no
    // null binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
