/*
 * Exposes the views of one discount-listing row as typed final fields. Either inflate overload
 * loads the layout and hands its root to bind, which can also be called directly on a view that is
 * already inflated. bind searches for eleven children by id in a fixed order and builds the
 * binding only once every one is found. The first absent child aborts the whole bind with a
 * NullPointerException carrying its resource name, and the root itself must be a LinearLayout.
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
 * Only references views; no text or listeners are set here.
 */
public final class DeveloperProjectDiscountsListingRowItemBinding implements ViewBinding {
  /**
   * The same LinearLayout passed to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AnyTextView tvAvailableWith;

  @NonNull
  public final AnyTextView tvCalculationType;

  @NonNull
  public final AnyTextView tvDiscountValue;

  @NonNull
  public final AnyTextView tvEnable;

  @NonNull
  public final AnyTextView tvMarketingScheme;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvOrderNo;

  @NonNull
  public final AnyTextView tvStatus;

  @NonNull
  public final AnyTextView tvType;

  @NonNull
  public final AnyTextView tvValidityTime;

  /**
   * Private: bind is the only caller and passes each view only after its null check, so no field
   * is ever null.
   */
  private DeveloperProjectDiscountsListingRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull AnyTextView tvAvailableWith,
      @NonNull AnyTextView tvCalculationType, @NonNull AnyTextView tvDiscountValue,
      @NonNull AnyTextView tvEnable, @NonNull AnyTextView tvMarketingScheme,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvOrderNo, @NonNull AnyTextView tvStatus,
      @NonNull AnyTextView tvType, @NonNull AnyTextView tvValidityTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvAvailableWith = tvAvailableWith;
    this.tvCalculationType = tvCalculationType;
    this.tvDiscountValue = tvDiscountValue;
    this.tvEnable = tvEnable;
    this.tvMarketingScheme = tvMarketingScheme;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvValidityTime = tvValidityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperProjectDiscountsListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater produces no parent LayoutParams for the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperProjectDiscountsListingRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's LayoutParams; attaching is done by hand
    // below, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.developer_project_discounts_listing_row_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a child is missing the exception is thrown with
    // the row already inside parent.
    return bind(root);
  }

  @NonNull
  public static DeveloperProjectDiscountsListingRowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this block early skips construction; id holds the value of the lookup that just
    // failed, which the error path below reports.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAvailableWith;
      AnyTextView tvAvailableWith = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableWith == null) {
        break missingId;
      }

      id = R.id.tvCalculationType;
      AnyTextView tvCalculationType = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculationType == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      AnyTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      AnyTextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvMarketingScheme;
      AnyTextView tvMarketingScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingScheme == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      AnyTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      AnyTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eleven children, from ivDelete through
      // tvValidityTime, were found.
      id = R.id.tvValidityTime;
      AnyTextView tvValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTime == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after the lookups, not with a missing-view error.
      return new DeveloperProjectDiscountsListingRowItemBinding((LinearLayout) rootView, ivDelete,
          tvAvailableWith, tvCalculationType, tvDiscountValue, tvEnable, tvMarketingScheme, tvName,
          tvOrderNo, tvStatus, tvType, tvValidityTime);
    }
    // Example: with tvName and tvType both absent, the scan stops at tvName, so the message names
    // only that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
