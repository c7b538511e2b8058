/*
 * Holds the root LinearLayout of fragment_investments; with no child views to resolve, bind
 * reduces to a null check and a cast, and both inflate overloads end there.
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

public final class FragmentInvestmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInvestmentsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not computed against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_investments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestmentsBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time; this check fails early, with the argument name
    // in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new FragmentInvestmentsBinding((LinearLayout) rootView);
  }
}
