// Stand-in for GlideSlider's com.glide.slider.library.transformers.BaseTransformer (not served): a
// page transformer whose subclass moves or fades each page by its offset from the centre.
package com.glide.slider.library.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    /** position: 0 for the centred page, -1 one page to the left, 1 one page to the right. */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        // Calls onTransform directly, with none of the library's resetting of alpha, translation
        // or scale before each page is transformed.
        onTransform(page, position);
    }
}
