/*
 * Wraps the view_addthree_unit_layout tree and exposes a UnitItem and a LinearLayout under a
 * LinearLayout root. The inflate overloads create the tree, and bind then resolves both children
 * by id. A holder is built only when both exist; otherwise bind throws with the name of the first
 * missing id.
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
import com.evlenia.android.features.agents.eoi.views.UnitItem;

public final class ViewAddthreeUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnitItem addUnitButton;

  @NonNull
  public final LinearLayout unitItemLL;

  private ViewAddthreeUnitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UnitItem addUnitButton, @NonNull LinearLayout unitItemLL) {
    this.rootView = rootView;
    this.addUnitButton = addUnitButton;
    this.unitItemLL = unitItemLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddthreeUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddthreeUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_addthree_unit_layout, parent, false);
    // attachToParent=true with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddthreeUnitLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addUnitButton;
      UnitItem addUnitButton = ViewBindings.findChildViewById(rootView, id);
      if (addUnitButton == null) {
        break missingId;
      }

      id = R.id.unitItemLL;
      LinearLayout unitItemLL = ViewBindings.findChildViewById(rootView, id);
      if (unitItemLL == null) {
        break missingId;
      }

      return new ViewAddthreeUnitLayoutBinding((LinearLayout) rootView, addUnitButton, unitItemLL);
    }
    // If addUnitButton is found but unitItemLL is not, id still holds R.id.unitItemLL at this
    // point. getResourceName then gives a name ending in id/unitItemLL, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
