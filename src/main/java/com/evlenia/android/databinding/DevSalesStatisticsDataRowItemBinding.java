/*
 * Binds one statistics data row, rooted at a LinearLayout, to two required AnyTextView children
 * and exposes the root a second time as llMainLayout. inflate passes the new root to bind, which
 * throws with the resource name of the first missing child.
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

public final class DevSalesStatisticsDataRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through either reference affect the one root
   * view.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvValue;

  private DevSalesStatisticsDataRowItemBinding(@NonNull LinearLayout rootView,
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
  public static DevSalesStatisticsDataRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSalesStatisticsDataRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row; a true attachToParent then needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dev_sales_statistics_data_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is taken by cast rather than looked up, because the child search does not match
   * rootView itself; a root that is not a LinearLayout throws ClassCastException before any child
   * is checked.
   */
  @NonNull
  public static DevSalesStatisticsDataRowItemBinding bind(@NonNull View rootView) {
    // The root view itself is the main layout.
    LinearLayout llMainLayout = (LinearLayout) rootView;

    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // With both tvName and tvValue absent, tvName is reported, because it is checked first.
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

      return new DevSalesStatisticsDataRowItemBinding((LinearLayout) rootView, llMainLayout, tvName,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
