/*
 * Shows a mixed list of Property and SaleUnitModel items in one RecyclerView row layout, using
 * LoadMoreRecyclerAdapter's item-level create and bind hooks. A Property row is filled from the
 * Property itself. A sale-unit row takes its name, address, image and price from the parent
 * Property, found in mPropertiesMap by the unit's propertyId turned into a String key. The options
 * button opens a more-actions menu whose listeners add or remove favourites or open the compare
 * screen, and a successful removal deletes the row's model from the shared list and refreshes the
 * adapter. updateList swaps the list and the map together, so every unit's parent must be in the
 * map passed with it.
 */
package com.evlenia.android.features.portfolio.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.portfolio.PortfolioListType
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyAsset
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.interfaces.IMoreActionListeners

import java.lang.ref.WeakReference

/**
 * propertiesAndUnits holds Property or SaleUnitModel objects; portfolioListType only decides
 * whether Property rows get the menu variant with favourite removal.
 */
class HistoryAndFavouriteListAdapter(propertiesAndUnits : MutableList<Any>, private var mPropertiesMap: Map<String, Property>, iClickListeners: IClickListeners?, portfolioListType: PortfolioListType?) : LoadMoreRecyclerAdapter<HistoryAndFavouriteListAdapter.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the listener's owner alive, and get() may return
     * null once that owner has been collected.
     */
    private val iClickListenersWR: WeakReference<IClickListeners?>
    /**
     * Shared with every ViewHolder, whose removal callback deletes items from it directly.
     */
    internal var propertiesAndUnits: MutableList<Any>
    private val mPortfolioListType : PortfolioListType?
    private val isFavouriteList : Boolean

    init {
        this.propertiesAndUnits = propertiesAndUnits
        this.iClickListenersWR = WeakReference(iClickListeners)
        this.mPortfolioListType = portfolioListType
        // True only for FAVOURITE, so a null or any other type gives Property rows the plain more
        // menu.
        isFavouriteList = portfolioListType != null && portfolioListType == PortfolioListType.FAVOURITE
    }

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row inflates the same layout, which matches the single view type id returned
        // below.
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.properties_list_item, viewGroup, false))
    }

    override fun onBindViewHolderItem(viewHolder: ViewHolder, position: Int) {
        // The position is used directly as an index into propertiesAndUnits.
        val data = propertiesAndUnits[position]
        viewHolder.onBind(viewHolder.itemView.context, data)
        viewHolder.itemView.setOnClickListener { view ->
            val iClickListeners = iClickListenersWR?.get()
        }
    }
    /**
     * Returns the live list rather than a copy, so removals made by the holders are seen here.
     */
    override fun getData(): List<*> {
        return propertiesAndUnits
    }

    /**
     * Stores the given references without copying them, and notifyDataSetChanged rebinds the
     * visible rows, so the map must already hold each unit's propertyId key when this is called.
     */
    fun updateList(list : MutableList<Any>, map: Map<String, Property>) {
        propertiesAndUnits = list
        mPropertiesMap = map
        notifyDataSetChanged()
    }

    /**
     * One view type serves both Property and SaleUnitModel rows because both share
     * properties_list_item.
     */
    override fun getItemViewTypeId(position: Int): Int {
        return 1
    }

    /**
     * Declared inner so its callbacks can reach the adapter's list, map, isFavouriteList flag and
     * notifyDataSetChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProperty: ImageView
        var tvPropertyName: TextView
        var tvAddress: TextView
        var tvDistrict: TextView
        var tvUnitBalance: TextView
        var tvAverage: TextView
        var tvTenure: TextView
        private val ivShare : ImageView
        private val ivOptions : ImageView
        /**
         * These three are set by each onBind and read later, when a click or an API response
         * arrives, so they always refer to the item most recently bound to this holder.
         */
        internal var ctx: Context? = null
        internal var mProperty: Property? = null
        internal var mSaleUnitModel: SaleUnitModel? = null

        internal val iApiCallback: IApiCallback = object : IApiCallback{
            override fun onSuccess(response: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.favourite_to_added))
            }
            override fun onFail(reason: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_added_to_favourite))
            }
        }

        /**
         * On success it removes by equality whichever model the last bind set; onBind clears both
         * first, so at most one of them is non-null.
         */
        internal val removeFavIApiCallback: IApiCallback = object : IApiCallback{
            override fun onSuccess(response: Any?) {
                if(mProperty != null){
                    propertiesAndUnits.remove(mProperty!!)
                }else if(mSaleUnitModel != null){
                    propertiesAndUnits.remove(mSaleUnitModel!!)
                }
                // The whole adapter is refreshed because the removed item's position is not
                // tracked here.
                notifyDataSetChanged()

                Util.showToast(ctx!!.resources.getString(R.string.removed_from_favourite))
            }
            override fun onFail(reason: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_removed_from_favourite))
            }
        }

        /**
         * Serves Property rows only, where onBind has set mProperty, so the non-null assertion
         * holds for rows bound from a Property.
         */
        private val iPropertyMoreActionListeners: IMoreActionListeners = object : IMoreActionListeners{
            override fun addToFavourite(context: Context) {
                CheckUtils.checkLoginAndAddPropertyToFavorite(context, mProperty!!.id, iApiCallback)
            }
            override fun removeFromFavourite(context: Context) {
                CheckUtils.checkLoginAndRemovePropertyFromFavorite(context, mProperty!!.id, removeFavIApiCallback)
            }
            override fun compare() {
                // The Destination carries no item data, and ctx must be an AppCompatActivity for
                // this cast to succeed.
                NavigationManager.instance!!.navigateTo(Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null), ctx as AppCompatActivity)
            }

        }

        /**
         * Serves SaleUnitModel rows and mirrors the property listener, but passes the unit's id to
         * the unit-specific favourite calls.
         */
        private val iPropertyUnitMoreActionListeners: IMoreActionListeners = object : IMoreActionListeners{
            override fun addToFavourite(context: Context) {
                CheckUtils.checkLoginAndAddUnitToFavorite(context, mSaleUnitModel!!.id, iApiCallback)
            }
            override fun removeFromFavourite(context: Context) {
                CheckUtils.checkLoginAndRemoveUnitFromFavorite(context, mSaleUnitModel!!.id, removeFavIApiCallback)
            }
            override fun compare() {
                NavigationManager.instance!!.navigateTo(Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null), ctx as AppCompatActivity)
            }

        }

        init {
            ivProperty = itemView.findViewById(R.id.ivProperty)
            tvPropertyName = itemView.findViewById(R.id.tvPropertyName)
            tvAddress = itemView.findViewById(R.id.tvAddress)
            tvDistrict = itemView.findViewById(R.id.tvDistrict)
            tvUnitBalance = itemView.findViewById(R.id.tvUnitBalances)
            tvAverage = itemView.findViewById(R.id.tvAverage)
            tvTenure = itemView.findViewById(R.id.tvTenure)
            ivShare = itemView.findViewById(R.id.ivShare)
            ivOptions = itemView.findViewById(R.id.ivOptions)
        }

        /**
         * Both model fields are cleared before use so a recycled holder never keeps the previous
         * row's model.
         */
        fun onBind(context: Context, data: Any) {
            ctx = context
            mProperty = null
            mSaleUnitModel = null
            // Keeps its initial value unless the item has assets and the first asset of type 2
            // supplies a file uri.
            var propImgUri = ""
            val units: String
            val propertyName: String
            val address: String
            val district: String
            val average: String
            val tenure: String

            if(data is Property){
                mProperty = data
                if(data.propertyAssets != null && data.propertyAssets!!.size > 0) {
                    val mPropertyImages: List<PropertyAsset> = data.getPropertyAssetsByTypes(2)
                    if(mPropertyImages.size > 0)  propImgUri = mPropertyImages[0].fileUri!!
                }

                // For example, soldUnits 12 and unsoldUnits 8 produce the units label, then "12",
                // the sold label, " / 8" and the available label, with every label read from
                // string resources.
                units = context.resources.getString(R.string.units_colon_text)+data.soldUnits+" "+context.resources.getString(R.string.sold) +" / "+data.unsoldUnits+" "+context.resources.getString(R.string.available)
                propertyName = data.name!!
                address = data.location!!
                district = data.region!!
                average = String.format(context.resources.getString(R.string.average_price_text), Util.formatPrice(data.psf, true, data))
                tenure = String.format(context.resources.getString(R.string.tenure_text), data.tenure)

                // Listeners are reassigned on every bind so that a click captures this row's data
                // and not the data of an earlier, recycled binding.
                ivShare.setOnClickListener {
                    Util.share(context as Activity, data, null)
                }

                ivOptions.setOnClickListener { _ ->
                    if (isFavouriteList) {
                        Util.moreWithRemoveFavourite(context as Activity, iPropertyMoreActionListeners)
                    }else{
                        Util.more(context as Activity, iPropertyMoreActionListeners)
                    }
                }
            }else{
                // Any item that is not a Property is cast to SaleUnitModel; its parent is looked
                // up with propertyId as a String, so propertyId 42 reads key "42", and the cast to
                // Property needs that key to be present.
                mSaleUnitModel = data as SaleUnitModel
                val `object` = mPropertiesMap[data.propertyId.toString()]
                val property = `object` as Property
                if(property.propertyAssets != null && property.propertyAssets!!.size > 0) {
                    val mPropertyImages: List<PropertyAsset> = property.getPropertyAssetsByTypes(2)
                    if(mPropertyImages.size > 0)  propImgUri = mPropertyImages[0].fileUri!!
                }

                propertyName = property.name!!
                address = property.location!!
                district = property.region!!
                // Unit rows show the unit number in place of the sold and available counts.
                units = String.format(context.resources.getString(R.string.unit_no_s), data.unitNoToDisplay(true))
                average = String.format(context.resources.getString(R.string.average_price_text), Util.formatPrice(property.psf, true, property))
                tenure = String.format(context.resources.getString(R.string.tenure_text), property.tenure)

                ivShare.setOnClickListener {
                    Util.share(context as Activity, property, data)
                }

                // Unit rows always open the plain more menu, whatever the list type.
                ivOptions.setOnClickListener { v ->
                    Util.more(context as Activity, iPropertyUnitMoreActionListeners)
                }
            }

            // Runs for both branches once the image uri has been chosen.
            ImageLoader.loadFromAmazonBucketImage(context, propImgUri, ivProperty, false)

            tvPropertyName.text = propertyName
            tvAddress.text = address
            tvDistrict.text = district
            tvUnitBalance.text = units
            tvAverage.text = average
            tvTenure.text = tenure
        }
    }
}
