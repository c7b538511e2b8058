/*
 * Wraps the fragment_drone_details layout, whose root view is itself an
 * IndexFastScrollRecyclerView, so there are no child lookups. Both inflate overloads inflate the
 * layout without attaching it and add it to the parent only when asked. They then hand the root to
 * bind, which casts it and builds the holder.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FragmentDroneDetailsBinding implements ViewBinding {
  @NonNull
  private final IndexFastScrollRecyclerView rootView;

  /**
   * Holds the same instance as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final IndexFastScrollRecyclerView fastScrollerRecycler;

  private FragmentDroneDetailsBinding(@NonNull IndexFastScrollRecyclerView rootView,
      @NonNull IndexFastScrollRecyclerView fastScrollerRecycler) {
    this.rootView = rootView;
    this.fastScrollerRecycler = fastScrollerRecycler;
  }

  @Override
  @NonNull
  public IndexFastScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDroneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDroneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. The parent only supplies layout
    // parameters, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_drone_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDroneDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    IndexFastScrollRecyclerView fastScrollerRecycler = (IndexFastScrollRecyclerView) rootView;

    return new FragmentDroneDetailsBinding((IndexFastScrollRecyclerView) rootView,
        fastScrollerRecycler);
  }
}
