package com.evlenia.android.features.properties.adapters.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.ProjectFacilitiesDataItemBinding

/**
 * Flat list of facility names for one category, shown as the cells of the nested grid.
 */
class PropertyDetailsFacilitiesDataAdapter(
    val context: Context,
    val facilityDataList: ArrayList<String>
) : RecyclerView.Adapter<PropertyDetailsFacilitiesDataAdapter.FacilitiesItemViewHolder>() {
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
        val view: View = inflater.inflate(R.layout.project_facilities_data_item, parent, false)
        return FacilitiesItemViewHolder(view)
    }

    /**
     * GetItemCount of recycler view
     *
     * @return ItemCount returns the count of items
     */
    override fun getItemCount(): Int {
        // One cell per entry; an empty list gives an empty grid.
        return facilityDataList.size
    }

    /**
     * OnBindViewHolder of recycler view
     *
     * @param holder of each cell view
     * @param position Represents that perticular cell position
     */
    override fun onBindViewHolder(
        holder: PropertyDetailsFacilitiesDataAdapter.FacilitiesItemViewHolder,
        position: Int
    ) {
        // Each name is passed as the single argument to the facilities_item_format resource, so
        // any prefix or decoration comes from that resource and not from the data.
        holder.binding.tvData.text = String.format(context.resources.getString(R.string.facilities_item_format),facilityDataList[position])
    }

    /**
     * Class to hold facilities item view
     *
     * @property view of facilities item
     */
    class FacilitiesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProjectFacilitiesDataItemBinding = ProjectFacilitiesDataItemBinding.bind(view)
    }

}
