/*
 * Inflates or wraps the layout_title_with_button layout and exposes its LinearLayout root plus two
 * AnyTextView children, tvEdit and tvTitle. The inflate overloads both end in bind. bind looks up
 * tvEdit and then tvTitle and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutTitleWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvEdit;

  @NonNull
  public final AnyTextView tvTitle;

  private LayoutTitleWithButtonBinding(@NonNull LinearLayout rootView, @NonNull AnyTextView tvEdit,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_title_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleWithButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error message: if both children are absent, tvEdit is looked up
    // first and is the one reported.
    missingId: {
      id = R.id.tvEdit;
      AnyTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new LayoutTitleWithButtonBinding((LinearLayout) rootView, tvEdit, tvTitle);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
