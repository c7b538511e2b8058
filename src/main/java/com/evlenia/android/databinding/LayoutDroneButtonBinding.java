/*
 * Binds a layout whose only view is a Button. The root is cast to Button and exposed both by
 * getRoot() and as btnDrone, which are one object. LayoutDroneButtonsBinding calls bind on each of
 * its nine included buttons.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class LayoutDroneButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnDrone;

  private LayoutDroneButtonBinding(@NonNull Button rootView, @NonNull Button btnDrone) {
    this.rootView = rootView;
    this.btnDrone = btnDrone;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDroneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDroneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drone_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDroneButtonBinding bind(@NonNull View rootView) {
    // Casting null to Button would succeed silently, so this check is what keeps a null root out
    // of the holder, failing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here. No child lookup is needed
    // because the button is the root.
    Button btnDrone = (Button) rootView;

    return new LayoutDroneButtonBinding((Button) rootView, btnDrone);
  }
}
