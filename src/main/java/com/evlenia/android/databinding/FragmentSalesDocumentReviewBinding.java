/*
 * Binds the views of the sales-document-review layout, rooted in a LinearLayout, to typed public
 * fields: four buttons, a button row, two RecyclerViews, three text views, a PDF view and a web
 * view. Instances come from bind, either directly on an existing root or through the inflate
 * methods, which inflate the layout first. bind requires all twelve children, looks them up by id
 * in declaration order, and throws on the first missing one, naming it by resource name. A
 * returned binding therefore has every field set.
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

public final class FragmentSalesDocumentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiscounts;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnUpdateAgent;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final RecyclerView rvImageDocuments;

  @NonNull
  public final AnyTextView tvSellingPrice;

  @NonNull
  public final AnyTextView tvUnitNo;

  @NonNull
  public final AnyTextView tvWebView;

  @NonNull
  public final PDFView viewPdf;

  @NonNull
  public final EvleNiaWebView webView;

  /**
   * Private, so callers cannot build a binding with unchecked or null views; only bind calls it,
   * after every lookup has succeeded.
   */
  private FragmentSalesDocumentReviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiscounts, @NonNull Button btnEdit, @NonNull Button btnNext,
      @NonNull Button btnUpdateAgent, @NonNull LinearLayout llButtons,
      @NonNull RecyclerView rvDocuments, @NonNull RecyclerView rvImageDocuments,
      @NonNull AnyTextView tvSellingPrice, @NonNull AnyTextView tvUnitNo,
      @NonNull AnyTextView tvWebView, @NonNull PDFView viewPdf, @NonNull EvleNiaWebView webView) {
    this.rootView = rootView;
    this.btnDiscounts = btnDiscounts;
    this.btnEdit = btnEdit;
    this.btnNext = btnNext;
    this.btnUpdateAgent = btnUpdateAgent;
    this.llButtons = llButtons;
    this.rvDocuments = rvDocuments;
    this.rvImageDocuments = rvImageDocuments;
    this.tvSellingPrice = tvSellingPrice;
    this.tvUnitNo = tvUnitNo;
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
  public static FragmentSalesDocumentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesDocumentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the parent only shapes the layout
    // params; the root is then added with addView. Passing attachToParent as true with a null
    // parent is not supported by this path.
    View root = inflater.inflate(R.layout.fragment_sales_document_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups for both inflate paths, so a layout missing any required id fails here
    // rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentSalesDocumentReviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed; only a run that finds all twelve views reaches the return.
    missingId: {
      id = R.id.btnDiscounts;
      Button btnDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscounts == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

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

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.rvImageDocuments;
      RecyclerView rvImageDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvImageDocuments == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      AnyTextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitNo;
      AnyTextView tvUnitNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.tvWebView;
      AnyTextView tvWebView = ViewBindings.findChildViewById(rootView, id);
      if (tvWebView == null) {
        break missingId;
      }

      // The PDF view and the web view are both required, so a layout holding only one of them
      // fails to bind.
      id = R.id.view_pdf;
      PDFView viewPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewPdf == null) {
        break missingId;
      }

      id = R.id.webView;
      EvleNiaWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSalesDocumentReviewBinding((LinearLayout) rootView, btnDiscounts, btnEdit,
          btnNext, btnUpdateAgent, llButtons, rvDocuments, rvImageDocuments, tvSellingPrice,
          tvUnitNo, tvWebView, viewPdf, webView);
    }
    // For example, if the views through tvUnitNo are found but tvWebView is not, id equals
    // R.id.tvWebView, and the message reads "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
