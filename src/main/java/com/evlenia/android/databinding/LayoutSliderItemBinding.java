/*
 * Wraps a slider item, a LinearLayout with a share button, left and right arrow images and a
 * SliderLayout, in typed fields. The inflate overloads inflate the item and pass its root to bind.
 * bind finds the four children in a fixed order and returns the binding only when all are present.
 * Otherwise it throws for the first id that is absent.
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

import com.glide.slider.library.SliderLayout;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;

public final class LayoutSliderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton btnShare;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final SliderLayout slCustomSlider;

  private LayoutSliderItemBinding(@NonNull LinearLayout rootView, @NonNull AnyButton btnShare,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull SliderLayout slCustomSlider) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.slCustomSlider = slCustomSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached while still using parent for layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is share button, left arrow, right arrow, slider; a break leaves id on the first
    // child missing in that order.
    missingId: {
      id = R.id.btnShare;
      AnyButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.slCustomSlider;
      // The SliderLayout is found like any other child view, so the layout must use this type
      // under slCustomSlider.
      SliderLayout slCustomSlider = ViewBindings.findChildViewById(rootView, id);
      if (slCustomSlider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSliderItemBinding((LinearLayout) rootView, btnShare, ivLeftArrow,
          ivRightArrow, slCustomSlider);
    }
    // Reached only by a break; the message names the resource of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
