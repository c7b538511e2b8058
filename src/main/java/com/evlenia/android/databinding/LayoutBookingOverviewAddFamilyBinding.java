/*
 * Binds the layout_booking_overview_add_family layout, whose root must be a LinearLayout, to a
 * small typed wrapper. Inflation goes through bind, which checks only the root and looks up no
 * children, so the wrapper offers nothing but getRoot.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class LayoutBookingOverviewAddFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBookingOverviewAddFamilyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingOverviewAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root have no container to resolve
    // against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingOverviewAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_booking_overview_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingOverviewAddFamilyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException rather than the
    // NullPointerException above.
    return new LayoutBookingOverviewAddFamilyBinding((LinearLayout) rootView);
  }
}
