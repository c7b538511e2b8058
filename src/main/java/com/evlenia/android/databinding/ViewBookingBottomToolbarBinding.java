/*
 * Binds the view_booking_bottom_toolbar tree, which holds three Buttons and a spacer View inside a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind, which resolves
 * each child by id in a fixed order. If one is missing, bind throws a NullPointerException naming
 * that id. Unlike the other children, llLayout is not looked up: it is the root itself, so the
 * holder exposes the same object through both getRoot() and llLayout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class ViewBookingBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookingToolbarAbortButton;

  @NonNull
  public final Button bookingToolbarNextButton;

  @NonNull
  public final Button bookingToolbarSaveDraftButton;

  /**
   * Refers to the same LinearLayout instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final View viewAbortSpace;

  private ViewBookingBottomToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button bookingToolbarAbortButton, @NonNull Button bookingToolbarNextButton,
      @NonNull Button bookingToolbarSaveDraftButton, @NonNull LinearLayout llLayout,
      @NonNull View viewAbortSpace) {
    this.rootView = rootView;
    this.bookingToolbarAbortButton = bookingToolbarAbortButton;
    this.bookingToolbarNextButton = bookingToolbarNextButton;
    this.bookingToolbarSaveDraftButton = bookingToolbarSaveDraftButton;
    this.llLayout = llLayout;
    this.viewAbortSpace = viewAbortSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment is left to the explicit addView call
    // so that it happens only when requested.
    View root = inflater.inflate(R.layout.view_booking_bottom_toolbar, parent, false);
    // A true flag with a null parent throws, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingBottomToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookingToolbarAbortButton;
      Button bookingToolbarAbortButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingToolbarAbortButton == null) {
        break missingId;
      }

      id = R.id.bookingToolbarNextButton;
      Button bookingToolbarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingToolbarNextButton == null) {
        break missingId;
      }

      id = R.id.bookingToolbarSaveDraftButton;
      Button bookingToolbarSaveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingToolbarSaveDraftButton == null) {
        break missingId;
      }

      // llLayout is the root rather than a descendant, so it is obtained by casting instead of a
      // child lookup. A root that is not a LinearLayout throws ClassCastException here before
      // viewAbortSpace is checked.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.viewAbortSpace;
      View viewAbortSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewAbortSpace == null) {
        break missingId;
      }

      // llLayout and the first argument are the same object, so changes made through either field
      // affect the same view.
      return new ViewBookingBottomToolbarBinding((LinearLayout) rootView,
          bookingToolbarAbortButton, bookingToolbarNextButton, bookingToolbarSaveDraftButton,
          llLayout, viewAbortSpace);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; for
    // example, a missing save-draft button gives a name ending in
    // id/bookingToolbarSaveDraftButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
