/*
 * Exposes the project_facilities layout's LinearLayout root, a RecyclerView and an AnyTextView as
 * fields of one binding object. inflate builds the tree and passes it to bind. bind finds both
 * children and, if either lookup fails, throws a NullPointerException naming the first missing id.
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

public final class ProjectFacilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held. No adapter or layout manager is set here, so callers must
   * configure the RecyclerView themselves.
   */
  @NonNull
  public final RecyclerView gridFacilities;

  @NonNull
  public final AnyTextView tvDetails;

  private ProjectFacilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridFacilities, @NonNull AnyTextView tvDetails) {
    this.rootView = rootView;
    this.gridFacilities = gridFacilities;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false for the inflater, so the returned view is the layout root that bind
    // needs. A true attachToParent then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.project_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFacilitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridFacilities;
      RecyclerView gridFacilities = ViewBindings.findChildViewById(rootView, id);
      if (gridFacilities == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AnyTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      return new ProjectFacilitiesBinding((LinearLayout) rootView, gridFacilities, tvDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
