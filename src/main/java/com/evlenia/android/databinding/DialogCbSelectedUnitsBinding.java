/*
 * Gives typed access to the views of dialog_cb_selected_units, whose root is a RelativeLayout. The
 * inflate overloads create the root and delegate to bind. bind checks six required children in
 * order: the unit list, app bar, remarks field, toolbar, right-hand text and title bar. The first
 * absent one stops the process with a NullPointerException carrying its resource name. When all
 * six are found, the private constructor stores them in public final fields, and getRoot returns
 * the root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * DialogCbSelectedUnitsBinding class
 *
 * <p>
 * View binding for the layout dialog_cb_selected_units
 * </p>
 */
public final class DialogCbSelectedUnitsBinding implements ViewBinding {
    /**
     * The private root. viewTitleBar is also a RelativeLayout, but it is a separate child found by
     * lookup, not this root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView RvUnits;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AnyEditTextView etRemarks;

    @NonNull
    public final Toolbar myToolbar;

    @NonNull
    public final AnyTextView tvRight;

    @NonNull
    public final RelativeLayout viewTitleBar;

    /**
     * Reachable only from bind, so no instance exists with a missing child.
     */
    private DialogCbSelectedUnitsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView RvUnits, @NonNull AppBarLayout appBar,
            @NonNull AnyEditTextView etRemarks, @NonNull Toolbar myToolbar,
            @NonNull AnyTextView tvRight, @NonNull RelativeLayout viewTitleBar) {
        this.rootView = rootView;
        this.RvUnits = RvUnits;
        this.appBar = appBar;
        this.etRemarks = etRemarks;
        this.myToolbar = myToolbar;
        this.tvRight = tvRight;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCbSelectedUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving placement and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCbSelectedUnitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its LayoutParams but attaches only through the explicit
        // addView. That step dereferences parent, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_cb_selected_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCbSelectedUnitsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id first, so a break leaves id naming the view that was
        // missing. For example, if RvUnits and appBar are found but etRemarks is not, the
        // exception names etRemarks and the later lookups never run.
        missingId:
        {
            id = R.id.RvUnits;
            RecyclerView RvUnits = ViewBindings.findChildViewById(rootView, id);
            if (RvUnits == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.etRemarks;
            AnyEditTextView etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            // The toolbar's resource ID is my_toolbar while the field is myToolbar, so an error
            // for this view shows the resource name, not the field name.
            id = R.id.my_toolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.tvRight;
            AnyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.viewTitleBar;
            RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            return new DialogCbSelectedUnitsBinding((RelativeLayout) rootView, RvUnits, appBar,
                    etRemarks, myToolbar, tvRight, viewTitleBar);
        }
        // Runs only after a break, converting the ID of the first missing view into a readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
