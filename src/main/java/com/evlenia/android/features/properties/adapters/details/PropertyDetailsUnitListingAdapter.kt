/*
 * Shows a property's units as a RecyclerView list, one row per PropertyUnitModel, and opens a
 * unit's detail page when its row is tapped. onCreateViewHolder inflates each row and
 * onBindViewHolder hands the adapter's single property, the unit at that position and the fragment
 * to UnitViewHolder.onBind. onBind fills the labels, numbers and category colour, then sets the
 * click handler. The click handler sends an analytics event, puts the property in
 * ApplicationState.propertyTempData and navigates through NavigationManager.
 */
package com.evlenia.android.features.properties.adapters.details

import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertyType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.views.details.PropertyDetailsUnitsListingFragment
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Util

class PropertyDetailsUnitListingAdapter(

    private val property: Property?,
    private val propertyUnitModels: List<PropertyUnitModel>,
    val propertyDetailsUnitsListingFragment: PropertyDetailsUnitsListingFragment
) : RecyclerView.Adapter<PropertyDetailsUnitListingAdapter.UnitViewHolder>() {

    /**
     * Looks up every row view once, when the holder is created, so that repeated binds of a
     * recycled row only set text and backgrounds.
     */
    class UnitViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val mResources: Resources = view.context.resources

        private val tvUnitNo = view.findViewById<TextView>(R.id.tvUnitNo)
        private val tvBathHS = view.findViewById<TextView>(R.id.tvBathHS)
        private val tvArea = view.findViewById<TextView>(R.id.tvArea)
        private val tvPSF = view.findViewById<TextView>(R.id.tvPSF)
        private val tvBedroomtype = view.findViewById<TextView>(R.id.tvBedroomtype)
        private val tvBedroomPrice = view.findViewById<TextView>(R.id.tvBedroomPrice)

        private val llUnitNo = view.findViewById<LinearLayout>(R.id.llUnitNo)
        private val tvUnitName = view.findViewById<TextView>(R.id.tvUnitName)
        private val ivArrowIcon = view.findViewById<ImageView>(R.id.ivArrowIcon)
        /**
         * The layout's original backgrounds are saved as constant states so that a row later
         * painted with setBackgroundColor can get a fresh copy of its default drawable back.
         */
        private val defaultUnitNoBackground = llUnitNo.background?.constantState
        private val defaultArrowBackground = ivArrowIcon.background?.constantState

        private val tvFloorType = view.findViewById<TextView>(R.id.tvFloorType)
        private val tvFloorPlan = view.findViewById<TextView>(R.id.tvFloorPlan)


        fun onBind(
            property: Property?,
            data: PropertyUnitModel,
            propertyDetailsUnitsListingFragment: PropertyDetailsUnitsListingFragment
        ) {


            // Landed properties label the row as a house number and show unitNoWithChar; every
            // other type uses the unit-number label and unitNoToDisplay().
            if (property!!.type == PropertyType.Landed.intVal) {
                tvUnitName.text = mResources.getString(R.string.house_no_text)
                tvUnitNo.text = data.unitNoWithChar
            } else {
                tvUnitName.text = mResources.getString(R.string.unit_no_text)
                tvUnitNo.text = data.unitNoToDisplay()
            }

            // Zero or negative bath counts show a dash instead of a number.
            if (data.baths > 0) {
                tvBathHS.text = "${data.baths}"
            } else {
                tvBathHS.text = mResources.getString(R.string.dash)
            }

            tvArea.text = mResources.getString(R.string.value_sqft, "${data.sizeFt2}")
            tvBedroomPrice.text = Util.formatPrice(data.price, true, property)

            // Without a fixed price, marketing suites show the start/end price range
            if (data.price <= 0) {
                // A unit with a price of zero or less that is not in a marketing suite keeps
                // whatever formatPrice returned for that price.
                if (property.isMarketingSuite) {
                    tvBedroomPrice.text = mResources.getString(
                        R.string.price_range_without_text,
                        Util.formatPrice(data.startPrice, true, property),
                        Util.formatPrice(data.end_price, true, property)
                    )
                }

            }

            // A psf of zero or less shows a dash rather than a formatted price.
            if (data.psf > 0) {
                tvPSF.text = Util.formatPrice(data.psf, true, property)
            } else {
                tvPSF.text = mResources.getString(R.string.dash)
            }

            tvBedroomtype.text = data.unitTypeName


            // TextUtils.isEmpty is true for both null and "", so the !! in the next line only runs
            // on a non-empty string.
            if (!TextUtils.isEmpty(data.floorPlan)) {
                tvFloorPlan.text = data.floorPlan!!.uppercase()
            } else {
                tvFloorPlan.text = mResources.getString(R.string.dash)
            }


            // The row colour comes from the configured colour for the unit's category, and
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val colorHashString =
                ApplicationState.instance.configModel!!.getUnityCategoryColor(data.category)
            if (!TextUtils.isEmpty(colorHashString)) {
                val parsedColor = Color.parseColor(colorHashString)
                llUnitNo.setBackgroundColor(parsedColor)
                ivArrowIcon.setBackgroundColor(parsedColor)

            } else {
                // Rows are recycled, so without this reset a row that earlier showed a coloured
                // category would keep that colour for a category that has none.
                llUnitNo.background = defaultUnitNoBackground?.newDrawable(mResources)
                ivArrowIcon.background = defaultArrowBackground?.newDrawable(mResources)
            }

            // Each bind replaces the listener, so a tap always uses this bind's property and unit
            // id. The cast needs the row's context to be an AppCompatActivity.
            itemView.setOnClickListener {

                propertyDetailsUnitsListingFragment.provideAnalyticData("VW_UNIT_LISTVW_CLICKS")
                ApplicationState.instance.propertyTempData = property
                val extras: HashMap<String, Any?> = HashMap()
                extras["extra_asset_id_string"] = data.id
                val destination = Destination("PROPERTY_UNIT_DETAIL_PAGE", extras)
                NavigationManager.getInstance()!!
                    .navigateTo(destination, itemView.context as AppCompatActivity)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_search_unit_types_item, parent, false)
        return UnitViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        // Every row gets the same property, so the house-or-unit label and the price formatting
        // are decided per property, not per unit.
        holder.onBind(property,propertyUnitModels[position], propertyDetailsUnitsListingFragment)
    }

    override fun getItemCount(): Int {
        // The count is the list's current size, and rows are fetched by index in onBindViewHolder.
        return propertyUnitModels.size
    }
}
