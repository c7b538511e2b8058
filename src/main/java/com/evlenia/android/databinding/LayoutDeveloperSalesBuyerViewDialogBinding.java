/*
 * Binds a layout whose RelativeLayout root holds an ImageButton, a RecyclerView and an AnyTextView
 * title. inflate creates the tree and passes the root to bind, which finds ivCross, rvBuyers and
 * tvTitle by id in that order. An instance exists only when all three were found; otherwise bind
 * throws with the resource name of the first absent view.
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

public final class LayoutDeveloperSalesBuyerViewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivCross;

  /**
   * The list view found by bind; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final AnyTextView tvTitle;

  private LayoutDeveloperSalesBuyerViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivCross, @NonNull RecyclerView rvBuyers,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.rvBuyers = rvBuyers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperSalesBuyerViewDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperSalesBuyerViewDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the RelativeLayout itself because attachToRoot is false; when
    // attachToParent is true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_developer_sales_buyer_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperSalesBuyerViewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first absent view stops the search; if ivCross is missing, id still holds its value
      // and neither rvBuyers nor tvTitle is looked up.
      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutDeveloperSalesBuyerViewDialogBinding((RelativeLayout) rootView, ivCross,
          rvBuyers, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
