/*
 * Wraps the project_facilities_data_item layout, whose root view is itself the AnyTextView exposed
 * as tvData, so rootView and tvData refer to one object. Both inflate overloads end in bind, which
 * casts the root instead of searching for children.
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

/**
 * A view binding with guaranteed references on a non-null rootView.
 */
public final class ProjectFacilitiesDataItemBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  @NonNull
  public final AnyTextView tvData;

  private ProjectFacilitiesDataItemBinding(@NonNull AnyTextView rootView,
      @NonNull AnyTextView tvData) {
    this.rootView = rootView;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectFacilitiesDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectFacilitiesDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build layout params
    // without adding the view yet. The next line adds it only on request, and that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.project_facilities_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFacilitiesDataItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast replaces any child lookup. A root of another type throws ClassCastException.
    AnyTextView tvData = (AnyTextView) rootView;

    return new ProjectFacilitiesDataItemBinding((AnyTextView) rootView, tvData);
  }
}
