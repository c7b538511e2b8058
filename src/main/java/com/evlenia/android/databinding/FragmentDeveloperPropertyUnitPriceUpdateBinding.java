/*
 * Holds typed references to the views of the fragment_developer_property_unit_price_update layout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each required child
 * by id, wraps the included search layout in its own binding, and passes everything to the private
 * constructor. bind can also wrap a tree that was inflated elsewhere. Fields are final and set
 * once, so a binding always points at the tree it was built from. If a required child is absent,
 * bind throws instead of returning a partial binding.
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
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentDeveloperPropertyUnitPriceUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root view itself cast to RelativeLayout, so container and getRoot() return the
     * same object.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LoadMoreRecyclerView rvUnits;

    @NonNull
    public final LayoutNotificationSearchBinding search;

    @NonNull
    public final NoContentView viewNoContent;

    @NonNull
    public final UserMessageViewImpl viewUserMessage;

    private FragmentDeveloperPropertyUnitPriceUpdateBinding(@NonNull RelativeLayout rootView,
                                                            @NonNull RelativeLayout container,
                                                            @NonNull LoadMoreRecyclerView rvUnits,
                                                            @NonNull LayoutNotificationSearchBinding search,
                                                            @NonNull NoContentView viewNoContent,
                                                            @NonNull UserMessageViewImpl viewUserMessage) {
        this.rootView = rootView;
        this.container = container;
        this.rvUnits = rvUnits;
        this.search = search;
        this.viewNoContent = viewNoContent;
        this.viewUserMessage = viewUserMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeveloperPropertyUnitPriceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperPropertyUnitPriceUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout parameters
        // that suit parent, and the attaching is done separately below. The returned root is
        // therefore the layout's own root, never parent.
        View root = inflater.inflate(R.layout.fragment_developer_property_unit_price_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeveloperPropertyUnitPriceUpdateBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than with the missing-view error.
        RelativeLayout container = (RelativeLayout) rootView;

        int id;
        // Lookups run in a fixed order inside this labeled block, and the first null breaks out
        // with id still holding the failing id. Only the first missing view is reported. For
        // example, if rvUnits exists but search does not, id equals R.id.search when the block
        // exits.
        missingId: {
            id = R.id.rvUnits;
            LoadMoreRecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
            if (rvUnits == null) {
                break missingId;
            }

            id = R.id.search;
            View search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            // Delegates to the nested binding's bind, which checks the children of the search
            // layout and can throw its own missing-view error.
            LayoutNotificationSearchBinding binding_search = LayoutNotificationSearchBinding.bind(search);

            id = R.id.view_no_content;
            NoContentView viewNoContent = ViewBindings.findChildViewById(rootView, id);
            if (viewNoContent == null) {
                break missingId;
            }

            id = R.id.view_user_message;
            UserMessageViewImpl viewUserMessage = ViewBindings.findChildViewById(rootView, id);
            if (viewUserMessage == null) {
                break missingId;
            }

            return new FragmentDeveloperPropertyUnitPriceUpdateBinding((RelativeLayout) rootView, container,
                    rvUnits, binding_search, viewNoContent, viewUserMessage);
        }
        // This line is reached only through a break. It turns the numeric id into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
