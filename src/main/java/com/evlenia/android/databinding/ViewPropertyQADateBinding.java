/*
 * Binds a date-style question row from R.layout.view_property_q_a_date, exposing an image view and
 * two AnyTextView fields, tvDate and tvTitle, over a LinearLayout root. bind looks up ivShowPdf,
 * tvDate and tvTitle in that order and builds the binding only when all three are found.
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

public final class ViewPropertyQADateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPdf;

  /**
   * tvDate and tvTitle share a type, so swapping their ids in the layout would not make bind fail;
   * only the ids keep the two apart.
   */
  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvTitle;

  private ViewPropertyQADateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowPdf,
      @NonNull AnyTextView tvDate, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivShowPdf = ivShowPdf;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertyQADateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyQADateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the row, not parent, is returned. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_property_q_a_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropertyQADateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivShowPdf;
      ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPropertyQADateBinding((LinearLayout) rootView, ivShowPdf, tvDate, tvTitle);
    }
    // If tvDate and tvTitle are both missing, the message names tvDate, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
