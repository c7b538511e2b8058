/*
 * Binds a layout whose only view is a RecyclerView root. bind does no child lookups: it casts the
 * root and stores it twice, as rootView and as propertiesRecyclerview.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class FragmentPropertiesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as the root, not a child of it.
   */
  @NonNull
  public final RecyclerView propertiesRecyclerview;

  private FragmentPropertiesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView propertiesRecyclerview) {
    this.rootView = rootView;
    this.propertiesRecyclerview = propertiesRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the RecyclerView itself is returned; a parent, if any, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.fragment_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertiesBinding bind(@NonNull View rootView) {
    // With no ID lookups there is no missing-ID path, so a null root is reported explicitly with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView propertiesRecyclerview = (RecyclerView) rootView;

    // Both arguments are the same RecyclerView reference.
    return new FragmentPropertiesBinding((RecyclerView) rootView, propertiesRecyclerview);
  }
}
