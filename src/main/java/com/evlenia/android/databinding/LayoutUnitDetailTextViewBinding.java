/*
 * Binds a layout whose root view is itself the AnyTextView, so tvInfo and the root are the same
 * object. The inflate overloads inflate the layout resource and pass its root to bind. bind makes
 * no child lookup: it rejects null and casts the root.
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

public final class LayoutUnitDetailTextViewBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  @NonNull
  public final AnyTextView tvInfo;

  private LayoutUnitDetailTextViewBinding(@NonNull AnyTextView rootView,
      @NonNull AnyTextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitDetailTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitDetailTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the AnyTextView itself is returned rather than the parent; attaching
    // with true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_unit_detail_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitDetailTextViewBinding bind(@NonNull View rootView) {
    // A null rootView is still rejected explicitly, despite the annotation, with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so there is nothing to look up. A root of any other type
    // throws ClassCastException here.
    AnyTextView tvInfo = (AnyTextView) rootView;

    return new LayoutUnitDetailTextViewBinding((AnyTextView) rootView, tvInfo);
  }
}
