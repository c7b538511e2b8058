/*
 * Binds the view_property_q_a_text layout, a LinearLayout root, to typed references for an
 * editable text field, an image view and a title text view. The inflate overloads produce the view
 * tree and hand it to bind. bind checks the three ids one after another and either returns the
 * holder or throws a NullPointerException naming the missing id. Nothing here reads or writes the
 * views' contents.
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
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewPropertyQATextBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; getRoot returns it so callers can add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyEditTextView etText;

  @NonNull
  public final ImageView ivShowPdf;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private, so bind is the only way in and every field is known to be non-null.
   */
  private ViewPropertyQATextBinding(@NonNull final LinearLayout rootView,
      @NonNull final AnyEditTextView etText, @NonNull final ImageView ivShowPdf,
      @NonNull final AnyTextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivShowPdf = ivShowPdf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropertyQATextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyQATextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching waits until addView below so
    // bind always receives the layout root itself.
    final View root = inflater.inflate(R.layout.view_property_q_a_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropertyQATextBinding bind(@NonNull final View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // etText is checked first here, so when several views are missing the exception always reports
    // etText ahead of ivShowPdf and tvTitle.
    missingId: {
      id = R.id.etText;
      final AnyEditTextView etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivShowPdf;
      final ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPropertyQATextBinding((LinearLayout) rootView, etText, ivShowPdf, tvTitle);
    }
    // Only runs after a break; id still holds the failed lookup's id, for example R.id.ivShowPdf
    // when just that view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
