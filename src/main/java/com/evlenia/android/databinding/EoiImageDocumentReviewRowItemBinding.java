/*
 * Holds typed references to the eoi_image_document_review_row_item layout: two ImageView children
 * and an AnyTextView under a ConstraintLayout root. inflate feeds the inflated root into bind,
 * which finds all three children by id before constructing, or throws naming the first one absent.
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

public final class EoiImageDocumentReviewRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivInfo and ivPicture share the type ImageView, so the constructor accepts them swapped without
   * a compile error; bind passes them in field order.
   */
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AnyTextView tvTitle;

  private EoiImageDocumentReviewRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo, @NonNull ImageView ivPicture, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.ivPicture = ivPicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EoiImageDocumentReviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EoiImageDocumentReviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attachToParent then decides whether
    // addView runs, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.eoi_image_document_review_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is ivInfo, ivPicture, tvTitle, so a layout lacking ivPicture and tvTitle
   * reports ivPicture. A view of the wrong class under one of these ids throws ClassCastException
   * at its assignment instead.
   */
  @NonNull
  public static EoiImageDocumentReviewRowItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new EoiImageDocumentReviewRowItemBinding((ConstraintLayout) rootView, ivInfo, ivPicture,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
