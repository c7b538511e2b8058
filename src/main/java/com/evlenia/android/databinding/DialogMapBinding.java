/*
 * Wraps the dialog_map layout, a RelativeLayout root holding an ImageView and a Google Maps
 * MapView, into a binding with typed fields. inflate delegates to bind, which requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.evlenia.android.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final MapView mapFragmentContainer;

  private DialogMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCross,
      @NonNull MapView mapFragmentContainer) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.mapFragmentContainer = mapFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      // Declared as a Google Play services MapView; bind only finds the view and makes none of the
      // lifecycle calls on it.
      MapView mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a RelativeLayout; otherwise the cast throws after both
      // lookups have passed.
      return new DialogMapBinding((RelativeLayout) rootView, ivCross, mapFragmentContainer);
    }
    // ivCross is checked first, so a layout missing both views reports ivCross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
