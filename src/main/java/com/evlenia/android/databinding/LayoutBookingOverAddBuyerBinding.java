/*
 * Gives a typed handle to the LinearLayout at the root of layout_booking_over_add_buyer. Both
 * inflate overloads end in bind, which only null-checks and casts the root. No child views are
 * looked up, so getRoot is the only thing the binding exposes.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class LayoutBookingOverAddBuyerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBookingOverAddBuyerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingOverAddBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingOverAddBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here. Attachment is always left to
    // the step below.
    View root = inflater.inflate(R.layout.layout_booking_over_add_buyer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingOverAddBuyerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBookingOverAddBuyerBinding((LinearLayout) rootView);
  }
}
