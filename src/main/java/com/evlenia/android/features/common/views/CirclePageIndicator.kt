/*
 * Draws the page dots straight onto the canvas with two paints. count and current are the only
 * state, and each setter invalidates so onDraw repaints from them. setViewPager copies the pager's
 * count once and then listens for page selection. A later change in the adapter's count shows only
 * if setIndicatorCount is called.
 */
package com.evlenia.android.features.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one a page, centred in the view; the dot of the current page is filled, the others
 * are grey. It follows a ViewPager given with setViewPager, or is driven by setIndicatorCount and
 * setCurrentItem.
 */
class CirclePageIndicator : View {

    private var count = 0
    private var current = 0

    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF9E9E9E.toInt() }
    private val currentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1E88E5.toInt() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Shows one dot for each page of the pager's adapter and moves with the pager's page.
     */
    fun setViewPager(viewPager: ViewPager?) {
        if (viewPager == null) return
        count = viewPager.adapter?.count ?: 0
        current = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCurrentItem(position)
            }
        })
        invalidate()
    }

    fun setIndicatorCount(count: Int) {
        this.count = count
        invalidate()
    }

    fun setCurrentItem(position: Int) {
        current = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        // The radius is a quarter of the inner height, and dot centres are four radii apart, so
        // each gap equals a dot's diameter. Example: an inner height of 24px gives radius 6 and
        // gap 24; three dots in a 200px-wide view are centred at 76, 100 and 124.
        val radius = (height - paddingTop - paddingBottom) / 4f
        // An inner height of zero or less draws nothing.
        if (radius <= 0f) return
        val gap = radius * 4
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        var cx = width / 2f - gap * (count - 1) / 2f
        for (i in 0 until count) {
            // A current value outside 0 until count leaves every dot in the page colour.
            canvas.drawCircle(cx, cy, radius, if (i == current) currentPaint else pagePaint)
            cx += gap
        }
    }
}
