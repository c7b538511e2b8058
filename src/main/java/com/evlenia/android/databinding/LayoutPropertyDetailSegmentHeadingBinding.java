/*
 * Binds layout_property_detail_segment_heading: a LinearLayout root plus its single AnyTextView
 * child tvPorpertyDetailHeading, both available once inflate or bind succeeds.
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

public final class LayoutPropertyDetailSegmentHeadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnyTextView tvPorpertyDetailHeading;

    private LayoutPropertyDetailSegmentHeadingBinding(@NonNull LinearLayout rootView,
            @NonNull AnyTextView tvPorpertyDetailHeading) {
        this.rootView = rootView;
        this.tvPorpertyDetailHeading = tvPorpertyDetailHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPropertyDetailSegmentHeadingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPropertyDetailSegmentHeadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout parameters; adding the view is left to the
        // next step so that bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.layout_property_detail_segment_heading, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPropertyDetailSegmentHeadingBinding bind(@NonNull View rootView) {
        int id;
        // The only way out of this block without returning is the break below, which carries id,
        // still set to the heading's id, into the error message.
        missingId: {
            id = R.id.tvPorpertyDetailHeading;
            AnyTextView tvPorpertyDetailHeading = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPorpertyDetailHeading == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new LayoutPropertyDetailSegmentHeadingBinding((LinearLayout) rootView,
                    tvPorpertyDetailHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
