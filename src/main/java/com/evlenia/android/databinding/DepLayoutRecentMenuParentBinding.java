/*
 * Wraps the dep_layout_recent_menu_parent layout, whose root LinearLayout is also exposed as
 * mainView, so getRoot() and mainView refer to the same view. inflate inflates the layout and
 * passes the root to bind. bind only rejects null and casts the root; it looks up no children.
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

public final class DepLayoutRecentMenuParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  private DepLayoutRecentMenuParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepLayoutRecentMenuParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepLayoutRecentMenuParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dep_layout_recent_menu_parent, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepLayoutRecentMenuParentBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the casts below would accept null and yield a binding with
    // null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout fails here with ClassCastException.
    LinearLayout mainView = (LinearLayout) rootView;
    return new DepLayoutRecentMenuParentBinding((LinearLayout) rootView, mainView);
  }
}
