/*
 * Binds each Property to a properties_list_item row. Each view holder saves the row's context and
 * current property in onBind, and its click listeners read those saved values only when a click
 * happens. The options button opens a menu with or without a remove-favourite entry, depending on
 * ApplicationState. The menu's add and remove actions go through CheckUtils with callbacks that
 * show a toast, and tapping the row opens the property detail page.
 */
package com.evlenia.android.features.portfolio.adapters

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IMoreActionListeners

/**
 * Because the list is declared with out variance, the adapter can only read it, and it shows items
 * in list order.
 */
class HistoryAdapter(private val propertyList: MutableList<out Property>) :
    RecyclerView.Adapter<HistoryAdapter.PropertyViewHolder>(){

    override fun getItemCount(): Int = propertyList.size


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PropertyViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.properties_list_item, viewGroup, false)
        return PropertyViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: PropertyViewHolder, position: Int) {
        viewHolder.onBind(propertyList[position])
    }

    inner class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val propertyView: RelativeLayout = view.findViewById(R.id.propertyView)
        private val imvProperty: ImageView = view.findViewById(R.id.imvProperty)
        private val tvPropertyName: TextView = view.findViewById(R.id.tvPropertyName)
        private val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        private val tvDistrict: TextView = view.findViewById(R.id.tvDistrict)
        private val tvUnitBalance: TextView = view.findViewById(R.id.tvUnitBalances)
        private val tvAverage: TextView = view.findViewById(R.id.tvAverage)
        private val tvTenure: TextView = view.findViewById(R.id.tvTenure)

        /**
         * ctx and mProperty stay null until the first onBind. The listeners are attached in
         * onBind, so no click can reach them before those fields are set.
         */
        var ctx: Context? = null
        private lateinit var resources: Resources
        var mProperty: Property? = null

        private val ivShare: ImageView = view.findViewById(R.id.ivShare)
        private val ivOptions: ImageView = view.findViewById(R.id.ivOptions)


        /**
         * The row's context is cast to Activity. An item view whose context is not an Activity
         * makes this throw.
         */
        private val shareButtonOnClick = OnClickListener { Util.share((ctx as Activity?)!!, mProperty!!, null) }

        /**
         * iMoreActionListeners is declared further down but is read only inside this lambda, at
         * click time, after every property has been initialised. Reading it directly in an
         * initialiser would see null.
         */
        private val moreButtonOnClick = OnClickListener {
            if(ApplicationState.getInstance().isFavouriteProperty(mProperty!!))
            {
                Util.moreWithRemoveFavourite((ctx as Activity?)!!, iMoreActionListeners)
            }
            else
            {
                Util.more((ctx as Activity?)!!, iMoreActionListeners)
            }
        }

        /**
         * This callback is for the add-to-favourite request and reports the outcome with a toast
         * of one string for success and another for failure.
         */
        private val iApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.favourite_to_added))
            }

            override fun onFail(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_added_to_favourite))
            }

        }

        /**
         * removeFromFavourite uses removeFavIApiCallback, which is declared later. This works
         * because the reference is read only when the method runs.
         */
        private val iMoreActionListeners: IMoreActionListeners = object : IMoreActionListeners {
            override fun addToFavourite(context: Context) {
                CheckUtils.checkLoginAndAddPropertyToFavorite(context, mProperty!!.id, iApiCallback)
            }

            override fun removeFromFavourite(context: Context) {
                CheckUtils.checkLoginAndRemovePropertyFromFavorite(
                    context,
                    mProperty!!.id,
                    removeFavIApiCallback
                )
            }

            override fun compare() {
                // The destination carries no extra data, and the context is cast to
                // AppCompatActivity in the same way as the other listeners.
                NavigationManager.getInstance()!!.navigateTo(Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null), (ctx as AppCompatActivity?)!!)
            }
        }

        private val removeFavIApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.removed_from_favourite))
            }

            override fun onFail(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_removed_from_favourite))
            }
        }

        var toDetailsView = OnClickListener {
            val destinationData = HashMap<String, String>()
            // The detail page receives the property id as a string under this key.
            destinationData["extra_asset_id_string"] = mProperty!!.id.toString()
            val destination = Destination("PROPERTY_DETAIL_PAGE", destinationData)
            // Unlike the other listeners, this one takes its context from itemView directly
            // instead of from ctx.
            NavigationManager.getInstance()!!.navigateTo(destination, itemView.context as AppCompatActivity)
        }

        fun onBind(property: Property) {
            ctx = itemView.context
            resources = itemView.context.resources

            // Holders are reused for different rows, so the property is replaced on every bind and
            // the shared listeners act on the row currently shown.
            this.mProperty = property

            // Asset type 2 holds the property's images
            ImageLoader.loadFromAmazonBucketImage(ctx, property.getPropertyAssetsByTypes(2).firstOrNull()?.fileUri, imvProperty)

            //Setting the data
            tvPropertyName.text = property.name
            // The name, location and region are copied as they are, with no fallback for empty
            // values.
            tvAddress.text = property.location
            tvDistrict.text = property.region
            // Util.formatPrice turns the per-square-foot price into text, with the property passed
            // along, and the result fills the average_price_text template.
            String.format(
                resources.getString(R.string.average_price_text),
                Util.formatPrice(property.getPsf(), true, property)
            ).also { tvAverage.text = it }
            // With 12 sold and 8 unsold units this shows the units label followed by "12", the
            // sold text, " / 8" and the available text.
            tvUnitBalance.text = resources.getString(R.string.units_colon_text) + property.soldUnits +
                    ' '.toString() + resources.getString(R.string.sold) +
                    " / " + property.unsoldUnits + ' '.toString() + resources.getString(R.string.available)


            String.format(
                resources.getString(R.string.tenure_text),
                property.tenure
            ).also { tvTenure.text = it }
            // The listeners are attached again on every bind. They are the same instances each
            // time, so rebinding does not add duplicate handlers.
            propertyView.setOnClickListener(toDetailsView)

            ivShare.setOnClickListener(shareButtonOnClick)
            ivOptions.setOnClickListener(moreButtonOnClick)

        }

    }
}
