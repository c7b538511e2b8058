/*
 * Binds the empty-state layout R.layout.view_no_content. inflate loads the layout and bind fetches
 * its image and text views by id, throwing NullPointerException unless both exist under a
 * LinearLayout root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewNoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camelCase, but bind looks up the ids iv_no_content and tv_no_content.
   * Renaming either id in the layout therefore needs a matching change in bind.
   */
  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final AnyTextView tvNoContent;

  private ViewNoContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoContent,
      @NonNull AnyTextView tvNoContent) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is this layout, not parent. Attaching happens only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_no_content;
      ImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      AnyTextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new ViewNoContentBinding((LinearLayout) rootView, ivNoContent, tvNoContent);
    }
    // If both views are absent, only iv_no_content is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
