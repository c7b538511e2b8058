/*
 * Binds one checkbox-style question row from R.layout.view_property_q_a_checkbox: a title, an
 * image view and a LinearLayout container, all under a LinearLayout root. The inflate overloads
 * build the tree, and bind checks the three ids in order before creating the binding.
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

public final class ViewPropertyQACheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPdf;

  /**
   * Only the container is bound; anything inside it has no field here and must be reached through
   * llCheckBoxes itself.
   */
  @NonNull
  public final LinearLayout llCheckBoxes;

  @NonNull
  public final AnyTextView tvTitle;

  private ViewPropertyQACheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowPdf, @NonNull LinearLayout llCheckBoxes,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivShowPdf = ivShowPdf;
    this.llCheckBoxes = llCheckBoxes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertyQACheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyQACheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the return value is the inflated row even when parent is
    // given. The manual addView then attaches it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_property_q_a_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropertyQACheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups search only under rootView, so several rows in one screen each resolve ivShowPdf
      // to their own view, even though the ids are the same.
      id = R.id.ivShowPdf;
      ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      id = R.id.llCheckBoxes;
      LinearLayout llCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPropertyQACheckboxBinding((LinearLayout) rootView, ivShowPdf, llCheckBoxes,
          tvTitle);
    }
    // If ivShowPdf and tvTitle are both missing, only ivShowPdf is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
