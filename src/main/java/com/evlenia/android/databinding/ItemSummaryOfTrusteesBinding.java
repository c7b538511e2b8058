/*
 * Wraps the item_summary_of_trustees layout so its seven text views can be reached as fields
 * instead of through id lookups. inflate turns the layout into views and hands the root to bind.
 * bind finds each required child by id and builds the binding through the private constructor. A
 * layout that lacks any of those ids fails in bind with a NullPointerException that names the id,
 * so every field is non-null once a binding exists.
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

/**
 * Binds one trustee row of the booking summary: the trustee's number and its company details.
 */
public final class ItemSummaryOfTrusteesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyTextView countOfTrustee;

    @NonNull
    public final AnyTextView trusteeCompanyName;

    @NonNull
    public final AnyTextView trusteeEmail;

    @NonNull
    public final AnyTextView trusteeMobileNo;

    @NonNull
    public final AnyTextView trusteeName;

    @NonNull
    public final AnyTextView trusteeOfficeNo;

    @NonNull
    public final AnyTextView trusteeRegNo;

    /**
     * Private, so a binding can only come from bind, which has already found every view.
     */
    private ItemSummaryOfTrusteesBinding(@NonNull LinearLayout rootView,
            @NonNull AnyTextView countOfTrustee, @NonNull AnyTextView trusteeCompanyName,
            @NonNull AnyTextView trusteeEmail, @NonNull AnyTextView trusteeMobileNo,
            @NonNull AnyTextView trusteeName, @NonNull AnyTextView trusteeOfficeNo,
            @NonNull AnyTextView trusteeRegNo) {
        this.rootView = rootView;
        this.countOfTrustee = countOfTrustee;
        this.trusteeCompanyName = trusteeCompanyName;
        this.trusteeEmail = trusteeEmail;
        this.trusteeMobileNo = trusteeMobileNo;
        this.trusteeName = trusteeName;
        this.trusteeOfficeNo = trusteeOfficeNo;
        this.trusteeRegNo = trusteeRegNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryOfTrusteesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build LayoutParams for the root, so the layout's
        // own width and height attributes are dropped until the row is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSummaryOfTrusteesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root afterwards, so the view
        // passed to bind is the row itself rather than the parent, and the parent only supplies
        // its LayoutParams.
        View root = inflater.inflate(R.layout.item_summary_of_trustees, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryOfTrusteesBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each lookup stores its id first, so the first missing view breaks out
        // of the block with id still naming that view.
        missingId: {
            id = R.id.countOfTrustee;
            AnyTextView countOfTrustee = ViewBindings.findChildViewById(rootView, id);
            if (countOfTrustee == null) {
                break missingId;
            }

            id = R.id.trusteeCompanyName;
            AnyTextView trusteeCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (trusteeCompanyName == null) {
                break missingId;
            }

            id = R.id.trusteeEmail;
            AnyTextView trusteeEmail = ViewBindings.findChildViewById(rootView, id);
            if (trusteeEmail == null) {
                break missingId;
            }

            id = R.id.trusteeMobileNo;
            AnyTextView trusteeMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (trusteeMobileNo == null) {
                break missingId;
            }

            id = R.id.trusteeName;
            AnyTextView trusteeName = ViewBindings.findChildViewById(rootView, id);
            if (trusteeName == null) {
                break missingId;
            }

            id = R.id.trusteeOfficeNo;
            AnyTextView trusteeOfficeNo = ViewBindings.findChildViewById(rootView, id);
            if (trusteeOfficeNo == null) {
                break missingId;
            }

            id = R.id.trusteeRegNo;
            AnyTextView trusteeRegNo = ViewBindings.findChildViewById(rootView, id);
            if (trusteeRegNo == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemSummaryOfTrusteesBinding((LinearLayout) rootView, countOfTrustee,
                    trusteeCompanyName, trusteeEmail, trusteeMobileNo, trusteeName, trusteeOfficeNo,
                    trusteeRegNo);
        }
        // getResourceName gives the full resource name, so a missing trusteeEmail yields a message
        // ending in the form package:id/trusteeEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
