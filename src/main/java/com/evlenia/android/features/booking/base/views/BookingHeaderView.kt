/*
 * Draws a booking progress header made of a title, a timer text and a row of step items, one
 * BookingHeaderItemView per step description. Every constructor runs commonInit, which inflates
 * the layout, looks up the child views and builds a default two-step header. Callers then use
 * initialize to replace the steps and setSelectedStep to mark progress.
 */
package com.evlenia.android.features.booking.base.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.evlenia.android.R

class BookingHeaderView : LinearLayout {

    private var mView: View? = null
    private var mSteps: Int = 0
    private var stepItemContainer: LinearLayout? = null
    private var stepItemViews: ArrayList<BookingHeaderItemView>? = null
    private var titles: ArrayList<String>? = null
    private var titleTV: TextView? = null
    private var tvTimer: TextView? = null

    constructor(context: Context) : super(context) {
        commonInit(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        commonInit(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        commonInit(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        commonInit(context)
    }

    private fun commonInit(context: Context) {
        stepItemViews = ArrayList()
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Inflating with this view as root attaches the layout and returns this view, so mView
            // is the header itself.
            mView = inflater.inflate(R.layout.view_booking_header_view, this)
        } catch (exception: Exception) {
            Log.e("view-error", exception.toString())
        }

        bindViews()
    }


    /**
     * Must run after inflation, because it finds the child views through mView. It ends by
     * building a default header of two steps labelled "1" and "2".
     */
    private fun bindViews() {
        titleTV = mView!!.findViewById(R.id.tvBookingHeaderTitle)
        tvTimer = mView!!.findViewById(R.id.tvTimer)
        stepItemContainer = mView!!.findViewById(R.id.tvBookingHeaderStepsContainer)

        val arrayList = ArrayList<String>()
        arrayList.add("1")
        arrayList.add("2")

        initialize(arrayList)
    }

    fun initialize(stepsDescriptions: ArrayList<String>?) {
        if (null == context) {
            return
        }

        // A null list is treated as empty, which leaves the container with no step items.
        val list = stepsDescriptions ?: ArrayList()
        mSteps = list.size
        stepItemViews = ArrayList()
        // Clearing the container and the list first lets initialize be called again without
        // keeping the old step items.
        stepItemContainer!!.removeAllViews()
        titles = list

        for (i in 0 until mSteps) {
            val stepItemView = BookingHeaderItemView(context, list[i], i, mSteps)
            // Width 0 with weight 1 gives every step item an equal share of the container width.
            val layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
            stepItemView.layoutParams = layoutParams
            stepItemContainer!!.addView(stepItemView)
            stepItemViews!!.add(stepItemView)
        }
    }

    /**
     * step counts from 1. For step 2 with three items, item 0 gets (true, true), item 1 gets
     * (true, false) and item 2 gets (false, false), and the title becomes the second description.
     * With step 0 the title stays empty.
     */
    fun setSelectedStep(step: Int) {
        titleTV!!.text = null
        val size = stepItemViews!!.size
        for (i in 0 until size) {
            stepItemViews!![i].setSelectedStep(step > i, step > i + 1)
            if (i == step - 1) {
                titleTV!!.text = titles!![i]
            }
        }
    }

    fun setTitle(title: String?) {
        titleTV!!.text = title
    }

    fun setTimer(timer: String?) {
        tvTimer!!.text = timer
    }

}
