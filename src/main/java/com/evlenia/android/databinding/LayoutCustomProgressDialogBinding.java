/*
 * Binds the custom progress dialog layout, whose LinearLayout root holds an ImageView and an
 * AnyTextView. The inflate overloads hand the inflated root to bind, which looks up both views and
 * builds the binding. A missing id makes bind throw a NullPointerException naming it.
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

public final class LayoutCustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final AnyTextView tvText;

  private LayoutCustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llMainLayout, @NonNull AnyTextView tvText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llMainLayout = llMainLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root. Attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup is made here: llMainLayout is the root itself, so it needs no null check and is
      // the same object getRoot returns.
      LinearLayout llMainLayout = (LinearLayout) rootView;

      id = R.id.tvText;
      AnyTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutCustomProgressDialogBinding((LinearLayout) rootView, ivLogo, llMainLayout,
          tvText);
    }
    // id still holds whichever of ivLogo or tvText was absent. ivLogo is checked first, so if both
    // are missing the message names ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
