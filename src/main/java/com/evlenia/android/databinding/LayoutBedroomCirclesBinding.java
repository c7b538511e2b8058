/*
 * Gives typed access to the layout_bedroom_circles layout, whose HorizontalScrollView root must
 * contain a LinearLayout with the id llBedroomCircleMain. Both inflate overloads lead into bind,
 * the only caller of the constructor. bind either returns a binding with that child resolved or
 * throws a NullPointerException naming the missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutBedroomCirclesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout llBedroomCircleMain;

  private LayoutBedroomCirclesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llBedroomCircleMain) {
    this.rootView = rootView;
    this.llBedroomCircleMain = llBedroomCircleMain;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBedroomCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBedroomCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent only shapes the root's
    // layout params; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_bedroom_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBedroomCirclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single required view, the block breaks only when llBedroomCircleMain is absent, so
    // that is the only name the error can carry.
    missingId: {
      id = R.id.llBedroomCircleMain;
      LinearLayout llBedroomCircleMain = ViewBindings.findChildViewById(rootView, id);
      if (llBedroomCircleMain == null) {
        break missingId;
      }

      // rootView must be a HorizontalScrollView, or this cast throws ClassCastException after the
      // child lookup has already passed.
      return new LayoutBedroomCirclesBinding((HorizontalScrollView) rootView,
          llBedroomCircleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
