/*
 * Lists a developer's projects as RecyclerView cards, each showing one Property's image, name,
 * location, region, unit counts, average price and tenure. onBindViewHolder passes each Property
 * to PropertyViewHolder.onBind, which fills the card from string resources. Each of three action
 * buttons shows only when Util.hasPermission grants its permission key for that property's id.
 * Taps go to the optional OnActionsClickListener with the property and its current adapter
 * position, and do nothing when no listener is set. updateData swaps in a new list and rebinds
 * every card.
 */
package com.evlenia.android.features.dms.developerProperties.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyButton

class DeveloperProjectsListAdapter(
    private var propertyList: List<Property>,
    val onActionsClickListener: OnActionsClickListener?
) :
    RecyclerView.Adapter<DeveloperProjectsListAdapter.PropertyViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PropertyViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.developer_properties_list_item, viewGroup, false
        )
        return PropertyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: PropertyViewHolder, position: Int) {
        viewHolder.onBind(propertyList[position])
    }

    override fun getItemCount(): Int {
        return propertyList.size
    }

    fun updateData(properties: List<Property>) {
        this.propertyList = properties
        notifyDataSetChanged()
    }

    /**
     * Child views are looked up once per inflated card. ctx, mProperty and resources are
     * reassigned on every bind, so the lateinit resources is only read after onBind has started.
     */
    inner class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var ctx: Context? = null
        private var mProperty: Property? = null
        private val propertyView: RelativeLayout = view.findViewById(R.id.propertyView)
        private val imvProperty: ImageView = view.findViewById(R.id.imvProperty)
        private val tvPropertyName: TextView = view.findViewById(R.id.tvPropertyName)
        private val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        private val tvDistrict: TextView = view.findViewById(R.id.tvDistrict)
        private val tvUnitBalance: TextView = view.findViewById(R.id.tvUnitBalances)
        private val tvAverage: TextView = view.findViewById(R.id.tvAverage)
        private val tvTenure: TextView = view.findViewById(R.id.tvTenure)


        private val btnDiscounts: AnyButton = view.findViewById(R.id.btnDiscounts)
        private val btnUnits: AnyButton = view.findViewById(R.id.btnUnits)
        private val btnKeyHandover: AnyButton = view.findViewById(R.id.btnKeyHandover)
        private lateinit var resources: Resources
        fun onBind(property: Property) {
            ctx = itemView.context
            mProperty = property
            resources = ctx!!.resources
            // Asset type 2 holds the property images
            val imageFilesList = property.getPropertyAssetsByTypes(2)
            // Only the first matching asset is used. That asset may be null, and when the list is
            // empty the loader is still called with a null uri, so ImageLoader decides what the
            // card shows for a missing image.
            if (imageFilesList.isNotEmpty()) {
                val imageFile = imageFilesList.first()
                ImageLoader.loadFromAmazonBucketImage(ctx, imageFile?.fileUri, imvProperty)
            } else {
                ImageLoader.loadFromAmazonBucketImage(ctx, null, imvProperty)
            }
            tvPropertyName.text = property.name
            tvAddress.text = property.location
            tvDistrict.text = property.region

            // Builds the line from the units label, sold count, sold label, a slash, unsold count
            // and available label. For example, with soldUnits 12 and unsoldUnits 8 it reads units
            // label, "12 ", sold label, " / 8 ", available label.
            if (property.isProjectStatisticsAvailable) {
                tvUnitBalance.text = resources.getString(R.string.units_colon_text) +
                        property.soldUnits + " " + resources.getString(R.string.sold) + " / " + property.unsoldUnits + " " + resources.getString(R.string.available)
            } else {
                // Without statistics, the unit line uses a fixed TBA resource in place of counts.
                tvUnitBalance.text =
                    String.format(resources.getString(R.string.TBA_sold_unsold))
            }
            // psf is formatted by Util.formatPrice, with the property passed along, then inserted
            // into the average price template.
            tvAverage.text = String.format(
                resources.getString(R.string.average_price_text),
                Util.formatPrice(property.psf, true, property)
            )
            tvTenure.text =
                String.format(resources.getString(R.string.tenure_text), property.tenure)

            /*
            * Code for handling permissions
            * */
            if((Util.hasPermission("DMS_PROJ_VIEW_UNITS", property.id))) {
                // Shown only when DMS_PROJ_VIEW_UNITS holds for this property's id. Visibility is
                // set both ways because recycled cards keep the previous project's state.
                btnUnits.visibility = View.VISIBLE
            } else {
                btnUnits.visibility = View.GONE
            }
            // Same per-property check, here using the DMS_PROJ_VIEW_DIST key.
            if((Util.hasPermission("DMS_PROJ_VIEW_DIST", property.id))) {
                btnDiscounts.visibility = View.VISIBLE
            } else {
                btnDiscounts.visibility = View.GONE
            }
            // Same per-property check, here using the key-handover list permission.
            if ((Util.hasPermission("DMS_KEY_HANDOVER_APPOINTMENT_LIST_VIEW",property.id))) {
                btnKeyHandover.visibility = View.VISIBLE
            } else {
                btnKeyHandover.visibility = View.GONE
            }

            // Listeners are reattached on every bind, so each captures the property bound now and
            // not one from a recycled card. The position is read at tap time.
            btnUnits.setOnClickListener {
                onActionsClickListener?.onViewUnitsClick(property, bindingAdapterPosition)
            }
            btnDiscounts.setOnClickListener {
                onActionsClickListener?.onDiscountsClick(property, bindingAdapterPosition)
            }
            btnKeyHandover.setOnClickListener {
                onActionsClickListener?.onKeyHandoverClick(property, bindingAdapterPosition)
            }
        }
    }

    /**
     * Each callback receives the tapped card's property and its adapter position at the moment of
     * the tap.
     */
    interface OnActionsClickListener {
        fun onViewUnitsClick(property: Property, position: Int)
        fun onDiscountsClick(property: Property, position: Int)
        fun onKeyHandoverClick(property: Property, position: Int)
    }
}
