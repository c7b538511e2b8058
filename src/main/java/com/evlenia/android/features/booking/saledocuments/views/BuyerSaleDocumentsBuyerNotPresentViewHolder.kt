/*
 * Holds a RecyclerView row for the buyer-not-present case and looks up its title text view once,
 * when the holder is created.
 */
package com.evlenia.android.features.booking.saledocuments.views

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

class BuyerSaleDocumentsBuyerNotPresentViewHolder(private val mView: View) :
    RecyclerView.ViewHolder(mView) {

    private val titleTV: TextView = mView.findViewById(R.id.titleTV)

    fun onBind(buyer: BKBuyerModel) {
    }

}
