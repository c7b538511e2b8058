/*
 * Gives typed access to the eleven required child views of one discounts row layout rooted at a
 * ConstraintLayout. Callers either inflate a fresh row or wrap an existing view. Both paths go
 * through bind, which finds each child by id and constructs the binding only when all of them are
 * present, throwing otherwise. Fields are final and set once by the private constructor, so each
 * instance belongs to exactly one inflated row.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DevSaleReviewSaleDiscountsRowItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same view bind received, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the text views: the layout must declare a Barrier at this id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AnyTextView discount;

  @NonNull
  public final AnyTextView discountCode;

  @NonNull
  public final AnyTextView discountType;

  @NonNull
  public final AnyTextView discountedAmount;

  @NonNull
  public final AnyTextView remarks;

  @NonNull
  public final AnyTextView tvDiscount;

  @NonNull
  public final AnyTextView tvDiscountCode;

  @NonNull
  public final AnyTextView tvDiscountType;

  @NonNull
  public final AnyTextView tvDiscountedAmount;

  @NonNull
  public final AnyTextView tvRemarks;

  private DevSaleReviewSaleDiscountsRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AnyTextView discount, @NonNull AnyTextView discountCode,
      @NonNull AnyTextView discountType, @NonNull AnyTextView discountedAmount,
      @NonNull AnyTextView remarks, @NonNull AnyTextView tvDiscount,
      @NonNull AnyTextView tvDiscountCode, @NonNull AnyTextView tvDiscountType,
      @NonNull AnyTextView tvDiscountedAmount, @NonNull AnyTextView tvRemarks) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.discount = discount;
    this.discountCode = discountCode;
    this.discountType = discountType;
    this.discountedAmount = discountedAmount;
    this.remarks = remarks;
    this.tvDiscount = tvDiscount;
    this.tvDiscountCode = tvDiscountCode;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountedAmount = tvDiscountedAmount;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the row is inflated without a container's layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DevSaleReviewSaleDiscountsRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSaleReviewSaleDiscountsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, not the row;
    // attaching is done explicitly below so bind gets the row root.
    View root = inflater.inflate(R.layout.dev_sale_review_sale_discounts_row_item, parent, false);
    // Requires a non-null parent when true; a null one fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all eleven ids; a wrong root type fails at the
   * cast only after every lookup succeeds.
   */
  @NonNull
  public static DevSaleReviewSaleDiscountsRowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked in this order, so the first absent id wins: with remarks and tvRemarks both
      // missing, the message names remarks.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.discount;
      AnyTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountCode;
      AnyTextView discountCode = ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.discountType;
      AnyTextView discountType = ViewBindings.findChildViewById(rootView, id);
      if (discountType == null) {
        break missingId;
      }

      id = R.id.discountedAmount;
      AnyTextView discountedAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountedAmount == null) {
        break missingId;
      }

      id = R.id.remarks;
      AnyTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AnyTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountCode;
      AnyTextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      AnyTextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tvDiscountedAmount;
      AnyTextView tvDiscountedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedAmount == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AnyTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null.
      return new DevSaleReviewSaleDiscountsRowItemBinding((ConstraintLayout) rootView, barrier,
          discount, discountCode, discountType, discountedAmount, remarks, tvDiscount,
          tvDiscountCode, tvDiscountType, tvDiscountedAmount, tvRemarks);
    }
    // Converts the id captured at the break into its resource name, for example a name ending in
    // id/discountCode when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
