// Stand-in for GlideSlider's com.glide.slider.library.indicators.PagerIndicator (not served): a row
// of dots, one a slide, the current slide's dot white and the others grey.
package com.glide.slider.library.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerIndicator extends View implements ViewPager.OnPageChangeListener {

    public enum IndicatorVisibility { Visible, Invisible }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mCount;
    private int mSelected;
    private IndicatorVisibility mIndicatorVisibility = IndicatorVisibility.Visible;

    public PagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
        setPadding((int) mGap, (int) mGap, (int) mGap, (int) mGap);
    }

    public void setIndicatorVisibility(IndicatorVisibility visibility) {
        mIndicatorVisibility = visibility;
        setVisibility(visibility == IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public IndicatorVisibility getIndicatorVisibility() {
        return mIndicatorVisibility;
    }

    /** Called by SliderLayout when slides are added or removed. */
    public void setCount(int count, int selected) {
        mCount = count;
        mSelected = selected;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + mRadius;
        for (int i = 0; i < mCount; i++) {
            // Dot colours and sizes are fixed here, while GlideSlider's indicator lets the app
            // style selected and unselected dots.
            mPaint.setColor(i == mSelected ? 0xFFFFFFFF : 0x99808080);
            canvas.drawCircle(getPaddingLeft() + mRadius + i * (2 * mRadius + mGap), cy, mRadius, mPaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
