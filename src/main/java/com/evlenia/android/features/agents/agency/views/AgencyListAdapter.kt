/*
 * Binds a list of AgencyModel rows into a load-more recycler. Each row shows the trimmed name, the
 * address, and a slider of the agency's LOGO_IMAGE assets with left and right arrows. Taps on the
 * row or on a slide go to a weakly held IClickListeners with that row's AgencyModel. Selecting a
 * slide updates a "current of total" indicator. updateAgencyList swaps the list and redraws every
 * row.
 */
package com.evlenia.android.features.agents.agency.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.indicators.PagerIndicator
import com.glide.slider.library.tricks.ViewPagerEx
import com.evlenia.android.R
import com.evlenia.android.features.agents.agency.models.AgencyAsset
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.views.CustomSliderView
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.managers.ApplicationState
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AspectAwareImageView
import java.lang.ref.WeakReference

/**
 * The list is assigned in the init block at the end of the class, since the property has no
 * initializer.
 */
class AgencyListAdapter(agencies: List<AgencyModel>, listener: IClickListeners?) : LoadMoreRecyclerAdapter<AgencyListAdapter.AgencyListViewHolder?>() {
    private var agencies: List<AgencyModel>
    /**
     * The listener is held weakly, so the adapter does not keep it alive. Once it is collected,
     * every click is silently dropped by the ?. calls.
     */
    private val agencyListItemListenerWR: WeakReference<IClickListeners> = WeakReference<IClickListeners>(listener)

    public override fun onCreateViewHolderItem(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.agency_list_item, viewGroup, false)
        return AgencyListViewHolder(view)
    }

    public override fun onBindViewHolderItem(viewHolder: AgencyListViewHolder?, position: Int) {
        val data = agencies[position]
        viewHolder!!.onBind(viewHolder.itemView.context, data)
        // A new listener is set on each bind so the click carries the item now at this position,
        // not the one from an earlier bind of a recycled holder.
        viewHolder.itemView.setOnClickListener { agencyListItemListenerWR.get()?.onItemClicked(null, 0, data) }
    }

    public override fun getData(): MutableList<AgencyModel> {
        // Returns a new mutable copy, so changes made by callers do not reach the adapter's list.
        return agencies.toMutableList()
    }

    fun updateAgencyList(list: List<AgencyModel>) {
        this.agencies = list
        // Refreshes every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemViewTypeId(position: Int): Int {
        // Every item uses the same view type, so one holder layout serves all rows.
        return 0
    }

    /**
     * Keeps the slider state for one row. ctx and the slide count are set in onBind and read later
     * when pages change.
     */
    inner class AgencyListViewHolder(view: View) : RecyclerView.ViewHolder(view), ViewPagerEx.OnPageChangeListener {
        private var ctx: Context? = null
        var tvAgencyName: TextView
        var tvAddress: TextView
        var ivLeftArrow: ImageView
        var ivRightArrow: ImageView
        lateinit var slCustomSlider: SliderLayout
        /**
         * Both arrow listeners are created once per holder and reused on every bind; they use
         * slCustomSlider, which is set in init.
         */
        private val onLeftArrowClick: View.OnClickListener = View.OnClickListener {
            slCustomSlider.movePrevPosition(true)
        }

        var tvCustomIndicator: TextView

        private val onRightArrowClick: View.OnClickListener = View.OnClickListener {
                slCustomSlider.moveNextPosition(true)
        }

        /**
         * Holds only the LOGO_IMAGE asset count from the last bind. It can be lower than the size
         * of agencyAssets.
         */
        private var mTotalImageSliderCount = 0


        init {
            tvAgencyName = view.findViewById(R.id.tvAgencyName)
            slCustomSlider = view.findViewById(R.id.slCustomSlider)
            tvCustomIndicator = view.findViewById(R.id.tvEnquireOrIndicator)
            tvAddress = view.findViewById(R.id.tvAddress)
            ivLeftArrow = view.findViewById(R.id.ivLeftArrow)
            ivRightArrow = view.findViewById(R.id.ivRightArrow)
        }

        fun onBind(context: Context?, data: AgencyModel) {
            ctx = context
            // The name must not be null. The trim removes leading and trailing characters with
            // codes up to space, including control characters.
            tvAgencyName.text = data.name!!.trim { it <= ' ' }
            tvAddress.text = data.address
            ivRightArrow.setOnClickListener(onRightArrowClick)
            ivLeftArrow.setOnClickListener(onLeftArrowClick)
            // The slider is rebuilt only when the agency has at least one asset of any type.
            if (data.agencyAssets != null && data.agencyAssets!!.size > 0) {
                val agencyAssetsByTypes: List<AgencyAsset> = data.getAgencyAssetsByTypes(AgencyAsset.AgencyAssetsType.LOGO_IMAGE)
                mTotalImageSliderCount = agencyAssetsByTypes.size
                // Existing slides are cleared first, so a recycled holder does not keep slides
                // from an earlier agency.
                slCustomSlider.removeAllSliders()
                for (agencyAsset in agencyAssetsByTypes) {
                    val textSliderView = CustomSliderView(ctx, AspectAwareImageView.Adjust.HEIGHT, 1.3333334f) { view: View? -> agencyListItemListenerWR.get()?.onItemClicked(null, 0, data) }
                    textSliderView
                            .image(ApplicationState.getInstance().amazonBucketUrl + agencyAsset.fileUrl)
                    slCustomSlider.addSlider(textSliderView)
                }
                slCustomSlider.setPresetTransformer(SliderLayout.Transformer.Default)
                // Auto-cycling is stopped and the built-in indicator hidden, so slides change only
                // by swipes or the arrows and tvCustomIndicator shows the position.
                slCustomSlider.stopAutoCycle()
                slCustomSlider.indicatorVisibility = PagerIndicator.IndicatorVisibility.Invisible
                slCustomSlider.addOnPageChangeListener(this)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // ctx must have been set by onBind before a page is selected.
            var indicatorText = ctx!!.resources.getString(R.string.paging_indicator)
            // The 0-based position becomes 1-based. For example, selecting index 1 of 3 logos
            // fills the format with 2 and 3.
            indicatorText = String.format(indicatorText, position + 1, mTotalImageSliderCount)
            tvCustomIndicator.text = indicatorText
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    init {
        // Stores the initial list that onBindViewHolderItem indexes by position.
        this.agencies = agencies
    }
}
