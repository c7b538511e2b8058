/*
 * Gives typed access to the views of dialog_cb_remove_discount: a LinearLayout root holding a
 * RecyclerView and a title text view. The inflate overloads create the root and hand it to bind.
 * bind requires both children and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding whose fields never change afterwards.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * DialogCbRemoveDiscountBinding class
 *
 * <p>
 * View binding for the layout dialog_cb_remove_discount
 * </p>
 */
public final class DialogCbRemoveDiscountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDiscounts;

    @NonNull
    public final AnyTextView tvTitle;

    private DialogCbRemoveDiscountBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDiscounts, @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.rvDiscounts = rvDiscounts;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCbRemoveDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCbRemoveDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. If attachment is requested, it happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cb_remove_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCbRemoveDiscountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, rvDiscounts then tvTitle. id is updated before each one so
        // the error path below can name whichever lookup failed first.
        missingId:
        {
            id = R.id.rvDiscounts;
            RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (rvDiscounts == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type raises
            // ClassCastException here instead of the missing-view error.
            return new DialogCbRemoveDiscountBinding((LinearLayout) rootView, rvDiscounts, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
