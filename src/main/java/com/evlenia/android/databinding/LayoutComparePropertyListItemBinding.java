/*
 * Binds layout_compare_property_list_item to a LinearLayout root holding one AnyTextView,
 * tvPropertyName. inflate passes into bind, which returns a binding only when that view is found
 * and otherwise throws, naming its ID.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutComparePropertyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvPropertyName;

  private LayoutComparePropertyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvPropertyName) {
    this.rootView = rootView;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComparePropertyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComparePropertyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent itself, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_compare_property_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComparePropertyListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, past the return, to the throw below, with id still
    // set to the missing view's ID.
    missingId: {
      id = R.id.tvPropertyName;
      AnyTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutComparePropertyListItemBinding((LinearLayout) rootView, tvPropertyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
