/*
 * Binds the layout_project_detail_map layout: a LinearLayout root holding a Google Maps MapView
 * and a RelativeLayout, rlTouch. inflate creates the views and passes the root to bind. bind finds
 * both ids, or throws a NullPointerException naming the first one that is not found.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.evlenia.android.R;

public final class LayoutProjectDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapFragmentContainer;

  @NonNull
  public final RelativeLayout rlTouch;

  private LayoutProjectDetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull MapView mapFragmentContainer, @NonNull RelativeLayout rlTouch) {
    this.rootView = rootView;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rlTouch = rlTouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches with addView only when asked, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static LayoutProjectDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_project_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * mapFragmentContainer is looked up before rlTouch, so if both are absent the message names
   * mapFragmentContainer.
   */
  @NonNull
  public static LayoutProjectDetailMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mapFragmentContainer;
      MapView mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rlTouch;
      RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws a ClassCastException.
      return new LayoutProjectDetailMapBinding((LinearLayout) rootView, mapFragmentContainer,
          rlTouch);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
