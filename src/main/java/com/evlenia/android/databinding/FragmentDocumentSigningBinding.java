/*
 * Gives typed access to the WebView in fragment_document_signing, whose root is a
 * ConstraintLayout. Both inflate overloads lead to bind, which fails if the WebView is absent and
 * otherwise builds a holder for the root and that one view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class FragmentDocumentSigningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the only child this binding exposes, found under R.id.document_signing_webview.
     */
    @NonNull
    public final WebView documentSigningWebview;

    private FragmentDocumentSigningBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull WebView documentSigningWebview) {
        this.rootView = rootView;
        this.documentSigningWebview = documentSigningWebview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentSigningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentSigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The view is inflated without attaching and then added to parent explicitly if
        // attachToParent is true. This keeps the returned value the layout's own root.
        View root = inflater.inflate(R.layout.fragment_document_signing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentSigningBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break leaves id as R.id.document_signing_webview, so the error
        // message can only name that view.
        missingId: {
            id = R.id.document_signing_webview;
            // The lookup result is cast to WebView on assignment, so a different view class under
            // this id throws ClassCastException here.
            WebView documentSigningWebview = ViewBindings.findChildViewById(rootView, id);
            if (documentSigningWebview == null) {
                break missingId;
            }

            return new FragmentDocumentSigningBinding((ConstraintLayout) rootView, documentSigningWebview);
        }
        // Reached only when the WebView is missing. The id is resolved to its resource name for
        // the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
