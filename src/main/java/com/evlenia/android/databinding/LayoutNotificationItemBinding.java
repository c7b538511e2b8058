/*
 * Gives typed access to the children of the layout_notification_item layout: five AnyTextView
 * fields and one plain View, under a RelativeLayout root. inflate builds the view tree and passes
 * its root to bind. bind looks up each child in a fixed order and either returns a binding whose
 * fields are all non-null or throws an exception naming the first id it could not find. Instances
 * hold only references into that tree.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * bind is the only way to create an instance, because the constructor is private.
 */
public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvNotificationDescription;

  @NonNull
  public final AnyTextView tvNotificationTitle;

  @NonNull
  public final AnyTextView tvNotificationType;

  @NonNull
  public final AnyTextView tvSrNo;

  /**
   * vBar is held as a plain View, so code that uses it can only call View methods on it without a
   * cast.
   */
  @NonNull
  public final View vBar;

  /**
   * Five of the six child parameters are AnyTextView, so their order must match the call in bind
   * exactly; a swap would compile and silently bind the wrong text views.
   */
  private LayoutNotificationItemBinding(@NonNull RelativeLayout rootView, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvNotificationDescription, @NonNull AnyTextView tvNotificationTitle,
      @NonNull AnyTextView tvNotificationType, @NonNull AnyTextView tvSrNo, @NonNull View vBar) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationType = tvNotificationType;
    this.tvSrNo = tvSrNo;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it, so layout params come from the parent.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from tvDate to vBar. If several ids are missing, the message names only the
    // earliest one in that order; a view with a matching id but a different class fails with a
    // ClassCastException when it is assigned.
    missingId: {
      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      AnyTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AnyTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationType;
      AnyTextView tvNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationType == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.vBar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups have succeeded.
      return new LayoutNotificationItemBinding((RelativeLayout) rootView, tvDate,
          tvNotificationDescription, tvNotificationTitle, tvNotificationType, tvSrNo, vBar);
    }
    // id still holds the id of the failed lookup and is turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
