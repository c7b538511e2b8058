/*
 * Binds a row layout whose top view is a LinearLayout holding three AnyTextView children. Either
 * inflate path ends in bind, which finds the three children by id in order and creates an instance
 * only when all are present; otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class LayoutDeveloperSaleGroupByStatusUnitsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvEoiNo;

  @NonNull
  public final AnyTextView tvSrNo;

  @NonNull
  public final AnyTextView tvUnitNo;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private LayoutDeveloperSaleGroupByStatusUnitsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvEoiNo, @NonNull AnyTextView tvSrNo, @NonNull AnyTextView tvUnitNo) {
    this.rootView = rootView;
    this.tvEoiNo = tvEoiNo;
    this.tvSrNo = tvSrNo;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperSaleGroupByStatusUnitsRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the fuller inflate with a null parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperSaleGroupByStatusUnitsRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own LinearLayout, which bind needs
    // for its cast; parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_developer_sale_group_by_status_units_row_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperSaleGroupByStatusUnitsRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If tvEoiNo is present but tvSrNo is not, the block is left with id equal to R.id.tvSrNo
      // and tvUnitNo is never searched.
      id = R.id.tvEoiNo;
      AnyTextView tvEoiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiNo == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      return new LayoutDeveloperSaleGroupByStatusUnitsRowItemBinding((LinearLayout) rootView,
          tvEoiNo, tvSrNo, tvUnitNo);
    }
    // Only reached after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
