/*
 * Holds the row views of one unit type: bedroom type, balance, price range and the
 * tvBedroomPsfPriceRange view. The four TextViews are looked up once, when the holder is built
 * from the row layout, so later binds need no lookups.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.models.details.UnitStatsModel

class PropertyDetailsUnityTypeItemViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private val tvBedroomType: TextView = mView.findViewById(R.id.tvBedroomType)
    private val tvBedroomBalance: TextView = mView.findViewById(R.id.tvBedroomBalance)
    private val tvBedroomPriceRange: TextView = mView.findViewById(R.id.tvBedroomPriceRange)
    private val tvBedroomPsfPriceRange: TextView = mView.findViewById(R.id.tvBedroomPsfPriceRange)

    private lateinit var ctx: Context

    fun onBind(context: Context, data: UnitStatsModel) {
    }
}
