/*
 * Binds the sample-documents download dialog, whose root must be a NestedScrollView holding two
 * buttons, a title text view and a RecyclerView. inflate creates the tree from the layout resource
 * without attaching it, adds it to the parent only on request, then calls bind. bind finds each
 * child by id in a fixed order and builds one holder with final references. The first child not
 * found ends binding with a NullPointerException naming its id, so callers get either a complete
 * binding or none.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutDownloadSampleDocumentsDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnProceed;

  @NonNull
  public final AnyTextView downloadDocumentsTitle;

  @NonNull
  public final RecyclerView rvDocuments;

  private LayoutDownloadSampleDocumentsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AnyButton btnCancel, @NonNull AnyButton btnProceed,
      @NonNull AnyTextView downloadDocumentsTitle, @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.downloadDocumentsTitle = downloadDocumentsTitle;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadSampleDocumentsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadSampleDocumentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at parent.addView with a NullPointerException,
    // because the inflater itself never attaches.
    View root = inflater.inflate(R.layout.layout_download_sample_documents_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadSampleDocumentsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, btnProceed, downloadDocumentsTitle, rvDocuments, and id is set before
    // each one. If both buttons exist but the title does not, id equals
    // R.id.downloadDocumentsTitle at the break and the message names it.
    missingId: {
      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AnyButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.downloadDocumentsTitle;
      AnyTextView downloadDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a NestedScrollView. Any other root type
      // throws ClassCastException instead of the missing-view error.
      return new LayoutDownloadSampleDocumentsDialogBinding((NestedScrollView) rootView, btnCancel,
          btnProceed, downloadDocumentsTitle, rvDocuments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
