/*
 * Binds the pending_application_documents_row_item layout, a RelativeLayout root with one
 * ImageView and three AnyTextViews, to final fields. inflate produces the tree from that layout
 * and delegates to bind. bind resolves the four children in declared order and builds the binding
 * only if all are present. The first absent child makes bind throw a NullPointerException carrying
 * its resource name.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class PendingApplicationDocumentsRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AnyTextView tvDate;

  @NonNull
  public final AnyTextView tvDocumentName;

  @NonNull
  public final AnyTextView tvTitle;

  private PendingApplicationDocumentsRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull AnyTextView tvDate,
      @NonNull AnyTextView tvDocumentName, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvDocumentName = tvDocumentName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingApplicationDocumentsRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingApplicationDocumentsRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_application_documents_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingApplicationDocumentsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. id
    // is always assigned just before its lookup, so it names the view that failed; for example, it
    // holds R.id.tvDate when ivStatus exists but tvDate does not.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AnyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      AnyTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new PendingApplicationDocumentsRowItemBinding((RelativeLayout) rootView, ivStatus,
          tvDate, tvDocumentName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
