/*
 * Binds the dev_buyer_nationality_report_row_item layout, a LinearLayout root that holds a name
 * label and a RecyclerView for nested entries. The root is exposed both as getRoot() and as
 * llMainLayout. inflate creates the view and delegates to bind, which looks up rvItems, then
 * tvName. bind either returns the binding or throws, naming the first missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DevBuyerNationalityReportRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * Only the reference is stored; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AnyTextView tvName;

  private DevBuyerNationalityReportRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull RecyclerView rvItems,
      @NonNull AnyTextView tvName) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.rvItems = rvItems;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevBuyerNationalityReportRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevBuyerNationalityReportRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the row root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dev_buyer_nationality_report_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevBuyerNationalityReportRowItemBinding bind(@NonNull View rootView) {
    // Requires a LinearLayout root; any other type throws ClassCastException before the child
    // lookups.
    LinearLayout llMainLayout = (LinearLayout) rootView;

    int id;
    // If the layout has tvName but no rvItems, id still holds R.id.rvItems at the break, so the
    // message names rvItems and tvName is never searched.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DevBuyerNationalityReportRowItemBinding((LinearLayout) rootView, llMainLayout,
          rvItems, tvName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
