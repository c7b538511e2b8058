/*
 * Wraps fragment_dl_selections, a RelativeLayout holding a title label and a LoadMoreRecyclerView.
 * Callers inflate the layout or pass an existing tree to bind. bind requires both children and
 * stores them with the root in final fields.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentDlSelectionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadMoreRecyclerView rvSelections;

    @NonNull
    public final AnyTextView tvTitle;

    private FragmentDlSelectionsBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LoadMoreRecyclerView rvSelections, @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.rvSelections = rvSelections;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDlSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root gets no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDlSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is forced to false so the call returns this layout's root. Attaching to parent
        // happens on the next line only when requested.
        View root = inflater.inflate(R.layout.fragment_dl_selections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDlSelectionsBinding bind(@NonNull View rootView) {
        int id;
        // rvSelections is looked up before tvTitle. If both are missing, id still equals
        // R.id.rvSelections when the block exits, so only that one is reported.
        missingId: {
            id = R.id.rvSelections;
            LoadMoreRecyclerView rvSelections = ViewBindings.findChildViewById(rootView, id);
            if (rvSelections == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after both children are found, so a non-RelativeLayout root
            // shows up as ClassCastException at this point.
            return new FragmentDlSelectionsBinding((RelativeLayout) rootView, rvSelections, tvTitle);
        }
        // This is the shared failure path for both lookups. It turns the failing id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
