/*
 * Binds the fragment_main_properties layout: a RelativeLayout root holding a TabLayout and a
 * ViewPager, both looked up by id and kept as final fields. inflate creates the hierarchy and
 * passes its root to bind. A missing child produces a NullPointerException naming its id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlenia.android.R;

public final class FragmentMainPropertiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout slidingStrip;

  @NonNull
  public final ViewPager viewpager;

  private FragmentMainPropertiesBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout slidingStrip, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slidingStrip = slidingStrip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root joins it only through the addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_main_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPropertiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // slidingStrip is checked before viewpager, so if both are missing the message names
    // slidingStrip.
    missingId: {
      id = R.id.slidingStrip;
      TabLayout slidingStrip = ViewBindings.findChildViewById(rootView, id);
      if (slidingStrip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMainPropertiesBinding((RelativeLayout) rootView, slidingStrip, viewpager);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
