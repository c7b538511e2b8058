/*
 * Gives typed access to fragment_download_and_show_pdf_doc, a RelativeLayout holding a text view
 * and a PDFView from the com.pdfview library. The inflate overloads build the tree and pass it to
 * bind, which requires both children before constructing the binding.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdfview.PDFView;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDownloadAndShowPdfDocBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Despite the WebView in its name, this field holds an AnyTextView, because that is the type
     * the lookup is cast to.
     */
    @NonNull
    public final AnyTextView tvWebView;

    /**
     * This is a PDFView found under R.id.view_pdf.
     */
    @NonNull
    public final PDFView viewPdf;

    private FragmentDownloadAndShowPdfDocBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull AnyTextView tvWebView, @NonNull PDFView viewPdf) {
        this.rootView = rootView;
        this.tvWebView = tvWebView;
        this.viewPdf = viewPdf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadAndShowPdfDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadAndShowPdfDocBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the returned view is its own root, and it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_download_and_show_pdf_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadAndShowPdfDocBinding bind(@NonNull View rootView) {
        int id;
        // tvWebView is checked before viewPdf. The first null exits the block with id naming that
        // view, so at most one missing id is reported.
        missingId: {
            id = R.id.tvWebView;
            AnyTextView tvWebView = ViewBindings.findChildViewById(rootView, id);
            if (tvWebView == null) {
                break missingId;
            }

            id = R.id.view_pdf;
            PDFView viewPdf = ViewBindings.findChildViewById(rootView, id);
            if (viewPdf == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both children are found.
            return new FragmentDownloadAndShowPdfDocBinding((RelativeLayout) rootView, tvWebView, viewPdf);
        }
        // Converts the failing id into a readable resource name and throws it as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
