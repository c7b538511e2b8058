/*
 * Binds the fragment_dev_sale_summary layout, a NestedScrollView root holding a close button and a
 * RecyclerView, to typed fields. bind resolves btnClose and then dataRecyclerView by id and builds
 * the binding only when both exist. If either is absent, it throws a NullPointerException naming
 * the first id not found.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class FragmentDevSaleSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView dataRecyclerView;

  private FragmentDevSaleSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnClose, @NonNull RecyclerView dataRecyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dataRecyclerView = dataRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevSaleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; inflation itself never attaches, so root
   * stays the inflated view that bind casts.
   */
  @NonNull
  public static FragmentDevSaleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_sale_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevSaleSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break skips the return and carries id to the throw; for example, a layout without btnClose
    // reports btnClose and never reaches dataRecyclerView.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dataRecyclerView;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentDevSaleSummaryBinding((NestedScrollView) rootView, btnClose,
          dataRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
