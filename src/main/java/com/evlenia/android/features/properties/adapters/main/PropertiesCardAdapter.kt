/*
 * Shows a list of Property objects as cards in a RecyclerView, with each card's text, image,
 * sold/unsold ring and three click handlers filled in by the view holder's onBind. The handlers
 * are built once per holder and read the holder's ctx, resources and mProperty when clicked, so
 * onBind must run before any click. A card click opens the property detail page. The more button
 * opens a menu whose callbacks add or remove a favourite (each result shown as a toast) or open
 * the compare screen. Analytics events are reported through iPropertiesMainFragment.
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

import at.grabner.circleprogress.CircleProgressView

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

import java.util.HashMap

/**
 * The list is kept as passed in, and both the item count and binding read it directly, so
 * positions always match whatever list the adapter was built with.
 */
class PropertiesCardAdapter(private val propertyList: List<Property>, val iPropertiesMainFragment: IPropertiesMainFragment?) : RecyclerView.Adapter<PropertiesCardAdapter.PropertyViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PropertyViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_card_property_item, viewGroup, false)
        return PropertyViewHolder(view)
    }

    /**
     * Each bind replaces the holder's property, context and resources, so a recycled holder acts
     * on the item last bound to it.
     */
    override fun onBindViewHolder(viewHolder: PropertyViewHolder, position: Int) {
        viewHolder.onBind(propertyList[position])
    }

    override fun getItemCount(): Int {
        return propertyList.size
    }

    /**
     * Inner class so the listeners can reach iPropertiesMainFragment; the listener and callback
     * objects are created once per holder and reused across binds.
     */
    inner class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val propertyView: RelativeLayout = view.findViewById(R.id.propertyView)
        private val imvProperty: ImageView = view.findViewById(R.id.imvProperty)
        private val tvPropertyName: TextView = view.findViewById(R.id.tvPropertyName)
        private val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        private val tvDistrict: TextView = view.findViewById(R.id.tvDistrict)
        private val tvTenure: TextView = view.findViewById(R.id.tvTenure)
        private val tvPsf: TextView = view.findViewById(R.id.tvPsf)
        private val circleProgressView = view.findViewById<CircleProgressView>(R.id.pvCustom)
        private val tvSold: TextView = view.findViewById(R.id.tvSold)
        private val tvAvailable: TextView = view.findViewById(R.id.tvAvailable)
        private val shareLBtn: TextView = view.findViewById(R.id.shareLBtn)
        private val moreLBtn: TextView = view.findViewById(R.id.moreLBtn)

        /**
         * Set on every bind; the share, more and compare handlers cast it to an Activity.
         */
        var ctx: Context? = null
        /**
         * lateinit, so a toast callback that fires before the first onBind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var resources: Resources

        private var mProperty: Property? = null

        /**
         * Does nothing unless a property is bound and isValid; otherwise it navigates to the
         * detail page, passing the id as a string in the params map.
         */
        var toDetailsView: android.view.View.OnClickListener = View.OnClickListener {
            if (mProperty != null && mProperty!!.isValid) {

                iPropertiesMainFragment?.provideAnalyticData("HM_PG_SCROLL_CLICKS")

                val params: HashMap<String, String> = HashMap<String, String>()
                params["extra_asset_id_string"] = mProperty?.id.toString()
                val propertyDetailsFragmentDestination = Destination(
                    "PROPERTY_DETAIL_PAGE",
                    params
                )
                // Casts the item view's context to AppCompatActivity, so the card must be hosted
                // in one or the cast throws.
                NavigationManager.getInstance()!!
                    .navigateTo(propertyDetailsFragmentDestination, (itemView.context as AppCompatActivity))

            }
        }

        /**
         * Needs a non-null fragment and bound property because of the !! operators; passes null as
         * the third argument to the share helper.
         */
        private val shareButtonOnClick = View.OnClickListener {
            iPropertiesMainFragment!!.provideAnalyticData("HM_PG_PRJ_SHARE")
            Util.share((ctx as Activity), mProperty!!, null)

        }

        /**
         * Picks the menu variant from ApplicationState at click time: a property already marked
         * favourite gets the menu with a remove option. Both variants call back into
         * iMoreActionListeners.
         */
        private val moreButtonOnClick: View.OnClickListener =
                View.OnClickListener { v: View? ->

                    if (ApplicationState.getInstance().isFavouriteProperty(mProperty!!)) {
                        Util.moreWithRemoveFavourite((ctx as Activity), iMoreActionListeners);
                    } else {
                        Util.more((ctx as Activity), iMoreActionListeners);
                    }

                }

        /**
         * Receives the menu's choices; each one first reports its own analytics event.
         */
        private val iMoreActionListeners = object : IMoreActionListeners {
            override fun addToFavourite(context: Context) {
                iPropertiesMainFragment?.provideAnalyticData("HM_PG_FAV_CLICKS")
                // The id is sent only when the property is bound, valid and has an id; otherwise
                // nothing happens after the analytics call.
                if (mProperty != null && mProperty!!.isValid && mProperty?.id != null) {
                    CheckUtils.checkLoginAndAddPropertyToFavorite(context, mProperty!!.id, iApiCallback);
                }

            }

            override fun removeFromFavourite(context: Context) {
                iPropertiesMainFragment!!.provideAnalyticData("HM_PG_REM_FAV_CLICKS")
                CheckUtils.checkLoginAndRemovePropertyFromFavorite(
                    context,
                    mProperty!!.id,
                    removeFavIApiCallback
                )
            }

            // Navigates with no params, so the compare screen gets no data from this card.
            override fun compare() {
                iPropertiesMainFragment!!.provideAnalyticData("HM_PG_COMPARE_CLICKS")
                NavigationManager.getInstance()!!.navigateTo(
                    Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null),
                    (ctx as AppCompatActivity?)!!
                )

            }
        }

        /**
         * Toast texts come from the resources saved by the most recent bind.
         */
        val iApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(resources.getString(R.string.favourite_to_added))

            }

            override fun onFail(obj: Any?) {
                Util.showToast(resources.getString(R.string.not_added_to_favourite))
            }
        }

        val removeFavIApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(resources.getString(R.string.removed_from_favourite))
            }

            override fun onFail(obj: Any?) {
                Util.showToast(resources.getString(R.string.not_removed_from_favourite))
            }
        }

        /**
         * Saves the context, property and resources first, because every listener and callback
         * reads them later.
         */
        fun onBind(property: Property) {

            ctx = itemView!!.context
            mProperty = property
            resources = itemView.context.resources

            // The trim predicate removes leading and trailing characters up to and including the
            // space, so control characters go too; a null name leaves the field null.
            tvPropertyName.text = property.name?.trim { it <= ' ' }

            tvAddress.text = property.location
            tvDistrict.text = property.region
            //Loading property image (asset type 2)
            val propertyAssetsByTypes = property.getPropertyAssetsByTypes(2)
            // A null or empty asset list makes the loader receive a null URI; otherwise the first
            // type-2 asset's fileUri is used.
            if (propertyAssetsByTypes == null || propertyAssetsByTypes.isEmpty()) {
                ImageLoader.loadFromAmazonBucketImage(ctx, null, imvProperty)
            } else {
                val propertyAsset = propertyAssetsByTypes.first()
                ImageLoader.loadFromAmazonBucketImage(ctx, propertyAsset?.fileUri, imvProperty)
            }

            // Setting property Psf Price
            val formattedPsf: String
            // Only a positive psf is formatted into the s_psf string; psf 0 or below shows "-".
            if (property.psf > 0) {
                formattedPsf =
                        java.lang.String.format(resources.getString(R.string.s_psf), Util.formatPrice(property.psf, true, property))
            } else {
                formattedPsf = "-"
            }
            tvPsf.text = formattedPsf

            // Property Tenure
            tvTenure.text = property.tenure

            //Set progressbar
            circleProgressView.startAngle = 270
            // With statistics, the ring animates to unitsProgress over 2000 ms and the counts are
            // shown; without them, TBA texts appear and the ring animates to 100.
            if (property.isProjectStatisticsAvailable) {
                tvAvailable.text = java.lang.String.format(resources.getString(R.string.unsold_text), property.unsoldUnits)
                tvSold.text = java.lang.String.format(resources.getString(R.string.sold_text), property.soldUnits)
                circleProgressView.setValueAnimated(property.unitsProgress.toFloat(), 2000L)
            } else {
                tvAvailable.text = java.lang.String.format(resources.getString(R.string.TBA_unsold))
                tvSold.text = java.lang.String.format(resources.getString(R.string.TBA_sold))
                circleProgressView.setValueAnimated(100.toFloat(), 2000L)
            }

            // The same listener objects are attached again on each bind; they pick up the new
            // property through mProperty.
            propertyView.setOnClickListener(toDetailsView)
            shareLBtn.setOnClickListener(shareButtonOnClick)
            moreLBtn.setOnClickListener(moreButtonOnClick)


        }
    }
}
