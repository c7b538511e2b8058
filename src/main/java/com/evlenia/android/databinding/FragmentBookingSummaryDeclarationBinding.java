/*
 * Wraps a layout whose root view is the checkbox itself, so the binding holds the same object
 * twice: as the root and as userDeclarationCheckbox. inflate builds it from
 * fragment_booking_summary_declaration. bind does no child lookup; it only null-checks and casts
 * the view it is given.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class FragmentBookingSummaryDeclarationBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox userDeclarationCheckbox;

  private FragmentBookingSummaryDeclarationBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox userDeclarationCheckbox) {
    this.rootView = rootView;
    this.userDeclarationCheckbox = userDeclarationCheckbox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummaryDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the checkbox root itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_booking_summary_declaration, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryDeclarationBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, so the null is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatCheckBox, or this cast throws ClassCastException. The same
    // reference then fills both constructor arguments.
    AppCompatCheckBox userDeclarationCheckbox = (AppCompatCheckBox) rootView;

    return new FragmentBookingSummaryDeclarationBinding((AppCompatCheckBox) rootView,
        userDeclarationCheckbox);
  }
}
