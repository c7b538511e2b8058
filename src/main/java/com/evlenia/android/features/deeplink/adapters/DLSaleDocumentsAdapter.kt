/*
 * Shows a RecyclerView list with one document row per sale asset and passes row taps back to a
 * host that it holds only weakly. updateData stores the buyers, assets, pending-signature map and
 * sale, then populateAdapterItems rebuilds mItems and calls notifyDataSetChanged. The rebuild
 * pairs each asset with a single signer model and marks assets that still wait on other signees as
 * pending. onBindViewHolder gives each row its position as the view tag, and onClick and
 * onCheckedChanged read that tag back to find the Item. The pending map is the caller's own
 * HashMap object, so entries added here are also visible to the caller.
 */
package com.evlenia.android.features.deeplink.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.deeplink.views.DLBuyerSaleDocumentViewHolder

import java.lang.ref.WeakReference

class DLSaleDocumentsAdapter(callback: DLSaleDocumentsAdapterInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The host implements these callbacks, and they are invoked only while the weak reference
     * still resolves.
     */
    interface DLSaleDocumentsAdapterInterface {
        fun onClickReadAndSign(asset: BKSaleAsset?, buyerId: Int)
        fun onClickBuyerNotPresent(buyerNotPresent: Boolean)

    }
    /**
     * A single list row whose segment intVal is used as the view type; the companion constants
     * hold the same ints, so onCreateViewHolder can switch on the raw viewType.
     */
    class Item(val asset: BKSaleAsset?, val buyer: BKBuyerModel, val segment: Segment) {
        enum class Segment(val intVal: Int) {
            TITLE(0),
            DOCUMENT(1),
            BUYER_NOT_PRESENT(2)
        }
        companion object {
            const val TITLE = 0
            const val DOCUMENT = 1
            const val BUYER_NOT_PRESENT = 2
        }
    }



    private var mBuyersSaleDocumentAssets: ArrayList<BKSaleAsset>? = null
    private var mBuyers: List<BKSaleBuyerModel>? = null
    private var saleModel: BKSaleModel? = null
    private var mItems = ArrayList<Item>()
    /**
     * The reference is weak so the adapter does not keep the host alive; if the host has been
     * collected, taps do nothing.
     */
    private val mCallback: WeakReference<DLSaleDocumentsAdapterInterface> = WeakReference(callback)
    /**
     * Keyed by asset id, where true makes a row show the pending or saving state; updateData
     * replaces this map as a whole.
     */
    private var mDocumentsSigningPending = HashMap<Int, Boolean>()
    /**
     * Maps a buyer id to the checkbox state, and only onCheckedChanged writes to it.
     */
    val buyersNotPresent = HashMap<Int,Boolean>()
    private var isCorporateBuyer:Boolean = false

    /**
     * Each call replaces all four inputs and rebuilds every row, and null assets give an empty
     * list.
     */
    fun updateData(buyers: List<BKSaleBuyerModel>?, buyersSaleDocumentAssets: ArrayList<BKSaleAsset>?,
                   documentsSigningPending: HashMap<Int, Boolean>, sale: BKSaleModel?) {
        mBuyers = buyers
        mBuyersSaleDocumentAssets = buyersSaleDocumentAssets
        mDocumentsSigningPending = documentsSigningPending
        saleModel = sale
        populateAdapterItems()
    }

    fun getItemAtPosition(position: Int): Item {
        return mItems[position]
    }

    /**
     * Every asset gets the same signer, the first entry of the first non-empty source list; with
     * no buyers and two payees, for example, each row carries the first payee.
     */
    private fun populateAdapterItems() {
        val arrayList = ArrayList<Item>()
        if (mBuyersSaleDocumentAssets != null) {
            for (asset in mBuyersSaleDocumentAssets!!){
                        // Signer falls back from buyers to non-buyer payees, then witnesses
                        val buyer: BKBuyerModel = if (!mBuyers.isNullOrEmpty())
                            mBuyers!!.first().getData() ?: BKBuyerModel()
                        else if (!saleModel?.nonBuyerPayees.isNullOrEmpty())
                            saleModel?.nonBuyerPayees?.first() ?: BKBuyerModel()
                        else if (!saleModel?.witnesses.isNullOrEmpty())
                            saleModel?.witnesses?.first() ?: BKBuyerModel()
                        else
                            BKBuyerModel()


                        arrayList.add(Item(asset, buyer, Item.Segment.DOCUMENT))
                        // This runs once per asset, so pending flags are refreshed together with
                        // the rows.
                        checkAndAddToPendingMap(asset)

            }
        }

        mItems = arrayList
        notifyDataSetChanged()
    }

    private fun checkAndAddToPendingMap(asset: BKSaleAsset?) {
        // An asset counts as pending when the buyer has signed, no file exists yet and more than
        // one signee is listed. With two signees, a buyer signature and a null fileUri, the entry
        // becomes true. This method only ever writes true.
        if (asset != null && asset.fileUri == null && asset.isSignedByBuyer() && (asset.document?.documentSignees?.size ?: 0) > 1)
            mDocumentsSigningPending[asset.id!!] = true
    }


    override fun getItemCount(): Int  = mItems.count()


    override fun getItemViewType(position: Int): Int {
        // These ints match the Item companion constants that onCreateViewHolder switches on.
        return mItems[position].segment.intVal
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        when (viewType) {

            Item.DOCUMENT -> {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_booking_buyer_sale_document, viewGroup, false)
                vh = DLBuyerSaleDocumentViewHolder(itemView)
            }
        }
        return vh!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (item.segment) {
            Item.Segment.DOCUMENT -> {
                val documentVH = holder as DLBuyerSaleDocumentViewHolder
                // A missing asset id gives null here, and the holder treats null the same as
                // false.
                documentVH.onBind(saleDocumentAsset = item.asset!!, pending = mDocumentsSigningPending[item.asset.id], position= position, onClickListener = this)
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.layout_booking_buyer_sale_document) {
            // The tag holds the adapter position that the holder stored in onBind.
            val item = getItemAtPosition(v.tag as Int)
            val dlsdai = mCallback.get()
            dlsdai?.onClickReadAndSign(item.asset, item.buyer.id)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        if (buttonView.id == R.id.cbBuyerNotPresent) {
            val item = mItems[buttonView.tag as Int]
            buyersNotPresent[item.buyer.id] = isChecked
            val dlsdai = mCallback.get()
            dlsdai?.onClickBuyerNotPresent(isChecked)
            // Rebuilds all rows after recording the checkbox choice, which also re-runs the
            // pending check.
            populateAdapterItems()
        }
    }
}
