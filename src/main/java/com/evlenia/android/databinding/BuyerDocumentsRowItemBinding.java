/*
 * Holds typed references to the views of the buyer_documents_row_item layout, whose root is a
 * LinearLayoutCompat. inflate builds the tree and hands its root to bind. bind looks up each child
 * id and throws on the first one missing; otherwise it passes the views to the private
 * constructor. mainLayout is the root itself, not a looked-up child.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class BuyerDocumentsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  /**
   * The same object as the private root under another name, so it is never null once an instance
   * exists.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final AnyTextView tvDocumentName;

  @NonNull
  public final AnyTextView tvSrNo;

  private BuyerDocumentsRowItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDownload,
      @NonNull LinearLayoutCompat mainLayout, @NonNull AnyTextView tvDocumentName,
      @NonNull AnyTextView tvSrNo) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.mainLayout = mainLayout;
    this.tvDocumentName = tvDocumentName;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyerDocumentsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerDocumentsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the row's own root rather than parent, which bind
    // needs for its casts.
    View root = inflater.inflate(R.layout.buyer_documents_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyerDocumentsRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because findChildViewById searches only
      // below the root and would never return the root itself; no null check is needed since
      // rootView is non-null.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvDocumentName;
      AnyTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The root is cast again for the root field, so mainLayout and getRoot return the same view.
      return new BuyerDocumentsRowItemBinding((LinearLayoutCompat) rootView, ivDelete, ivDownload,
          mainLayout, tvDocumentName, tvSrNo);
    }
    // Only the first missing id in lookup order is reported; mainLayout can never be the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
