/*
 * Wraps the layout_stackview_filters layout, whose root is a LinearLayout and whose children are
 * not bound, so only the root is held. inflate builds the view, attaches it when asked and passes
 * it to bind, which null-checks and casts it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class LayoutStackviewFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStackviewFiltersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStackviewFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStackviewFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout params until addView runs,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stackview_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStackviewFiltersBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this explicit check is the only guard against a null root; it
    // throws NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutStackviewFiltersBinding((LinearLayout) rootView);
  }
}
