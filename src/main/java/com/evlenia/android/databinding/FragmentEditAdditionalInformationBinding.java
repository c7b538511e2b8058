/*
 * Wraps the fragment_edit_additional_information layout, which exposes only its ScrollView root
 * and no child views. inflate creates the view detached, adds it to the parent only when asked,
 * then calls bind to cast the root and build the holder.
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

public final class FragmentEditAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentEditAdditionalInformationBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_additional_information, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAdditionalInformationBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the argument, before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEditAdditionalInformationBinding((ScrollView) rootView);
  }
}
