/*
 * Holds typed references to the eoi_buyer_document_review_row_item layout: a ConstraintLayout root
 * and two AnyTextView children. inflate creates the tree and hands it to bind, which casts the
 * root, checks both text views and then builds the binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class EoiBuyerDocumentReviewRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, so clMainLayout and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clMainLayout;

  @NonNull
  public final AnyTextView tvSubTitle;

  @NonNull
  public final AnyTextView tvTitle;

  private EoiBuyerDocumentReviewRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainLayout, @NonNull AnyTextView tvSubTitle,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EoiBuyerDocumentReviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EoiBuyerDocumentReviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.eoi_buyer_document_review_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EoiBuyerDocumentReviewRowItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Taken by cast since findChildViewById only searches beneath rootView's children; a root of
      // any other class throws ClassCastException here, before either text view is checked.
      ConstraintLayout clMainLayout = (ConstraintLayout) rootView;

      // Lookups run tvSubTitle then tvTitle, so if both are missing the message names tvSubTitle.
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

      return new EoiBuyerDocumentReviewRowItemBinding((ConstraintLayout) rootView, clMainLayout,
          tvSubTitle, tvTitle);
    }
    // Reached only through a break, when id holds one of the two text-view ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
