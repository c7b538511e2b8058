/*
 * Binds the fragment_vas_select_day layout, a NestedScrollView root holding one RecyclerView, to
 * typed fields. Both inflate overloads end in bind. bind requires the rvDays view and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class FragmentVasSelectDayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvDays;

  private FragmentVasSelectDayBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvDays) {
    this.rootView = rootView;
    this.rvDays = rvDays;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVasSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVasSelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vas_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVasSelectDayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the layout root is another type.
      return new FragmentVasSelectDayBinding((NestedScrollView) rootView, rvDays);
    }
    // With a single lookup, id can only be R.id.rvDays when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
