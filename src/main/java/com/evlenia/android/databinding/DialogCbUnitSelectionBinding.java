/*
 * Gives typed access to the views of dialog_cb_unit_selection: a LinearLayout root with a
 * select/deselect button and a list-price text view. The inflate overloads create the root and
 * pass it to bind. bind requires both children and throws a NullPointerException naming the first
 * missing one; otherwise it returns an immutable binding.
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
import com.wg.helperlibrary.views.AnyTextView;

/**
 * DialogCbUnitSelectionBinding class
 *
 * <p>
 * View binding for the layout dialog_cb_unit_selection
 * </p>
 */
public final class DialogCbUnitSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyButton btnSelectDeselect;

    @NonNull
    public final AnyTextView tvListPrice;

    /**
     * Private; bind is the only caller and supplies views it has already found.
     */
    private DialogCbUnitSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull AnyButton btnSelectDeselect, @NonNull AnyTextView tvListPrice) {
        this.rootView = rootView;
        this.btnSelectDeselect = btnSelectDeselect;
        this.tvListPrice = tvListPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCbUnitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCbUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the inflater LayoutParams to use, while attaching is left to addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_cb_unit_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCbUnitSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go btnSelectDeselect, then tvListPrice. Because id is set before each one, a
        // missing button is reported even if the price view is also absent.
        missingId:
        {
            id = R.id.btnSelectDeselect;
            AnyButton btnSelectDeselect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectDeselect == null) {
                break missingId;
            }

            id = R.id.tvListPrice;
            AnyTextView tvListPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvListPrice == null) {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if the layout's root is of
            // another type.
            return new DialogCbUnitSelectionBinding((LinearLayout) rootView, btnSelectDeselect,
                    tvListPrice);
        }
        // Builds the error text from the resource name of the last ID tried, which is the one
        // whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
