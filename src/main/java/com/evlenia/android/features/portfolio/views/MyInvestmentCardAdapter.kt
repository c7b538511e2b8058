/*
 * Shows each sale unit as a card in a load-more list, looking up the unit's Property in a map
 * keyed by property id text to fill in name, address, price per square foot, tenure, unit number
 * and an image slider of the property's assets. Card and slider-image taps pass the unit id to a
 * weakly held click listener. The share button and the "more" menu act on the bound unit; the menu
 * adds or removes favourites through CheckUtils. A successful removal drops the unit from the
 * adapter's list and redraws every row.
 */
package com.evlenia.android.features.portfolio.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.indicators.PagerIndicator
import com.glide.slider.library.tricks.ViewPagerEx
import com.evlenia.android.R
import com.evlenia.android.features.common.views.CustomSliderView
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.CheckUtils
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.interfaces.IMoreActionListeners
import com.wg.helperlibrary.views.AspectAwareImageView
import java.lang.ref.WeakReference

/**
 * Binding requires both mSaleUnits and mProperties to be non-null, and each unit's propertyId, as
 * text, to be a key in mProperties; otherwise the `!!` calls in binding throw.
 */
class MyInvestmentCardAdapter(
        var mSaleUnits: MutableList<SaleUnitModel?>?,
        private var mProperties: Map<String, Property>?,
        iClickListeners: IClickListeners?
) : LoadMoreRecyclerAdapter<MyInvestmentCardAdapter.ViewHolder>() {

    /**
     * Because the listener is held weakly, the adapter does not keep it alive; once it is
     * collected, card and image taps do nothing.
     */
    private val iClickListenersWR: WeakReference<IClickListeners> = WeakReference(iClickListeners)

    /**
     * Every row uses one layout, so every item returns the same view type id.
     */
    override fun getItemViewTypeId(position: Int): Int = 1

    override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_card_myinvestment_item, viewGroup, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolderItem(viewHolder: ViewHolder?, position: Int) {
        // The position indexes mSaleUnits directly, so it must stay below the list's current size.
        val model = mSaleUnits!![position]
        viewHolder!!.onBind(viewHolder.itemView.context, model)
        viewHolder.itemView.setOnClickListener { view: View? ->
            if (iClickListenersWR.get() != null)
                // Only the unit id carries data; the view argument is always null and the position
                // is always 0.
                iClickListenersWR.get()?.onItemClicked(null, 0, model!!.id)
        }
    }

    /**
     * Returns a new list copied from mSaleUnits, so changing the returned list leaves the
     * adapter's own list unchanged.
     */
    override fun getData(): List<*> = mSaleUnits!!.toMutableList()

    /**
     * Both references are replaced before the refresh, so each rebind looks up the new units in
     * the new property map.
     */
    fun updateInvestmentList(units: MutableList<SaleUnitModel?>?, properties: Map<String, Property>?) {
        mSaleUnits = units
        mProperties = properties
        notifyDataSetChanged()
    }

    /**
     * An inner class, so each holder can read the adapter's list, map and listener and can call
     * notifyDataSetChanged after a favourite is removed.
     */
    inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view), ViewPagerEx.OnPageChangeListener {
        var tvPropertyName: TextView
        lateinit var slCustomSlider: SliderLayout
        var tvCustomIndicator: TextView
        var tvAddress: TextView
        var tvTenure: TextView
        var tvPsf: TextView
        var ivLeftArrow: ImageView
        var ivRightArrow: ImageView
        var tvUnitNumber: TextView
        var shareLBtn: LinearLayout
        var moreLBtn: LinearLayout

        /**
         * The unit from the latest onBind; the favourite and menu callbacks read it when they run,
         * so they always act on whichever unit this holder last showed.
         */
        private var mSaleUnitModel: SaleUnitModel? = null

        private var mTotalImageSliderCount = 0
        /**
         * Set only in onBind; the toast callbacks and compare() dereference or cast it, so they
         * must not run before the holder is first bound.
         */
        var ctx: Context? = null

        private val onLeftArrowClick = View.OnClickListener {
            slCustomSlider.movePrevPosition(true)
        }
        private val onRightArrowClick = View.OnClickListener {
            slCustomSlider.moveNextPosition(true)
        }

        /**
         * Result handler for adding a favourite; it only shows a toast and does not change the
         * list.
         */
        val iApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.favourite_to_added))
            }

            override fun onFail(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_added_to_favourite))
            }
        }

        private val iMoreActionListeners: IMoreActionListeners = object : IMoreActionListeners {
            override fun addToFavourite(context: Context) {
                CheckUtils.checkLoginAndAddUnitToFavorite(
                        context,
                        mSaleUnitModel!!.id,
                        iApiCallback
                )
            }

            // The cast requires the bound context to be an AppCompatActivity; any other context
            // throws ClassCastException.
            override fun compare() {
                NavigationManager.getInstance()!!.navigateTo(
                        Destination("COMPARE_PROPERTIES_UNIT_NEW_SCREEN", null),
                        ctx as AppCompatActivity
                )
            }

            override fun removeFromFavourite(context: Context) {
                val id = mSaleUnitModel!!.id
                CheckUtils.checkLoginAndRemoveUnitFromFavorite(context, id, removeFavIApiCallback)
            }
        }

        /**
         * On success, the bound unit is removed from the shared mSaleUnits list and every row is
         * redrawn, so the card disappears from the screen.
         */
        val removeFavIApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                if (mSaleUnitModel != null) {
                    mSaleUnits!!.remove(mSaleUnitModel)
                    notifyDataSetChanged()
                }
                Util.showToast(ctx!!.resources.getString(R.string.removed_from_favourite))
            }

            override fun onFail(obj: Any?) {
                Util.showToast(ctx!!.resources.getString(R.string.not_removed_from_favourite))
            }
        }

        init {
            tvPropertyName = view.findViewById(R.id.tvPropertyName)
            slCustomSlider = view.findViewById(R.id.slCustomSlider)
            tvCustomIndicator = view.findViewById(R.id.tvEnquireOrIndicator)
            tvAddress = view.findViewById(R.id.tvAddress)
            tvTenure = view.findViewById(R.id.tvTenure)
            tvPsf = view.findViewById(R.id.tvPsf)
            ivLeftArrow = view.findViewById(R.id.ivLeftArrow)
            ivRightArrow = view.findViewById(R.id.ivRightArrow)
            tvUnitNumber = view.findViewById(R.id.tvUnitNumber)
            shareLBtn = view.findViewById(R.id.shareLBtn)
            moreLBtn = view.findViewById(R.id.moreLBtn)
        }

        fun onBind(context: Context?, data: SaleUnitModel?) {
            ctx = context
            mSaleUnitModel = data
            // The map key is the property id converted to text; a key with no entry throws here.
            val property = mProperties!![data!!.propertyId.toString()]!!
            // The predicate trims every leading and trailing character whose code is at or below a
            // space, control characters included.
            tvPropertyName.text = property.name!!.trim { it <= ' ' }
            tvAddress.text = property.location
            tvPsf.text = String.format(ctx!!.resources.getString(R.string.s_psf), Util.formatPrice(property.psf, true, property))
            tvTenure.text = property.tenure
            tvUnitNumber.text = String.format(ctx!!.resources.getString(R.string.unit_no_s), data.unitNoToDisplay(true))
            ivRightArrow.setOnClickListener(onRightArrowClick)
            ivLeftArrow.setOnClickListener(onLeftArrowClick)
            // Holders are recycled, so slides from the unit bound earlier are cleared before this
            // unit's slides are added.
            slCustomSlider.removeAllSliders()
            if (property.propertyAssets != null && property.propertyAssets!!.size > 0) {
                // Only assets of type 2 become slides, so the count can be 0 even when
                // propertyAssets is non-empty.
                val propertyAssets = property.getPropertyAssetsByTypes(2)
                mTotalImageSliderCount = propertyAssets.size
                for (i in propertyAssets) {
                    // Each slide has a fixed 4:3 aspect ratio, with the height adjusted to fit;
                    // tapping a slide sends the same id as tapping the card.
                    val textSliderView = CustomSliderView(ctx, AspectAwareImageView.Adjust.HEIGHT, 4f / 3f) {
                        if (iClickListenersWR.get() != null)
                            iClickListenersWR.get()?.onItemClicked(null, 0, data.id)
                    }
                    // The image address is the application's bucket base URL followed directly by
                    // the asset's fileUri, with no separator added.
                    textSliderView.image(ApplicationState.getInstance().amazonBucketUrl + i.fileUri)
                    slCustomSlider.addSlider(textSliderView)
                }

                slCustomSlider.setPresetTransformer(SliderLayout.Transformer.Default)
                // Auto-cycling is stopped, so pages change only when the user swipes or taps an
                // arrow.
                slCustomSlider.stopAutoCycle()
                slCustomSlider.indicatorVisibility = PagerIndicator.IndicatorVisibility.Invisible
                slCustomSlider.addOnPageChangeListener(this)
            }

            shareLBtn.setOnClickListener(View.OnClickListener { Util.share(context as Activity, property, data) })
            moreLBtn.setOnClickListener(View.OnClickListener {
                // Favourite status is checked when the button is tapped, so the menu offers
                // removal only for units ApplicationState already lists as favourites.
                if (ApplicationState.getInstance().isFavouriteUnit(mSaleUnitModel!!.id)) Util.moreWithRemoveFavourite(context as Activity, iMoreActionListeners) else Util.more(context as Activity, iMoreActionListeners)
            })
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // The position is zero-based, so the first of five images is shown as 1 of 5.
            tvCustomIndicator.text = String.format(ctx!!.resources.getString(R.string.paging_indicator), position + 1, mTotalImageSliderCount)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
