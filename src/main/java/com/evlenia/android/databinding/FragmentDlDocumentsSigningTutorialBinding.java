/*
 * Gives typed access to the documents-signing tutorial screen in
 * fragment_dl_documents_signing_tutorial. The ten views are back, next and skip buttons, a page
 * indicator, two images, a content container and three text labels. An inflate overload creates
 * the tree under a ScrollView root, optionally adds it to a parent, and passes it to bind. bind
 * resolves every child by id and returns a holder whose fields are fixed for its lifetime. A
 * single missing child makes bind throw, so callers never get a binding with null fields.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.CirclePageIndicator;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDlDocumentsSigningTutorialBinding implements ViewBinding {
    /**
     * This is the scrolling root, returned by getRoot(). It is the view to hand to a fragment or
     * container.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final CirclePageIndicator circlePageIndicator;

    /**
     * ivGifImage and propertyImage are both ImageViews and are told apart only by their ids,
     * R.id.ivGifImage and R.id.propertyImage.
     */
    @NonNull
    public final ImageView ivGifImage;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ImageView propertyImage;

    @NonNull
    public final AnyTextView tvDescription;

    @NonNull
    public final AnyTextView tvPropertyName;

    @NonNull
    public final AnyTextView tvTitle;

    private FragmentDlDocumentsSigningTutorialBinding(@NonNull ScrollView rootView,
                                                      @NonNull Button btnBack, @NonNull Button btnNext,
                                                      @NonNull Button btnSkip,
                                                      @NonNull CirclePageIndicator circlePageIndicator,
                                                      @NonNull ImageView ivGifImage,
                                                      @NonNull LinearLayout llContent,
                                                      @NonNull ImageView propertyImage,
                                                      @NonNull AnyTextView tvDescription,
                                                      @NonNull AnyTextView tvPropertyName,
                                                      @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.circlePageIndicator = circlePageIndicator;
        this.ivGifImage = ivGifImage;
        this.llContent = llContent;
        this.propertyImage = propertyImage;
        this.tvDescription = tvDescription;
        this.tvPropertyName = tvPropertyName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDlDocumentsSigningTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are left for whoever adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDlDocumentsSigningTutorialBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflating with attach set to false returns the tutorial's own root rather than parent.
        // Adding it to parent is done explicitly so that bind receives the right view.
        View root = inflater.inflate(R.layout.fragment_dl_documents_signing_tutorial, parent, false);
        if (attachToParent) {
            // The view joins parent before binding, so a failure in bind leaves the root already
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDlDocumentsSigningTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed order, and each stores its id before searching. The first
        // null breaks out of the block with id set to that view. If btnSkip and tvTitle were both
        // absent, the message would name only btnSkip, because it is checked third.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.circlePageIndicator;
            // The result is cast to CirclePageIndicator at this assignment, so a different view
            // class under this id fails here with ClassCastException.
            CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circlePageIndicator == null) {
                break missingId;
            }

            id = R.id.ivGifImage;
            ImageView ivGifImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGifImage == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.propertyImage;
            ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
            if (propertyImage == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AnyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvPropertyName;
            AnyTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ScrollView cast of the root happens last, after all ten children are confirmed
            // present.
            return new FragmentDlDocumentsSigningTutorialBinding((ScrollView) rootView, btnBack, btnNext, btnSkip,
                    circlePageIndicator, ivGifImage, llContent, propertyImage, tvDescription, tvPropertyName,
                    tvTitle);
        }
        // Reached only through a break. The id is turned into its resource name so the
        // NullPointerException message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
