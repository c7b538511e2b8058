/*
 * Shows one buyer search result as a list: row 0 is the buyer and each later row is one EOI from
 * buyerData.eois. getItemViewType maps the position to a segment, onCreateViewHolder inflates that
 * segment's layout, and onBindViewHolder gives the holder the shared buyerData and isForFamily.
 * Both callbacks are held only weakly and read with get() at bind time, so a row view can receive
 * null once a callback has been collected. updateData replaces the data and redraws every row.
 */
package com.evlenia.android.features.booking.searchbuyer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerExistingEOIView
import com.evlenia.android.features.booking.searchbuyer.views.SearchResultBuyerView

import java.lang.ref.WeakReference

class BookingSearchBuyerAdapter(
    var buyerData: BKBuyerData,
    searchBuyerCallback: SearchResultBuyerView.SearchResultBuyerViewCallback,
    searchEoiCallBack: SearchResultBuyerExistingEOIView.SearchResultBuyerExistingEOIViewCallback,
    val isForFamily: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Also used as the position of the buyer row in getItemViewType.
     */
    val BUYER_SEGMENT = 0

    val EOI_SEGMENT = 1

    /**
     * get() returns null once the callback has been garbage collected.
     */
    private val searchBuyerCallback : WeakReference<SearchResultBuyerView.SearchResultBuyerViewCallback> = WeakReference(searchBuyerCallback)

    private val searchEoiCallBack : WeakReference<SearchResultBuyerExistingEOIView.SearchResultBuyerExistingEOIViewCallback> = WeakReference(searchEoiCallBack)

    fun updateData(bkBuyerData: BKBuyerData) {
        this.buyerData = bkBuyerData
        // Every row is rebound because the number of EOIs may differ from before.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(viewGroup.context)
        when {
            viewType == BUYER_SEGMENT -> {
                val buyerView = inflater.inflate(R.layout.layout_booking_buyer_search, viewGroup, false)
                viewHolder = SearchBuyerViewHolder(buyerView)
            }
            viewType == EOI_SEGMENT -> {
                val eoiView = inflater.inflate(R.layout.layout_booking_eoi_search, viewGroup, false)
                viewHolder = SearchEoiViewHolder(eoiView)
            }
        }
        // getItemViewType returns only the two segment values, so one branch above always assigns
        // a holder.
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when {
            viewType == BUYER_SEGMENT -> (viewHolder as SearchBuyerViewHolder).onBind(this.buyerData, isForFamily)
            // Row 0 is the buyer, so position 3 reads eois[2]. EOI rows exist only when eois is
            // non-null (see getItemCount), so the !! holds.
            viewType == EOI_SEGMENT -> (viewHolder as SearchEoiViewHolder).onBind(this.buyerData, this.buyerData.eois!![position - 1], isForFamily)
        }
    }

    override fun getItemViewType(position : Int): Int {
        return if (position == BUYER_SEGMENT) {
            BUYER_SEGMENT
        } else {
            EOI_SEGMENT
        }
    }

    override fun getItemCount(): Int {
        // When eois is null there is a single buyer row. Three EOIs give 4 rows.
        return if (buyerData.eois == null) {
            1
        } else buyerData.eois!!.size + 1
    }

    inner class SearchBuyerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val searchResultBuyerView = itemView.findViewById<View>(R.id.vSearchBuyer) as SearchResultBuyerView

        fun onBind(buyer : BKBuyerData, isForFamily : Boolean) {
            // The callback may be null here if it has been collected.
            searchResultBuyerView.bindBuyer(buyer, searchBuyerCallback.get(), isForFamily)
        }
    }

    inner class SearchEoiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val searchResultBuyerExistingEOIView = itemView.findViewById<View>(R.id.vSearchEoi) as SearchResultBuyerExistingEOIView

        fun onBind(buyerData : BKBuyerData, eoiModel : EOIModel, isForFamily : Boolean) {
            searchResultBuyerExistingEOIView.bindBuyer(buyerData, eoiModel, searchEoiCallBack.get(), isForFamily)
        }
    }
}
