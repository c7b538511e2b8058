/*
 * Binds a layout with the same shape as the buyer dialog binding: a RelativeLayout root holding an
 * ImageButton, a RecyclerView and an AnyTextView. inflate creates the tree and passes the root to
 * bind, which resolves ivCross, rvUnits and tvTitle in order and builds the object only when none
 * is missing. A missing view ends binding with a NullPointerException that carries its resource
 * name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutDeveloperSalesGroupByStatusUnitsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivCross;

  /**
   * Found under the root by bind; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final AnyTextView tvTitle;

  private LayoutDeveloperSalesGroupByStatusUnitsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivCross, @NonNull RecyclerView rvUnits, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.rvUnits = rvUnits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperSalesGroupByStatusUnitsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperSalesGroupByStatusUnitsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters; the separate addView below attaches the
    // root, so bind still gets the RelativeLayout.
    View root = inflater.inflate(R.layout.layout_developer_sales_group_by_status_units_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperSalesGroupByStatusUnitsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for the error: with ivCross found and rvUnits missing, the message
      // names rvUnits and tvTitle is skipped.
      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.rvUnits;
      RecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other type than RelativeLayout throws ClassCastException here.
      return new LayoutDeveloperSalesGroupByStatusUnitsDialogBinding((RelativeLayout) rootView,
          ivCross, rvUnits, tvTitle);
    }
    // id holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
