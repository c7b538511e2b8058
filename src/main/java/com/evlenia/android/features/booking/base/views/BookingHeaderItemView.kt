/*
 * Draws one numbered step of the booking header: a circle with the step number, a caption, and
 * connector bars on each side. The programmatic constructor fills in number, caption and bar
 * visibility from the step index. The XML constructors pass no index, so nothing is bound and the
 * bars keep their layout visibility. setSelectedStep later colours the bars and circle for the
 * current highlight.
 */
package com.evlenia.android.features.booking.base.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenia.android.R

class BookingHeaderItemView : LinearLayout {

    private var stepTV: TextView? = null
    private var descTV: TextView? = null
    private var leftProgressV: View? = null
    private var rightProgressV: View? = null
    private var mView: View? = null

    constructor(
        context: Context,
        title: String,
        idx: Int,
        maxSteps: Int
    ) : super(context) {
        commonInit(context, title, idx, maxSteps)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        commonInit(context, null, null, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        commonInit(context, null, null, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        commonInit(context, null, null, 0)
    }

    private fun commonInit(context: Context, title: String?, idx: Int?, maxSteps: Int) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated into this view itself, and bindViews reads its children from the
        // returned root.
        try {
            //get reference to parent view
            mView = inflater.inflate(R.layout.view_booking_header_item, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews(title, idx, maxSteps)
    }

    private fun bindViews(title: String?, idx: Int?, maxSteps: Int) {
        leftProgressV = mView!!.findViewById(R.id.headerLeftProgressView)
        rightProgressV = mView!!.findViewById(R.id.headerRightProgressView)
        stepTV = mView!!.findViewById(R.id.headerStepTextView)
        descTV = mView!!.findViewById(R.id.headerDescTextView)

        if (idx != null) {
            // The first step hides its left bar and the last step hides its right bar; with
            // maxSteps 6, index 0 hides the left bar and index 5 the right. The label is 1-based,
            // so index 0 reads "1".
            rightProgressV!!.visibility = if (idx == maxSteps - 1) View.INVISIBLE else View.VISIBLE
            leftProgressV!!.visibility = if (idx == 0) View.INVISIBLE else View.VISIBLE
            stepTV!!.text = (idx + 1).toString()
            descTV!!.text = title
        }
    }

    fun setSelectedStep(
        selected: Boolean,
        fullBar: Boolean
    ) {
        val stepDw =
            if (selected) R.drawable.drawable_booking_progress_step_selected else R.drawable.drawable_booking_progress_step
        val stepTextColor =
            if (selected) R.color.booking_progress_step_selected_text else R.color.booking_progress_step_text
        leftProgressV!!.setBackgroundResource(if (selected) R.color.booking_progress_step_selected else R.color.booking_progress_step)
        // The left bar and circle follow selected alone, while the right bar is highlighted only
        // when selected and fullBar are both true, so a selected step can show its right bar
        // unhighlighted.
        rightProgressV!!.setBackgroundResource(if (!(selected and fullBar)) R.color.booking_progress_step else R.color.booking_progress_step_selected)
        stepTV!!.setBackgroundResource(stepDw)
        stepTV!!.setTextColor(ContextCompat.getColor(this.context, stepTextColor))
    }

}
