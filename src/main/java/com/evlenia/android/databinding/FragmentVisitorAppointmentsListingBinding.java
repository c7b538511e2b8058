/*
 * Holds typed references to the views of the visitor appointments listing layout, whose root view
 * is a SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and throws as soon as one is absent, so a returned
 * binding has every field set. The same root object is returned by getRoot and held in sRefresh.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.CustomSwitchView;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class FragmentVisitorAppointmentsListingBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button btnAddAppointments;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CustomSwitchView customSwitch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

    /**
     * Same object as rootView: bind casts the root instead of looking up a child, so the layout
     * root is itself the refresh view.
     */
    @NonNull
    public final SwipeRefreshLayout sRefresh;

    @NonNull
    public final NoContentView viewNoContent;

    @NonNull
    public final UserMessageViewImpl viewUserMessage;

    /**
     * Takes views that bind has already found and checked; it does no checks of its own.
     */
    private FragmentVisitorAppointmentsListingBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button btnAddAppointments, @NonNull Button btnSearch,
            @NonNull RelativeLayout container, @NonNull CustomSwitchView customSwitch,
            @NonNull EditText etSearch, @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
            @NonNull SwipeRefreshLayout sRefresh, @NonNull NoContentView viewNoContent,
            @NonNull UserMessageViewImpl viewUserMessage) {
        this.rootView = rootView;
        this.btnAddAppointments = btnAddAppointments;
        this.btnSearch = btnSearch;
        this.container = container;
        this.customSwitch = customSwitch;
        this.etSearch = etSearch;
        this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
        this.sRefresh = sRefresh;
        this.viewNoContent = viewNoContent;
        this.viewUserMessage = viewUserMessage;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVisitorAppointmentsListingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout parameters have nothing to be resolved
        // against, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisitorAppointmentsListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; attaching is done by addView below, and bind gets the right view. The
        // parent is still passed so the root can get layout parameters from it.
        View root = inflater.inflate(R.layout.fragment_visitor_appointments_listing, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id, in lookup order, that cannot be found below
     * rootView. If both etSearch and view_user_message were absent, only etSearch would be
     * reported, because the block is left at its check.
     */
    @NonNull
    public static FragmentVisitorAppointmentsListingBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btnAddAppointments;
            Button btnAddAppointments = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAppointments == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.custom_switch;
            CustomSwitchView customSwitch = ViewBindings.findChildViewById(rootView, id);
            if (customSwitch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rv_properties_load_more_recycler;
            LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rvPropertiesLoadMoreRecycler == null) {
                break missingId;
            }

            // No lookup here: the root itself is used, so a root that is not a SwipeRefreshLayout
            // fails with ClassCastException.
            SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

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

            // rootView is cast again for the private root field, so the root field and sRefresh
            // point to one view.
            return new FragmentVisitorAppointmentsListingBinding((SwipeRefreshLayout) rootView,
                    btnAddAppointments, btnSearch, container, customSwitch, etSearch,
                    rvPropertiesLoadMoreRecycler, sRefresh, viewNoContent, viewUserMessage);
        }
        // Reached only through a break, when id still holds the id that was just looked up and not
        // found; getResourceName gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
