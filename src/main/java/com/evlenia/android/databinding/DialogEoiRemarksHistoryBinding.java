/*
 * Gives typed access to the views of the dialog_eoi_remarks_history layout. Both inflate overloads
 * build the view tree and pass its root to bind, which finds the toolbar, the remarks list, two
 * text views and the title bar in a fixed order. An instance is built only after every lookup
 * succeeds, so each public field is non-null, and getRoot returns the same LinearLayout that bind
 * was given.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogEoiRemarksHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvPastRemarks;

  @NonNull
  public final AnyTextView tvLeft;

  @NonNull
  public final AnyTextView tvRight;

  @NonNull
  public final RelativeLayout viewTitleBar;

  /**
   * Private, so instances come only from bind after all five views were found.
   */
  private DialogEoiRemarksHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar myToolbar, @NonNull RecyclerView rvPastRemarks,
      @NonNull AnyTextView tvLeft, @NonNull AnyTextView tvRight,
      @NonNull RelativeLayout viewTitleBar) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.rvPastRemarks = rvPastRemarks;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEoiRemarksHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEoiRemarksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below by addView, so the root
    // joins the parent at most once.
    View root = inflater.inflate(R.layout.dialog_eoi_remarks_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEoiRemarksHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the first missing view is
    // the one reported; for example, if tvLeft is absent, id equals R.id.tvLeft when control
    // reaches the throw.
    missingId: {
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rvPastRemarks;
      RecyclerView rvPastRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rvPastRemarks == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AnyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AnyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewTitleBar;
      RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogEoiRemarksHistoryBinding((LinearLayout) rootView, myToolbar, rvPastRemarks,
          tvLeft, tvRight, viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
