/*
 * Wraps the layout_booking_buyer_add_payment layout, giving typed access only to its LinearLayout
 * root, with no child fields. Inflating and binding follow one path: either inflate overload
 * inflates and then calls bind. bind checks for null and casts, with no id lookups.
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

public final class LayoutBookingBuyerAddPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBookingBuyerAddPaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only affects the root's layout params; attaching is by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_booking_buyer_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerAddPaymentBinding bind(@NonNull View rootView) {
    // Rejects a null passed despite the @NonNull annotation, with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so any LinearLayout passes; a non-LinearLayout throws
    // ClassCastException.
    return new LayoutBookingBuyerAddPaymentBinding((LinearLayout) rootView);
  }
}
