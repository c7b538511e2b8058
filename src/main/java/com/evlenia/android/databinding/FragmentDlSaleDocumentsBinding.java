/*
 * Wraps fragment_dl_sale_documents, whose RelativeLayout root holds a single LoadMoreRecyclerView.
 * The inflate overloads create the tree and pass it to bind, which requires that one child before
 * constructing the binding.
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
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;

public final class FragmentDlSaleDocumentsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the LoadMoreRecyclerView found under R.id.tv_sale_documents. Its type comes from the
     * cast at lookup.
     */
    @NonNull
    public final LoadMoreRecyclerView tvSaleDocuments;

    private FragmentDlSaleDocumentsBinding(@NonNull RelativeLayout rootView,
                                           @NonNull LoadMoreRecyclerView tvSaleDocuments) {
        this.rootView = rootView;
        this.tvSaleDocuments = tvSaleDocuments;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDlSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDlSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only when attachToParent is true.
        // The returned root is therefore the layout's own root.
        View root = inflater.inflate(R.layout.fragment_dl_sale_documents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDlSaleDocumentsBinding bind(@NonNull View rootView) {
        int id;
        // With only one required child, the break can only ever leave id as
        // R.id.tv_sale_documents.
        missingId: {
            id = R.id.tv_sale_documents;
            LoadMoreRecyclerView tvSaleDocuments = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleDocuments == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a root of another type fails with
            // ClassCastException even though the child was found.
            return new FragmentDlSaleDocumentsBinding((RelativeLayout) rootView, tvSaleDocuments);
        }
        // Converts the failing id to its resource name and throws it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
