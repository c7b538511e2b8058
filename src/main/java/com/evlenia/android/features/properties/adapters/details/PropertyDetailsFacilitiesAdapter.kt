package com.evlenia.android.features.properties.adapters.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.ProjectFacilitiesItemBinding

import java.util.SortedMap

/**
 * Shows one row per facility category, each with a nested grid of that category's facilities.
 */
class PropertyDetailsFacilitiesAdapter(
    val context: Context,
    val facilityList: HashMap<String, ArrayList<String>>
) : RecyclerView.Adapter<PropertyDetailsFacilitiesAdapter.FacilitiesItemViewHolder>() {
    var sortedMap: SortedMap<String, ArrayList<String>>

    init {
        // The sorted copy fixes row order alphabetically by category; positions index into these
        // keys, while the lists themselves are read from facilityList.
        sortedMap = facilityList.toSortedMap()

    }

    /**
     * OnCreateViewHolder of recycler view
     *
     * @param parent  container of cells
     * @param viewType type viewType
     * @return FacilitiesItemViewHolder  return view holder of facilties item
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FacilitiesItemViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.project_facilities_item, parent, false)
        return FacilitiesItemViewHolder(view)
    }

    /**
     * GetItemCount of recycler view
     *
     * @return ItemCount returns the count of items
     */
    override fun getItemCount(): Int {
        return facilityList.keys.size
    }


    /**
     * OnBindViewHolder of recycler view
     *
     * @param holder of each cell view
     * @param position Represents that perticular cell position
     */
    override fun onBindViewHolder(holder: FacilitiesItemViewHolder, position: Int) {
        val key = sortedMap.keys.elementAt(position)
        val facilities = facilityList[key]
        // When the only category is the uncategorised one, its heading is hidden so the list shows
        // facilities without a title.
        if (facilityList.keys.contains(context.resources.getString(R.string.facilities_without_category_title)) && facilityList.keys.size == 1) {
            holder.tvTitle.visibility = View.GONE
        } else {
            holder.tvTitle.text = key
        }
        // Four grid columns on devices flagged large_device, two otherwise.
        if (context.resources.getBoolean(R.bool.large_device)) {
            holder.binding.gridFacilities.layoutManager = GridLayoutManager(context, 4)
        } else {
            holder.binding.gridFacilities.layoutManager = GridLayoutManager(context, 2)
        }
        // A key with no list yields an empty grid instead of a crash.
        val adapter = PropertyDetailsFacilitiesDataAdapter(context, facilities ?: arrayListOf())
        holder.binding.gridFacilities.adapter = adapter
    }

    /**
     * Class to hold facilities item view
     *
     * @property view of facilities item
     */
    class FacilitiesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProjectFacilitiesItemBinding = ProjectFacilitiesItemBinding.bind(view)
        var container: LinearLayout
        var tvTitle: TextView

        /**
         * Function for initialization of view holder
         * @param view facilities view
         */
        init {
            // Requires the layout root to be a LinearLayout, or this cast throws
            // ClassCastException.
            container = view as LinearLayout
            tvTitle = binding.tvTitle
        }
    }

}
