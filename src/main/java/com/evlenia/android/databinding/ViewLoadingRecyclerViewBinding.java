/*
 * Wraps R.layout.view_loading_recycler_view in a binding that holds only its RelativeLayout root,
 * since it exposes no child views.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class ViewLoadingRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewLoadingRecyclerViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the inflated layout, and the view is added by hand
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_loading_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingRecyclerViewBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no child ids to find, any non-null root passes, but
    // a root that is not a RelativeLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingRecyclerViewBinding((RelativeLayout) rootView);
  }
}
