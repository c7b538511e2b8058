/*
 * Binds a two-button bar from R.layout.view_property_launch_bottom_toolbar, exposing cancelBtn and
 * proceedBtn as plain Button fields alongside the LinearLayout root. bind checks cancelBtn first,
 * then proceedBtn, and constructs the binding only if both are present.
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

public final class ViewPropertyLaunchBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button proceedBtn;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ViewPropertyLaunchBottomToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button proceedBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the bar unattached and without parent layout params; the caller must add it to a
   * container itself.
   */
  @NonNull
  public static ViewPropertyLaunchBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyLaunchBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the bar rather than parent is returned. The addView below attaches
    // it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_property_launch_bottom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropertyLaunchBottomToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      // Declared as Button, so a Button subclass under this id binds fine, while any other view
      // class fails the cast with ClassCastException.
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      return new ViewPropertyLaunchBottomToolbarBinding((LinearLayout) rootView, cancelBtn,
          proceedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
