/*
 * Holds typed references to a payment row whose root is a LinearLayout: a
 * BookingPaymentDetailsView and a text view named tvRemove. Either inflate overload creates the
 * views and then calls bind, which finds both children by id or throws naming the first one it
 * cannot find.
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
import com.evlenia.android.features.booking.buyerdocuments.views.BookingPaymentDetailsView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookingPaymentDetailsView customPaymentCell;

  @NonNull
  public final AnyTextView tvRemove;

  private LayoutBookingBuyerPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull BookingPaymentDetailsView customPaymentCell, @NonNull AnyTextView tvRemove) {
    this.rootView = rootView;
    this.customPaymentCell = customPaymentCell;
    this.tvRemove = tvRemove;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching waits for the branch below;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_booking_buyer_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // customPaymentCell is looked up before tvRemove, so when both are absent the error names
    // customPaymentCell.
    missingId: {
      id = R.id.customPaymentCell;
      BookingPaymentDetailsView customPaymentCell = ViewBindings.findChildViewById(rootView, id);
      if (customPaymentCell == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      AnyTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutBookingBuyerPaymentBinding((LinearLayout) rootView, customPaymentCell,
          tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
