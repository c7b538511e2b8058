/*
 * Binds a layout made of a single AnyTextView. The root is cast once and returned both by
 * getRoot() and as text1, so both name one view. inflate builds the view from the layout resource,
 * adds it to a parent only when asked, then calls bind.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutDropdownSpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  @NonNull
  public final AnyTextView text1;

  private LayoutDropdownSpinnerTextviewBinding(@NonNull AnyTextView rootView,
      @NonNull AnyTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dropdown_spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownSpinnerTextviewBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what rejects a null root, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException. No id lookup is done because the only view
    // is the root itself.
    AnyTextView text1 = (AnyTextView) rootView;

    return new LayoutDropdownSpinnerTextviewBinding((AnyTextView) rootView, text1);
  }
}
