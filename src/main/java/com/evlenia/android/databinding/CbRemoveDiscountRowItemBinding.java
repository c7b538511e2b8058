/*
 * Binds one cb_remove_discount_row_item row, exposing its ImageView and AnyTextView beside the
 * LinearLayout root. The inflate overloads create the row and delegate to bind. bind fails fast
 * with a NullPointerException naming the first absent child, before any binding object exists.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class CbRemoveDiscountRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final AnyTextView tvTitle;

  private CbRemoveDiscountRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbRemoveDiscountRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbRemoveDiscountRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself, then added by hand only on
    // request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cb_remove_discount_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbRemoveDiscountRowItemBinding bind(@NonNull View rootView) {
    int id;
    // ivRemove is checked before tvTitle, so if both are missing the message names ivRemove only.
    missingId: {
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here.
      return new CbRemoveDiscountRowItemBinding((LinearLayout) rootView, ivRemove, tvTitle);
    }
    // getResourceName yields the package:id/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
