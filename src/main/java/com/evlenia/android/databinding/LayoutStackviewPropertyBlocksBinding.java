/*
 * Wraps the layout_stackview_property_blocks layout, whose root is a single Button and whose
 * children are not bound, so only the root is held. inflate creates the view and attaches it only
 * if requested, then calls bind, which rejects null and casts the root to Button.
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

public final class LayoutStackviewPropertyBlocksBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LayoutStackviewPropertyBlocksBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStackviewPropertyBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStackviewPropertyBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit addView below does the attaching when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_stackview_property_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStackviewPropertyBlocksBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is rootView, because
    // no child lookup follows to fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root is not a Button.
    return new LayoutStackviewPropertyBlocksBinding((Button) rootView);
  }
}
