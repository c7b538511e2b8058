/*
 * Wraps the layout_stackview_level_button layout, whose root is a single Button, so the binding
 * holds only that root view. The inflate overloads create the view, attach it to a parent only on
 * request and pass it to bind, which checks for null and casts it.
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

public final class LayoutStackviewLevelButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LayoutStackviewLevelButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStackviewLevelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStackviewLevelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is controlled by attachToParent; a true flag with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_stackview_level_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStackviewLevelButtonBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup would surface a null root; the exception message
    // is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails this cast with ClassCastException.
    return new LayoutStackviewLevelButtonBinding((Button) rootView);
  }
}
