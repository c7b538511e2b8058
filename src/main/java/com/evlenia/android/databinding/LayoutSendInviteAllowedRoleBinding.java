/*
 * Wraps the allowed-role row, a LinearLayout with a SwitchCompat and a description text view, in
 * typed fields. Both inflate overloads inflate the row and pass its root to bind. bind finds each
 * child by id and builds the instance, or fails on the first child that is absent; it can also be
 * called on a row inflated elsewhere.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSendInviteAllowedRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat sAllowedRole;

  @NonNull
  public final AnyTextView tvRoleDescription;

  private LayoutSendInviteAllowedRoleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat sAllowedRole, @NonNull AnyTextView tvRoleDescription) {
    this.rootView = rootView;
    this.sAllowedRole = sAllowedRole;
    this.tvRoleDescription = tvRoleDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendInviteAllowedRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendInviteAllowedRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching the root; attaching happens below only on request, and true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_send_invite_allowed_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendInviteAllowedRoleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the absent view; a missing
    // description, for example, reports R.id.tvRoleDescription.
    missingId: {
      id = R.id.sAllowedRole;
      SwitchCompat sAllowedRole = ViewBindings.findChildViewById(rootView, id);
      if (sAllowedRole == null) {
        break missingId;
      }

      id = R.id.tvRoleDescription;
      AnyTextView tvRoleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDescription == null) {
        break missingId;
      }

      return new LayoutSendInviteAllowedRoleBinding((LinearLayout) rootView, sAllowedRole,
          tvRoleDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
