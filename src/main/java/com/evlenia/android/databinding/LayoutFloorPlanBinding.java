/*
 * Binds the floor-plan layout, a LinearLayout root with one required text view, to a typed holder.
 * Both inflate overloads pass the new root to bind, which throws if the text view is absent and
 * otherwise returns a holder whose getRoot gives back that root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutFloorPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvFloorPlan;

  private LayoutFloorPlanBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvFloorPlan) {
    this.rootView = rootView;
    this.tvFloorPlan = tvFloorPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.layout_floor_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloorPlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvFloorPlan;
      // findChildViewById yields null when no view with this id exists below the root, which leads
      // to the exception below.
      AnyTextView tvFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPlan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFloorPlanBinding((LinearLayout) rootView, tvFloorPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, such as one ending in
    // id/tvFloorPlan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
