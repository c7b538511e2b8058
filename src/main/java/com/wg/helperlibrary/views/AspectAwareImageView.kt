/*
 * Keeps an ImageView at a fixed width-to-height ratio. The normal ImageView measurement runs
 * first, then one side is replaced by a value computed from the other. Changing adjust or
 * aspectRatio requests a new layout, so the new size applies on the next pass.
 */
package com.wg.helperlibrary.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that derives one side from the other through aspectRatio (width / height):
 * Adjust.HEIGHT sets the height from the measured width, Adjust.WIDTH the width from the height.
 */
open class AspectAwareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class Adjust { NONE, HEIGHT, WIDTH }

    var adjust: Adjust = Adjust.NONE
        set(value) {
            field = value
            requestLayout()
        }

    var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A ratio of zero or less, which is the default, keeps the normal measurement.
        if (aspectRatio <= 0f) return
        when (adjust) {
            // For example, a width of 300 with a ratio of 1.5 gives a height of 200. Fractions are
            // truncated, and the parent's height limit is not applied.
            Adjust.HEIGHT -> setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
            Adjust.WIDTH -> setMeasuredDimension((measuredHeight * aspectRatio).toInt(), measuredHeight)
            Adjust.NONE -> {}
        }
    }
}
