/*
 * Binds a dialog layout whose root is a RelativeLayout, exposing a RecyclerView named rvBuyers and
 * a note text view. inflate creates the views and calls bind, which looks up rvBuyers and then
 * tvNonBuyerPayeeNote. Any absent child stops the lookup and produces a NullPointerException
 * naming it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutBookingBuyerVerficationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final AnyTextView tvNonBuyerPayeeNote;

  /**
   * Only bind calls this, after both lookups have returned views.
   */
  private LayoutBookingBuyerVerficationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvBuyers, @NonNull AnyTextView tvNonBuyerPayeeNote) {
    this.rootView = rootView;
    this.rvBuyers = rvBuyers;
    this.tvNonBuyerPayeeNote = tvNonBuyerPayeeNote;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingBuyerVerficationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingBuyerVerficationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. addView below runs only when requested, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_booking_buyer_verfication_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingBuyerVerficationDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If both children are missing, the message names rvBuyers, since it is searched first.
    missingId: {
      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.tvNonBuyerPayeeNote;
      AnyTextView tvNonBuyerPayeeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNonBuyerPayeeNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new LayoutBookingBuyerVerficationDialogBinding((RelativeLayout) rootView, rvBuyers,
          tvNonBuyerPayeeNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
