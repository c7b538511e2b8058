/*
 * Holds typed references to the twelve required child views of one commissions row layout, whose
 * root is a ConstraintLayout, so callers can fill the row without repeated id lookups. Both
 * inflate overloads end in bind. bind resolves each child by id and builds the object through the
 * private constructor only after all of them are found. A layout missing any one id makes bind
 * throw rather than return a partly filled binding. Every field is final, so a binding stays tied
 * to the views it was built from.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DevSaleReviewSaleCommissionsRowItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout, the type bind casts
   * rootView to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AnyTextView commissionAmount;

  @NonNull
  public final AnyTextView commissionName;

  @NonNull
  public final AnyTextView commissionType;

  @NonNull
  public final AnyTextView incentiveAmount;

  /**
   * The lookup result is assigned as a TableLayout, so the view at this id must be one; another
   * widget type fails with ClassCastException inside bind.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final AnyTextView tvCommissionAmount;

  @NonNull
  public final AnyTextView tvCommissionName;

  @NonNull
  public final AnyTextView tvCommissionType;

  @NonNull
  public final AnyTextView tvDelete;

  @NonNull
  public final AnyTextView tvEdit;

  @NonNull
  public final AnyTextView tvIncentiveAmount;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private DevSaleReviewSaleCommissionsRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AnyTextView commissionAmount,
      @NonNull AnyTextView commissionName, @NonNull AnyTextView commissionType,
      @NonNull AnyTextView incentiveAmount, @NonNull TableLayout table,
      @NonNull AnyTextView tvCommissionAmount, @NonNull AnyTextView tvCommissionName,
      @NonNull AnyTextView tvCommissionType, @NonNull AnyTextView tvDelete,
      @NonNull AnyTextView tvEdit, @NonNull AnyTextView tvIncentiveAmount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.commissionAmount = commissionAmount;
    this.commissionName = commissionName;
    this.commissionType = commissionType;
    this.incentiveAmount = incentiveAmount;
    this.table = table;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCommissionName = tvCommissionName;
    this.tvCommissionType = tvCommissionType;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvIncentiveAmount = tvIncentiveAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static DevSaleReviewSaleCommissionsRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSaleReviewSaleCommissionsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it and
    // leaves the add to the step below.
    View root = inflater.inflate(R.layout.dev_sale_review_sale_commissions_row_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding this layout's ids; rootView must also be a ConstraintLayout, or the
   * cast in the return throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static DevSaleReviewSaleCommissionsRowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are absent:
      // with both tvDelete and tvEdit missing, the error names tvDelete, because it is checked
      // first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.commissionAmount;
      AnyTextView commissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (commissionAmount == null) {
        break missingId;
      }

      id = R.id.commissionName;
      AnyTextView commissionName = ViewBindings.findChildViewById(rootView, id);
      if (commissionName == null) {
        break missingId;
      }

      id = R.id.commissionType;
      AnyTextView commissionType = ViewBindings.findChildViewById(rootView, id);
      if (commissionType == null) {
        break missingId;
      }

      id = R.id.incentiveAmount;
      AnyTextView incentiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (incentiveAmount == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvCommissionAmount;
      AnyTextView tvCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionAmount == null) {
        break missingId;
      }

      id = R.id.tvCommissionName;
      AnyTextView tvCommissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionName == null) {
        break missingId;
      }

      id = R.id.tvCommissionType;
      AnyTextView tvCommissionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionType == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AnyTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AnyTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvIncentiveAmount;
      AnyTextView tvIncentiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncentiveAmount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views, so the constructor never receives
      // null.
      return new DevSaleReviewSaleCommissionsRowItemBinding((ConstraintLayout) rootView, barrier,
          commissionAmount, commissionName, commissionType, incentiveAmount, table,
          tvCommissionAmount, tvCommissionName, tvCommissionType, tvDelete, tvEdit,
          tvIncentiveAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // table gives a message ending in id/table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
