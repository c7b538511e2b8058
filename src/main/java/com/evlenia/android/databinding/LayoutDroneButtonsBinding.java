/*
 * Binds a LinearLayout holding nine included drone-button layouts, exposing each as its own
 * LayoutDroneButtonBinding rather than as a raw view. inflate builds the tree from the layout
 * resource, adds it to a parent only when asked, then calls bind. bind walks viewDrone1 to
 * viewDrone9 in order: it finds each by id under the root and passes it to
 * LayoutDroneButtonBinding.bind, which casts it to a Button. The first id not found ends the walk
 * with a NullPointerException naming it. A found view that is not a Button fails with
 * ClassCastException instead.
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

public final class LayoutDroneButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the nine fields is a nested binding. The button itself is reached through its btnDrone
   * or getRoot(), which return the same Button.
   */
  @NonNull
  public final LayoutDroneButtonBinding viewDrone1;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone2;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone3;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone4;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone5;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone6;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone7;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone8;

  @NonNull
  public final LayoutDroneButtonBinding viewDrone9;

  private LayoutDroneButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDroneButtonBinding viewDrone1, @NonNull LayoutDroneButtonBinding viewDrone2,
      @NonNull LayoutDroneButtonBinding viewDrone3, @NonNull LayoutDroneButtonBinding viewDrone4,
      @NonNull LayoutDroneButtonBinding viewDrone5, @NonNull LayoutDroneButtonBinding viewDrone6,
      @NonNull LayoutDroneButtonBinding viewDrone7, @NonNull LayoutDroneButtonBinding viewDrone8,
      @NonNull LayoutDroneButtonBinding viewDrone9) {
    this.rootView = rootView;
    this.viewDrone1 = viewDrone1;
    this.viewDrone2 = viewDrone2;
    this.viewDrone3 = viewDrone3;
    this.viewDrone4 = viewDrone4;
    this.viewDrone5 = viewDrone5;
    this.viewDrone6 = viewDrone6;
    this.viewDrone7 = viewDrone7;
    this.viewDrone8 = viewDrone8;
    this.viewDrone9 = viewDrone9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDroneButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDroneButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent true with a null parent throws a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.layout_drone_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDroneButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it holds the id that failed. For
    // example, if viewDrone1 to viewDrone3 exist but viewDrone4 does not, the block exits at the
    // fourth check. The three nested bindings already built are dropped, and the message names
    // viewDrone4.
    missingId: {
      id = R.id.viewDrone1;
      View viewDrone1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone1 == null) {
        break missingId;
      }
      // The nested bind runs right after each successful lookup. A wrong view type for an earlier
      // button therefore throws before later ids are even searched.
      LayoutDroneButtonBinding binding_viewDrone1 = LayoutDroneButtonBinding.bind(viewDrone1);

      id = R.id.viewDrone2;
      View viewDrone2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone2 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone2 = LayoutDroneButtonBinding.bind(viewDrone2);

      id = R.id.viewDrone3;
      View viewDrone3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone3 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone3 = LayoutDroneButtonBinding.bind(viewDrone3);

      id = R.id.viewDrone4;
      View viewDrone4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone4 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone4 = LayoutDroneButtonBinding.bind(viewDrone4);

      id = R.id.viewDrone5;
      View viewDrone5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone5 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone5 = LayoutDroneButtonBinding.bind(viewDrone5);

      id = R.id.viewDrone6;
      View viewDrone6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone6 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone6 = LayoutDroneButtonBinding.bind(viewDrone6);

      id = R.id.viewDrone7;
      View viewDrone7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone7 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone7 = LayoutDroneButtonBinding.bind(viewDrone7);

      id = R.id.viewDrone8;
      View viewDrone8 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone8 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone8 = LayoutDroneButtonBinding.bind(viewDrone8);

      id = R.id.viewDrone9;
      View viewDrone9 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrone9 == null) {
        break missingId;
      }
      LayoutDroneButtonBinding binding_viewDrone9 = LayoutDroneButtonBinding.bind(viewDrone9);

      // The root cast expects a LinearLayout, and any other root type throws ClassCastException
      // here.
      return new LayoutDroneButtonsBinding((LinearLayout) rootView, binding_viewDrone1,
          binding_viewDrone2, binding_viewDrone3, binding_viewDrone4, binding_viewDrone5,
          binding_viewDrone6, binding_viewDrone7, binding_viewDrone8, binding_viewDrone9);
    }
    // The int id kept from the break is turned into its resource name so the message identifies
    // which include was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
