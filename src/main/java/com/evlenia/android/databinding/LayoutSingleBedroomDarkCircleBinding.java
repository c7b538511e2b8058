/*
 * Wraps the dark bedroom-circle layout, a RelativeLayout with an image button, a selection image
 * and a caption text, in typed fields. The inflate overloads inflate the layout and hand its root
 * to bind. bind finds each child by id and also exposes the root a second time as
 * rlBedroomCircleParent, so both fields point at the same view. A missing child stops bind with an
 * exception naming its id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSingleBedroomDarkCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivBedroomCircle;

  @NonNull
  public final ImageView ivBedroomCircleSelected;

  @NonNull
  public final RelativeLayout rlBedroomCircleParent;

  @NonNull
  public final AnyTextView tvBedroomCircleText;

  private LayoutSingleBedroomDarkCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ivBedroomCircle, @NonNull ImageView ivBedroomCircleSelected,
      @NonNull RelativeLayout rlBedroomCircleParent, @NonNull AnyTextView tvBedroomCircleText) {
    this.rootView = rootView;
    this.ivBedroomCircle = ivBedroomCircle;
    this.ivBedroomCircleSelected = ivBedroomCircleSelected;
    this.rlBedroomCircleParent = rlBedroomCircleParent;
    this.tvBedroomCircleText = tvBedroomCircleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleBedroomDarkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleBedroomDarkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params, but the root is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_bedroom_dark_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleBedroomDarkCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first child not found, for
    // example R.id.ivBedroomCircleSelected when the selection image is absent.
    missingId: {
      id = R.id.ivBedroomCircle;
      ImageButton ivBedroomCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBedroomCircle == null) {
        break missingId;
      }

      id = R.id.ivBedroomCircleSelected;
      ImageView ivBedroomCircleSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBedroomCircleSelected == null) {
        break missingId;
      }

      // The root view itself is the parent layout
      RelativeLayout rlBedroomCircleParent = (RelativeLayout) rootView;

      // The caption is checked last, so it is reported only when both images were found.
      id = R.id.tvBedroomCircleText;
      AnyTextView tvBedroomCircleText = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomCircleText == null) {
        break missingId;
      }

      // rootView and rlBedroomCircleParent are the same object, so the cast must hold for both and
      // a change to either is a change to the one view.
      return new LayoutSingleBedroomDarkCircleBinding((RelativeLayout) rootView, ivBedroomCircle,
          ivBedroomCircleSelected, rlBedroomCircleParent, tvBedroomCircleText);
    }
    // Reached only by a break; the resource name of the recorded id makes up the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
