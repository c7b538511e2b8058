/*
 * Turns a map of type name to count into RecyclerView rows sorted by name. The constructor and
 * updateData both rebuild the row list through prepareData, and updateData then calls
 * notifyDataSetChanged so the view redraws. Each row shows the name and the count, which is
 * carried in the id field of an IdNameModel.
 */
package com.evlenia.android.features.dms.developerLiveStackView.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.models.config.IdNameModel

class DeveloperEOIByBedroomTypeAdapter(var typeCountMap: HashMap<String, Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: ArrayList<IdNameModel> = ArrayList()

    init {
        prepareData()
    }

    /**
     * The map is replaced as a whole, and the list is rebuilt before notifying so that
     * getItemCount and the binds see the new rows together.
     */
    fun updateData(typeCountMap: HashMap<String, Int>) {
        this.typeCountMap = typeCountMap
        prepareData()
        notifyDataSetChanged()
    }

    inner class SalesMenuViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val tvCount: TextView
        private val tvType: TextView

        init {
            tvType = mView.findViewById(R.id.tvType)
            tvCount = mView.findViewById(R.id.tvCount)
        }

        fun onBind(idNameModel: IdNameModel, index: Int) {
            tvType.text = idNameModel.name
            // The id field holds the count set in prepareData, not an identifier.
            tvCount.text = idNameModel.id.toString()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.developer_eois_by_bedroom_type_row_item, viewGroup, false)
        return SalesMenuViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menuViewHolder = holder as SalesMenuViewHolder
        menuViewHolder.onBind(data[position], position)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    private fun prepareData() {
        data.clear()
        for (type in typeCountMap.keys) {
            val idNameModel = IdNameModel()
            idNameModel.name = type
            // The 0 fallback is used only if a key maps to nothing, because the keys come from the
            // same map.
            idNameModel.id = typeCountMap[type] ?: 0
            data.add(idNameModel)
        }
        // HashMap iteration order is not defined, so sorting gives a fixed order: keys "3 Bed" and
        // "1 Bed" show as "1 Bed" and then "3 Bed".
        data.sortBy {
            it.name
        }
    }
}
