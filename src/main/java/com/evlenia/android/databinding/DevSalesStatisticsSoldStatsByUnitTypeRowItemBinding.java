/*
 * Holds typed references to the views of one sold-statistics row, so callers can fill its text
 * fields without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind finds each required child by id in a fixed order. It then either builds an instance holding
 * all of them or throws on the first one that is absent. The fields are final and set once in the
 * constructor, so a binding always points at the views it was built with.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class DevSalesStatisticsSoldStatsByUnitTypeRowItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind makes it the same object as
   * llMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the text views, this is not found by id: bind casts the root itself into this field, so
   * changes made through it affect the whole row container.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvAvgPSF;

  @NonNull
  public final AnyTextView tvAvgPrice;

  @NonNull
  public final AnyTextView tvAvgSize;

  @NonNull
  public final AnyTextView tvFloorPlan;

  @NonNull
  public final AnyTextView tvMaxPSF;

  @NonNull
  public final AnyTextView tvMaxPrice;

  @NonNull
  public final AnyTextView tvMaxSize;

  @NonNull
  public final AnyTextView tvMinPSF;

  @NonNull
  public final AnyTextView tvMinPrice;

  @NonNull
  public final AnyTextView tvMinSize;

  @NonNull
  public final AnyTextView tvSoldPSF;

  @NonNull
  public final AnyTextView tvSoldPrice;

  @NonNull
  public final AnyTextView tvSoldSize;

  @NonNull
  public final AnyTextView tvSoldUnits;

  @NonNull
  public final AnyTextView tvUnitType;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument was found.
   */
  private DevSalesStatisticsSoldStatsByUnitTypeRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull AnyTextView tvAvgPSF,
      @NonNull AnyTextView tvAvgPrice, @NonNull AnyTextView tvAvgSize,
      @NonNull AnyTextView tvFloorPlan, @NonNull AnyTextView tvMaxPSF,
      @NonNull AnyTextView tvMaxPrice, @NonNull AnyTextView tvMaxSize,
      @NonNull AnyTextView tvMinPSF, @NonNull AnyTextView tvMinPrice,
      @NonNull AnyTextView tvMinSize, @NonNull AnyTextView tvSoldPSF,
      @NonNull AnyTextView tvSoldPrice, @NonNull AnyTextView tvSoldSize,
      @NonNull AnyTextView tvSoldUnits, @NonNull AnyTextView tvUnitType) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvAvgPSF = tvAvgPSF;
    this.tvAvgPrice = tvAvgPrice;
    this.tvAvgSize = tvAvgSize;
    this.tvFloorPlan = tvFloorPlan;
    this.tvMaxPSF = tvMaxPSF;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMaxSize = tvMaxSize;
    this.tvMinPSF = tvMinPSF;
    this.tvMinPrice = tvMinPrice;
    this.tvMinSize = tvMinSize;
    this.tvSoldPSF = tvSoldPSF;
    this.tvSoldPrice = tvSoldPrice;
    this.tvSoldSize = tvSoldSize;
    this.tvSoldUnits = tvSoldUnits;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is inflated without layout parameters from any
   * container and stays detached.
   */
  @NonNull
  public static DevSalesStatisticsSoldStatsByUnitTypeRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only to build layout parameters and is never asked to attach;
   * attaching happens below through addView, so the returned root is always the new row. A true
   * attachToParent needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static DevSalesStatisticsSoldStatsByUnitTypeRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_sales_statistics_sold_stats_by_unit_type_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast throws ClassCastException. Each lookup stores its
   * id before searching, so a null result breaks out with id naming that view. For example, if
   * tvAvgPSF is found but tvAvgPrice is not, the exception names tvAvgPrice and no later ids are
   * checked.
   */
  @NonNull
  public static DevSalesStatisticsSoldStatsByUnitTypeRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being searched for, since it is itself the main
      // layout.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvAvgPSF;
      AnyTextView tvAvgPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPSF == null) {
        break missingId;
      }

      id = R.id.tvAvgPrice;
      AnyTextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvAvgSize;
      AnyTextView tvAvgSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSize == null) {
        break missingId;
      }

      id = R.id.tvFloorPlan;
      AnyTextView tvFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPlan == null) {
        break missingId;
      }

      id = R.id.tvMaxPSF;
      AnyTextView tvMaxPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPSF == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      AnyTextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvMaxSize;
      AnyTextView tvMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSize == null) {
        break missingId;
      }

      id = R.id.tvMinPSF;
      AnyTextView tvMinPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPSF == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      AnyTextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvMinSize;
      AnyTextView tvMinSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSize == null) {
        break missingId;
      }

      id = R.id.tvSoldPSF;
      AnyTextView tvSoldPSF = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldPSF == null) {
        break missingId;
      }

      id = R.id.tvSoldPrice;
      AnyTextView tvSoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldSize;
      AnyTextView tvSoldSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldSize == null) {
        break missingId;
      }

      id = R.id.tvSoldUnits;
      AnyTextView tvSoldUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldUnits == null) {
        break missingId;
      }

      id = R.id.tvUnitType;
      AnyTextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llMainLayout hold the same
      // LinearLayout.
      return new DevSalesStatisticsSoldStatsByUnitTypeRowItemBinding((LinearLayout) rootView,
          llMainLayout, tvAvgPSF, tvAvgPrice, tvAvgSize, tvFloorPlan, tvMaxPSF, tvMaxPrice,
          tvMaxSize, tvMinPSF, tvMinPrice, tvMinSize, tvSoldPSF, tvSoldPrice, tvSoldSize,
          tvSoldUnits, tvUnitType);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
