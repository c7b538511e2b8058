/*
 * Gives typed access to the two required children of the layout_notification_header layout, a
 * spinner and an AnyTextView, under a RelativeLayout root. inflate builds the tree and calls bind.
 * bind resolves spNotificationGroups first and tvCount second, then either returns the binding or
 * throws an exception naming the first missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner spNotificationGroups;

  @NonNull
  public final AnyTextView tvCount;

  /**
   * This constructor is private; bind creates an instance only after both lookups have returned a
   * view.
   */
  private LayoutNotificationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner spNotificationGroups, @NonNull AnyTextView tvCount) {
    this.rootView = rootView;
    this.spNotificationGroups = spNotificationGroups;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and is never attached by the inflater; attaching
    // happens explicitly, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spNotificationGroups;
      AppCompatSpinner spNotificationGroups = ViewBindings.findChildViewById(rootView, id);
      if (spNotificationGroups == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AnyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Here the root is cast only after both lookups, so a wrong root class shows up as a
      // ClassCastException only when both children exist.
      return new LayoutNotificationHeaderBinding((RelativeLayout) rootView, spNotificationGroups,
          tvCount);
    }
    // id still holds the id whose lookup failed, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
