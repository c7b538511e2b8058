/*
 * Builds a pop-over from a Dialog whose transparent, full-screen window holds a rounded
 * FrameLayout container. The content view sits inside that container, and show() places the
 * container with margins taken from the anchor's position on screen. The chained setters only
 * store settings, which show() applies, so setLayout and setLocationByAttachedView must run before
 * show(). Animators act on the container, are collected in two lists, and play together on show
 * and on dismiss.
 */
package com.evlenia.android.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A pop-over that shows a layout beside an anchor view: above it (gravity 0), below it (1), to
 * its left (2) or to its right (3). The setters chain; show() opens it with the show animations,
 * dismiss() closes it after the dismiss animations.
 */
class EasyDialog(private val context: Context) {

    private val dialog = Dialog(context)
    /**
     * Holds the rounded background; its layout params carry the position computed in show().
     */
    private val container = FrameLayout(context)
    private var content: View? = null
    private var anchor: View? = null
    /**
     * Defaults to below the anchor.
     */
    private var gravity = GRAVITY_BOTTOM
    private var matchParent = false
    private var marginLeft = 0
    private var marginRight = 0
    /**
     * Each animation setter adds one more animator and none is ever removed, so configuring the
     * same instance twice stacks the animations.
     */
    private var showAnimators = ArrayList<ObjectAnimator>()
    private var dismissAnimators = ArrayList<ObjectAnimator>()

    init {
        // A window feature must be requested before setContentView, otherwise the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        container.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // 8 dp converted to pixels; for example, a density of 3.0 gives a 24 px radius.
            cornerRadius = 8 * context.resources.displayMetrics.density
        }
        dialog.setContentView(container)
        // Makes the window transparent so that only the rounded container shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLayout(layout: View): EasyDialog {
        (layout.parent as? ViewGroup)?.removeView(layout)
        container.removeAllViews()
        container.addView(layout)
        content = layout
        return this
    }

    fun setBackgroundColor(color: Int): EasyDialog {
        (container.background as GradientDrawable).setColor(color)
        return this
    }

    /**
     * Only stored here; the anchor's position is read in show(), so the anchor must be laid out by
     * then.
     */
    fun setLocationByAttachedView(view: View): EasyDialog {
        anchor = view
        return this
    }

    /**
     * Takes a GRAVITY_ constant. Any other value puts the pop-over's top-left corner on the
     * anchor's top-left corner.
     */
    fun setGravity(gravity: Int): EasyDialog {
        this.gravity = gravity
        return this
    }

    /** Moves along the x axis (direction 0) or the y axis (1) through the given positions. */
    fun setAnimationTranslationShow(direction: Int, duration: Int, vararg values: Float): EasyDialog {
        showAnimators.add(translation(direction, duration, values))
        return this
    }

    fun setAnimationTranslationDismiss(direction: Int, duration: Int, vararg values: Float): EasyDialog {
        dismissAnimators.add(translation(direction, duration, values))
        return this
    }

    /**
     * Fades the container; for example, the values 0f and 1f fade it in over the given number of
     * milliseconds.
     */
    fun setAnimationAlphaShow(duration: Int, vararg values: Float): EasyDialog {
        showAnimators.add(ObjectAnimator.ofFloat(container, View.ALPHA, *values).setDuration(duration.toLong()))
        return this
    }

    fun setAnimationAlphaDismiss(duration: Int, vararg values: Float): EasyDialog {
        dismissAnimators.add(ObjectAnimator.ofFloat(container, View.ALPHA, *values).setDuration(duration.toLong()))
        return this
    }

    /**
     * Any direction other than 0 moves along the y axis.
     */
    private fun translation(direction: Int, duration: Int, values: FloatArray) = ObjectAnimator.ofFloat(
        container, if (direction == 0) View.TRANSLATION_X else View.TRANSLATION_Y, *values
    ).setDuration(duration.toLong())

    fun setTouchOutsideDismiss(dismiss: Boolean): EasyDialog {
        dialog.setCanceledOnTouchOutside(dismiss)
        return this
    }

    /** With true the pop-over takes the screen's width. */
    fun setMatchParent(matchParent: Boolean): EasyDialog {
        this.matchParent = matchParent
        return this
    }

    /** The pop-over keeps at least these pixels from the screen's left and right edges. */
    fun setMarginLeftAndRight(left: Int, right: Int): EasyDialog {
        marginLeft = left
        marginRight = right
        return this
    }

    /** The colour laid over the screen around the pop-over. */
    fun setOutsideColor(color: Int): EasyDialog {
        // With dimming cleared, the decor view's colour takes the dim layer's place, and the
        // full-screen window lets it cover the display.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.decorView?.setBackgroundColor(color)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return this
    }

    fun show(): EasyDialog {
        val window = dialog.window
        val view = content
        val anchorView = anchor
        // Positioning runs only when the window, content and anchor are all set; otherwise the
        // dialog opens with its default layout.
        if (window != null && view != null && anchorView != null) {
            // The content is measured up to the screen width with unbounded height, so
            // measuredWidth and measuredHeight give its natural size.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val location = IntArray(2)
            // For example, an anchor at (100, 400) sized 200x50 with bottom gravity gives x = 100
            // and y = 450.
            anchorView.getLocationOnScreen(location)
            val width = if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else view.measuredWidth
            val x = when (gravity) {
                // The pop-over's right edge meets the anchor's left edge; for example, an anchor x
                // of 300 and a content width of 250 give x = 50.
                GRAVITY_LEFT -> location[0] - view.measuredWidth
                GRAVITY_RIGHT -> location[0] + anchorView.width
                else -> location[0]
            }
            val y = when (gravity) {
                // For left and right gravity, y stays at the anchor's top edge.
                GRAVITY_TOP -> location[1] - view.measuredHeight
                GRAVITY_BOTTOM -> location[1] + anchorView.height
                else -> location[1]
            }
            // The full-screen window lets the container's margins act as screen offsets.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.START
                // Off-screen positions are clamped: x = -40 with marginLeft 16 becomes 16, and a
                // negative y becomes 0.
                leftMargin = maxOf(marginLeft, x)
                rightMargin = marginRight
                topMargin = maxOf(0, y)
            }
        }
        dialog.show()
        // All show animators start together right after the dialog opens.
        AnimatorSet().apply { playTogether(showAnimators.toList()) }.start()
        return this
    }

    fun dismiss() {
        if (!dialog.isShowing) return
        val set = AnimatorSet().apply { playTogether(dismissAnimators.toList()) }
        set.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // Checked again because the dialog may have closed, for example by an outside
                // touch, while the animation ran.
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        set.start()
    }

    companion object {
        const val GRAVITY_TOP = 0
        const val GRAVITY_BOTTOM = 1
        const val GRAVITY_LEFT = 2
        const val GRAVITY_RIGHT = 3
    }
}
