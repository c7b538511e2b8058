/*
 * Wraps the layout_stackview_levels layout, whose root is a single AnyTextView, so the binding
 * holds just that root. Both inflate overloads create the view and optionally attach it, then hand
 * it to bind, which null-checks it and casts it to AnyTextView.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutStackviewLevelsBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  private LayoutStackviewLevelsBinding(@NonNull AnyTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStackviewLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStackviewLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it only when attachToParent is true,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_stackview_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStackviewLevelsBinding bind(@NonNull View rootView) {
    // With nothing to look up beneath the root, a null root is caught here and reported as
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AnyTextView fails this cast with ClassCastException.
    return new LayoutStackviewLevelsBinding((AnyTextView) rootView);
  }
}
