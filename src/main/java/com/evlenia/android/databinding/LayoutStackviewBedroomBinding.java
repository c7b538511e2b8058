/*
 * Wraps the layout_stackview_bedroom layout, whose root is itself a Button with no child views
 * bound, so the binding holds only that root. inflate creates the view, attaches it when asked and
 * hands it to bind, which just casts it.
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

public final class LayoutStackviewBedroomBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LayoutStackviewBedroomBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStackviewBedroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStackviewBedroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below attaches only when asked and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_stackview_bedroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStackviewBedroomBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would fail first, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a Button.
    return new LayoutStackviewBedroomBinding((Button) rootView);
  }
}
