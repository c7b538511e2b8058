// Stand-in for GlideSlider's com.glide.slider.library.SliderLayout (not served): a FrameLayout that
// pages its slides in a ViewPager, with a dot indicator along the bottom. It cycles to the next
// slide every four seconds once slides are added, until stopAutoCycle; the arrows wrap around.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.transformers.BaseTransformer;
import com.glide.slider.library.tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    /** Preset page transformers; Default is the plain slide. */
    public enum Transformer { Default }

    private static final long CYCLE_DELAY_MS = 4000;

    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final ViewPagerEx mPager;
    private final PagerIndicator mIndicator;
    /**
     * There is no startAutoCycle, so once stopAutoCycle clears this the layout never cycles again.
     */
    private boolean mAutoCycle = true;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mSliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            moveNextPosition(true);
            postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPagerEx(context);
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIndicator = new PagerIndicator(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(mIndicator);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        slidesChanged();
        if (mAutoCycle) {
            removeCallbacks(mCycle);
            postDelayed(mCycle, CYCLE_DELAY_MS);
        }
    }

    public void removeAllSliders() {
        mSliders.clear();
        slidesChanged();
    }

    private void slidesChanged() {
        mAdapter.notifyDataSetChanged();
        mIndicator.setCount(mSliders.size(), mPager.getCurrentItem());
    }

    public void stopAutoCycle() {
        mAutoCycle = false;
        removeCallbacks(mCycle);
    }

    public void moveNextPosition(boolean smooth) {
        int count = mSliders.size();
        if (count > 0) {
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, smooth);
        }
    }

    public void movePrevPosition(boolean smooth) {
        int count = mSliders.size();
        if (count > 0) {
            mPager.setCurrentItem((mPager.getCurrentItem() - 1 + count) % count, smooth);
        }
    }

    /**
     * Ignores the chosen preset and clears any transformer, while GlideSlider applies the preset's
     * page animation.
     */
    public void setPresetTransformer(Transformer transformer) {
        mPager.setPageTransformer(false, null);
    }

    public void setPagerTransformer(boolean reverseDrawingOrder, BaseTransformer transformer) {
        mPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        mIndicator.setIndicatorVisibility(visibility);
    }

    public PagerIndicator.IndicatorVisibility getIndicatorVisibility() {
        return mIndicator.getIndicatorVisibility();
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(listener);
    }
}
