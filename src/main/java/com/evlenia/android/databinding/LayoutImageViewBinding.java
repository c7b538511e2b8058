/*
 * Binds the image-view layout, a ConstraintLayout with an info image and an image-name label, to a
 * typed holder. Both inflate paths end in bind, which looks up ivInfo and then tvImageName and
 * throws on the first one absent. A holder that is returned therefore has both views, and getRoot
 * gives back the root that was bound.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final AnyTextView tvImageName;

  /**
   * Private, so every instance comes from bind after both views were found.
   */
  private LayoutImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInfo,
      @NonNull AnyTextView tvImageName) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvImageName = tvImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_image_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Runs only after ivInfo was found, so if both are missing, the error names ivInfo.
      id = R.id.tvImageName;
      AnyTextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutImageViewBinding((ConstraintLayout) rootView, ivInfo, tvImageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, such as one ending in
    // id/tvImageName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
