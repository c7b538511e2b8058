/*
 * Binds a comparison layout whose LinearLayout root holds four numbered sets of nine views each.
 * Each set has one FloorPlanBox plus CompareBox views for area, kitchen type, balconies,
 * bathrooms, bedrooms, price, service yard and utility room. Callers either inflate
 * R.layout.layout_compare_unit_level through an inflate overload, which then calls bind, or call
 * bind directly on a view tree they already hold. bind resolves all 36 child views by id and
 * passes them to the private constructor, so every public field of a returned binding is non-null.
 * A tree lacking any one of these ids yields no binding, only a NullPointerException naming that
 * id.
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
import com.evlenia.android.features.tools.views.FloorPlanBox;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class LayoutCompareUnitLevelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The prefixes first, second, third and fourth each head an identical set of nine views, and
   * bind fills all 36 fields from ids with the same names as the fields.
   */
  @NonNull
  public final CompareBox firstArea;

  @NonNull
  public final FloorPlanBox firstFloorPlanBox;

  @NonNull
  public final CompareBox firstKitchenType;

  @NonNull
  public final CompareBox firstNumberOfBalconies;

  @NonNull
  public final CompareBox firstNumberOfBathrooms;

  @NonNull
  public final CompareBox firstNumberOfBedrooms;

  @NonNull
  public final CompareBox firstPrice;

  @NonNull
  public final CompareBox firstServiceYard;

  @NonNull
  public final CompareBox firstUtilityRoom;

  /**
   * Fields, constructor parameters and bind lookups are all ordered alphabetically by name, which
   * is why the fourth set sits between the first and the second.
   */
  @NonNull
  public final CompareBox fourthArea;

  @NonNull
  public final FloorPlanBox fourthFloorPlanBox;

  @NonNull
  public final CompareBox fourthKitchenType;

  @NonNull
  public final CompareBox fourthNumberOfBalconies;

  @NonNull
  public final CompareBox fourthNumberOfBathrooms;

  @NonNull
  public final CompareBox fourthNumberOfBedrooms;

  @NonNull
  public final CompareBox fourthPrice;

  @NonNull
  public final CompareBox fourthServiceYard;

  @NonNull
  public final CompareBox fourthUtilityRoom;

  @NonNull
  public final CompareBox secondArea;

  @NonNull
  public final FloorPlanBox secondFloorPlanBox;

  @NonNull
  public final CompareBox secondKitchenType;

  @NonNull
  public final CompareBox secondNumberOfBalconies;

  @NonNull
  public final CompareBox secondNumberOfBathrooms;

  @NonNull
  public final CompareBox secondNumberOfBedrooms;

  @NonNull
  public final CompareBox secondPrice;

  @NonNull
  public final CompareBox secondServiceYard;

  @NonNull
  public final CompareBox secondUtilityRoom;

  @NonNull
  public final CompareBox thirdArea;

  @NonNull
  public final FloorPlanBox thirdFloorPlanBox;

  @NonNull
  public final CompareBox thirdKitchenType;

  @NonNull
  public final CompareBox thirdNumberOfBalconies;

  @NonNull
  public final CompareBox thirdNumberOfBathrooms;

  @NonNull
  public final CompareBox thirdNumberOfBedrooms;

  @NonNull
  public final CompareBox thirdPrice;

  @NonNull
  public final CompareBox thirdServiceYard;

  @NonNull
  public final CompareBox thirdUtilityRoom;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked that
   * every argument is non-null.
   */
  private LayoutCompareUnitLevelBinding(@NonNull LinearLayout rootView,
      @NonNull CompareBox firstArea, @NonNull FloorPlanBox firstFloorPlanBox,
      @NonNull CompareBox firstKitchenType, @NonNull CompareBox firstNumberOfBalconies,
      @NonNull CompareBox firstNumberOfBathrooms, @NonNull CompareBox firstNumberOfBedrooms,
      @NonNull CompareBox firstPrice, @NonNull CompareBox firstServiceYard,
      @NonNull CompareBox firstUtilityRoom, @NonNull CompareBox fourthArea,
      @NonNull FloorPlanBox fourthFloorPlanBox, @NonNull CompareBox fourthKitchenType,
      @NonNull CompareBox fourthNumberOfBalconies, @NonNull CompareBox fourthNumberOfBathrooms,
      @NonNull CompareBox fourthNumberOfBedrooms, @NonNull CompareBox fourthPrice,
      @NonNull CompareBox fourthServiceYard, @NonNull CompareBox fourthUtilityRoom,
      @NonNull CompareBox secondArea, @NonNull FloorPlanBox secondFloorPlanBox,
      @NonNull CompareBox secondKitchenType, @NonNull CompareBox secondNumberOfBalconies,
      @NonNull CompareBox secondNumberOfBathrooms, @NonNull CompareBox secondNumberOfBedrooms,
      @NonNull CompareBox secondPrice, @NonNull CompareBox secondServiceYard,
      @NonNull CompareBox secondUtilityRoom, @NonNull CompareBox thirdArea,
      @NonNull FloorPlanBox thirdFloorPlanBox, @NonNull CompareBox thirdKitchenType,
      @NonNull CompareBox thirdNumberOfBalconies, @NonNull CompareBox thirdNumberOfBathrooms,
      @NonNull CompareBox thirdNumberOfBedrooms, @NonNull CompareBox thirdPrice,
      @NonNull CompareBox thirdServiceYard, @NonNull CompareBox thirdUtilityRoom) {
    this.rootView = rootView;
    this.firstArea = firstArea;
    this.firstFloorPlanBox = firstFloorPlanBox;
    this.firstKitchenType = firstKitchenType;
    this.firstNumberOfBalconies = firstNumberOfBalconies;
    this.firstNumberOfBathrooms = firstNumberOfBathrooms;
    this.firstNumberOfBedrooms = firstNumberOfBedrooms;
    this.firstPrice = firstPrice;
    this.firstServiceYard = firstServiceYard;
    this.firstUtilityRoom = firstUtilityRoom;
    this.fourthArea = fourthArea;
    this.fourthFloorPlanBox = fourthFloorPlanBox;
    this.fourthKitchenType = fourthKitchenType;
    this.fourthNumberOfBalconies = fourthNumberOfBalconies;
    this.fourthNumberOfBathrooms = fourthNumberOfBathrooms;
    this.fourthNumberOfBedrooms = fourthNumberOfBedrooms;
    this.fourthPrice = fourthPrice;
    this.fourthServiceYard = fourthServiceYard;
    this.fourthUtilityRoom = fourthUtilityRoom;
    this.secondArea = secondArea;
    this.secondFloorPlanBox = secondFloorPlanBox;
    this.secondKitchenType = secondKitchenType;
    this.secondNumberOfBalconies = secondNumberOfBalconies;
    this.secondNumberOfBathrooms = secondNumberOfBathrooms;
    this.secondNumberOfBedrooms = secondNumberOfBedrooms;
    this.secondPrice = secondPrice;
    this.secondServiceYard = secondServiceYard;
    this.secondUtilityRoom = secondUtilityRoom;
    this.thirdArea = thirdArea;
    this.thirdFloorPlanBox = thirdFloorPlanBox;
    this.thirdKitchenType = thirdKitchenType;
    this.thirdNumberOfBalconies = thirdNumberOfBalconies;
    this.thirdNumberOfBathrooms = thirdNumberOfBathrooms;
    this.thirdNumberOfBedrooms = thirdNumberOfBedrooms;
    this.thirdPrice = thirdPrice;
    this.thirdServiceYard = thirdServiceYard;
    this.thirdUtilityRoom = thirdUtilityRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, so changes made to it are seen through this binding and
    // through any other binding built on the same tree.
    return rootView;
  }

  @NonNull
  public static LayoutCompareUnitLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build the root's LayoutParams,
    // so the returned root is detached and carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareUnitLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent then only supplies
    // LayoutParams, and bind always receives the layout's own root rather than the parent, which
    // inflate would return if it had attached.
    View root = inflater.inflate(R.layout.layout_compare_unit_level, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareUnitLevelBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup follows the same steps: set id, search for the view, and break out of the block
    // on null. Reaching the return means all 36 views were found.
    missingId: {
      id = R.id.firstArea;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id, which lets each check route to the shared error path below the block.
      CompareBox firstArea = ViewBindings.findChildViewById(rootView, id);
      if (firstArea == null) {
        break missingId;
      }

      // Lookups stop at the first missing id, so when several are missing only the earliest in
      // this order is reported. For example, with both firstFloorPlanBox and thirdPrice absent,
      // the error names firstFloorPlanBox.
      id = R.id.firstFloorPlanBox;
      FloorPlanBox firstFloorPlanBox = ViewBindings.findChildViewById(rootView, id);
      if (firstFloorPlanBox == null) {
        break missingId;
      }

      id = R.id.firstKitchenType;
      CompareBox firstKitchenType = ViewBindings.findChildViewById(rootView, id);
      if (firstKitchenType == null) {
        break missingId;
      }

      id = R.id.firstNumberOfBalconies;
      CompareBox firstNumberOfBalconies = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberOfBalconies == null) {
        break missingId;
      }

      id = R.id.firstNumberOfBathrooms;
      CompareBox firstNumberOfBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberOfBathrooms == null) {
        break missingId;
      }

      id = R.id.firstNumberOfBedrooms;
      CompareBox firstNumberOfBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberOfBedrooms == null) {
        break missingId;
      }

      id = R.id.firstPrice;
      CompareBox firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.firstServiceYard;
      CompareBox firstServiceYard = ViewBindings.findChildViewById(rootView, id);
      if (firstServiceYard == null) {
        break missingId;
      }

      id = R.id.firstUtilityRoom;
      CompareBox firstUtilityRoom = ViewBindings.findChildViewById(rootView, id);
      if (firstUtilityRoom == null) {
        break missingId;
      }

      // The fourth set is searched before the second and third because the lookups follow the
      // alphabetical field order, not the numbering.
      id = R.id.fourthArea;
      CompareBox fourthArea = ViewBindings.findChildViewById(rootView, id);
      if (fourthArea == null) {
        break missingId;
      }

      id = R.id.fourthFloorPlanBox;
      FloorPlanBox fourthFloorPlanBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthFloorPlanBox == null) {
        break missingId;
      }

      id = R.id.fourthKitchenType;
      CompareBox fourthKitchenType = ViewBindings.findChildViewById(rootView, id);
      if (fourthKitchenType == null) {
        break missingId;
      }

      id = R.id.fourthNumberOfBalconies;
      CompareBox fourthNumberOfBalconies = ViewBindings.findChildViewById(rootView, id);
      if (fourthNumberOfBalconies == null) {
        break missingId;
      }

      id = R.id.fourthNumberOfBathrooms;
      CompareBox fourthNumberOfBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (fourthNumberOfBathrooms == null) {
        break missingId;
      }

      id = R.id.fourthNumberOfBedrooms;
      CompareBox fourthNumberOfBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (fourthNumberOfBedrooms == null) {
        break missingId;
      }

      id = R.id.fourthPrice;
      CompareBox fourthPrice = ViewBindings.findChildViewById(rootView, id);
      if (fourthPrice == null) {
        break missingId;
      }

      id = R.id.fourthServiceYard;
      CompareBox fourthServiceYard = ViewBindings.findChildViewById(rootView, id);
      if (fourthServiceYard == null) {
        break missingId;
      }

      id = R.id.fourthUtilityRoom;
      CompareBox fourthUtilityRoom = ViewBindings.findChildViewById(rootView, id);
      if (fourthUtilityRoom == null) {
        break missingId;
      }

      // The second set repeats the same nine lookups; a view added to one set needs its own lookup
      // here, a field and a constructor parameter, or it stays unbound.
      id = R.id.secondArea;
      CompareBox secondArea = ViewBindings.findChildViewById(rootView, id);
      if (secondArea == null) {
        break missingId;
      }

      id = R.id.secondFloorPlanBox;
      FloorPlanBox secondFloorPlanBox = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorPlanBox == null) {
        break missingId;
      }

      id = R.id.secondKitchenType;
      CompareBox secondKitchenType = ViewBindings.findChildViewById(rootView, id);
      if (secondKitchenType == null) {
        break missingId;
      }

      id = R.id.secondNumberOfBalconies;
      CompareBox secondNumberOfBalconies = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberOfBalconies == null) {
        break missingId;
      }

      id = R.id.secondNumberOfBathrooms;
      CompareBox secondNumberOfBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberOfBathrooms == null) {
        break missingId;
      }

      id = R.id.secondNumberOfBedrooms;
      CompareBox secondNumberOfBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberOfBedrooms == null) {
        break missingId;
      }

      id = R.id.secondPrice;
      CompareBox secondPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondPrice == null) {
        break missingId;
      }

      id = R.id.secondServiceYard;
      CompareBox secondServiceYard = ViewBindings.findChildViewById(rootView, id);
      if (secondServiceYard == null) {
        break missingId;
      }

      id = R.id.secondUtilityRoom;
      CompareBox secondUtilityRoom = ViewBindings.findChildViewById(rootView, id);
      if (secondUtilityRoom == null) {
        break missingId;
      }

      id = R.id.thirdArea;
      CompareBox thirdArea = ViewBindings.findChildViewById(rootView, id);
      if (thirdArea == null) {
        break missingId;
      }

      id = R.id.thirdFloorPlanBox;
      FloorPlanBox thirdFloorPlanBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdFloorPlanBox == null) {
        break missingId;
      }

      id = R.id.thirdKitchenType;
      CompareBox thirdKitchenType = ViewBindings.findChildViewById(rootView, id);
      if (thirdKitchenType == null) {
        break missingId;
      }

      id = R.id.thirdNumberOfBalconies;
      CompareBox thirdNumberOfBalconies = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberOfBalconies == null) {
        break missingId;
      }

      id = R.id.thirdNumberOfBathrooms;
      CompareBox thirdNumberOfBathrooms = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberOfBathrooms == null) {
        break missingId;
      }

      id = R.id.thirdNumberOfBedrooms;
      CompareBox thirdNumberOfBedrooms = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberOfBedrooms == null) {
        break missingId;
      }

      id = R.id.thirdPrice;
      CompareBox thirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrice == null) {
        break missingId;
      }

      id = R.id.thirdServiceYard;
      CompareBox thirdServiceYard = ViewBindings.findChildViewById(rootView, id);
      if (thirdServiceYard == null) {
        break missingId;
      }

      // Last lookup. Passing this check means the tree holds every required view.
      id = R.id.thirdUtilityRoom;
      CompareBox thirdUtilityRoom = ViewBindings.findChildViewById(rootView, id);
      if (thirdUtilityRoom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most parameters are
      // CompareBox, so a misordered pair still compiles and silently swaps two fields.
      return new LayoutCompareUnitLevelBinding((LinearLayout) rootView, firstArea,
          firstFloorPlanBox, firstKitchenType, firstNumberOfBalconies, firstNumberOfBathrooms,
          firstNumberOfBedrooms, firstPrice, firstServiceYard, firstUtilityRoom, fourthArea,
          fourthFloorPlanBox, fourthKitchenType, fourthNumberOfBalconies, fourthNumberOfBathrooms,
          fourthNumberOfBedrooms, fourthPrice, fourthServiceYard, fourthUtilityRoom, secondArea,
          secondFloorPlanBox, secondKitchenType, secondNumberOfBalconies, secondNumberOfBathrooms,
          secondNumberOfBedrooms, secondPrice, secondServiceYard, secondUtilityRoom, thirdArea,
          thirdFloorPlanBox, thirdKitchenType, thirdNumberOfBalconies, thirdNumberOfBathrooms,
          thirdNumberOfBedrooms, thirdPrice, thirdServiceYard, thirdUtilityRoom);
    }
    // Reached only through a break, so id is the failing lookup. getResourceName turns it into the
    // full package:type/entry name, for example one ending in id/firstPrice when firstPrice was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // need to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
