/*
 * Gives typed access to a layout rooted in a LinearLayout that holds five ImageView and five
 * LinearLayout children, all of them required. Both inflate overloads inflate the layout resource
 * and hand its root to bind. bind looks up each child in a fixed order and stops at the first one
 * that is missing, so a binding is created only when all ten are present. Every field is final and
 * set once in the private constructor, so the views stay the same for the life of the binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutUnitDetailCircleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ib360;

  @NonNull
  public final ImageView ibFloor;

  @NonNull
  public final ImageView ibImage;

  @NonNull
  public final ImageView ibPlan;

  @NonNull
  public final ImageView ibVr;

  @NonNull
  public final LinearLayout ll360;

  @NonNull
  public final LinearLayout ll3D;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llPlan;

  private LayoutUnitDetailCircleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ib360, @NonNull ImageView ibFloor, @NonNull ImageView ibImage,
      @NonNull ImageView ibPlan, @NonNull ImageView ibVr, @NonNull LinearLayout ll360,
      @NonNull LinearLayout ll3D, @NonNull LinearLayout llFloor, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llPlan) {
    this.rootView = rootView;
    this.ib360 = ib360;
    this.ibFloor = ibFloor;
    this.ibImage = ibImage;
    this.ibPlan = ibPlan;
    this.ibVr = ibVr;
    this.ll360 = ll360;
    this.ll3D = ll3D;
    this.llFloor = llFloor;
    this.llImage = llImage;
    this.llPlan = llPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitDetailCircleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitDetailCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; when asked, it is attached
    // by hand below. That way bind always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.layout_unit_detail_circle_button, parent, false);
    // Precondition: attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitDetailCircleButtonBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path. Reaching
    // the return at the end of the block means every child was found.
    missingId: {
      // Each step sets id before searching, so after a break id names the child that failed.
      // Children are checked in the order shown: if ibFloor and llPlan are both missing, the error
      // reports ibFloor.
      id = R.id.ib360;
      ImageView ib360 = ViewBindings.findChildViewById(rootView, id);
      if (ib360 == null) {
        break missingId;
      }

      id = R.id.ibFloor;
      ImageView ibFloor = ViewBindings.findChildViewById(rootView, id);
      if (ibFloor == null) {
        break missingId;
      }

      id = R.id.ibImage;
      ImageView ibImage = ViewBindings.findChildViewById(rootView, id);
      if (ibImage == null) {
        break missingId;
      }

      id = R.id.ibPlan;
      ImageView ibPlan = ViewBindings.findChildViewById(rootView, id);
      if (ibPlan == null) {
        break missingId;
      }

      id = R.id.ibVr;
      ImageView ibVr = ViewBindings.findChildViewById(rootView, id);
      if (ibVr == null) {
        break missingId;
      }

      // From here the lookups expect LinearLayout. findChildViewById is generic, so a view with
      // this ID but of another type fails with ClassCastException on assignment instead of
      // returning null.
      id = R.id.ll360;
      LinearLayout ll360 = ViewBindings.findChildViewById(rootView, id);
      if (ll360 == null) {
        break missingId;
      }

      id = R.id.ll3D;
      LinearLayout ll3D = ViewBindings.findChildViewById(rootView, id);
      if (ll3D == null) {
        break missingId;
      }

      id = R.id.llFloor;
      LinearLayout llFloor = ViewBindings.findChildViewById(rootView, id);
      if (llFloor == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llPlan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so swapping
      // two ImageViews would still compile but would bind the wrong views.
      return new LayoutUnitDetailCircleButtonBinding((LinearLayout) rootView, ib360, ibFloor,
          ibImage, ibPlan, ibVr, ll360, ll3D, llFloor, llImage, llPlan);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
