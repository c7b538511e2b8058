/*
 * Holds typed references to the two AnyTextView children, tvCount and tvType, of the
 * developer_eois_by_bedroom_type_row_item layout, whose root is a LinearLayout. inflate hands the
 * detached row to bind, which returns the holder or throws when either child is absent.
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

public final class DeveloperEoisByBedroomTypeRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvCount;

  @NonNull
  public final AnyTextView tvType;

  private DeveloperEoisByBedroomTypeRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvCount, @NonNull AnyTextView tvType) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperEoisByBedroomTypeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperEoisByBedroomTypeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the root is returned. addView then attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.developer_eois_by_bedroom_type_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperEoisByBedroomTypeRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvCount is checked before tvType, so if both are missing the exception names tvCount.
      id = R.id.tvCount;
      AnyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvType;
      AnyTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new DeveloperEoisByBedroomTypeRowItemBinding((LinearLayout) rootView, tvCount, tvType);
    }
    // id keeps the value from the failed lookup, so the message names that view, e.g.
    // package:id/tvType when only tvType is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
