/*
 * Gives callers typed references into the fragment_eoi_document_review layout, so they can reach
 * its seven child views without their own lookups. Either inflate overload inflates the layout
 * detached from any parent, attaches it only when attachToParent is true, then hands the root to
 * bind. bind searches for each child id in turn and casts the root to LinearLayout. The first id
 * that cannot be found ends the search and becomes a NullPointerException naming that resource.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdfview.PDFView;
import com.evlenia.android.R;
import com.evlenia.android.features.webview.EvleNiaWebView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Binding for fragment_eoi_document_review, holding two buttons, two RecyclerViews, a text view, a
 * PDFView and a EvleNiaWebView under a LinearLayout root.
 */
public final class FragmentEoiDocumentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnUpdateAgent;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final RecyclerView rvImageDocuments;

  @NonNull
  public final AnyTextView tvWebView;

  /**
   * Bound from the view_pdf id; the field name is that id in camel case.
   */
  @NonNull
  public final PDFView viewPdf;

  @NonNull
  public final EvleNiaWebView webView;

  private FragmentEoiDocumentReviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnUpdateAgent, @NonNull RecyclerView rvBuyers,
      @NonNull RecyclerView rvImageDocuments, @NonNull AnyTextView tvWebView,
      @NonNull PDFView viewPdf, @NonNull EvleNiaWebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnUpdateAgent = btnUpdateAgent;
    this.rvBuyers = rvBuyers;
    this.rvImageDocuments = rvImageDocuments;
    this.tvWebView = tvWebView;
    this.viewPdf = viewPdf;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEoiDocumentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated without parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEoiDocumentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eoi_document_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEoiDocumentReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup break straight to the shared error path. id is
    // assigned before every search, so on a break it names the view that was not found.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnUpdateAgent;
      Button btnUpdateAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAgent == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.rvImageDocuments;
      RecyclerView rvImageDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvImageDocuments == null) {
        break missingId;
      }

      id = R.id.tvWebView;
      AnyTextView tvWebView = ViewBindings.findChildViewById(rootView, id);
      if (tvWebView == null) {
        break missingId;
      }

      id = R.id.view_pdf;
      // The result is cast to the local variable's type, so a view of another class under view_pdf
      // throws ClassCastException here instead of returning null.
      PDFView viewPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPdf == null) {
        break missingId;
      }

      id = R.id.webView;
      EvleNiaWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentEoiDocumentReviewBinding((LinearLayout) rootView, btnNext, btnUpdateAgent,
          rvBuyers, rvImageDocuments, tvWebView, viewPdf, webView);
    }
    // For instance, if every view but webView is present, id is R.id.webView and the message ends
    // with id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
