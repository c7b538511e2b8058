/*
 * Binds the agent grid item layout, a LinearLayout root holding an AspectAwareImageView and an
 * AnyTextView. inflate passes the root to bind, which throws if either id is absent.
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
import com.wg.helperlibrary.views.AnyTextView;
import com.wg.helperlibrary.views.AspectAwareImageView;

public final class LayoutAgentGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectAwareImageView ivAgentPic;

  @NonNull
  public final AnyTextView tvAgentInfo;

  private LayoutAgentGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull AspectAwareImageView ivAgentPic, @NonNull AnyTextView tvAgentInfo) {
    this.rootView = rootView;
    this.ivAgentPic = ivAgentPic;
    this.tvAgentInfo = tvAgentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, so the root gets no layout params from its XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_agent_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // ivAgentPic is checked before tvAgentInfo, so if both are absent the error names ivAgentPic.
    missingId: {
      id = R.id.ivAgentPic;
      AspectAwareImageView ivAgentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentPic == null) {
        break missingId;
      }

      id = R.id.tvAgentInfo;
      AnyTextView tvAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentInfo == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new LayoutAgentGridItemBinding((LinearLayout) rootView, ivAgentPic, tvAgentInfo);
    }
    // id holds the id whose lookup failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
