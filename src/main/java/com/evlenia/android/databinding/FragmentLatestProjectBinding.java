/*
 * Wraps the root LinearLayout of fragment_latest_project with no bound children; inflate creates
 * the hierarchy, and bind checks for null and casts.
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

public final class FragmentLatestProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLatestProjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_latest_project, parent, false);
    // The root is added only when attachToParent is true, which requires a non-null parent; the
    // inflate call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestProjectBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint; without this check, casting null would succeed and store a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is of another type.
    return new FragmentLatestProjectBinding((LinearLayout) rootView);
  }
}
