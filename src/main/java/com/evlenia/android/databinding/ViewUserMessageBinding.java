/*
 * Binds the view_user_message layout, rooted at a RelativeLayout, to three children: a refresh
 * icon, a progress bar and a message text. inflate builds the tree and passes its root to bind.
 * bind finds each child by id in a fixed order and throws on the first one missing, so an instance
 * never holds a null field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewUserMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserMessageRefresh;

  @NonNull
  public final ProgressBar pbUserMessage;

  @NonNull
  public final AnyTextView tvUserMessage;

  private ViewUserMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserMessageRefresh, @NonNull ProgressBar pbUserMessage,
      @NonNull AnyTextView tvUserMessage) {
    this.rootView = rootView;
    this.ivUserMessageRefresh = ivUserMessageRefresh;
    this.pbUserMessage = pbUserMessage;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are written in snake case, so an error names iv_user_message_refresh rather than
      // the field name.
      id = R.id.iv_user_message_refresh;
      ImageView ivUserMessageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMessageRefresh == null) {
        break missingId;
      }

      id = R.id.pb_user_message;
      ProgressBar pbUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      AnyTextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ViewUserMessageBinding((RelativeLayout) rootView, ivUserMessageRefresh,
          pbUserMessage, tvUserMessage);
    }
    // For example, if only the progress bar is absent, the first lookup passes, id is then
    // pb_user_message, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
