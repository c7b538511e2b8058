/*
 * Holds the three text views of a sales-percentage row together with its LinearLayoutCompat root.
 * inflate builds the row from its layout and hands the root to bind. bind finds tvName,
 * tvPercentage and tvValue in that order and builds an instance only when all three exist;
 * otherwise it throws with the first missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DeveloperSalesPercentageDataRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnyTextView tvName;

  @NonNull
  public final AnyTextView tvPercentage;

  @NonNull
  public final AnyTextView tvValue;

  private DeveloperSalesPercentageDataRowItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnyTextView tvName, @NonNull AnyTextView tvPercentage, @NonNull AnyTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperSalesPercentageDataRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the root itself. When attachToParent is true,
   * parent must be non-null, because addView is called on it. Otherwise parent only supplies
   * layout params to the inflater.
   */
  @NonNull
  public static DeveloperSalesPercentageDataRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.developer_sales_percentage_data_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperSalesPercentageDataRowItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AnyTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AnyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new DeveloperSalesPercentageDataRowItemBinding((LinearLayoutCompat) rootView, tvName,
          tvPercentage, tvValue);
    }
    // Example: a layout lacking only tvValue passes the first two lookups, and the message carries
    // tvValue's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
