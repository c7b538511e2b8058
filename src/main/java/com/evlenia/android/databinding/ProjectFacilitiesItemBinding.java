/*
 * Binds the project_facilities_item layout: a LinearLayout root holding a RecyclerView,
 * gridFacilities, and an AnyTextView, tvTitle. Both inflate overloads lead into bind. bind looks
 * up each child by id, stops at the first one absent and reports it by resource name, so a
 * returned binding has both fields set.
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
import com.wg.helperlibrary.views.AnyTextView;

/**
 * A view binding with guaranteed references on a non-null rootView.
 */
public final class ProjectFacilitiesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridFacilities;

  @NonNull
  public final AnyTextView tvTitle;

  private ProjectFacilitiesItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridFacilities, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.gridFacilities = gridFacilities;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectFacilitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectFacilitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that adding the view stays under this method's control. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.project_facilities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFacilitiesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gridFacilities;
      // findChildViewById searches beneath rootView, not rootView itself. A null result means no
      // descendant carries this id.
      RecyclerView gridFacilities = ViewBindings.findChildViewById(rootView, id);
      if (gridFacilities == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException even when both children were found.
      return new ProjectFacilitiesItemBinding((LinearLayout) rootView, gridFacilities, tvTitle);
    }
    // id still holds the lookup that failed. For example, if gridFacilities is found but tvTitle
    // is not, id is R.id.tvTitle and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
