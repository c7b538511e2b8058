/*
 * Binds the add buyer item layout, a LinearLayout root holding one co-buyers button, to a typed
 * field. inflate builds the view and calls bind, which returns a binding only when the button is
 * present.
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
import com.wg.helperlibrary.views.AnyButton;

public final class LayoutAddBuyerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyButton bCoBuyers;

    private LayoutAddBuyerItemBinding(@NonNull LinearLayout rootView,
            @NonNull AnyButton bCoBuyers) {
        this.rootView = rootView;
        this.bCoBuyers = bCoBuyers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddBuyerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddBuyerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so the inflater's return value is the layout root that
        // bind needs.
        View root = inflater.inflate(R.layout.layout_add_buyer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddBuyerItemBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // The only required child; when it is absent, the error message names bCoBuyers.
            id = R.id.bCoBuyers;
            AnyButton bCoBuyers = ViewBindings.findChildViewById(rootView, id);
            if (bCoBuyers == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // here.
            return new LayoutAddBuyerItemBinding((LinearLayout) rootView, bCoBuyers);
        }
        // Reached only through the break above, with id still holding the missing button's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
