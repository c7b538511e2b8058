/*
 * Looks up the co-buyer add button in a list row and attaches a click listener to it each time the
 * row is bound.
 */
package com.evlenia.android.features.portfolio.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.wg.helperlibrary.views.AnyButton

class AddBuyerViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private val bCoBuyers: AnyButton = mView.findViewById(R.id.bCoBuyers)

    private val onCoBuyerAddButtonClick = View.OnClickListener {

    }

    fun onBind() {
        bCoBuyers.setOnClickListener(onCoBuyerAddButtonClick)
    }
}
