/*
 * Wraps the invite header, a LinearLayout with email and name edit fields and a title text, in
 * typed fields. The inflate overloads inflate the header and hand the root to bind. bind checks
 * the children in a fixed order and either returns the filled binding or throws for the first
 * missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSendInviteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyEditTextView etEmail;

  @NonNull
  public final AnyEditTextView etName;

  @NonNull
  public final AnyTextView tvHeaderTitle;

  private LayoutSendInviteHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AnyEditTextView etEmail, @NonNull AnyEditTextView etName,
      @NonNull AnyTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with false so it takes layout params from parent; attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_send_invite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendInviteHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order email, name, title, and the first miss ends the block, so only
    // one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.etEmail;
      AnyEditTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AnyEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AnyTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new LayoutSendInviteHeaderBinding((LinearLayout) rootView, etEmail, etName,
          tvHeaderTitle);
    }
    // The message is built from the full resource name of id, so when etName is missing it ends in
    // id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
