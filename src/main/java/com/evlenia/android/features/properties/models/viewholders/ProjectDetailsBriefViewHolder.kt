/*
 * Binds a heading and a project brief that can be shown in a short or a long layout. The same
 * brief text goes into both layouts, and showMoreText swaps which container is visible and records
 * the choice in isShort. onBind reapplies that stored choice, so a reused holder keeps the state
 * the user last picked.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.wg.helperlibrary.views.AnyTextView

class ProjectDetailsBriefViewHolder(var mView: View) : RecyclerView.ViewHolder(mView){
    private var ctx: Context? = null
    private val tvPorpertyDetailHeading: TextView
    private val tvViewMore: TextView
    private val tvViewLess: TextView
    private val tvProjectBrief: AnyTextView
    private val tvProjectBriefJustifyShort: AnyTextView
    private val llLessView: View
    private val llMoreView: View
    /**
     * True while llLessView is shown; it starts true, so a first bind opens the short layout.
     */
    private var isShort = true


    init {
        tvPorpertyDetailHeading = mView.findViewById(R.id.tvPorpertyDetailHeading)
        tvViewMore = mView.findViewById(R.id.tvViewMore)
        tvViewLess = mView.findViewById(R.id.tvViewLess)
        tvProjectBrief = mView.findViewById(R.id.tvProjectBriefJustify)
        tvProjectBriefJustifyShort = mView.findViewById(R.id.tvProjectBriefJustifyShort)
        llLessView = mView.findViewById(R.id.llLessView)
        llMoreView = mView.findViewById(R.id.llMoreView)
    }

    /**
     * A null heading or detail is set as text without hiding any view.
     */
    fun onBind(heading: String?, detail: String?) {
        tvPorpertyDetailHeading.text = heading
        tvProjectBrief.text = detail
        tvProjectBriefJustifyShort.text = detail
        showMoreText(isShort)

        // Listeners are set again on each bind: tvViewLess switches to the short layout and
        // tvViewMore to the long one.
        tvViewLess.setOnClickListener {
            showMoreText(true)
        }
        tvViewMore.setOnClickListener {
            showMoreText(false)
        }

    }

    /**
     * True shows llLessView and hides llMoreView, and false does the reverse. The flag is stored
     * so the next onBind restores the same layout.
     */
    private fun showMoreText(showMoreText: Boolean) {
        isShort = showMoreText
        if (showMoreText) {
            llLessView.visibility = View.VISIBLE
            llMoreView.visibility = View.GONE

        } else {

            llLessView.visibility = View.GONE
            llMoreView.visibility = View.VISIBLE
        }


    }


}
