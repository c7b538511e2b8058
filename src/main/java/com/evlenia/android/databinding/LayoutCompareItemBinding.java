/*
 * Wraps the views of the layout_compare_item layout. Its root LinearLayout is exposed both as the
 * private root and as the public container field. bind needs to find only one child, item, and it
 * throws, naming that id, when the child is missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutCompareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AnyTextView item;

  private LayoutCompareItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AnyTextView item) {
    this.rootView = rootView;
    this.container = container;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.layout_compare_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a lookup, so it cannot be missing. A root that
      // is not a LinearLayout throws ClassCastException here, before any id is recorded.
      LinearLayout container = (LinearLayout) rootView;

      // Only this lookup can fail, so any error message from this method names item.
      id = R.id.item;
      AnyTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // rootView and container point to the same LinearLayout, so getRoot() and container return
      // one object.
      return new LayoutCompareItemBinding((LinearLayout) rootView, container, item);
    }
    // Builds the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
