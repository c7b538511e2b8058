/*
 * Wraps a slider page layout, a RelativeLayout with an aspect-aware image and a loading progress
 * bar, in typed fields. The inflate overloads inflate the page and pass its root to bind. bind
 * finds the image first and then the bar, and throws for the first one that is not found.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AspectAwareImageView;

public final class LayoutSliderGenericViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectAwareImageView daimajiaSliderImage;

  @NonNull
  public final ProgressBar glideSliderLoadingBar;

  private LayoutSliderGenericViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectAwareImageView daimajiaSliderImage,
      @NonNull ProgressBar glideSliderLoadingBar) {
    this.rootView = rootView;
    this.daimajiaSliderImage = daimajiaSliderImage;
    this.glideSliderLoadingBar = glideSliderLoadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderGenericViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderGenericViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_slider_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderGenericViewBinding bind(@NonNull View rootView) {
    int id;
    // The layout ids use underscores and map to the camel-case fields, so daimajia_slider_image
    // fills daimajiaSliderImage and glide_slider_loading_bar fills glideSliderLoadingBar.
    missingId: {
      id = R.id.daimajia_slider_image;
      AspectAwareImageView daimajiaSliderImage = ViewBindings.findChildViewById(rootView, id);
      if (daimajiaSliderImage == null) {
        break missingId;
      }

      id = R.id.glide_slider_loading_bar;
      ProgressBar glideSliderLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (glideSliderLoadingBar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutSliderGenericViewBinding((RelativeLayout) rootView, daimajiaSliderImage,
          glideSliderLoadingBar);
    }
    // id still holds the lookup that failed, so a missing bar reports glide_slider_loading_bar
    // even though the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
