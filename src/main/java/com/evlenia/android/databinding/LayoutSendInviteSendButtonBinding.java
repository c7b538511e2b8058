/*
 * Wraps the send-invite button layout, a RelativeLayout holding one Button, in typed fields.
 * inflate loads the layout and defers to bind, which finds the button by id or throws.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutSendInviteSendButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bSendInvite;

  private LayoutSendInviteSendButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bSendInvite) {
    this.rootView = rootView;
    this.bSendInvite = bSendInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendInviteSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendInviteSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_send_invite_send_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendInviteSendButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bSendInvite;
      Button bSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (bSendInvite == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutSendInviteSendButtonBinding((RelativeLayout) rootView, bSendInvite);
    }
    // This is reached only by the break, when the button id is not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
