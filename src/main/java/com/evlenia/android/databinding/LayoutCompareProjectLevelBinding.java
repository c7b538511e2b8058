/*
 * Binds the view tree inflated from layout_compare_project_level to typed fields: a LinearLayout
 * root and 32 CompareBox views in four groups (first, second, third, fourth), each group having
 * the same eight kinds of box (address, developer, district, facilities and amenities, nearest
 * MRT, tenure, TOP, total units). Both inflate overloads lead into bind. bind looks every child up
 * by ID, then either builds the binding with all 32 views or throws, naming the first ID it could
 * not find. A returned binding therefore never holds a null field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.tools.views.CompareBox;

/**
 * Holds references only: it creates no views of its own, and its only state is the final fields
 * set once in the private constructor.
 */
public final class LayoutCompareProjectLevelBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts whatever View it is given to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException instead of the missing-ID
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight first-prefixed boxes form one group. The fourth, second and third groups below
   * repeat the same eight suffixes, so a single box is picked by prefix plus suffix, for example
   * thirdTenureBox.
   */
  @NonNull
  public final CompareBox firstAddressBox;

  @NonNull
  public final CompareBox firstDeveloperBox;

  @NonNull
  public final CompareBox firstDistrictBox;

  @NonNull
  public final CompareBox firstFacilitiesAndAmenities;

  @NonNull
  public final CompareBox firstNearestMrt;

  @NonNull
  public final CompareBox firstTenureBox;

  @NonNull
  public final CompareBox firstTopBox;

  @NonNull
  public final CompareBox firstTotalUnits;

  @NonNull
  public final CompareBox fourthAddressBox;

  @NonNull
  public final CompareBox fourthDeveloperBox;

  @NonNull
  public final CompareBox fourthDistrictBox;

  @NonNull
  public final CompareBox fourthFacilitiesAndAmenities;

  @NonNull
  public final CompareBox fourthNearestMrt;

  @NonNull
  public final CompareBox fourthTenureBox;

  @NonNull
  public final CompareBox fourthTopBox;

  @NonNull
  public final CompareBox fourthTotalUnits;

  @NonNull
  public final CompareBox secondAddressBox;

  @NonNull
  public final CompareBox secondDeveloperBox;

  @NonNull
  public final CompareBox secondDistrictBox;

  @NonNull
  public final CompareBox secondFacilitiesAndAmenities;

  @NonNull
  public final CompareBox secondNearestMrt;

  @NonNull
  public final CompareBox secondTenureBox;

  @NonNull
  public final CompareBox secondTopBox;

  @NonNull
  public final CompareBox secondTotalUnits;

  @NonNull
  public final CompareBox thirdAddressBox;

  @NonNull
  public final CompareBox thirdDeveloperBox;

  @NonNull
  public final CompareBox thirdDistrictBox;

  @NonNull
  public final CompareBox thirdFacilitiesAndAmenities;

  @NonNull
  public final CompareBox thirdNearestMrt;

  @NonNull
  public final CompareBox thirdTenureBox;

  @NonNull
  public final CompareBox thirdTopBox;

  @NonNull
  public final CompareBox thirdTotalUnits;

  private LayoutCompareProjectLevelBinding(@NonNull LinearLayout rootView,
      @NonNull CompareBox firstAddressBox, @NonNull CompareBox firstDeveloperBox,
      @NonNull CompareBox firstDistrictBox, @NonNull CompareBox firstFacilitiesAndAmenities,
      @NonNull CompareBox firstNearestMrt, @NonNull CompareBox firstTenureBox,
      @NonNull CompareBox firstTopBox, @NonNull CompareBox firstTotalUnits,
      @NonNull CompareBox fourthAddressBox, @NonNull CompareBox fourthDeveloperBox,
      @NonNull CompareBox fourthDistrictBox, @NonNull CompareBox fourthFacilitiesAndAmenities,
      @NonNull CompareBox fourthNearestMrt, @NonNull CompareBox fourthTenureBox,
      @NonNull CompareBox fourthTopBox, @NonNull CompareBox fourthTotalUnits,
      @NonNull CompareBox secondAddressBox, @NonNull CompareBox secondDeveloperBox,
      @NonNull CompareBox secondDistrictBox, @NonNull CompareBox secondFacilitiesAndAmenities,
      @NonNull CompareBox secondNearestMrt, @NonNull CompareBox secondTenureBox,
      @NonNull CompareBox secondTopBox, @NonNull CompareBox secondTotalUnits,
      @NonNull CompareBox thirdAddressBox, @NonNull CompareBox thirdDeveloperBox,
      @NonNull CompareBox thirdDistrictBox, @NonNull CompareBox thirdFacilitiesAndAmenities,
      @NonNull CompareBox thirdNearestMrt, @NonNull CompareBox thirdTenureBox,
      @NonNull CompareBox thirdTopBox, @NonNull CompareBox thirdTotalUnits) {
    this.rootView = rootView;
    this.firstAddressBox = firstAddressBox;
    this.firstDeveloperBox = firstDeveloperBox;
    this.firstDistrictBox = firstDistrictBox;
    this.firstFacilitiesAndAmenities = firstFacilitiesAndAmenities;
    this.firstNearestMrt = firstNearestMrt;
    this.firstTenureBox = firstTenureBox;
    this.firstTopBox = firstTopBox;
    this.firstTotalUnits = firstTotalUnits;
    this.fourthAddressBox = fourthAddressBox;
    this.fourthDeveloperBox = fourthDeveloperBox;
    this.fourthDistrictBox = fourthDistrictBox;
    this.fourthFacilitiesAndAmenities = fourthFacilitiesAndAmenities;
    this.fourthNearestMrt = fourthNearestMrt;
    this.fourthTenureBox = fourthTenureBox;
    this.fourthTopBox = fourthTopBox;
    this.fourthTotalUnits = fourthTotalUnits;
    this.secondAddressBox = secondAddressBox;
    this.secondDeveloperBox = secondDeveloperBox;
    this.secondDistrictBox = secondDistrictBox;
    this.secondFacilitiesAndAmenities = secondFacilitiesAndAmenities;
    this.secondNearestMrt = secondNearestMrt;
    this.secondTenureBox = secondTenureBox;
    this.secondTopBox = secondTopBox;
    this.secondTotalUnits = secondTotalUnits;
    this.thirdAddressBox = thirdAddressBox;
    this.thirdDeveloperBox = thirdDeveloperBox;
    this.thirdDistrictBox = thirdDistrictBox;
    this.thirdFacilitiesAndAmenities = thirdFacilitiesAndAmenities;
    this.thirdNearestMrt = thirdNearestMrt;
    this.thirdTenureBox = thirdTenureBox;
    this.thirdTopBox = thirdTopBox;
    this.thirdTotalUnits = thirdTotalUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. With the no-parent inflate overload this
    // view is detached, and the caller must add it to a hierarchy itself.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no parent's layout params are applied to the root at
   * inflate time.
   */
  @NonNull
  public static LayoutCompareProjectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareProjectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. This keeps the
    // returned root as the inflated layout itself, not the parent that LayoutInflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.layout_compare_project_level, parent, false);
    // Despite the @Nullable annotation, parent must be non-null when attachToParent is true;
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after attaching, so if it throws for a missing ID, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up all 32 CompareBox children under rootView in a fixed order and stops at the first one
   * missing. It works on any LinearLayout-rooted view carrying these IDs, not only one produced by
   * inflate.
   */
  @NonNull
  public static LayoutCompareProjectLevelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each null check breaks out of this block and skips the return, falling through to the throw
    // below; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.firstAddressBox;
      // findChildViewById returns null when no view under rootView has this ID, which is what the
      // null check catches.
      CompareBox firstAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (firstAddressBox == null) {
        break missingId;
      }

      id = R.id.firstDeveloperBox;
      CompareBox firstDeveloperBox = ViewBindings.findChildViewById(rootView, id);
      if (firstDeveloperBox == null) {
        break missingId;
      }

      id = R.id.firstDistrictBox;
      CompareBox firstDistrictBox = ViewBindings.findChildViewById(rootView, id);
      if (firstDistrictBox == null) {
        break missingId;
      }

      id = R.id.firstFacilitiesAndAmenities;
      CompareBox firstFacilitiesAndAmenities = ViewBindings.findChildViewById(rootView, id);
      if (firstFacilitiesAndAmenities == null) {
        break missingId;
      }

      id = R.id.firstNearestMrt;
      CompareBox firstNearestMrt = ViewBindings.findChildViewById(rootView, id);
      if (firstNearestMrt == null) {
        break missingId;
      }

      id = R.id.firstTenureBox;
      CompareBox firstTenureBox = ViewBindings.findChildViewById(rootView, id);
      if (firstTenureBox == null) {
        break missingId;
      }

      id = R.id.firstTopBox;
      CompareBox firstTopBox = ViewBindings.findChildViewById(rootView, id);
      if (firstTopBox == null) {
        break missingId;
      }

      id = R.id.firstTotalUnits;
      CompareBox firstTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (firstTotalUnits == null) {
        break missingId;
      }

      // The lookups run in the order first, fourth, second, third, and that order decides which ID
      // is reported when several are absent. If both fourthTopBox and secondAddressBox are
      // missing, the error names fourthTopBox.
      id = R.id.fourthAddressBox;
      CompareBox fourthAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthAddressBox == null) {
        break missingId;
      }

      id = R.id.fourthDeveloperBox;
      CompareBox fourthDeveloperBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthDeveloperBox == null) {
        break missingId;
      }

      id = R.id.fourthDistrictBox;
      CompareBox fourthDistrictBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthDistrictBox == null) {
        break missingId;
      }

      id = R.id.fourthFacilitiesAndAmenities;
      CompareBox fourthFacilitiesAndAmenities = ViewBindings.findChildViewById(rootView, id);
      if (fourthFacilitiesAndAmenities == null) {
        break missingId;
      }

      id = R.id.fourthNearestMrt;
      CompareBox fourthNearestMrt = ViewBindings.findChildViewById(rootView, id);
      if (fourthNearestMrt == null) {
        break missingId;
      }

      id = R.id.fourthTenureBox;
      CompareBox fourthTenureBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthTenureBox == null) {
        break missingId;
      }

      id = R.id.fourthTopBox;
      CompareBox fourthTopBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthTopBox == null) {
        break missingId;
      }

      id = R.id.fourthTotalUnits;
      CompareBox fourthTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (fourthTotalUnits == null) {
        break missingId;
      }

      id = R.id.secondAddressBox;
      CompareBox secondAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressBox == null) {
        break missingId;
      }

      id = R.id.secondDeveloperBox;
      CompareBox secondDeveloperBox = ViewBindings.findChildViewById(rootView, id);
      if (secondDeveloperBox == null) {
        break missingId;
      }

      id = R.id.secondDistrictBox;
      CompareBox secondDistrictBox = ViewBindings.findChildViewById(rootView, id);
      if (secondDistrictBox == null) {
        break missingId;
      }

      id = R.id.secondFacilitiesAndAmenities;
      CompareBox secondFacilitiesAndAmenities = ViewBindings.findChildViewById(rootView, id);
      if (secondFacilitiesAndAmenities == null) {
        break missingId;
      }

      id = R.id.secondNearestMrt;
      CompareBox secondNearestMrt = ViewBindings.findChildViewById(rootView, id);
      if (secondNearestMrt == null) {
        break missingId;
      }

      id = R.id.secondTenureBox;
      CompareBox secondTenureBox = ViewBindings.findChildViewById(rootView, id);
      if (secondTenureBox == null) {
        break missingId;
      }

      id = R.id.secondTopBox;
      CompareBox secondTopBox = ViewBindings.findChildViewById(rootView, id);
      if (secondTopBox == null) {
        break missingId;
      }

      id = R.id.secondTotalUnits;
      CompareBox secondTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (secondTotalUnits == null) {
        break missingId;
      }

      id = R.id.thirdAddressBox;
      CompareBox thirdAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdAddressBox == null) {
        break missingId;
      }

      id = R.id.thirdDeveloperBox;
      CompareBox thirdDeveloperBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdDeveloperBox == null) {
        break missingId;
      }

      id = R.id.thirdDistrictBox;
      CompareBox thirdDistrictBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdDistrictBox == null) {
        break missingId;
      }

      id = R.id.thirdFacilitiesAndAmenities;
      CompareBox thirdFacilitiesAndAmenities = ViewBindings.findChildViewById(rootView, id);
      if (thirdFacilitiesAndAmenities == null) {
        break missingId;
      }

      id = R.id.thirdNearestMrt;
      CompareBox thirdNearestMrt = ViewBindings.findChildViewById(rootView, id);
      if (thirdNearestMrt == null) {
        break missingId;
      }

      id = R.id.thirdTenureBox;
      CompareBox thirdTenureBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdTenureBox == null) {
        break missingId;
      }

      id = R.id.thirdTopBox;
      CompareBox thirdTopBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdTopBox == null) {
        break missingId;
      }

      id = R.id.thirdTotalUnits;
      CompareBox thirdTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (thirdTotalUnits == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. Arguments follow the constructor's
      // parameter order, grouped by prefix as first, fourth, second, third.
      return new LayoutCompareProjectLevelBinding((LinearLayout) rootView, firstAddressBox,
          firstDeveloperBox, firstDistrictBox, firstFacilitiesAndAmenities, firstNearestMrt,
          firstTenureBox, firstTopBox, firstTotalUnits, fourthAddressBox, fourthDeveloperBox,
          fourthDistrictBox, fourthFacilitiesAndAmenities, fourthNearestMrt, fourthTenureBox,
          fourthTopBox, fourthTotalUnits, secondAddressBox, secondDeveloperBox, secondDistrictBox,
          secondFacilitiesAndAmenities, secondNearestMrt, secondTenureBox, secondTopBox,
          secondTotalUnits, thirdAddressBox, thirdDeveloperBox, thirdDistrictBox,
          thirdFacilitiesAndAmenities, thirdNearestMrt, thirdTenureBox, thirdTopBox,
          thirdTotalUnits);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way as a null
    // dereference. The message carries the resource name, not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
