/*
 * Binds the account deletion item layout, a LinearLayout root holding one delete button, to a
 * typed field. The inflate overloads build the view and pass it to bind, which fails with the
 * button's id if the button is not found.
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

public final class LayoutAccountDeletionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyButton btnDelete;

    private LayoutAccountDeletionItemBinding(@NonNull LinearLayout rootView,
            @NonNull AnyButton btnDelete) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccountDeletionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAccountDeletionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns this layout's root, not the parent, and
        // bind gets the right view.
        View root = inflater.inflate(R.layout.layout_account_deletion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAccountDeletionItemBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // The only lookup, so any failure of this bind names btnDelete.
            id = R.id.btnDelete;
            AnyButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new LayoutAccountDeletionItemBinding((LinearLayout) rootView, btnDelete);
        }
        // Builds the error message from the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
