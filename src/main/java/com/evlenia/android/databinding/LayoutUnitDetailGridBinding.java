/*
 * Binds a layout rooted in a LinearLayout that holds one required RecyclerView. The inflate
 * overloads inflate the layout resource and pass its root to bind. bind looks up the RecyclerView
 * by ID and either returns a binding holding both views or throws if the child is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutUnitDetailGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGrid;

  private LayoutUnitDetailGridBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGrid) {
    this.rootView = rootView;
    this.rvGrid = rvGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitDetailGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; attaching with true would return the
    // parent instead. Attaching is done by hand below, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_unit_detail_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitDetailGridBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    // A failed lookup breaks out of this block to the error path with id still set.
    missingId: {
      id = R.id.rvGrid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LayoutUnitDetailGridBinding((LinearLayout) rootView, rvGrid);
    }
    // Names the missing view in the message by turning its ID into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
