/*
 * Holds typed references to the views of the fragment_booking_summary_buyer_details layout so
 * callers can reach them without their own id lookups. A caller either inflates the layout with
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind resolves every child by its R.id and throws as soon as one is absent.
 * Only after all lookups succeed does it call the private constructor, so an instance never holds
 * a null view. The instance keeps no state beyond these final references, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Implements ViewBinding, whose contract here is only getRoot. The public final fields are the
 * views themselves, fixed at construction and never reassigned afterwards.
 */
public final class FragmentBookingSummaryBuyerDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree. It is the same object bind received, after
   * the cast, and it is what getRoot hands back for a fragment to return or a caller to attach.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Value view for the address row, labelled by addressTitle. The layout view with this id must be
   * an AnyTextView, because bind assigns the lookup result to that type; a view of another class
   * fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final AnyTextView address;

  /**
   * Most value views come paired with a view of the same name plus Title, as here. Both are looked
   * up separately, so removing either one from the layout makes bind throw even while the other is
   * still present.
   */
  @NonNull
  public final AnyTextView addressTitle;

  /**
   * The only ConstraintLayout among the fields, so the view under R.id.clIndividual must be a
   * ConstraintLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clIndividual;

  /**
   * The company* text views are separate from the llCompany*Container layouts further down. bind
   * treats a text view and its container as two independent required views, so each needs its own
   * id in the layout.
   */
  @NonNull
  public final AnyTextView companyAddress;

  @NonNull
  public final AnyTextView companyContactNo;

  @NonNull
  public final AnyTextView companyEmail;

  @NonNull
  public final AnyTextView companyMailingAddress;

  @NonNull
  public final AnyTextView companyName;

  @NonNull
  public final AnyTextView companyRegNo;

  /**
   * The lawyer rows give eight required views: value and title views for contactNoOfLawyer,
   * emailOfLawyer, firstNameOfLawyer and lastNameOfLawyer. lawyersDetail has no title partner.
   */
  @NonNull
  public final AnyTextView contactNoOfLawyer;

  @NonNull
  public final AnyTextView contactNoOfLawyerTitle;

  @NonNull
  public final AnyTextView contactNumber;

  @NonNull
  public final AnyTextView contactNumberTitle;

  @NonNull
  public final AnyTextView countryOfOrigin;

  @NonNull
  public final AnyTextView countryOfOriginTitle;

  @NonNull
  public final AnyTextView dateOfBirth;

  @NonNull
  public final AnyTextView dateOfBirthTitle;

  @NonNull
  public final AnyTextView designation;

  @NonNull
  public final AnyTextView designationTitle;

  @NonNull
  public final AnyTextView educationLevel;

  @NonNull
  public final AnyTextView educationLevelTitle;

  @NonNull
  public final AnyTextView email;

  @NonNull
  public final AnyTextView emailOfLawyer;

  @NonNull
  public final AnyTextView emailOfLawyerTitle;

  @NonNull
  public final AnyTextView emailTitle;

  @NonNull
  public final AnyTextView employmentStatus;

  @NonNull
  public final AnyTextView employmentStatusTitle;

  @NonNull
  public final AnyTextView firstNameOfLawyer;

  @NonNull
  public final AnyTextView firstNameOfLawyerTitle;

  @NonNull
  public final AnyTextView foreignerNationalId;

  @NonNull
  public final AnyTextView foreignerNationalIdTitle;

  @NonNull
  public final AnyTextView fullName;

  @NonNull
  public final AnyTextView fullNameTitle;

  @NonNull
  public final AnyTextView gender;

  @NonNull
  public final AnyTextView genderTitle;

  @NonNull
  public final AnyTextView identityType;

  @NonNull
  public final AnyTextView identityTypeTitle;

  @NonNull
  public final AnyTextView industry;

  @NonNull
  public final AnyTextView industryTitle;

  @NonNull
  public final AnyTextView lastNameOfLawyer;

  @NonNull
  public final AnyTextView lastNameOfLawyerTitle;

  @NonNull
  public final AnyTextView lawyersDetail;

  /**
   * The eight llAuthorisedOfficer*Container fields are LinearLayouts, not text views. A view
   * carrying one of these ids but of any other class makes bind fail at the assignment for that
   * id.
   */
  @NonNull
  public final LinearLayout llAuthorisedOfficerContactNoContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerDOBContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerEmailContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerGenderContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerLegalNameContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerMaritalStatusContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerNationalityContainer;

  @NonNull
  public final LinearLayout llAuthorisedOfficerPassportNoContainer;

  /**
   * The four llCompany*Container layouts are resolved right after the officer containers, in the
   * same name order the constructor uses.
   */
  @NonNull
  public final LinearLayout llCompanyContactNoContainer;

  @NonNull
  public final LinearLayout llCompanyEmailContainer;

  @NonNull
  public final LinearLayout llCompanyNameContainer;

  @NonNull
  public final LinearLayout llCompanyRegNoContainer;

  /**
   * A LinearLayout found by R.id.llCorporate. bind requires it like every other field, so a layout
   * variant without this id cannot be bound by this class.
   */
  @NonNull
  public final LinearLayout llCorporate;

  /**
   * Looked up separately from the relationship and relationshipTitle text views, which bind
   * resolves later in its sequence. All three must exist for a binding to be created.
   */
  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final AnyTextView mailingAddress;

  @NonNull
  public final AnyTextView mailingAddressTitle;

  @NonNull
  public final AnyTextView maritalStatus;

  @NonNull
  public final AnyTextView maritalStatusTitle;

  @NonNull
  public final AnyTextView monthlyIncome;

  @NonNull
  public final AnyTextView monthlyIncomeTitle;

  /**
   * Resolved by its own id rather than through any container field, so it is found wherever it
   * sits below the root.
   */
  @NonNull
  public final AnyTextView nameAuthorizedOfficer;

  @NonNull
  public final AnyTextView nationality;

  @NonNull
  public final AnyTextView nationalityTitle;

  @NonNull
  public final AnyTextView occupation;

  @NonNull
  public final AnyTextView occupationTitle;

  /**
   * The officer* value views mostly have no Title fields. officerPassportNo is the only one with a
   * matching officerPassportNoTitle.
   */
  @NonNull
  public final AnyTextView officerContactNo;

  @NonNull
  public final AnyTextView officerEmail;

  @NonNull
  public final AnyTextView officerGender;

  @NonNull
  public final AnyTextView officerMaritalStatus;

  @NonNull
  public final AnyTextView officerNationality;

  @NonNull
  public final AnyTextView officerPassportNo;

  @NonNull
  public final AnyTextView officerPassportNoTitle;

  /**
   * The field and the id R.id.officerdob must keep exactly this spelling, since bind refers to
   * both by name and would not compile otherwise.
   */
  @NonNull
  public final AnyTextView officerdob;

  @NonNull
  public final AnyTextView passport;

  /**
   * The passport group is eight fields: passport and passportTitle plus three value and title
   * pairs. bind checks each on its own id, so all eight must be present.
   */
  @NonNull
  public final AnyTextView passportExpiryDate;

  @NonNull
  public final AnyTextView passportExpiryDateTitle;

  @NonNull
  public final AnyTextView passportIssuedBy;

  @NonNull
  public final AnyTextView passportIssuedByTitle;

  @NonNull
  public final AnyTextView passportIssuedDate;

  @NonNull
  public final AnyTextView passportIssuedDateTitle;

  @NonNull
  public final AnyTextView passportTitle;

  @NonNull
  public final AnyTextView relationship;

  @NonNull
  public final AnyTextView relationshipTitle;

  /**
   * Paired with spouseNationalIdTitle. Both are required whatever their visibility, because the id
   * lookup also matches views that are invisible or gone.
   */
  @NonNull
  public final AnyTextView spouseNationalId;

  @NonNull
  public final AnyTextView spouseNationalIdTitle;

  /**
   * Bound like the other text views. This class attaches no listener to it, so any click handling
   * has to be set up by whoever holds the binding.
   */
  @NonNull
  public final AnyTextView tvEditEmail;

  /**
   * tvSrNo and tvSrNoC are two distinct required views with different ids. Each C-suffixed field
   * here has a counterpart without the suffix, and bind checks both.
   */
  @NonNull
  public final AnyTextView tvSrNo;

  @NonNull
  public final AnyTextView tvSrNoC;

  /**
   * Resolved near the end of bind's sequence. A layout missing only this view runs through every
   * earlier lookup before the failure is reported.
   */
  @NonNull
  public final AnyTextView typeOfBuyer;

  @NonNull
  public final AnyTextView typeOfBuyerC;

  @NonNull
  public final AnyTextView typeOfBuyerTitle;

  /**
   * The last id bind checks. For example, if only this view is absent, every earlier lookup
   * succeeds and the exception message ends with id/typeOfBuyerTitleC.
   */
  @NonNull
  public final AnyTextView typeOfBuyerTitleC;

  /**
   * Private, so bind is the only caller. The non-null annotations on every parameter therefore
   * hold by construction: bind reaches this call only after each lookup returned a view. The
   * parameters follow the same case-sensitive name order bind looks the views up in. Adding a view
   * means inserting it at the matching position in the parameter list, the assignments, the
   * lookups and the call in bind.
   */
  private FragmentBookingSummaryBuyerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView address, @NonNull AnyTextView addressTitle,
      @NonNull ConstraintLayout clIndividual, @NonNull AnyTextView companyAddress,
      @NonNull AnyTextView companyContactNo, @NonNull AnyTextView companyEmail,
      @NonNull AnyTextView companyMailingAddress, @NonNull AnyTextView companyName,
      @NonNull AnyTextView companyRegNo, @NonNull AnyTextView contactNoOfLawyer,
      @NonNull AnyTextView contactNoOfLawyerTitle, @NonNull AnyTextView contactNumber,
      @NonNull AnyTextView contactNumberTitle, @NonNull AnyTextView countryOfOrigin,
      @NonNull AnyTextView countryOfOriginTitle, @NonNull AnyTextView dateOfBirth,
      @NonNull AnyTextView dateOfBirthTitle, @NonNull AnyTextView designation,
      @NonNull AnyTextView designationTitle, @NonNull AnyTextView educationLevel,
      @NonNull AnyTextView educationLevelTitle, @NonNull AnyTextView email,
      @NonNull AnyTextView emailOfLawyer, @NonNull AnyTextView emailOfLawyerTitle,
      @NonNull AnyTextView emailTitle, @NonNull AnyTextView employmentStatus,
      @NonNull AnyTextView employmentStatusTitle, @NonNull AnyTextView firstNameOfLawyer,
      @NonNull AnyTextView firstNameOfLawyerTitle, @NonNull AnyTextView foreignerNationalId,
      @NonNull AnyTextView foreignerNationalIdTitle, @NonNull AnyTextView fullName,
      @NonNull AnyTextView fullNameTitle, @NonNull AnyTextView gender,
      @NonNull AnyTextView genderTitle, @NonNull AnyTextView identityType,
      @NonNull AnyTextView identityTypeTitle, @NonNull AnyTextView industry,
      @NonNull AnyTextView industryTitle, @NonNull AnyTextView lastNameOfLawyer,
      @NonNull AnyTextView lastNameOfLawyerTitle, @NonNull AnyTextView lawyersDetail,
      @NonNull LinearLayout llAuthorisedOfficerContactNoContainer,
      @NonNull LinearLayout llAuthorisedOfficerDOBContainer,
      @NonNull LinearLayout llAuthorisedOfficerEmailContainer,
      @NonNull LinearLayout llAuthorisedOfficerGenderContainer,
      @NonNull LinearLayout llAuthorisedOfficerLegalNameContainer,
      @NonNull LinearLayout llAuthorisedOfficerMaritalStatusContainer,
      @NonNull LinearLayout llAuthorisedOfficerNationalityContainer,
      @NonNull LinearLayout llAuthorisedOfficerPassportNoContainer,
      @NonNull LinearLayout llCompanyContactNoContainer,
      @NonNull LinearLayout llCompanyEmailContainer, @NonNull LinearLayout llCompanyNameContainer,
      @NonNull LinearLayout llCompanyRegNoContainer, @NonNull LinearLayout llCorporate,
      @NonNull LinearLayout llRelationship, @NonNull AnyTextView mailingAddress,
      @NonNull AnyTextView mailingAddressTitle, @NonNull AnyTextView maritalStatus,
      @NonNull AnyTextView maritalStatusTitle, @NonNull AnyTextView monthlyIncome,
      @NonNull AnyTextView monthlyIncomeTitle, @NonNull AnyTextView nameAuthorizedOfficer,
      @NonNull AnyTextView nationality, @NonNull AnyTextView nationalityTitle,
      @NonNull AnyTextView occupation, @NonNull AnyTextView occupationTitle,
      @NonNull AnyTextView officerContactNo, @NonNull AnyTextView officerEmail,
      @NonNull AnyTextView officerGender, @NonNull AnyTextView officerMaritalStatus,
      @NonNull AnyTextView officerNationality, @NonNull AnyTextView officerPassportNo,
      @NonNull AnyTextView officerPassportNoTitle, @NonNull AnyTextView officerdob,
      @NonNull AnyTextView passport, @NonNull AnyTextView passportExpiryDate,
      @NonNull AnyTextView passportExpiryDateTitle, @NonNull AnyTextView passportIssuedBy,
      @NonNull AnyTextView passportIssuedByTitle, @NonNull AnyTextView passportIssuedDate,
      @NonNull AnyTextView passportIssuedDateTitle, @NonNull AnyTextView passportTitle,
      @NonNull AnyTextView relationship, @NonNull AnyTextView relationshipTitle,
      @NonNull AnyTextView spouseNationalId, @NonNull AnyTextView spouseNationalIdTitle,
      @NonNull AnyTextView tvEditEmail, @NonNull AnyTextView tvSrNo, @NonNull AnyTextView tvSrNoC,
      @NonNull AnyTextView typeOfBuyer, @NonNull AnyTextView typeOfBuyerC,
      @NonNull AnyTextView typeOfBuyerTitle, @NonNull AnyTextView typeOfBuyerTitleC) {
    // Each parameter is stored as is, with no copy or further check. The fields are final, so
    // these references stay fixed for the life of the binding.
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.clIndividual = clIndividual;
    this.companyAddress = companyAddress;
    this.companyContactNo = companyContactNo;
    this.companyEmail = companyEmail;
    this.companyMailingAddress = companyMailingAddress;
    this.companyName = companyName;
    this.companyRegNo = companyRegNo;
    this.contactNoOfLawyer = contactNoOfLawyer;
    this.contactNoOfLawyerTitle = contactNoOfLawyerTitle;
    this.contactNumber = contactNumber;
    this.contactNumberTitle = contactNumberTitle;
    this.countryOfOrigin = countryOfOrigin;
    this.countryOfOriginTitle = countryOfOriginTitle;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthTitle = dateOfBirthTitle;
    this.designation = designation;
    this.designationTitle = designationTitle;
    this.educationLevel = educationLevel;
    this.educationLevelTitle = educationLevelTitle;
    this.email = email;
    this.emailOfLawyer = emailOfLawyer;
    this.emailOfLawyerTitle = emailOfLawyerTitle;
    this.emailTitle = emailTitle;
    this.employmentStatus = employmentStatus;
    this.employmentStatusTitle = employmentStatusTitle;
    this.firstNameOfLawyer = firstNameOfLawyer;
    this.firstNameOfLawyerTitle = firstNameOfLawyerTitle;
    this.foreignerNationalId = foreignerNationalId;
    this.foreignerNationalIdTitle = foreignerNationalIdTitle;
    this.fullName = fullName;
    this.fullNameTitle = fullNameTitle;
    this.gender = gender;
    this.genderTitle = genderTitle;
    this.identityType = identityType;
    this.identityTypeTitle = identityTypeTitle;
    this.industry = industry;
    this.industryTitle = industryTitle;
    this.lastNameOfLawyer = lastNameOfLawyer;
    this.lastNameOfLawyerTitle = lastNameOfLawyerTitle;
    this.lawyersDetail = lawyersDetail;
    this.llAuthorisedOfficerContactNoContainer = llAuthorisedOfficerContactNoContainer;
    this.llAuthorisedOfficerDOBContainer = llAuthorisedOfficerDOBContainer;
    this.llAuthorisedOfficerEmailContainer = llAuthorisedOfficerEmailContainer;
    this.llAuthorisedOfficerGenderContainer = llAuthorisedOfficerGenderContainer;
    this.llAuthorisedOfficerLegalNameContainer = llAuthorisedOfficerLegalNameContainer;
    this.llAuthorisedOfficerMaritalStatusContainer = llAuthorisedOfficerMaritalStatusContainer;
    this.llAuthorisedOfficerNationalityContainer = llAuthorisedOfficerNationalityContainer;
    this.llAuthorisedOfficerPassportNoContainer = llAuthorisedOfficerPassportNoContainer;
    this.llCompanyContactNoContainer = llCompanyContactNoContainer;
    this.llCompanyEmailContainer = llCompanyEmailContainer;
    this.llCompanyNameContainer = llCompanyNameContainer;
    this.llCompanyRegNoContainer = llCompanyRegNoContainer;
    this.llCorporate = llCorporate;
    this.llRelationship = llRelationship;
    this.mailingAddress = mailingAddress;
    this.mailingAddressTitle = mailingAddressTitle;
    this.maritalStatus = maritalStatus;
    this.maritalStatusTitle = maritalStatusTitle;
    this.monthlyIncome = monthlyIncome;
    this.monthlyIncomeTitle = monthlyIncomeTitle;
    this.nameAuthorizedOfficer = nameAuthorizedOfficer;
    this.nationality = nationality;
    this.nationalityTitle = nationalityTitle;
    this.occupation = occupation;
    this.occupationTitle = occupationTitle;
    this.officerContactNo = officerContactNo;
    this.officerEmail = officerEmail;
    this.officerGender = officerGender;
    this.officerMaritalStatus = officerMaritalStatus;
    this.officerNationality = officerNationality;
    this.officerPassportNo = officerPassportNo;
    this.officerPassportNoTitle = officerPassportNoTitle;
    this.officerdob = officerdob;
    this.passport = passport;
    this.passportExpiryDate = passportExpiryDate;
    this.passportExpiryDateTitle = passportExpiryDateTitle;
    this.passportIssuedBy = passportIssuedBy;
    this.passportIssuedByTitle = passportIssuedByTitle;
    this.passportIssuedDate = passportIssuedDate;
    this.passportIssuedDateTitle = passportIssuedDateTitle;
    this.passportTitle = passportTitle;
    this.relationship = relationship;
    this.relationshipTitle = relationshipTitle;
    this.spouseNationalId = spouseNationalId;
    this.spouseNationalIdTitle = spouseNationalIdTitle;
    this.tvEditEmail = tvEditEmail;
    this.tvSrNo = tvSrNo;
    this.tvSrNoC = tvSrNoC;
    this.typeOfBuyer = typeOfBuyer;
    this.typeOfBuyerC = typeOfBuyerC;
    this.typeOfBuyerTitle = typeOfBuyerTitle;
    this.typeOfBuyerTitleC = typeOfBuyerTitleC;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment. Without a parent
   * the inflater builds no layout parameters for the root, and the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static FragmentBookingSummaryBuyerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing false here matters. With a null parent, a true flag would reach parent.addView and
    // throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A true attachToParent requires a non-null
   * parent, because that parent is then used to add the root. With false the parent may be null
   * and is only consulted during inflation.
   */
  @NonNull
  public static FragmentBookingSummaryBuyerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the inflater's attach flag even when attachToParent is true. This way the
    // inflater returns the layout's own root rather than parent, which is the view bind needs. A
    // non-null parent still lets the inflater build layout parameters that fit that container.
    View root = inflater.inflate(R.layout.fragment_booking_summary_buyer_details, parent, false);
    // This branch is the only place that dereferences parent.
    if (attachToParent) {
      // Attaching here, with layout parameters already built from parent, has the same effect as
      // letting the inflater attach, while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Resolves every field's view from an existing tree whose top view must be a LinearLayout. Each
   * lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView. A view
   * is therefore found however deeply it is nested, but rootView itself never matches an id. If
   * rootView is not a ViewGroup, the first lookup already returns null.
   */
  @NonNull
  public static FragmentBookingSummaryBuyerDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block exists so that a failed lookup can jump straight to the error path after
    // it. id is declared outside the block so it still holds the failing id once control leaves.
    // Its first assignment comes before any break, which keeps id definitely assigned for the code
    // after the block.
    missingId: {
      // Setting id before the lookup, not after, is what lets the error path name this view. If
      // address is missing, the break leaves id equal to R.id.address.
      id = R.id.address;
      // The generic lookup result is cast to the declared type at this assignment. A view found
      // under this id but of another class throws ClassCastException here instead of reaching the
      // null check.
      AnyTextView address = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. The remaining lookups are skipped and no binding
      // is created.
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      AnyTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // Declared as ConstraintLayout, so this is where a change of that view's class in the layout
      // surfaces as a ClassCastException.
      id = R.id.clIndividual;
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      AnyTextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyContactNo;
      AnyTextView companyContactNo = ViewBindings.findChildViewById(rootView, id);
      if (companyContactNo == null) {
        break missingId;
      }

      id = R.id.companyEmail;
      AnyTextView companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.companyMailingAddress;
      AnyTextView companyMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyMailingAddress == null) {
        break missingId;
      }

      id = R.id.companyName;
      AnyTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyRegNo;
      AnyTextView companyRegNo = ViewBindings.findChildViewById(rootView, id);
      if (companyRegNo == null) {
        break missingId;
      }

      id = R.id.contactNoOfLawyer;
      AnyTextView contactNoOfLawyer = ViewBindings.findChildViewById(rootView, id);
      if (contactNoOfLawyer == null) {
        break missingId;
      }

      id = R.id.contactNoOfLawyerTitle;
      AnyTextView contactNoOfLawyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNoOfLawyerTitle == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      AnyTextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contactNumberTitle;
      AnyTextView contactNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTitle == null) {
        break missingId;
      }

      id = R.id.countryOfOrigin;
      AnyTextView countryOfOrigin = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOrigin == null) {
        break missingId;
      }

      id = R.id.countryOfOriginTitle;
      AnyTextView countryOfOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginTitle == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      AnyTextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTitle;
      AnyTextView dateOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTitle == null) {
        break missingId;
      }

      id = R.id.designation;
      AnyTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.designationTitle;
      AnyTextView designationTitle = ViewBindings.findChildViewById(rootView, id);
      if (designationTitle == null) {
        break missingId;
      }

      id = R.id.educationLevel;
      AnyTextView educationLevel = ViewBindings.findChildViewById(rootView, id);
      if (educationLevel == null) {
        break missingId;
      }

      id = R.id.educationLevelTitle;
      AnyTextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.email;
      AnyTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailOfLawyer;
      AnyTextView emailOfLawyer = ViewBindings.findChildViewById(rootView, id);
      if (emailOfLawyer == null) {
        break missingId;
      }

      id = R.id.emailOfLawyerTitle;
      AnyTextView emailOfLawyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailOfLawyerTitle == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AnyTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.employmentStatus;
      AnyTextView employmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (employmentStatus == null) {
        break missingId;
      }

      id = R.id.employmentStatusTitle;
      AnyTextView employmentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (employmentStatusTitle == null) {
        break missingId;
      }

      id = R.id.firstNameOfLawyer;
      AnyTextView firstNameOfLawyer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameOfLawyer == null) {
        break missingId;
      }

      id = R.id.firstNameOfLawyerTitle;
      AnyTextView firstNameOfLawyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameOfLawyerTitle == null) {
        break missingId;
      }

      id = R.id.foreignerNationalId;
      AnyTextView foreignerNationalId = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNationalId == null) {
        break missingId;
      }

      id = R.id.foreignerNationalIdTitle;
      AnyTextView foreignerNationalIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (foreignerNationalIdTitle == null) {
        break missingId;
      }

      id = R.id.fullName;
      AnyTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameTitle;
      AnyTextView fullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitle == null) {
        break missingId;
      }

      id = R.id.gender;
      AnyTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      AnyTextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.identityType;
      AnyTextView identityType = ViewBindings.findChildViewById(rootView, id);
      if (identityType == null) {
        break missingId;
      }

      id = R.id.identityTypeTitle;
      AnyTextView identityTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityTypeTitle == null) {
        break missingId;
      }

      id = R.id.industry;
      AnyTextView industry = ViewBindings.findChildViewById(rootView, id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.industryTitle;
      AnyTextView industryTitle = ViewBindings.findChildViewById(rootView, id);
      if (industryTitle == null) {
        break missingId;
      }

      id = R.id.lastNameOfLawyer;
      AnyTextView lastNameOfLawyer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameOfLawyer == null) {
        break missingId;
      }

      id = R.id.lastNameOfLawyerTitle;
      AnyTextView lastNameOfLawyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastNameOfLawyerTitle == null) {
        break missingId;
      }

      id = R.id.lawyersDetail;
      AnyTextView lawyersDetail = ViewBindings.findChildViewById(rootView, id);
      if (lawyersDetail == null) {
        break missingId;
      }

      // From here through llRelationship the lookups are typed LinearLayout, matching the
      // container fields.
      id = R.id.llAuthorisedOfficerContactNoContainer;
      LinearLayout llAuthorisedOfficerContactNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerContactNoContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerDOBContainer;
      LinearLayout llAuthorisedOfficerDOBContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerDOBContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerEmailContainer;
      LinearLayout llAuthorisedOfficerEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerEmailContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerGenderContainer;
      LinearLayout llAuthorisedOfficerGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerGenderContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerLegalNameContainer;
      LinearLayout llAuthorisedOfficerLegalNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerLegalNameContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerMaritalStatusContainer;
      LinearLayout llAuthorisedOfficerMaritalStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerMaritalStatusContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerNationalityContainer;
      LinearLayout llAuthorisedOfficerNationalityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerNationalityContainer == null) {
        break missingId;
      }

      id = R.id.llAuthorisedOfficerPassportNoContainer;
      LinearLayout llAuthorisedOfficerPassportNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorisedOfficerPassportNoContainer == null) {
        break missingId;
      }

      id = R.id.llCompanyContactNoContainer;
      LinearLayout llCompanyContactNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyContactNoContainer == null) {
        break missingId;
      }

      id = R.id.llCompanyEmailContainer;
      LinearLayout llCompanyEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyEmailContainer == null) {
        break missingId;
      }

      id = R.id.llCompanyNameContainer;
      LinearLayout llCompanyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNameContainer == null) {
        break missingId;
      }

      id = R.id.llCompanyRegNoContainer;
      LinearLayout llCompanyRegNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyRegNoContainer == null) {
        break missingId;
      }

      id = R.id.llCorporate;
      LinearLayout llCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llCorporate == null) {
        break missingId;
      }

      id = R.id.llRelationship;
      LinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llRelationship == null) {
        break missingId;
      }

      // Text view lookups resume after the containers. The sequence follows the case-sensitive
      // order of the field names, not the position of the views in the layout.
      id = R.id.mailingAddress;
      AnyTextView mailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddress == null) {
        break missingId;
      }

      id = R.id.mailingAddressTitle;
      AnyTextView mailingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressTitle == null) {
        break missingId;
      }

      id = R.id.maritalStatus;
      AnyTextView maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.maritalStatusTitle;
      AnyTextView maritalStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusTitle == null) {
        break missingId;
      }

      id = R.id.monthlyIncome;
      AnyTextView monthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncome == null) {
        break missingId;
      }

      id = R.id.monthlyIncomeTitle;
      AnyTextView monthlyIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncomeTitle == null) {
        break missingId;
      }

      id = R.id.nameAuthorizedOfficer;
      AnyTextView nameAuthorizedOfficer = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthorizedOfficer == null) {
        break missingId;
      }

      id = R.id.nationality;
      AnyTextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.nationalityTitle;
      AnyTextView nationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTitle == null) {
        break missingId;
      }

      id = R.id.occupation;
      AnyTextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.occupationTitle;
      AnyTextView occupationTitle = ViewBindings.findChildViewById(rootView, id);
      if (occupationTitle == null) {
        break missingId;
      }

      id = R.id.officerContactNo;
      AnyTextView officerContactNo = ViewBindings.findChildViewById(rootView, id);
      if (officerContactNo == null) {
        break missingId;
      }

      id = R.id.officerEmail;
      AnyTextView officerEmail = ViewBindings.findChildViewById(rootView, id);
      if (officerEmail == null) {
        break missingId;
      }

      id = R.id.officerGender;
      AnyTextView officerGender = ViewBindings.findChildViewById(rootView, id);
      if (officerGender == null) {
        break missingId;
      }

      id = R.id.officerMaritalStatus;
      AnyTextView officerMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (officerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.officerNationality;
      AnyTextView officerNationality = ViewBindings.findChildViewById(rootView, id);
      if (officerNationality == null) {
        break missingId;
      }

      id = R.id.officerPassportNo;
      AnyTextView officerPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (officerPassportNo == null) {
        break missingId;
      }

      id = R.id.officerPassportNoTitle;
      AnyTextView officerPassportNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (officerPassportNoTitle == null) {
        break missingId;
      }

      id = R.id.officerdob;
      AnyTextView officerdob = ViewBindings.findChildViewById(rootView, id);
      if (officerdob == null) {
        break missingId;
      }

      id = R.id.passport;
      AnyTextView passport = ViewBindings.findChildViewById(rootView, id);
      if (passport == null) {
        break missingId;
      }

      id = R.id.passportExpiryDate;
      AnyTextView passportExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryDate == null) {
        break missingId;
      }

      id = R.id.passportExpiryDateTitle;
      AnyTextView passportExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.passportIssuedBy;
      AnyTextView passportIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedBy == null) {
        break missingId;
      }

      id = R.id.passportIssuedByTitle;
      AnyTextView passportIssuedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedByTitle == null) {
        break missingId;
      }

      id = R.id.passportIssuedDate;
      AnyTextView passportIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedDate == null) {
        break missingId;
      }

      id = R.id.passportIssuedDateTitle;
      AnyTextView passportIssuedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportIssuedDateTitle == null) {
        break missingId;
      }

      id = R.id.passportTitle;
      AnyTextView passportTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportTitle == null) {
        break missingId;
      }

      id = R.id.relationship;
      AnyTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.relationshipTitle;
      AnyTextView relationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTitle == null) {
        break missingId;
      }

      id = R.id.spouseNationalId;
      AnyTextView spouseNationalId = ViewBindings.findChildViewById(rootView, id);
      if (spouseNationalId == null) {
        break missingId;
      }

      id = R.id.spouseNationalIdTitle;
      AnyTextView spouseNationalIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (spouseNationalIdTitle == null) {
        break missingId;
      }

      id = R.id.tvEditEmail;
      AnyTextView tvEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmail == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvSrNoC;
      AnyTextView tvSrNoC = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNoC == null) {
        break missingId;
      }

      id = R.id.typeOfBuyer;
      AnyTextView typeOfBuyer = ViewBindings.findChildViewById(rootView, id);
      if (typeOfBuyer == null) {
        break missingId;
      }

      id = R.id.typeOfBuyerC;
      AnyTextView typeOfBuyerC = ViewBindings.findChildViewById(rootView, id);
      if (typeOfBuyerC == null) {
        break missingId;
      }

      id = R.id.typeOfBuyerTitle;
      AnyTextView typeOfBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeOfBuyerTitle == null) {
        break missingId;
      }

      // The final lookup. Passing its null check means every required view exists below rootView.
      id = R.id.typeOfBuyerTitleC;
      AnyTextView typeOfBuyerTitleC = ViewBindings.findChildViewById(rootView, id);
      if (typeOfBuyerTitleC == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView to LinearLayout happens only
      // here. A root of another ViewGroup type that contains every id still fails, with a
      // ClassCastException rather than the missing-view exception.
      return new FragmentBookingSummaryBuyerDetailsBinding((LinearLayout) rootView, address,
          addressTitle, clIndividual, companyAddress, companyContactNo, companyEmail,
          companyMailingAddress, companyName, companyRegNo, contactNoOfLawyer,
          contactNoOfLawyerTitle, contactNumber, contactNumberTitle, countryOfOrigin,
          countryOfOriginTitle, dateOfBirth, dateOfBirthTitle, designation, designationTitle,
          educationLevel, educationLevelTitle, email, emailOfLawyer, emailOfLawyerTitle,
          emailTitle, employmentStatus, employmentStatusTitle, firstNameOfLawyer,
          firstNameOfLawyerTitle, foreignerNationalId, foreignerNationalIdTitle, fullName,
          fullNameTitle, gender, genderTitle, identityType, identityTypeTitle, industry,
          industryTitle, lastNameOfLawyer, lastNameOfLawyerTitle, lawyersDetail,
          llAuthorisedOfficerContactNoContainer, llAuthorisedOfficerDOBContainer,
          llAuthorisedOfficerEmailContainer, llAuthorisedOfficerGenderContainer,
          llAuthorisedOfficerLegalNameContainer, llAuthorisedOfficerMaritalStatusContainer,
          llAuthorisedOfficerNationalityContainer, llAuthorisedOfficerPassportNoContainer,
          llCompanyContactNoContainer, llCompanyEmailContainer, llCompanyNameContainer,
          llCompanyRegNoContainer, llCorporate, llRelationship, mailingAddress,
          mailingAddressTitle, maritalStatus, maritalStatusTitle, monthlyIncome,
          monthlyIncomeTitle, nameAuthorizedOfficer, nationality, nationalityTitle, occupation,
          occupationTitle, officerContactNo, officerEmail, officerGender, officerMaritalStatus,
          officerNationality, officerPassportNo, officerPassportNoTitle, officerdob, passport,
          passportExpiryDate, passportExpiryDateTitle, passportIssuedBy, passportIssuedByTitle,
          passportIssuedDate, passportIssuedDateTitle, passportTitle, relationship,
          relationshipTitle, spouseNationalId, spouseNationalIdTitle, tvEditEmail, tvSrNo,
          tvSrNoC, typeOfBuyer, typeOfBuyerC, typeOfBuyerTitle, typeOfBuyerTitleC);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry. For example, when address is the first view absent, the
    // message ends with id/address.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound or returned on this path. If inflate attached the root before calling bind,
    // that attachment stays in place after the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
