/*
 * Binds one generated-documents row layout, rooted at a LinearLayout, to its four required
 * AnyTextView children. inflate creates the row and hands its root to bind. bind finds each child
 * by id and builds the binding only if all four exist; otherwise it throws with the missing id's
 * name.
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

public final class DevSaleSummaryGeneratedDocumentsRowItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvDocumentName;

  @NonNull
  public final AnyTextView tvDownloadView;

  @NonNull
  public final AnyTextView tvRegenerate;

  @NonNull
  public final AnyTextView tvSrNo;

  private DevSaleSummaryGeneratedDocumentsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvDocumentName, @NonNull AnyTextView tvDownloadView,
      @NonNull AnyTextView tvRegenerate, @NonNull AnyTextView tvSrNo) {
    this.rootView = rootView;
    this.tvDocumentName = tvDocumentName;
    this.tvDownloadView = tvDownloadView;
    this.tvRegenerate = tvRegenerate;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied.
   */
  @NonNull
  public static DevSaleSummaryGeneratedDocumentsRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSaleSummaryGeneratedDocumentsRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row itself; attaching, if
    // asked for, happens next.
    View root = inflater.inflate(R.layout.dev_sale_summary_generated_documents_row_item, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all four ids; a different root type fails at the cast
   * after the lookups.
   */
  @NonNull
  public static DevSaleSummaryGeneratedDocumentsRowItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if tvDownloadView and tvSrNo are both absent,
      // tvDownloadView is reported.
      id = R.id.tvDocumentName;
      AnyTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvDownloadView;
      AnyTextView tvDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadView == null) {
        break missingId;
      }

      id = R.id.tvRegenerate;
      AnyTextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      AnyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      return new DevSaleSummaryGeneratedDocumentsRowItemBinding((LinearLayout) rootView,
          tvDocumentName, tvDownloadView, tvRegenerate, tvSrNo);
    }
    // Turns the id from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
