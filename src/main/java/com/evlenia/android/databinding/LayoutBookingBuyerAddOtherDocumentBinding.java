/*
 * Wraps the layout_booking_buyer_add_other_document layout, exposing only its LinearLayout root
 * and no child views by id. Both inflate overloads end in bind. bind does no lookups: it rejects
 * null and casts, so it succeeds for any LinearLayout.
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

public final class LayoutBookingBuyerAddOtherDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBookingBuyerAddOtherDocumentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerAddOtherDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerAddOtherDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater; attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_booking_buyer_add_other_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerAddOtherDocumentBinding bind(@NonNull View rootView) {
    // rootView is annotated @NonNull, but a caller ignoring that still gets a NullPointerException
    // naming the parameter here, rather than a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBookingBuyerAddOtherDocumentBinding((LinearLayout) rootView);
  }
}
