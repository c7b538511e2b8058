/*
 * Wraps a layout whose only view is a Button, so the binding holds just that root and looks up no
 * children.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class LayoutSingleBedroomCircleBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LayoutSingleBedroomCircleBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleBedroomCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleBedroomCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_bedroom_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleBedroomCircleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the Button, so a layout with another root type throws ClassCastException
    // here.
    return new LayoutSingleBedroomCircleBinding((Button) rootView);
  }
}
