/*
 * Gives typed access to the eighteen child views of the
 * fragment_booking_summary_other_aml_cft_entity_details layout. These are a ConstraintLayout and
 * AnyTextView fields, most paired as value and title, such as nationality and nationalityTitle.
 * inflate creates the tree from the layout and passes its root to bind. bind resolves every child
 * by id in declaration order and constructs the holder only when none is missing. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that found nothing. The
 * fields are final and set once, so an instance always reflects the tree it was bound to.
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

public final class FragmentBookingSummaryOtherAmlCftEntityDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree; getRoot returns it with that concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is guaranteed non-null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final ConstraintLayout clIndividual;

  @NonNull
  public final AnyTextView countryOfBirth;

  @NonNull
  public final AnyTextView countryOfBirthTitle;

  @NonNull
  public final AnyTextView dateOfBirth;

  @NonNull
  public final AnyTextView dateOfBirthTitle;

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
  public final AnyTextView nationality;

  @NonNull
  public final AnyTextView nationalityTitle;

  @NonNull
  public final AnyTextView srNoTitle;

  @NonNull
  public final AnyTextView type;

  @NonNull
  public final AnyTextView typeTitle;

  /**
   * Private, so instances come only from bind and never carry a null view. The constructor assigns
   * references without checking them.
   */
  private FragmentBookingSummaryOtherAmlCftEntityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIndividual, @NonNull AnyTextView countryOfBirth,
      @NonNull AnyTextView countryOfBirthTitle, @NonNull AnyTextView dateOfBirth,
      @NonNull AnyTextView dateOfBirthTitle, @NonNull AnyTextView fullName,
      @NonNull AnyTextView fullNameTitle, @NonNull AnyTextView gender,
      @NonNull AnyTextView genderTitle, @NonNull AnyTextView identityNumber,
      @NonNull AnyTextView identityNumberTitle, @NonNull AnyTextView identityType,
      @NonNull AnyTextView identityTypeTitle, @NonNull AnyTextView nationality,
      @NonNull AnyTextView nationalityTitle, @NonNull AnyTextView srNoTitle,
      @NonNull AnyTextView type, @NonNull AnyTextView typeTitle) {
    this.rootView = rootView;
    this.clIndividual = clIndividual;
    this.countryOfBirth = countryOfBirth;
    this.countryOfBirthTitle = countryOfBirthTitle;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthTitle = dateOfBirthTitle;
    this.fullName = fullName;
    this.fullNameTitle = fullNameTitle;
    this.gender = gender;
    this.genderTitle = genderTitle;
    this.identityNumber = identityNumber;
    this.identityNumberTitle = identityNumberTitle;
    this.identityType = identityType;
    this.identityTypeTitle = identityTypeTitle;
    this.nationality = nationality;
    this.nationalityTitle = nationalityTitle;
    this.srNoTitle = srNoTitle;
    this.type = type;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root gets no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentBookingSummaryOtherAmlCftEntityDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryOtherAmlCftEntityDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root, not parent. parent
    // only influences the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_booking_summary_other_aml_cft_entity_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryOtherAmlCftEntityDetailsBinding bind(
      @NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the failing id. Example: if
      // clIndividual through gender are found but genderTitle is not, id equals R.id.genderTitle
      // and the message names that view.
      id = R.id.clIndividual;
      // findChildViewById looks among rootView's descendants and returns null on no match. That
      // null drives the break.
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.countryOfBirth;
      AnyTextView countryOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (countryOfBirth == null) {
        break missingId;
      }

      id = R.id.countryOfBirthTitle;
      AnyTextView countryOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryOfBirthTitle == null) {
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

      id = R.id.srNoTitle;
      AnyTextView srNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (srNoTitle == null) {
        break missingId;
      }

      id = R.id.type;
      AnyTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      AnyTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast assumes a LinearLayout root; a
      // different root type throws a ClassCastException here instead.
      return new FragmentBookingSummaryOtherAmlCftEntityDetailsBinding((LinearLayout) rootView,
          clIndividual, countryOfBirth, countryOfBirthTitle, dateOfBirth, dateOfBirthTitle,
          fullName, fullNameTitle, gender, genderTitle, identityNumber, identityNumberTitle,
          identityType, identityTypeTitle, nationality, nationalityTitle, srNoTitle, type,
          typeTitle);
    }
    // Runs only after a break. getResourceName gives the "package:type/entry" form of the id, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported. Others that are also absent surface on later binds,
    // one at a time, once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
