/*
 * Binds the view_property_q_a_spinner layout, rooted at a LinearLayout, to typed references for an
 * image view, a single-selection Spinner and a title text view. inflate creates the view tree and
 * delegates to bind, which looks up the three children and fails fast with a NullPointerException
 * naming the first absent id. The resulting object only holds those references, and getRoot
 * exposes the root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class ViewPropertyQASpinnerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, only cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowPdf;

  @NonNull
  public final Spinner singleSelectionSp;

  @NonNull
  public final AnyTextView tvTitle;

  private ViewPropertyQASpinnerBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivShowPdf, @NonNull final Spinner singleSelectionSp,
      @NonNull final AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivShowPdf = ivShowPdf;
    this.singleSelectionSp = singleSelectionSp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for detached use, equal to calling the three-argument inflate with a null
   * parent and false.
   */
  @NonNull
  public static ViewPropertyQASpinnerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyQASpinnerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent by hand instead,
    // so parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.view_property_q_a_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropertyQASpinnerBinding bind(@NonNull final View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // Example: if ivShowPdf is found but singleSelectionSp is not, the break leaves id at
    // R.id.singleSelectionSp, so the message names that id and tvTitle is never looked up.
    missingId: {
      id = R.id.ivShowPdf;
      final ImageView ivShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPdf == null) {
        break missingId;
      }

      id = R.id.singleSelectionSp;
      final Spinner singleSelectionSp = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectionSp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what the NonNull fields
      // rely on.
      return new ViewPropertyQASpinnerBinding((LinearLayout) rootView, ivShowPdf, singleSelectionSp,
          tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
