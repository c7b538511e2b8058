/*
 * Binds the views of one item in the layout_user_invite_list_item layout: a Button and four text
 * views under a LinearLayout root. The inflate overloads build the layout and pass its root to
 * bind, which looks up the five children in field order, stops at the first one missing and
 * reports its resource name in a NullPointerException. Instances are built only by bind, so every
 * field is set and final.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutUserInviteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the button reference is bound; no click listener is attached here, so any action on it is
   * set up by the caller.
   */
  @NonNull
  public final Button bCopyLink;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvId;

  @NonNull
  public final AnyTextView tvType;

  private LayoutUserInviteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCopyLink, @NonNull AnyTextView tvDate, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvId, @NonNull AnyTextView tvType) {
    this.rootView = rootView;
    this.bCopyLink = bCopyLink;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInviteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent false leaves placing the root to the caller; true adds it to parent at once, so
   * parent must then be non-null.
   */
  @NonNull
  public static LayoutUserInviteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_invite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInviteListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bCopyLink is looked up first, so a layout missing both it and tvType reports bCopyLink.
      id = R.id.bCopyLink;
      Button bCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (bCopyLink == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvId;
      AnyTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvType;
      AnyTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a prior check; a layout with a different root
      // type fails here with ClassCastException.
      return new LayoutUserInviteListItemBinding((LinearLayout) rootView, bCopyLink, tvDate,
          tvEmail, tvId, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
