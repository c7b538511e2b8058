/*
 * Binds the sales_menu_row_item layout: a ConstraintLayout root containing another
 * ConstraintLayout, clTitle, an ImageView, ivPicture, and three AnyTextViews. Both inflate
 * overloads lead into bind. bind resolves the five children in a fixed order, and either returns a
 * binding with every field set or throws an exception naming the first id it could not find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * A view binding with guaranteed references on a non-null rootView.
 */
public final class SalesMenuRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AnyTextView tvPending;

  @NonNull
  public final AnyTextView tvSubTitle;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * The three AnyTextView parameters sit next to each other. Swapping tvPending, tvSubTitle or
   * tvTitle in the call from bind would compile and silently attach text to the wrong view.
   */
  private SalesMenuRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivPicture,
      @NonNull AnyTextView tvPending, @NonNull AnyTextView tvSubTitle,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivPicture = ivPicture;
    this.tvPending = tvPending;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesMenuRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesMenuRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The view is added on the next
    // line when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sales_menu_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesMenuRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for error reporting. If both clTitle and tvTitle are absent, clTitle fails
      // first and is the id named in the exception.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvPending;
      AnyTextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AnyTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // after all five lookups have passed.
      return new SalesMenuRowItemBinding((ConstraintLayout) rootView, clTitle, ivPicture,
          tvPending, tvSubTitle, tvTitle);
    }
    // id still holds the failed lookup, for example R.id.tvSubTitle when the first three children
    // were found. getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
