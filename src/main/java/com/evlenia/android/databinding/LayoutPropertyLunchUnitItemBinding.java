/*
 * Binds layout_property_lunch_unit_item, a RelativeLayout root with an ImageButton and an
 * AnyTextView found by id, plus itemBg, which is the root itself. Both inflate overloads end in
 * bind, which throws a NullPointerException naming the first missing id, so returned bindings have
 * all fields set. getRoot and itemBg return the same RelativeLayout.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutPropertyLunchUnitItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final RelativeLayout itemBg;

    @NonNull
    public final AnyTextView tvTitle;

    private LayoutPropertyLunchUnitItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton closeBtn, @NonNull RelativeLayout itemBg,
            @NonNull AnyTextView tvTitle) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.itemBg = itemBg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPropertyLunchUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPropertyLunchUnitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated RelativeLayout rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_property_lunch_unit_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPropertyLunchUnitItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tvTitle is missing, closeBtn is found, the itemBg step leaves id unchanged,
        // id becomes R.id.tvTitle, the lookup returns null and the break sends that id to the
        // error below.
        missingId: {
            id = R.id.closeBtn;
            ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            // The root cast here throws ClassCastException for a non-RelativeLayout before tvTitle
            // is searched.
            RelativeLayout itemBg = (RelativeLayout) rootView;

            id = R.id.tvTitle;
            AnyTextView tvTitle = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutPropertyLunchUnitItemBinding((RelativeLayout) rootView, closeBtn,
                    itemBg, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
