/*
 * Wraps the other-details layout, whose root is itself a LoadMoreRecyclerView, so getRoot and
 * rvOtherDetails return the very same object. inflate inflates
 * R.layout.view_booking_buyer_other_details and passes the root to bind, which only casts it and
 * searches no children.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;

public final class ViewBookingBuyerOtherDetailsBinding implements ViewBinding {
  @NonNull
  private final LoadMoreRecyclerView rootView;

  @NonNull
  public final LoadMoreRecyclerView rvOtherDetails;

  private ViewBookingBuyerOtherDetailsBinding(@NonNull LoadMoreRecyclerView rootView,
      @NonNull LoadMoreRecyclerView rvOtherDetails) {
    this.rootView = rootView;
    this.rvOtherDetails = rvOtherDetails;
  }

  @Override
  @NonNull
  public LoadMoreRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingBuyerOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingBuyerOtherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booking_buyer_other_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingBuyerOtherDetailsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null argument, so a null root is checked
    // here and fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens: the root must itself be a LoadMoreRecyclerView, or this cast throws
    // ClassCastException.
    LoadMoreRecyclerView rvOtherDetails = (LoadMoreRecyclerView) rootView;

    return new ViewBookingBuyerOtherDetailsBinding((LoadMoreRecyclerView) rootView, rvOtherDetails);
  }
}
