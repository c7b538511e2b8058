/*
 * Inflates or wraps the layout_slider_item_header layout and exposes its ConstraintLayout root
 * plus five child views as public final fields. Both inflate overloads end in bind. bind finds
 * every child by id in a fixed order and calls the private constructor only after all of them are
 * found, so no field of a built instance is null. A child that cannot be found stops binding with
 * a NullPointerException that names the resource of the missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSliderItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llViweing;

  @NonNull
  public final SliderLayout slCustomSlider;

  @NonNull
  public final AnyTextView tvViewing;

  private LayoutSliderItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llViweing, @NonNull SliderLayout slCustomSlider,
      @NonNull AnyTextView tvViewing) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llViweing = llViweing;
    this.slCustomSlider = slCustomSlider;
    this.tvViewing = tvViewing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent-derived layout params
    // and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so a given parent can still supply layout params while
    // attaching is done by the explicit addView below; passing attachToParent true with a null
    // parent makes that addView throw.
    View root = inflater.inflate(R.layout.layout_slider_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first child not found;
    // e.g. ivLeftArrow found but ivRightArrow absent means the exception names ivRightArrow.
    missingId: {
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

      id = R.id.llViweing;
      LinearLayout llViweing = ViewBindings.findChildViewById(rootView, id);
      if (llViweing == null) {
        break missingId;
      }

      id = R.id.slCustomSlider;
      SliderLayout slCustomSlider = ViewBindings.findChildViewById(rootView, id);
      if (slCustomSlider == null) {
        break missingId;
      }

      id = R.id.tvViewing;
      AnyTextView tvViewing = ViewBindings.findChildViewById(rootView, id);
      if (tvViewing == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutSliderItemHeaderBinding((ConstraintLayout) rootView, ivLeftArrow,
          ivRightArrow, llViweing, slCustomSlider, tvViewing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
