/*
 * Binds one unit-type item layout, `R.layout.layout_search_unit_types_item`. `inflate` loads the
 * layout and hands its `LinearLayout` root to `bind`. `bind` resolves eleven children in a fixed
 * order: an arrow `ImageView`, a nested `LinearLayout`, and nine `AnyTextView` fields for area,
 * bath, bedroom price and type, floor plan and type, PSF, unit name and unit number. Each
 * reference is final and non-null once built. A missing child stops binding at that point with a
 * `NullPointerException` carrying the child's resource name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSearchUnitTypesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  /**
   * A `LinearLayout` found among the root's children, separate from the `LinearLayout` root
   * itself, and a different view from the `tvUnitNo` text field.
   */
  @NonNull
  public final LinearLayout llUnitNo;

  @NonNull
  public final AnyTextView tvArea;

  @NonNull
  public final AnyTextView tvBathHS;

  @NonNull
  public final AnyTextView tvBedroomPrice;

  @NonNull
  public final AnyTextView tvBedroomtype;

  @NonNull
  public final AnyTextView tvFloorPlan;

  @NonNull
  public final AnyTextView tvFloorType;

  @NonNull
  public final AnyTextView tvPSF;

  @NonNull
  public final AnyTextView tvUnitName;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Private, so the non-null guarantee on every field rests on `bind` having checked each lookup
   * before calling it.
   */
  private LayoutSearchUnitTypesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowIcon, @NonNull LinearLayout llUnitNo, @NonNull AnyTextView tvArea,
      @NonNull AnyTextView tvBathHS, @NonNull AnyTextView tvBedroomPrice,
      @NonNull AnyTextView tvBedroomtype, @NonNull AnyTextView tvFloorPlan,
      @NonNull AnyTextView tvFloorType, @NonNull AnyTextView tvPSF, @NonNull AnyTextView tvUnitName,
      @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.llUnitNo = llUnitNo;
    this.tvArea = tvArea;
    this.tvBathHS = tvBathHS;
    this.tvBedroomPrice = tvBedroomPrice;
    this.tvBedroomtype = tvBedroomtype;
    this.tvFloorPlan = tvFloorPlan;
    this.tvFloorType = tvFloorType;
    this.tvPSF = tvPSF;
    this.tvUnitName = tvUnitName;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchUnitTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchUnitTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater does not attach, so the returned
    // view is always the item root.
    View root = inflater.inflate(R.layout.layout_search_unit_types_item, parent, false);
    // When this flag is true, the parent must be non-null or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchUnitTypesItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The eleven checks run in declaration order, and `id` is stored before each search. If
    // `tvArea` and `tvPSF` are both absent, the error names `tvArea` and `tvPSF` is never looked
    // up.
    missingId: {
      id = R.id.ivArrowIcon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.llUnitNo;
      LinearLayout llUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (llUnitNo == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AnyTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBathHS;
      AnyTextView tvBathHS = ViewBindings.findChildViewById(rootView, id);
      if (tvBathHS == null) {
        break missingId;
      }

      id = R.id.tvBedroomPrice;
      AnyTextView tvBedroomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomPrice == null) {
        break missingId;
      }

      id = R.id.tvBedroomtype;
      AnyTextView tvBedroomtype = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomtype == null) {
        break missingId;
      }

      id = R.id.tvFloorPlan;
      AnyTextView tvFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPlan == null) {
        break missingId;
      }

      id = R.id.tvFloorType;
      AnyTextView tvFloorType = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorType == null) {
        break missingId;
      }

      id = R.id.tvPSF;
      AnyTextView tvPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvPSF == null) {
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

      // The cast requires the inflated root to be a `LinearLayout`; another root type throws a
      // `ClassCastException` here.
      return new LayoutSearchUnitTypesItemBinding((LinearLayout) rootView, ivArrowIcon, llUnitNo,
          tvArea, tvBathHS, tvBedroomPrice, tvBedroomtype, tvFloorPlan, tvFloorType, tvPSF,
          tvUnitName, tvUnitNo);
    }
    // Reached only via a break, so `id` holds the failed child, which `getResourceName` converts
    // to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
