/*
 * Binds the fragment_map layout: a RelativeLayout root holding a RelativeLayout container and an
 * included layout, which is wrapped in its own PropertiesListItemBinding. The inflate overloads
 * build the tree and pass it to bind, which finds both children in order and fails on the first
 * one missing.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mapFragmentContainer;

  /**
   * Holds the nested binding made from the included view, not the view itself, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final PropertiesListItemBinding rlPropertyBottomLayout;

  private FragmentMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mapFragmentContainer,
      @NonNull PropertiesListItemBinding rlPropertyBottomLayout) {
    this.rootView = rootView;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rlPropertyBottomLayout = rlPropertyBottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup sets the ID first, so a missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.mapFragmentContainer;
      RelativeLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rlPropertyBottomLayout;
      // Kept as a plain View because it is only handed on to PropertiesListItemBinding.bind; if it
      // is missing, that nested bind is never called.
      View rlPropertyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPropertyBottomLayout == null) {
        break missingId;
      }
      // Runs only after the view was found, so the nested bind never receives null. Nothing here
      // catches a failure inside it, so any exception goes straight to the caller.
      PropertiesListItemBinding binding_rlPropertyBottomLayout = PropertiesListItemBinding.bind(rlPropertyBottomLayout);

      return new FragmentMapBinding((RelativeLayout) rootView, mapFragmentContainer,
          binding_rlPropertyBottomLayout);
    }
    // id holds whichever of the two IDs failed first, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
