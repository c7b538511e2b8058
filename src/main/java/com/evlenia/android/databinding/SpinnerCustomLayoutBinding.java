/*
 * Wraps a layout whose root is itself a single AnyTextView, so the binding holds that one view
 * twice: as the private root and as the public etInputField. The inflate overloads feed bind,
 * which needs no child lookups and so has no missing-id path.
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

public final class SpinnerCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  @NonNull
  public final AnyTextView etInputField;

  private SpinnerCustomLayoutBinding(@NonNull AnyTextView rootView,
      @NonNull AnyTextView etInputField) {
    this.rootView = rootView;
    this.etInputField = etInputField;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached view with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_custom_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCustomLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts silently and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object; a root of any other view type throws
    // ClassCastException here.
    AnyTextView etInputField = (AnyTextView) rootView;

    return new SpinnerCustomLayoutBinding((AnyTextView) rootView, etInputField);
  }
}
