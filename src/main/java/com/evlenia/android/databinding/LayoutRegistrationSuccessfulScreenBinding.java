/*
 * Binds the registration-success layout, `R.layout.layout_registration_successful_screen`, whose
 * `ScrollView` root must contain a `Button` with id `btnClose`. `inflate` loads the layout and
 * hands its root to `bind`, which returns a binding holding both views, or throws a
 * `NullPointerException` naming `btnClose` when the button is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class LayoutRegistrationSuccessfulScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClose;

  private LayoutRegistrationSuccessfulScreenBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistrationSuccessfulScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistrationSuccessfulScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional attach happens in `addView` below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_registration_successful_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistrationSuccessfulScreenBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires a `ScrollView` root, or a `ClassCastException` is thrown before any
      // binding exists.
      return new LayoutRegistrationSuccessfulScreenBinding((ScrollView) rootView, btnClose);
    }
    // This is reached only through a break, so `id` here is always the id of the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
