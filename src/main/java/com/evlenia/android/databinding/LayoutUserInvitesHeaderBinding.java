/*
 * Binds the layout_user_invites_header layout: a Button and four text views under a LinearLayout
 * root. Creating a binding always goes through bind, which finds the five children in field order,
 * keeps the ID of the first one not found and throws a NullPointerException with its resource
 * name; otherwise it returns an instance whose final fields are all set.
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

public final class LayoutUserInvitesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSentInvites;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvHeaderTitle;

  @NonNull
  public final AnyTextView tvId;

  @NonNull
  public final AnyTextView tvType;

  /**
   * Private, so a binding can only come from bind, after every view has been found.
   */
  private LayoutUserInvitesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button bSentInvites, @NonNull AnyTextView tvEmail,
      @NonNull AnyTextView tvHeaderTitle, @NonNull AnyTextView tvId, @NonNull AnyTextView tvType) {
    this.rootView = rootView;
    this.bSentInvites = bSentInvites;
    this.tvEmail = tvEmail;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvId = tvId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInvitesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInvitesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflated root, not parent, comes
    // back and is handed to bind.
    View root = inflater.inflate(R.layout.layout_user_invites_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInvitesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // tvEmail, tvId and tvType use the same ID names as in LayoutUserInviteListItemBinding, but
    // each bind searches only under its own root, so the two bindings never share views.
    missingId: {
      id = R.id.bSentInvites;
      Button bSentInvites = ViewBindings.findChildViewById(rootView, id);
      if (bSentInvites == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AnyTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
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

      return new LayoutUserInvitesHeaderBinding((LinearLayout) rootView, bSentInvites, tvEmail,
          tvHeaderTitle, tvId, tvType);
    }
    // getResourceName gives the full name, for example one ending in id/tvHeaderTitle when that
    // view is absent, which is easier to trace in a crash log than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
