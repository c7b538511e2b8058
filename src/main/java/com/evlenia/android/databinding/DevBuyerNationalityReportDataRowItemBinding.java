/*
 * Binds the dev_buyer_nationality_report_data_row_item layout, a name and value row. The root
 * LinearLayout is exposed both as getRoot() and as llMainLayout, and the two text views tvName and
 * tvValue are looked up beneath it. inflate creates the row and passes its root to bind. bind
 * returns a complete binding or throws, naming the first absent view.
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

public final class DevBuyerNationalityReportDataRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvValue;

  private DevBuyerNationalityReportDataRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull AnyTextView tvName,
      @NonNull AnyTextView tvValue) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevBuyerNationalityReportDataRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevBuyerNationalityReportDataRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the row itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dev_buyer_nationality_report_data_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevBuyerNationalityReportDataRowItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing child is reported. A null root passes this cast and
    // fails at the first lookup or at the resource call.
    LinearLayout llMainLayout = (LinearLayout) rootView;

    int id;
    // Lookups run in the order tvName, then tvValue. If both are absent, only tvName is reported,
    // because the first break leaves the block.
    missingId: {
      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AnyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DevBuyerNationalityReportDataRowItemBinding((LinearLayout) rootView, llMainLayout,
          tvName, tvValue);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
