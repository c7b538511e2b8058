/*
 * Shows a list of Property items in a RecyclerView, one inflated row per property, and wires each
 * row's taps to the detail screen, sharing, and a favourite/compare menu. onBindViewHolder passes
 * the property at the position to the holder's onBind. onBind stores the item and the row's
 * context in holder fields, and the click listeners and API callbacks read those fields later, so
 * they act on the property most recently bound to that row. Sharing, opening details, favourite
 * changes and compare each report an analytics event through the fragment interface first, and
 * favourite results come back as toasts.
 */
package com.evlenia.android.features.properties.adapters.main

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.views.IPropertiesMainFragment
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IMoreActionListeners

/**
 * Rows only read propertyList by position and size; the fragment interface is used solely to
 * report analytics events from click handlers.
 */
class PropertiesListAdapter(
    private val propertyList: List<Property>,
    val iPropertiesMainFragment: IPropertiesMainFragment?
) : RecyclerView.Adapter<PropertiesListAdapter.PropertyViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing the parent still
     * lets the layout's parameters apply.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PropertyViewHolder {
        return PropertyViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.properties_list_item, viewGroup, false)
        )
    }

    /**
     * Binding indexes straight into propertyList, so the position must stay within the list's
     * current size.
     */
    override fun onBindViewHolder(viewHolder: PropertyViewHolder, position: Int) {
        viewHolder.onBind(propertyList[position])
    }

    override fun getItemCount(): Int = propertyList.size

    /**
     * Declared inner so its listeners can reach the adapter's iPropertiesMainFragment.
     */
    inner class PropertyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * mProperty and ctx are reassigned on every onBind because the holder is recycled across
         * positions.
         */
        var mProperty: Property? = null
        private lateinit var resources: Resources
        var ctx: Context? = null
        private val propertyView: RelativeLayout = itemView.findViewById(R.id.propertyView)
        private val ivOptions: ImageView = itemView.findViewById(R.id.ivOptions)
        private val ivShare: ImageView = itemView.findViewById(R.id.ivShare)
        private val imvProperty: ImageView = itemView.findViewById(R.id.imvProperty)
        private val tvPropertyName: TextView = itemView.findViewById(R.id.tvPropertyName)
        private val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        private val tvDistrict: TextView = itemView.findViewById(R.id.tvDistrict)
        private val tvUnitBalance: TextView = itemView.findViewById(R.id.tvUnitBalances)
        private val tvAverage: TextView = itemView.findViewById(R.id.tvAverage)
        private val tvTenure: TextView = itemView.findViewById(R.id.tvTenure)

        /**
         * Shares the currently bound property, using the row's context as the Activity.
         */
        private val shareButtonOnClick = View.OnClickListener {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_PRJ_SHARE")
            Util.share((ctx as Activity?)!!, mProperty!!, null)
        }
        /**
         * Picks the menu variant from favourite state: an already-favourite property gets the menu
         * with a remove option, otherwise the plain one. Both hand over iMoreActionListeners to
         * receive the choice.
         */
        private val moreButtonOnClick = View.OnClickListener {
            if (ApplicationState.getInstance().isFavouriteProperty(mProperty!!))
                Util.moreWithRemoveFavourite((ctx as Activity?)!!, iMoreActionListeners)
            else
                Util.more((ctx as Activity?)!!, iMoreActionListeners)
        }
        /**
         * Result of the add-to-favourite request started in addToFavourite; only shows a toast
         * either way.
         */
        val iApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(response: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.favourite_to_added))
            }

            override fun onFail(errorResponse: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_added_to_favourite))
            }
        }
        /**
         * Add and remove use the context supplied by the menu, while compare navigates with the
         * holder's ctx.
         */
        private val iMoreActionListeners: IMoreActionListeners = object : IMoreActionListeners {
            override fun addToFavourite(context: Context) {
                iPropertiesMainFragment!!.provideAnalyticData("HM_PG_FAV_CLICKS")
                CheckUtils.checkLoginAndAddPropertyToFavorite(
                    context,
                    mProperty!!.id,
                    iApiCallback
                )
            }

            override fun removeFromFavourite(context: Context) {
                iPropertiesMainFragment!!.provideAnalyticData("HM_PG_REM_FAV_CLICKS")
                CheckUtils.checkLoginAndRemovePropertyFromFavorite(
                    context,
                    mProperty!!.id,
                    removeFavIApiCallback
                )
            }

            override fun compare() {
                iPropertiesMainFragment!!.provideAnalyticData("HM_PG_COMPARE_CLICKS")
                NavigationManager.getInstance()!!.navigateTo(
                    Destination(
                        "COMPARE_PROPERTIES_UNIT_NEW_SCREEN",
                        null
                    ), (ctx as AppCompatActivity?)!!
                )
            }
        }
        /**
         * Declared after iMoreActionListeners but only read inside its method bodies at click
         * time, by which point construction has finished.
         */
        val removeFavIApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(response: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.removed_from_favourite))
            }

            override fun onFail(errorResponse: Any?) {
                Util.showToast(
                    ctx!!.resources.getString(R.string.not_removed_from_favourite)
                )
            }
        }
        /**
         * Opens the detail page with the bound property's id, passed as a string under the
         * extra_asset_id_string key.
         */
        private val toDetailsView = View.OnClickListener {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_SCROLL_CLICKS")
            val destination = Destination(
                "PROPERTY_DETAIL_PAGE", HashMap<String, String>().apply {
                    this["extra_asset_id_string"] = mProperty!!.id.toString()
                }
            )
            NavigationManager.getInstance()!!.navigateTo(
                destination, itemView.context as AppCompatActivity
            )
        }

        /**
         * Must run before any tap is handled, since every listener depends on the mProperty and
         * ctx it sets.
         */
        fun onBind(property: Property) {
            ctx = itemView.context
            mProperty = property
            resources = ctx!!.resources
            // Uses the first asset of type 2 as the row image; if there is none, the uri passed to
            // the loader is null.
            ImageLoader.loadFromAmazonBucketImage(
                ctx,
                property.getPropertyAssetsByTypes(2).firstOrNull()?.fileUri,
                imvProperty
            )
            tvPropertyName.text = property.name
            tvAddress.text = property.location
            tvDistrict.text = property.region
            // With statistics, soldUnits 40 and unsoldUnits 10 give the units text, then "40 ",
            // the sold text, " / 10 " and the available text.
            if (property.isProjectStatisticsAvailable()) {
                val unitBalance =
                    "${resources.getString(R.string.units_colon_text)}${property.soldUnits} " +
                        "${resources.getString(R.string.sold)} / ${property.unsoldUnits} " +
                        resources.getString(R.string.available)
                tvUnitBalance.text = unitBalance
            } else {
                val message = String.format(resources.getString(R.string.TBA_sold_unsold))
                tvUnitBalance.text = message
            }
            // The psf price is formatted by Util.formatPrice and then inserted into the average
            // price template.
            val average = String.format(
                resources.getString(R.string.average_price_text),
                Util.formatPrice(
                    property.psf,
                    true,
                    property
                )
            )
            tvAverage.text = average

            val tenure =
                String.format(resources.getString(R.string.tenure_text), property.tenure)
            tvTenure.text = tenure

            // The same listener objects are reattached on each bind; they pick up the new property
            // through the holder fields.
            propertyView.setOnClickListener(toDetailsView)
            ivShare.setOnClickListener(shareButtonOnClick)
            ivOptions.setOnClickListener(moreButtonOnClick)
        }
    }
}
