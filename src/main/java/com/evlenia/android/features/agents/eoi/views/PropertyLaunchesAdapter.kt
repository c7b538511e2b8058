/*
 * A RecyclerView adapter with load-more support that shows property launches from a response
 * model, filtered and ordered according to whether it is the archived, sale or non-sale section.
 * The constructor, updateData and updateSectionArchived all rebuild the row list through
 * setAndUpdateData, and the two update methods then refresh the whole list. Each row looks up its
 * property by id in the same response model and sends clicks to a listener that is held weakly.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchDataResponseModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IClickListeners

import java.lang.ref.WeakReference

class PropertyLaunchesAdapter(private var mPropertyLaunchesDataResponseModel: PropertyLaunchDataResponseModel, iClickListeners: IClickListeners, val isSale: Boolean, archived: Boolean) : LoadMoreRecyclerAdapter<RecyclerView.ViewHolder?>() {
    /**
     * Weak, so the adapter does not keep the listener alive. It is only dereferenced when a row is
     * tapped.
     */
    private val mOnClickListnerWR = WeakReference(iClickListeners)

    /**
     * Rows are bound from this list by position. setAndUpdateData replaces it with a new filtered
     * copy rather than changing it in place.
     */
    private var propertyLaunchModelList: MutableList<PropertyLaunchModel> = ArrayList()

    private var isArchived: Boolean = archived

    /**
     * Runs after the property initializers, so the list exists before it is cleared and refilled.
     */
    init {
        setAndUpdateData()
    }

    public inner class PropertyLaunchViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        private val vRoundCircle: View = mView.findViewById(R.id.vRoundCircle)
        private val tvPropertyName: TextView = mView.findViewById(R.id.tvPropertyName)
        private val tvPropertyLaunchName: TextView = mView.findViewById(R.id.tvPropertyLaunchName)
        private val tvLaunchDate: TextView = mView.findViewById(R.id.tvLaunchDate)
        private val tvEoiDate: TextView = mView.findViewById(R.id.tvEoiDate)

        /**
         * Sets the click target, the state colours and the texts for one launch.
         */
        fun onBind(context: Context, propertyLaunchModel: PropertyLaunchModel) {
            mView.setOnClickListener {
                mOnClickListnerWR.get()!!
                        .onItemClicked(null, propertyLaunchModel.id, propertyLaunchModel)
            }

            val background = vRoundCircle.background
            val gradientDrawable = background as GradientDrawable

            // State order is launch day first, then EOI open, then post-launch, then none. A
            // launch that is both on launch day and open for EOI is shown orange.
            if (propertyLaunchModel.isLaunchDay) {
                tvLaunchDate.setTextColor(context.resources.getColor(R.color.orange))
                tvEoiDate.setTextColor(context.resources.getColor(R.color.grey3))
                gradientDrawable.setColor(context.resources.getColor(R.color.orange))
            } else {
                if (propertyLaunchModel.eoiAvailable()) {
                    tvLaunchDate.setTextColor(context.resources.getColor(R.color.grey3))
                    tvEoiDate.setTextColor(context.resources.getColor(R.color.green2))
                    gradientDrawable.setColor(context.resources.getColor(R.color.green2))
                } else {
                    if (propertyLaunchModel.isPostLaunchAvailable) {
                        tvLaunchDate.setTextColor(context.resources.getColor(R.color.grey3))
                        tvEoiDate.setTextColor(context.resources.getColor(R.color.grey3))
                        gradientDrawable.setColor(context.resources.getColor(R.color.SSPrimaryBlue))
                    } else {
                        tvLaunchDate.setTextColor(context.resources.getColor(R.color.grey3))
                        tvEoiDate.setTextColor(context.resources.getColor(R.color.grey3))
                        gradientDrawable.setColor(context.resources.getColor(R.color.grey3))
                    }
                }
            }

            // If no property has this id, the name text is left as it is.
            getProperty(propertyLaunchModel.propertyId)?.let {
                tvPropertyName.text = it.name
            }
            tvPropertyLaunchName.setText(propertyLaunchModel.name)
            tvLaunchDate.setText(propertyLaunchModel.getLaunchDayDatesText())
            // Both EOI dates must be non-null. They are formatted with the same pattern and fill
            // the two placeholders of text_eoi_date.
            tvEoiDate.setText(String.format(context.getString(R.string.text_eoi_date),
                    Util.getDate(propertyLaunchModel.eoiStartDate!!, "dd/MM/yyyy hh:mm aa"),
                    Util.getDate(propertyLaunchModel.eoiEndDate!!, "dd/MM/yyyy hh:mm aa")))
        }

    }

    /**
     * Rebuilds the rows for the current section from the new model and redraws every row.
     */
    fun updateData(model: PropertyLaunchDataResponseModel) {
        mPropertyLaunchesDataResponseModel = model
        setAndUpdateData()
        notifyDataSetChanged()
    }

    /**
     * Switching into or out of the archived section changes which filter setAndUpdateData uses.
     */
    fun updateSectionArchived(isArchived: Boolean) {
        this.isArchived = isArchived
        setAndUpdateData()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_property_launches_item, viewGroup, false)
        return PropertyLaunchViewHolder(v)
    }

    /**
     * Position indexes the filtered list, not the model's raw launch list.
     */
    override fun onBindViewHolderItem(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        val item = propertyLaunchModelList[position]
        (viewHolder as PropertyLaunchViewHolder).onBind(viewHolder.mView.context, item)
    }

    override fun getData(): MutableList<*>? {
        return propertyLaunchModelList
    }

    /**
     * Linear scan that returns the first property with a matching id, or null. The model's
     * properties list must be non-null.
     */
    fun getProperty(propertyId: Int): Property? {
        mPropertyLaunchesDataResponseModel.properties!!.forEach {
            if (it.id == propertyId)
                return it
        }
        return null
    }

    /**
     * Each call starts from a fresh copy of the model's launches, so filters from earlier calls
     * never pile up.
     */
    private fun setAndUpdateData() {
        propertyLaunchModelList.clear()
        propertyLaunchModelList.addAll(mPropertyLaunchesDataResponseModel.propertyLaunches!!)

        // The archived flag is checked before isSale, so the archived section shows archived
        // launches in the model's order whatever isSale is.
        if (isArchived) {
            propertyLaunchModelList = propertyLaunchModelList.filter { it.isArchived }.toMutableList()
        } else if (!isSale) {
            if (propertyLaunchModelList.size > 1) {
                // sortByDescending is stable, so the later sort by propertyId keeps the newest EOI
                // start first within each property. For example, (p1, Jan), (p2, Mar), (p1, Feb)
                // becomes p2 Mar, p1 Feb, p1 Jan.
                propertyLaunchModelList.sortByDescending { it.eoiStartDate }
            }

            if (propertyLaunchModelList.size > 1) {
                propertyLaunchModelList.sortByDescending { it.propertyId }
            }

            // Filtering after sorting keeps the sorted order.
            propertyLaunchModelList = propertyLaunchModelList.filter { !it.isArchived }.toMutableList()
        } else {
            if (propertyLaunchModelList.size > 1) {
                // Same two-key ordering as the non-sale branch, but by launch start date.
                propertyLaunchModelList.sortByDescending { it.launchStartDate }
            }

            if (propertyLaunchModelList.size > 1) {
                propertyLaunchModelList.sortByDescending { it.propertyId }
            }

            // Sale section keeps launches that are on launch day, open post-launch, or visible to the team IC
            propertyLaunchModelList = propertyLaunchModelList.filter { it.isLaunchDay || it.isPostLaunchAvailable || it.isTeamIC(getProperty(it.propertyId)) }.toMutableList()
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the position
     * it was created for.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return position
    }
}
