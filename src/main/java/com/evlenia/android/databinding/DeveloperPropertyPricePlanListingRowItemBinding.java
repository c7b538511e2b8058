/*
 * Wraps one inflated price-plan listing row and gives callers direct references to its nine
 * required views: two image views and seven text views under a LinearLayout root. Either inflate
 * overload builds the row from its layout and passes it to bind, or bind can be called directly on
 * an already inflated row. bind checks each id in turn and throws naming the first one it cannot
 * find, so a built instance always holds non-null views.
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

/**
 * Implements ViewBinding so generic code can reach the row through getRoot.
 */
public final class DeveloperPropertyPricePlanListingRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDelete and ivEdit are both required; bind fails if the layout drops either one.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AnyTextView tvInitiatedBy;

  @NonNull
  public final AnyTextView tvInitiatedOn;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvResult;

  @NonNull
  public final AnyTextView tvScheduleDate;

  @NonNull
  public final AnyTextView tvStartTime;

  @NonNull
  public final AnyTextView tvValue;

  /**
   * Private, so instances only come from bind, after every argument has been found.
   */
  private DeveloperPropertyPricePlanListingRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull AnyTextView tvInitiatedBy,
      @NonNull AnyTextView tvInitiatedOn, @NonNull AnyTextView tvName,
      @NonNull AnyTextView tvResult, @NonNull AnyTextView tvScheduleDate,
      @NonNull AnyTextView tvStartTime, @NonNull AnyTextView tvValue) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvInitiatedBy = tvInitiatedBy;
    this.tvInitiatedOn = tvInitiatedOn;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvScheduleDate = tvScheduleDate;
    this.tvStartTime = tvStartTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperPropertyPricePlanListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperPropertyPricePlanListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root itself is returned for binding. addView runs
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.developer_property_price_plan_listing_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperPropertyPricePlanListingRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in constructor order, so when several views are missing, the one checked
    // first is reported.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvInitiatedBy;
      AnyTextView tvInitiatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatedBy == null) {
        break missingId;
      }

      id = R.id.tvInitiatedOn;
      AnyTextView tvInitiatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatedOn == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AnyTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvScheduleDate;
      AnyTextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AnyTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AnyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast happens last.
      return new DeveloperPropertyPricePlanListingRowItemBinding((LinearLayout) rootView, ivDelete,
          ivEdit, tvInitiatedBy, tvInitiatedOn, tvName, tvResult, tvScheduleDate, tvStartTime,
          tvValue);
    }
    // Example: if tvStartTime is absent, id still holds R.id.tvStartTime, and the message ends in
    // id/tvStartTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
