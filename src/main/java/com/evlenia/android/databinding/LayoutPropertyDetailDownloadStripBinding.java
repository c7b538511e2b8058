/*
 * Binds the views of layout_property_detail_download_strip: a LinearLayout root and seven
 * children, namely a Button, three LinearLayout containers, a CircleProgressView and two
 * AnyTextView fields. Both inflate overloads end in bind, which searches for each child by id and
 * builds the binding only once all seven are found, so every public field of a returned instance
 * is non-null. Callers read the fields directly and use getRoot to place the strip in a view
 * hierarchy.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutPropertyDetailDownloadStripBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button callBtn;

    @NonNull
    public final LinearLayout llCall;

    @NonNull
    public final LinearLayout llDownloads;

    @NonNull
    public final LinearLayout llViewUnits;

    @NonNull
    public final CircleProgressView pvCustom;

    @NonNull
    public final AnyTextView tvAvailable;

    @NonNull
    public final AnyTextView tvSold;

    private LayoutPropertyDetailDownloadStripBinding(@NonNull LinearLayout rootView,
            @NonNull Button callBtn, @NonNull LinearLayout llCall, @NonNull LinearLayout llDownloads,
            @NonNull LinearLayout llViewUnits, @NonNull CircleProgressView pvCustom,
            @NonNull AnyTextView tvAvailable, @NonNull AnyTextView tvSold) {
        this.rootView = rootView;
        this.callBtn = callBtn;
        this.llCall = llCall;
        this.llDownloads = llDownloads;
        this.llViewUnits = llViewUnits;
        this.pvCustom = pvCustom;
        this.tvAvailable = tvAvailable;
        this.tvSold = tvSold;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPropertyDetailDownloadStripBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a parent and comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPropertyDetailDownloadStripBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this call returns the layout's own root rather than the
        // parent, which is what bind must search and cast to LinearLayout; the parent, when given,
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_property_detail_download_strip, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null one throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPropertyDetailDownloadStripBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks to the throw below with id left at that view.
        // Example: if llDownloads is absent, callBtn and llCall are found, the break leaves id as
        // R.id.llDownloads, the four later views are never searched, and the message names
        // llDownloads.
        missingId: {
            id = R.id.callBtn;
            // findChildViewById searches only inside the root's children and returns null for a
            // root that is not a ViewGroup, so binding a leaf view fails here naming callBtn; a
            // view of the wrong class under this id throws ClassCastException instead.
            Button callBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (callBtn == null) {
                break missingId;
            }

            id = R.id.llCall;
            LinearLayout llCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.llDownloads;
            LinearLayout llDownloads = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDownloads == null) {
                break missingId;
            }

            id = R.id.llViewUnits;
            LinearLayout llViewUnits = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llViewUnits == null) {
                break missingId;
            }

            id = R.id.pvCustom;
            CircleProgressView pvCustom = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
            if (pvCustom == null) {
                break missingId;
            }

            id = R.id.tvAvailable;
            AnyTextView tvAvailable = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = R.id.tvSold;
            AnyTextView tvSold = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSold == null) {
                break missingId;
            }

            return new LayoutPropertyDetailDownloadStripBinding((LinearLayout) rootView, callBtn,
                    llCall, llDownloads, llViewUnits, pvCustom, tvAvailable, tvSold);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
