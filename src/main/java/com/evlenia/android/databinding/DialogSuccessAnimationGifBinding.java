/*
 * Binds dialog_success_animation_gif: a LinearLayout root, also exposed as optionsContainer,
 * holding a single ImageView named ivGifImage. Because there is only one child to find, bind
 * checks it directly and throws at once instead of using a labeled block. The inflate overloads
 * inflate the layout and then call bind.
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

public final class DialogSuccessAnimationGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGifImage;

  @NonNull
  public final LinearLayout optionsContainer;

  private DialogSuccessAnimationGifBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGifImage, @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.ivGifImage = ivGifImage;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessAnimationGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAnimationGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_success_animation_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAnimationGifBinding bind(@NonNull View rootView) {
    // The one required child; if it is missing, the exception names ivGifImage through its
    // resource name.
    int id = R.id.ivGifImage;
    ImageView ivGifImage = ViewBindings.findChildViewById(rootView, id);
    if (ivGifImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // optionsContainer is the root view itself, so both fields hold the same LinearLayout, and the
    // cast fails with ClassCastException for any other root type.
    LinearLayout optionsContainer = (LinearLayout) rootView;

    return new DialogSuccessAnimationGifBinding((LinearLayout) rootView, ivGifImage,
        optionsContainer);
  }
}
