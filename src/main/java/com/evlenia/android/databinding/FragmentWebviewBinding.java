/*
 * Wraps the web view layout, a RelativeLayout root holding a share button and the web view, in
 * typed fields. Both inflate overloads inflate the layout and hand its root to bind, which looks
 * up btnShare, then wvUrls, and throws naming the first one it cannot find.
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

import com.evlenia.android.R;
import com.evlenia.android.features.webview.EvleNiaWebView;
import com.wg.helperlibrary.views.AnyButton;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnyButton btnShare;

    @NonNull
    public final EvleNiaWebView wvUrls;

    private FragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull AnyButton btnShare,
            @NonNull EvleNiaWebView wvUrls) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.wvUrls = wvUrls;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, not the parent, so bind receives
        // the view it expects; attaching is done separately by addView.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // btnShare is checked first, so if both views are missing the error names btnShare.
            id = R.id.btnShare;
            AnyButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.wvUrls;
            EvleNiaWebView wvUrls = ViewBindings.findChildViewById(rootView, id);
            if (wvUrls == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root type fails here with
            // ClassCastException.
            return new FragmentWebviewBinding((RelativeLayout) rootView, btnShare, wvUrls);
        }
        // id holds the id that failed its lookup, turned into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
