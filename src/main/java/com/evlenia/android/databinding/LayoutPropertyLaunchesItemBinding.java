/*
 * Binds layout_property_launches_item, whose RelativeLayout root holds four AnyTextView fields and
 * one plain View, vRoundCircle. Both inflate overloads end in bind, which finds the five children
 * by id in declaration order and throws on the first one missing, so a returned binding never has
 * a null field. getRoot returns that RelativeLayout.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutPropertyLaunchesItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnyTextView tvEoiDate;

    @NonNull
    public final AnyTextView tvLaunchDate;

    @NonNull
    public final AnyTextView tvPropertyLaunchName;

    @NonNull
    public final AnyTextView tvPropertyName;

    /**
     * Declared as View rather than a subclass, so bind accepts any widget under this id without a
     * cast.
     */
    @NonNull
    public final View vRoundCircle;

    private LayoutPropertyLaunchesItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AnyTextView tvEoiDate, @NonNull AnyTextView tvLaunchDate,
            @NonNull AnyTextView tvPropertyLaunchName, @NonNull AnyTextView tvPropertyName,
            @NonNull View vRoundCircle) {
        this.rootView = rootView;
        this.tvEoiDate = tvEoiDate;
        this.tvLaunchDate = tvLaunchDate;
        this.tvPropertyLaunchName = tvPropertyLaunchName;
        this.tvPropertyName = tvPropertyName;
        this.vRoundCircle = vRoundCircle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPropertyLaunchesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPropertyLaunchesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated RelativeLayout; with true it would be
        // the parent, and bind would then search and cast the parent instead.
        View root = inflater.inflate(R.layout.layout_property_launches_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPropertyLaunchesItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: a layout without tvPropertyName passes the first three lookups, breaks with id
        // equal to R.id.tvPropertyName, never looks for vRoundCircle, and the exception message
        // carries that id's resource name.
        missingId: {
            id = R.id.tvEoiDate;
            AnyTextView tvEoiDate = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEoiDate == null) {
                break missingId;
            }

            id = R.id.tvLaunchDate;
            AnyTextView tvLaunchDate = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLaunchDate == null) {
                break missingId;
            }

            id = R.id.tvPropertyLaunchName;
            AnyTextView tvPropertyLaunchName = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyLaunchName == null) {
                break missingId;
            }

            id = R.id.tvPropertyName;
            AnyTextView tvPropertyName = (AnyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyName == null) {
                break missingId;
            }

            id = R.id.vRoundCircle;
            // No cast here, matching the field's View type; only absence can fail this step.
            View vRoundCircle = ViewBindings.findChildViewById(rootView, id);
            if (vRoundCircle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is given a view that is not a
            // RelativeLayout.
            return new LayoutPropertyLaunchesItemBinding((RelativeLayout) rootView, tvEoiDate,
                    tvLaunchDate, tvPropertyLaunchName, tvPropertyName, vRoundCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
