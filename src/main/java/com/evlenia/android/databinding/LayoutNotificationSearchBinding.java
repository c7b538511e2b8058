/*
 * Gives typed access to the layout_notification_search layout, whose root is itself the EditText.
 * bind does no child lookup, so rootView and etvSearch hold the same EditText and getRoot returns
 * it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlenia.android.R;

public final class LayoutNotificationSearchBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etvSearch;

  private LayoutNotificationSearchBinding(@NonNull EditText rootView, @NonNull EditText etvSearch) {
    this.rootView = rootView;
    this.etvSearch = etvSearch;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSearchBinding bind(@NonNull View rootView) {
    // No lookup here would dereference rootView, so without this check a null argument would
    // create a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not an EditText.
    EditText etvSearch = (EditText) rootView;

    return new LayoutNotificationSearchBinding((EditText) rootView, etvSearch);
  }
}
