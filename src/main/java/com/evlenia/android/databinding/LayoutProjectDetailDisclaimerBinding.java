/*
 * Binds the layout_project_detail_disclaimer layout, a LinearLayout root with a single
 * AnyTextView, tvDisclaimerText. inflate produces the view and passes it to bind. bind either
 * wraps the root and that text view, or throws a NullPointerException naming the id when the text
 * view is not found.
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

public final class LayoutProjectDetailDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvDisclaimerText;

  private LayoutProjectDetailDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvDisclaimerText) {
    this.rootView = rootView;
    this.tvDisclaimerText = tvDisclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when attachToParent is true, in which case
   * parent must be non-null.
   */
  @NonNull
  public static LayoutProjectDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_project_detail_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectDetailDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDisclaimerText;
      AnyTextView tvDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws a ClassCastException.
      return new LayoutProjectDetailDisclaimerBinding((LinearLayout) rootView, tvDisclaimerText);
    }
    // getResourceName gives the readable name of R.id.tvDisclaimerText for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
