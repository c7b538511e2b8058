/*
 * Holds typed references to the views of the developer_eoi_statistics_row_item layout, a
 * LinearLayout root with seven AnyTextView children. The root is exposed twice, through getRoot
 * and as llMainLayout, because llMainLayout is the root itself rather than a child. bind checks
 * the seven children in order and throws on the first missing id. The inflate overloads inflate
 * the row detached and then call bind.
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

public final class DeveloperEoiStatisticsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned by a cast in bind, so changes made through either reference
   * affect the one root layout.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvAgencyName;

  @NonNull
  public final AnyTextView tvCount;

  @NonNull
  public final AnyTextView tvEoiBalloted;

  @NonNull
  public final AnyTextView tvEoiRegistered;

  @NonNull
  public final AnyTextView tvEoiVerified;

  @NonNull
  public final AnyTextView tvSaleCompleted;

  @NonNull
  public final AnyTextView tvSaleInProgress;

  private DeveloperEoiStatisticsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainLayout, @NonNull AnyTextView tvAgencyName,
      @NonNull AnyTextView tvCount, @NonNull AnyTextView tvEoiBalloted,
      @NonNull AnyTextView tvEoiRegistered, @NonNull AnyTextView tvEoiVerified,
      @NonNull AnyTextView tvSaleCompleted, @NonNull AnyTextView tvSaleInProgress) {
    this.rootView = rootView;
    this.llMainLayout = llMainLayout;
    this.tvAgencyName = tvAgencyName;
    this.tvCount = tvCount;
    this.tvEoiBalloted = tvEoiBalloted;
    this.tvEoiRegistered = tvEoiRegistered;
    this.tvEoiVerified = tvEoiVerified;
    this.tvSaleCompleted = tvSaleCompleted;
    this.tvSaleInProgress = tvSaleInProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperEoiStatisticsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperEoiStatisticsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, comes back. parent only supplies layout
    // params, and the addView below does any attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.developer_eoi_statistics_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperEoiStatisticsRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by a cast instead of a lookup, because findChildViewById searches only
      // beneath the given view and would never find the root's own id. A root that is not a
      // LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvAgencyName;
      AnyTextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AnyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEoiBalloted;
      AnyTextView tvEoiBalloted = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiBalloted == null) {
        break missingId;
      }

      id = R.id.tvEoiRegistered;
      AnyTextView tvEoiRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiRegistered == null) {
        break missingId;
      }

      id = R.id.tvEoiVerified;
      AnyTextView tvEoiVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvEoiVerified == null) {
        break missingId;
      }

      id = R.id.tvSaleCompleted;
      AnyTextView tvSaleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCompleted == null) {
        break missingId;
      }

      id = R.id.tvSaleInProgress;
      AnyTextView tvSaleInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInProgress == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, so both the root field and
      // llMainLayout receive the same reference.
      return new DeveloperEoiStatisticsRowItemBinding((LinearLayout) rootView, llMainLayout,
          tvAgencyName, tvCount, tvEoiBalloted, tvEoiRegistered, tvEoiVerified, tvSaleCompleted,
          tvSaleInProgress);
    }
    // id holds the failed lookup. With tvEoiVerified absent, the three lookups before it succeed,
    // the break leaves id as R.id.tvEoiVerified, and the message ends in package:id/tvEoiVerified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
