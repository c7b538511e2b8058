/*
 * Wraps a layout whose root is a LinearLayout holding one required AnyTextView, giving typed
 * access to both. Both inflate overloads inflate the layout resource and pass the root to bind,
 * which can also be called on a view that is already inflated. bind looks up the child by ID and
 * throws if it is absent, so a binding exists only when the child was found.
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

public final class LayoutToolCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvCellName;

  private LayoutToolCellBinding(@NonNull LinearLayout rootView, @NonNull AnyTextView tvCellName) {
    this.rootView = rootView;
    this.tvCellName = tvCellName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies layout params. Inflating with true would return the parent instead of the layout's
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_tool_cell, parent, false);
    // Precondition: attachToParent true needs a non-null parent; the one-argument overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolCellBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvCellName;
      AnyTextView tvCellName = ViewBindings.findChildViewById(rootView, id);
      if (tvCellName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or this throws
      // ClassCastException.
      return new LayoutToolCellBinding((LinearLayout) rootView, tvCellName);
    }
    // id still holds the ID of the child that was not found, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
