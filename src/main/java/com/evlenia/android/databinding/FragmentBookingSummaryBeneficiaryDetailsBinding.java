/*
 * Binds the fragment_booking_summary_beneficiary_details layout, rooted in a LinearLayout, to
 * twenty-seven typed views. Twenty-six are text views in thirteen value and Title pairs, such as
 * fullName and fullNameTitle, and one is the ConstraintLayout clIndividual. inflate builds the
 * tree and calls bind, which resolves the views in field-name order. bind returns a binding only
 * when all views are found; the first miss ends the lookup with an exception naming that id. The
 * binding does not change once built.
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
 * Only bind, reached directly or from inflate, can create an instance, as the constructor is
 * private.
 */
public final class FragmentBookingSummaryBeneficiaryDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each value field has a matching Title field bound to its own id; both are required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final AnyTextView address;

  @NonNull
  public final AnyTextView addressTitle;

  /**
   * The only field besides the root that is not a text view; like the others it is required, so a
   * layout without this id fails in bind.
   */
  @NonNull
  public final ConstraintLayout clIndividual;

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
  public final AnyTextView email;

  @NonNull
  public final AnyTextView emailTitle;

  @NonNull
  public final AnyTextView fullName;

  @NonNull
  public final AnyTextView fullNameTitle;

  @NonNull
  public final AnyTextView gender;

  @NonNull
  public final AnyTextView genderTitle;

  @NonNull
  public final AnyTextView identityNumber;

  @NonNull
  public final AnyTextView identityNumberTitle;

  @NonNull
  public final AnyTextView identityType;

  @NonNull
  public final AnyTextView identityTypeTitle;

  @NonNull
  public final AnyTextView industry;

  @NonNull
  public final AnyTextView industryTitle;

  @NonNull
  public final AnyTextView nationality;

  @NonNull
  public final AnyTextView nationalityTitle;

  @NonNull
  public final AnyTextView occupation;

  @NonNull
  public final AnyTextView occupationTitle;

  @NonNull
  public final AnyTextView salutation;

  @NonNull
  public final AnyTextView salutationTitle;

  /**
   * Receives the root and all twenty-seven views in field-name order; they are stored unchecked,
   * since bind has already confirmed each is non-null.
   */
  private FragmentBookingSummaryBeneficiaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView address, @NonNull AnyTextView addressTitle,
      @NonNull ConstraintLayout clIndividual, @NonNull AnyTextView contactNumber,
      @NonNull AnyTextView contactNumberTitle, @NonNull AnyTextView countryOfOrigin,
      @NonNull AnyTextView countryOfOriginTitle, @NonNull AnyTextView dateOfBirth,
      @NonNull AnyTextView dateOfBirthTitle, @NonNull AnyTextView email,
      @NonNull AnyTextView emailTitle, @NonNull AnyTextView fullName,
      @NonNull AnyTextView fullNameTitle, @NonNull AnyTextView gender,
      @NonNull AnyTextView genderTitle, @NonNull AnyTextView identityNumber,
      @NonNull AnyTextView identityNumberTitle, @NonNull AnyTextView identityType,
      @NonNull AnyTextView identityTypeTitle, @NonNull AnyTextView industry,
      @NonNull AnyTextView industryTitle, @NonNull AnyTextView nationality,
      @NonNull AnyTextView nationalityTitle, @NonNull AnyTextView occupation,
      @NonNull AnyTextView occupationTitle, @NonNull AnyTextView salutation,
      @NonNull AnyTextView salutationTitle) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.clIndividual = clIndividual;
    this.contactNumber = contactNumber;
    this.contactNumberTitle = contactNumberTitle;
    this.countryOfOrigin = countryOfOrigin;
    this.countryOfOriginTitle = countryOfOriginTitle;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthTitle = dateOfBirthTitle;
    this.email = email;
    this.emailTitle = emailTitle;
    this.fullName = fullName;
    this.fullNameTitle = fullNameTitle;
    this.gender = gender;
    this.genderTitle = genderTitle;
    this.identityNumber = identityNumber;
    this.identityNumberTitle = identityNumberTitle;
    this.identityType = identityType;
    this.identityTypeTitle = identityTypeTitle;
    this.industry = industry;
    this.industryTitle = industryTitle;
    this.nationality = nationality;
    this.nationalityTitle = nationalityTitle;
    this.occupation = occupation;
    this.occupationTitle = occupationTitle;
    this.salutation = salutation;
    this.salutationTitle = salutationTitle;
  }

  /**
   * Returns the LinearLayout root with its specific type, overriding the View-typed getRoot of
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are ignored and the caller must
   * attach the view.
   */
  @NonNull
  public static FragmentBookingSummaryBeneficiaryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The other overload lands here with a null parent and false.
   */
  @NonNull
  public static FragmentBookingSummaryBeneficiaryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and a possibly null parent; parent only supplies layout
    // params here, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_booking_summary_beneficiary_details, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view raises its exception with root already added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a LinearLayout; the views are searched beneath it by
   * id.
   */
  @NonNull
  public static FragmentBookingSummaryBeneficiaryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    // Value ids come just before their Title ids. A layout missing both email and emailTitle
    // therefore reports email; after that is fixed, a retry would report emailTitle.
    missingId: {
      id = R.id.address;
      AnyTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Every step sets id before searching, so when the search fails id already names the view
      // that was not found; reordering these two lines would mislabel the message.
      id = R.id.addressTitle;
      AnyTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.clIndividual;
      // The variable's type fixes the expected class, so if this id belongs to some other view
      // class the assignment throws ClassCastException rather than breaking out.
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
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

      id = R.id.email;
      AnyTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AnyTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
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

      id = R.id.identityNumber;
      AnyTextView identityNumber = ViewBindings.findChildViewById(rootView, id);
      if (identityNumber == null) {
        break missingId;
      }

      id = R.id.identityNumberTitle;
      AnyTextView identityNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberTitle == null) {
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

      id = R.id.salutation;
      AnyTextView salutation = ViewBindings.findChildViewById(rootView, id);
      if (salutation == null) {
        break missingId;
      }

      // salutationTitle is checked last; getting past it means every required view was found.
      id = R.id.salutationTitle;
      AnyTextView salutationTitle = ViewBindings.findChildViewById(rootView, id);
      if (salutationTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentBookingSummaryBeneficiaryDetailsBinding((LinearLayout) rootView, address,
          addressTitle, clIndividual, contactNumber, contactNumberTitle, countryOfOrigin,
          countryOfOriginTitle, dateOfBirth, dateOfBirthTitle, email, emailTitle, fullName,
          fullNameTitle, gender, genderTitle, identityNumber, identityNumberTitle, identityType,
          identityTypeTitle, industry, industryTitle, nationality, nationalityTitle, occupation,
          occupationTitle, salutation, salutationTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name is thrown instead of returning a binding with null
    // fields, which keeps every @NonNull field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
