/*
 * Shows a user's favourite properties and favourite sale units in one RecyclerView list, with
 * properties at the lower positions and units after them. A position maps to a list index by
 * comparing it with the property count, and a unit's index is offset by that count. Each view
 * holder stores the item it last bound, and its click listeners read that stored item when tapped.
 * A successful remove-from-favourite call takes the item out of the adapter's own list and redraws
 * the whole list, so the count and the position mapping change together.
 */
package com.evlenia.android.features.portfolio.adapters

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
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.portfolio.models.UnitAsset
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IMoreActionListeners
import io.realm.Realm

/**
 * Both lists are nullable, but every adapter method dereferences them with !!, so both must be
 * non-null once the list is shown. Empty lists are fine and give zero rows of that kind.
 */
class FavouritesAdapter(
        val propertyList: List<Property>?,
        val unitList: List<SaleUnitModel>?
): RecyclerView.Adapter<RecyclerView.ViewHolder> () {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; the only rule
     * is that the two values differ.
     */
    private val TYPE_PROPERTY = 1
    private val TYPE_UNIT = 2

    /**
     * Holders are recycled, so ctx and mProperty hold whatever onBind set last. The listeners are
     * built once per holder and read those fields only when clicked, so they always act on the
     * currently bound property.
     */
    inner class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var resources: Resources
        var ctx: Context? = null
        var mProperty: Property? = null

        private val propertyView = view.findViewById<RelativeLayout>(R.id.propertyView)
        private val imvProperty = view.findViewById<ImageView>(R.id.imvProperty)
        private val tvPropertyName = view.findViewById<TextView>(R.id.tvPropertyName)
        private val tvAddress = view.findViewById<TextView>(R.id.tvAddress)
        private val tvDistrict = view.findViewById<TextView>(R.id.tvDistrict)
        private val tvUnitBalance = view.findViewById<TextView>(R.id.tvUnitBalances)
        private val tvAverage = view.findViewById<TextView>(R.id.tvAverage)
        private val tvTenure = view.findViewById<TextView>(R.id.tvTenure)
        private val ivShare = view.findViewById<ImageView>(R.id.ivShare)
        private val ivOptions = view.findViewById<ImageView>(R.id.ivOptions)

        /**
         * The holder's context is cast to Activity, so the list must sit inside an Activity
         * context. onBind must have run first to set ctx and mProperty.
         */
        private val shareButtonOnClick = View.OnClickListener {
            Util.share(ctx as Activity, mProperty!!, null)
        }

        /**
         * Passes the property id as a string in the extras map under the key that the detail
         * destination is opened with.
         */
        private val toDetailsView = View.OnClickListener {
            with(HashMap<String, Any?>()) {
                put("extra_asset_id_string", mProperty!!.id.toString())
                val destination = Destination("PROPERTY_DETAIL_PAGE", this)
                NavigationManager.getInstance()!!.navigateTo(destination, itemView.context as AppCompatActivity)
            }
        }

        /**
         * On success the bound property is removed from the list that getItemCount and the
         * position mapping read. Every later position, including all units, then moves up by one,
         * which is why the whole data set is redrawn.
         */
        val removeFavIApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.removed_from_favourite))
                (propertyList!! as MutableCollection<Property?>).remove(mProperty)
                notifyDataSetChanged()
            }

            override fun onFail(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_removed_from_favourite))
            }
        }

        /**
         * The options menu routes compare to a navigation with no extras, and
         * remove-from-favourite to a login-checked call that reports back through
         * removeFavIApiCallback.
         */
        private val moreOptionsListener = View.OnClickListener {
            Util.moreWithRemoveFavourite(ctx as Activity, object : IMoreActionListeners {
                override fun compare() {
                    val destination = Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null)
                    NavigationManager.getInstance()!!.navigateTo(destination, ctx as AppCompatActivity)
                }
                override fun removeFromFavourite(context: Context) {
                    CheckUtils.checkLoginAndRemovePropertyFromFavorite(context, mProperty!!.id, removeFavIApiCallback)
                }

                override fun addToFavourite(context: Context) {

                }
            })
        }

        /**
         * The fields are set before the listeners are attached, so any click after binding sees
         * this property.
         */
        fun onBind(propertyData: Property) {
            ctx = itemView.context
            mProperty = propertyData
            resources = itemView.context.resources

            // A property with no asset of type 2 shows the image-not-found picture.
            ImageLoader.loadFromAmazonBucketImage(ctx, propertyData.getPropertyAssetsByTypes(2).firstOrNull()?.fileUri, imvProperty)

            tvPropertyName.text = propertyData.name
            tvAddress.text = propertyData.location
            tvDistrict.text = propertyData.region
            // For soldUnits 12 and unsoldUnits 8, the text is the units label followed by "12
            // <sold> / 8 <available>", where the bracketed words come from the string resources.
            tvUnitBalance.text = "${resources.getString(R.string.units_colon_text)}${propertyData.soldUnits} ${resources.getString(R.string.sold)} / ${propertyData.unsoldUnits} ${resources.getString(R.string.available)}"
            // The resource string is a format pattern. Its placeholder is filled with psf
            // formatted by Util.formatPrice, which is also given the property itself.
            tvAverage.text = resources.getString(R.string.average_price_text).format(Util.formatPrice(propertyData.psf, true, propertyData))
            tvTenure.text = resources.getString(R.string.tenure_text).format(propertyData.tenure)

            propertyView.setOnClickListener(toDetailsView)
            ivShare.setOnClickListener(shareButtonOnClick)
            ivOptions.setOnClickListener(moreOptionsListener)
        }
    }

    /**
     * Follows the same bind-then-click pattern as PropertyViewHolder. The unit's parent property
     * is not stored here and is fetched from the default Realm by propertyId whenever sharing or
     * opening details.
     */
    inner class UnitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var resources: Resources
        var ctx: Context? = null
        var mUnit: SaleUnitModel? = null

        private val unitView = view.findViewById<RelativeLayout>(R.id.unitView)
        private val imvUnit = view.findViewById<ImageView>(R.id.imvUnit)
        private val tvUnitNo = view.findViewById<TextView>(R.id.tvUnitNo)
        private val tvUnitType = view.findViewById<TextView>(R.id.tvUnitType)
        private val tvFloorPlan = view.findViewById<TextView>(R.id.tvFloorPlan)
        private val tvArea = view.findViewById<TextView>(R.id.tvArea)
        private val tvBathroom = view.findViewById<TextView>(R.id.tvBathroom)
        private val tvBalcony = view.findViewById<TextView>(R.id.tvBalcony)
        private val ivShare = view.findViewById<ImageView>(R.id.ivShare)
        private val ivOptions = view.findViewById<ImageView>(R.id.ivOptions)

        private val shareButtonOnClick = View.OnClickListener {
            // Sharing needs a Property row whose id equals the unit's propertyId in the default
            // Realm, because the findFirst result is cast to a non-null Property.
            Util.share(ctx as Activity, (Realm.getDefaultInstance().where(Property::class.java).equalTo("id", mUnit!!.propertyId).findFirst() as Property), mUnit)
        }

        private val toUnitDetailsView = View.OnClickListener {
            with(HashMap<String, Any?>()) {
                put("EXTRA_ASSET", mUnit)
                // Stores the parent property in the shared application state before navigating. If
                // no row matches, that value is null. The unit itself travels in the extras under
                // EXTRA_ASSET.
                ApplicationState.getInstance().propertyTempData = Realm.getDefaultInstance().where(Property::class.java).equalTo("id", mUnit!!.propertyId).findFirst()
                val destination = Destination("PROPERTY_UNIT_DETAIL_PAGE", this)
                NavigationManager.getInstance()!!.navigateTo(destination, itemView.context as AppCompatActivity)
            }
        }

        /**
         * Removing a unit leaves all property positions unchanged and shifts only the units after
         * it.
         */
        val removeFavIApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.removed_from_favourite))
                (unitList!! as MutableCollection<SaleUnitModel?>).remove(mUnit)
                notifyDataSetChanged()
            }

            override fun onFail(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_removed_from_favourite))
            }
        }

        private val moreOptionsListener = View.OnClickListener {
            Util.moreWithRemoveFavourite(ctx as Activity, object : IMoreActionListeners {
                override fun compare() {
                    val destination = Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null)
                    NavigationManager.getInstance()!!.navigateTo(destination, ctx as AppCompatActivity)
                }
                override fun removeFromFavourite(context: Context) {
                    CheckUtils.checkLoginAndRemoveUnitFromFavorite(context, mUnit!!.id, removeFavIApiCallback)
                }

                override fun addToFavourite(context: Context) {

                }
            })
        }

        fun onBind(data: SaleUnitModel) {
            ctx = itemView.context
            mUnit = data
            resources = itemView.context.resources

            // Only the first floor-plan asset is loaded. When getAssets returns null or an empty
            // list, no load call is made.
            data.getAssets(UnitAsset.UnitAssetType.FLOORPLAN_IMAGE)?.let {
                if (it.isNotEmpty()) {
                    ImageLoader.loadFromAmazonBucketImage(ctx, it[0].fileUri, imvUnit)
                }
            }

            with(data) {
                tvUnitNo.text = "${resources.getString(R.string.unit_no_text)}: ${unitNoToDisplay()}"

                tvUnitType.text = "${resources.getString(R.string.unit_types_text)}: ${unitTypeName}"

                // Here floorPlan is passed as a format argument to the resource string, unlike the
                // other rows, which join a label and ": " by string template.
                tvFloorPlan.text = resources.getString(R.string.floor_plan_w_colon, data.floorPlan)
                // The area uses the same number formatter as prices, with false and no property.
                tvArea.text = "${resources.getString(R.string.area)}: ${Util.formatPrice(sizeFt2, false, null)} ${resources.getString(R.string.sqft_text)}"
                tvBathroom.text = "${resources.getString(R.string.bathroom_text)}: ${baths}"
                tvBalcony.text = "${resources.getString(R.string.balcony_text)}: ${balcony}"

                // The whole item view opens details here, while the property row attaches its
                // click to the inner propertyView.
                itemView.setOnClickListener(toUnitDetailsView)
                ivShare.setOnClickListener(shareButtonOnClick)
                ivOptions.setOnClickListener(moreOptionsListener)
            }

        }
    }

    // Properties come first, followed by the units
    override fun getItemViewType(position: Int): Int {
        // With 3 properties and 2 units, positions 0 to 2 are properties and positions 3 and 4 are
        // units.
        return if (position < propertyList!!.size) TYPE_PROPERTY else TYPE_UNIT
    }

    /**
     * The view type alone picks the layout and holder class. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PROPERTY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.properties_list_item, viewGroup, false)
            PropertyViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.favourites_unit_list_item, viewGroup, false)
            UnitViewHolder(view)
        }

    }

    /**
     * The property and unit paths must stay in step with getItemViewType, since each casts the
     * holder to the class created for that type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_PROPERTY) {
            val property = propertyList!![position]
            (viewHolder as PropertyViewHolder).onBind(property)
        } else {
            // With 3 properties, position 4 maps to unitList[1].
            val unit = unitList!![position - propertyList!!.size]
            (viewHolder as UnitViewHolder).onBind(unit)
        }

    }

    override fun getItemCount(): Int {
        // The row count is the sum of both lists, so removing from either list changes it
        // directly.
        return propertyList!!.size + unitList!!.size
    }

}
