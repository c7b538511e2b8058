/*
 * Binds the image zoom slider layout, a RelativeLayout root with a page indicator, a close image
 * and a HackyViewPager, to typed fields. inflate builds the view tree and passes its root to bind;
 * bind finds each of the three children in turn and throws naming the first one it cannot find.
 * Callers then use the fields directly, such as the pager and its indicator, without further
 * lookups.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.CirclePageIndicator;
import com.evlenia.android.features.image_zoom_slider.HackyViewPager;

public final class ImageZoomSliderViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CirclePageIndicator circlePageIndicator;

    @NonNull
    public final ImageView ivCross;

    /**
     * Held with its own HackyViewPager type rather than a base pager type, so its own members can
     * be reached without a cast.
     */
    @NonNull
    public final HackyViewPager viewPager;

    private ImageZoomSliderViewPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull CirclePageIndicator circlePageIndicator, @NonNull ImageView ivCross,
            @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.circlePageIndicator = circlePageIndicator;
        this.ivCross = ivCross;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageZoomSliderViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageZoomSliderViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own view; addView then does the
        // attaching when asked.
        View root = inflater.inflate(R.layout.image_zoom_slider_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageZoomSliderViewPagerBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // Lookup order is circlePageIndicator, ivCross, view_pager; the first one missing
            // stops the search and is the one reported.
            id = R.id.circlePageIndicator;
            CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circlePageIndicator == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.view_pager;
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the root cast needs a
            // RelativeLayout.
            return new ImageZoomSliderViewPagerBinding((RelativeLayout) rootView,
                    circlePageIndicator, ivCross, viewPager);
        }
        // Turns the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
