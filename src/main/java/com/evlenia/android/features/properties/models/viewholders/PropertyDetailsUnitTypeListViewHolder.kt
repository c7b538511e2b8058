/*
 * Shows a heading and a vertical nested list of a property's unit types. The list holds only types
 * with at least one available unit. The filtered list and its PropertyDetailUnitTypeAdapter are
 * built once, in the constructor, from the stats model passed in. onBind then sets the heading and
 * attaches that adapter.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.adapters.details.PropertyDetailUnitTypeAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.properties.models.details.UnitStatsModel

class PropertyDetailsUnitTypeListViewHolder(
    view: View?,
    property: Property?,
    statsModel: PropertyUnitsStatsModel
) : RecyclerView.ViewHolder(view!!
) {

    private var ctx: Context? = null

    var mView: View = itemView
    private val tvPropertyDetailHeading: TextView =
        itemView.findViewById(R.id.tvPorpertyDetailHeading)
    private val rvList: RecyclerView = mView.findViewById(R.id.rvList)
    protected var mPropertyDetailUnitTypeAdapter: PropertyDetailUnitTypeAdapter

    init {
        val linearLayoutManager = LinearLayoutManager(mView.context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvList.layoutManager = linearLayoutManager
        // Only unit types that still have units available are listed
        val list = ArrayList<UnitStatsModel>()
        for (node in statsModel.processedUnitStatsList) {
            // A type with unitsAvailable of 0 is dropped, while 1 or more keeps it, so an all-sold
            // project shows an empty list.
            if (node.unitsAvailable > 0) {
                list.add(node)
            }
        }
        mPropertyDetailUnitTypeAdapter =
            PropertyDetailUnitTypeAdapter(property, statsModel, list)
    }

    /**
     * The adapter is not rebuilt here, so binding again shows the data given at construction.
     */
    fun onBind() {
        tvPropertyDetailHeading.text =
            mView.context.resources.getString(R.string.unit_types_text)
        rvList.adapter = mPropertyDetailUnitTypeAdapter
    }
}
