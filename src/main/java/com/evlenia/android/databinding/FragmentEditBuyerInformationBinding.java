/*
 * Wraps the fragment_edit_buyer_information layout and exposes only its ScrollView root, with no
 * child views to find. inflate creates the view detached and adds it to the parent when
 * attachToParent is set. It then passes the view to bind, which checks for null, casts the root
 * and builds the holder.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class FragmentEditBuyerInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentEditBuyerInformationBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBuyerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBuyerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_buyer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBuyerInformationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a ScrollView, this cast throws ClassCastException.
    return new FragmentEditBuyerInformationBinding((ScrollView) rootView);
  }
}
