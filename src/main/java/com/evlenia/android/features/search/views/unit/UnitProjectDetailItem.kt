/*
 * A LinearLayout that shows a heading and a project description that can be expanded and
 * collapsed. Each constructor inflates the layout and looks up its views.
 * setUpProjectBriefDiscription then writes the same description into a short and a full text view
 * and wires the view-more and view-less buttons. isShort records the current state, so a repeated
 * setup call keeps whichever view was showing.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenia.android.R
import com.wg.helperlibrary.views.AnyTextView

class UnitProjectDetailItem : LinearLayout {


    private lateinit var mView: View
    private var ctx: Context? = null
    private lateinit var tvPorpertyDetailHeading: TextView
    private lateinit var tvProjectBrief: AnyTextView
    private lateinit var tvViewMore: TextView
    private lateinit var llLessView: View
    private lateinit var llMoreView: View
    private lateinit var tvViewLess: TextView
    /**
     * Starts true, so the first setup shows the collapsed view.
     */
    private var isShort: Boolean = true
    private lateinit var tvProjectBriefJustifyShort: AnyTextView


    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    private fun initLayout(context: Context) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = li.inflate(R.layout.layout_project_detail_brief, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        tvPorpertyDetailHeading = findViewById(R.id.tvPorpertyDetailHeading)
        tvProjectBrief = findViewById(R.id.tvProjectBriefJustify)
        // inflate with this as the attached root returns this view, so these lookups search the
        // same tree as the findViewById calls above.
        tvProjectBriefJustifyShort = mView.findViewById(R.id.tvProjectBriefJustifyShort)
        llLessView = mView.findViewById(R.id.llLessView)
        llMoreView = mView.findViewById(R.id.llMoreView)
        tvViewMore = mView.findViewById(R.id.tvViewMore)
        tvViewLess = mView.findViewById(R.id.tvViewLess)
    }


    fun setUpProjectBriefDiscription(
        heading: String?,
        detail: String?
    ) {
        tvPorpertyDetailHeading.text = heading
        tvProjectBrief.text = detail
        tvProjectBriefJustifyShort.text = detail
        showMoreText(isShort)
        // Listeners are set on every call and replace any earlier ones rather than stacking.
        tvViewLess.setOnClickListener { showMoreText(true) }
        tvViewMore.setOnClickListener { showMoreText(false) }
    }


    // true shows the collapsed text, false the full text
    private fun showMoreText(showMoreText: Boolean) {
        isShort = showMoreText
        // Only one of the two containers is visible at a time: llLessView when collapsed and
        // llMoreView when expanded.
        if (showMoreText) {
            llLessView.visibility = VISIBLE
            llMoreView.visibility = GONE
        } else {
            llLessView.visibility = GONE
            llMoreView.visibility = VISIBLE
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {}
}
