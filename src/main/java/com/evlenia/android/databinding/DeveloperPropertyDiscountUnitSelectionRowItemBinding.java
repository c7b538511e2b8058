/*
 * Wraps one inflated unit-selection row and gives callers direct, non-null references to its
 * twenty-four required views: text views, two image views, a checkbox, a LinearLayoutCompat and a
 * ConstraintLayout Barrier. Either inflate overload builds the row from its layout and passes the
 * tree to bind. bind can also take a tree inflated elsewhere; it resolves each id in a fixed order
 * and stops with an exception naming the first id it cannot find. Once built, the object only
 * holds final references and never changes, so a list holder can keep it for as long as it reuses
 * the same row view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Implements ViewBinding so generic code can get the row's top view through getRoot without
 * knowing this type.
 */
public final class DeveloperPropertyDiscountUnitSelectionRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view that other views can be constrained against. It is
   * looked up by id like every other field, so a layout without it fails bind too.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Several fields come in pairs, such as blockTower and tvBlockTower. Each is bound to its own
   * id, so removing or renaming one of a pair in the layout affects only that field's lookup.
   */
  @NonNull
  public final AnyTextView blockTower;

  @NonNull
  public final AnyTextView category;

  /**
   * Declared as AppCompatCheckBox, so the view with this id in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AnyTextView floorPlan;

  /**
   * ivEdit and ivEditReservedPrice are separate ids; both must exist in the layout even if a row
   * only shows one of them.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditReservedPrice;

  /**
   * Declared as LinearLayoutCompat rather than a plain LinearLayout; the layout's view with this
   * id must match that type.
   */
  @NonNull
  public final LinearLayoutCompat llSerial;

  @NonNull
  public final AnyTextView price;

  @NonNull
  public final AnyTextView psf;

  @NonNull
  public final AnyTextView reservedPrice;

  @NonNull
  public final AnyTextView status;

  @NonNull
  public final AnyTextView tvBlockTower;

  @NonNull
  public final AnyTextView tvCategory;

  @NonNull
  public final AnyTextView tvFloorPlan;

  @NonNull
  public final AnyTextView tvPSF;

  @NonNull
  public final AnyTextView tvPrice;

  @NonNull
  public final AnyTextView tvReservedPrice;

  @NonNull
  public final AnyTextView tvSerial;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvUnitName;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyTextView unitName;

  @NonNull
  public final AnyTextView unitNo;

  /**
   * Private, so every instance comes from bind after all twenty-four lookups have returned
   * non-null views.
   */
  private DeveloperPropertyDiscountUnitSelectionRowItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AnyTextView blockTower, @NonNull AnyTextView category,
      @NonNull AppCompatCheckBox cbSelect, @NonNull AnyTextView floorPlan,
      @NonNull ImageView ivEdit, @NonNull ImageView ivEditReservedPrice,
      @NonNull LinearLayoutCompat llSerial, @NonNull AnyTextView price, @NonNull AnyTextView psf,
      @NonNull AnyTextView reservedPrice, @NonNull AnyTextView status,
      @NonNull AnyTextView tvBlockTower, @NonNull AnyTextView tvCategory,
      @NonNull AnyTextView tvFloorPlan, @NonNull AnyTextView tvPSF, @NonNull AnyTextView tvPrice,
      @NonNull AnyTextView tvReservedPrice, @NonNull AnyTextView tvSerial,
      @NonNull AnyTextView tvStatus, @NonNull AnyTextView tvUnitName,
      @NonNull AnyTextView tvUnitNo, @NonNull AnyTextView unitName, @NonNull AnyTextView unitNo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blockTower = blockTower;
    this.category = category;
    this.cbSelect = cbSelect;
    this.floorPlan = floorPlan;
    this.ivEdit = ivEdit;
    this.ivEditReservedPrice = ivEditReservedPrice;
    this.llSerial = llSerial;
    this.price = price;
    this.psf = psf;
    this.reservedPrice = reservedPrice;
    this.status = status;
    this.tvBlockTower = tvBlockTower;
    this.tvCategory = tvCategory;
    this.tvFloorPlan = tvFloorPlan;
    this.tvPSF = tvPSF;
    this.tvPrice = tvPrice;
    this.tvReservedPrice = tvReservedPrice;
    this.tvSerial = tvSerial;
    this.tvStatus = tvStatus;
    this.tvUnitName = tvUnitName;
    this.tvUnitNo = tvUnitNo;
    this.unitName = unitName;
    this.unitNo = unitNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperPropertyDiscountUnitSelectionRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperPropertyDiscountUnitSelectionRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the row root itself comes back for binding,
    // while the parent still shapes its layout params. The manual addView below runs only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.developer_property_discount_unit_selection_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException naming the first missing id when the inflated layout lacks
    // any required view.
    return bind(root);
  }

  @NonNull
  public static DeveloperPropertyDiscountUnitSelectionRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor arguments, so if several views are missing
    // only the earliest in this order appears in the exception.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns a generic view type, so a view with this id but of a different
      // class fails with a ClassCastException at this assignment rather than reaching the
      // missing-view branch.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blockTower;
      AnyTextView blockTower = ViewBindings.findChildViewById(rootView, id);
      if (blockTower == null) {
        break missingId;
      }

      id = R.id.category;
      AnyTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.floorPlan;
      AnyTextView floorPlan = ViewBindings.findChildViewById(rootView, id);
      if (floorPlan == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEditReservedPrice;
      ImageView ivEditReservedPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivEditReservedPrice == null) {
        break missingId;
      }

      id = R.id.llSerial;
      LinearLayoutCompat llSerial = ViewBindings.findChildViewById(rootView, id);
      if (llSerial == null) {
        break missingId;
      }

      id = R.id.price;
      AnyTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.psf;
      AnyTextView psf = ViewBindings.findChildViewById(rootView, id);
      if (psf == null) {
        break missingId;
      }

      id = R.id.reservedPrice;
      AnyTextView reservedPrice = ViewBindings.findChildViewById(rootView, id);
      if (reservedPrice == null) {
        break missingId;
      }

      id = R.id.status;
      AnyTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvBlockTower;
      AnyTextView tvBlockTower = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTower == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AnyTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvFloorPlan;
      AnyTextView tvFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPlan == null) {
        break missingId;
      }

      id = R.id.tvPSF;
      AnyTextView tvPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvPSF == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AnyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReservedPrice;
      AnyTextView tvReservedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedPrice == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      AnyTextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      AnyTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.unitName;
      AnyTextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.unitNo;
      AnyTextView unitNo = ViewBindings.findChildViewById(rootView, id);
      if (unitNo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root cast happens here, after all
      // the child checks.
      return new DeveloperPropertyDiscountUnitSelectionRowItemBinding((ConstraintLayout) rootView,
          barrier, blockTower, category, cbSelect, floorPlan, ivEdit, ivEditReservedPrice,
          llSerial, price, psf, reservedPrice, status, tvBlockTower, tvCategory, tvFloorPlan,
          tvPSF, tvPrice, tvReservedPrice, tvSerial, tvStatus, tvUnitName, tvUnitNo, unitName,
          unitNo);
    }
    // Example: if unitNo, the last lookup, is absent, id still holds R.id.unitNo and the message
    // ends in id/unitNo. If barrier and unitNo are both absent, only barrier is named, because the
    // break happens at the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
