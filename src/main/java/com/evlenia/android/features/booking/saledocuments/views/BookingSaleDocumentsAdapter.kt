/*
 * Flattens per-person lists of sale document assets into one row list for a RecyclerView. Each
 * person gets a title row, followed either by one document row per asset or by a single
 * not-present row. Asset list i belongs to buyer i, and any extra lists belong to the logged-in
 * user. updateData stores the inputs and rebuilds the rows, and so does the not-present checkbox,
 * so the buyersNotPresent overrides carry across rebuilds. updateData must run first, because the
 * rebuild dereferences the stored lists with !! and reads the lateinit bookingSale.
 */
package com.evlenia.android.features.booking.saledocuments.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.BookingSale
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.managers.LoginManager

import java.lang.ref.WeakReference

/**
 * documentIdsToCompare is matched against an asset's documentId, but documentIdsForManualUpload is
 * matched against the asset's own id.
 */
class BookingSaleDocumentsAdapter(
        callback: BookingSaleDocumentsAdapterInterface?,
        val context: Context?,
        val documentIdsToCompare: ArrayList<Int>,
        val documentIdsForManualUpload: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private var mBuyers: List<BKBuyerModel>? = null
    /**
     * Index-aligned with mBuyers: with 2 buyers and 3 lists, lists 0 and 1 go to the buyers and
     * list 2 goes to the logged-in user.
     */
    private var mBuyersSaleDocumentAssets: ArrayList<ArrayList<BKSaleAsset>>? = null
    private lateinit var bookingSale: BookingSale
    /**
     * Holds the caller's own map from updateData, so the true entries added by
     * checkAndAddToPendingMap show up in the caller's map too; entries are never removed here.
     */
    private var mDocumentsSigningPending: HashMap<Int, Boolean> = hashMapOf()
    private var mItems = ArrayList<Item>()
    /**
     * Held weakly, so the adapter does not keep the callback alive; once it is collected, clicks
     * and checkbox events are silently dropped.
     */
    private val mCallback: WeakReference<BookingSaleDocumentsAdapterInterface?> = WeakReference(callback)
    private var recyclerView: RecyclerView? = null
    /**
     * Keyed by buyer id, or by user id for the logged-in user's rows. An entry here takes
     * precedence over the buyer model's own buyersNotPresent flag.
     */
    val buyersNotPresent = HashMap<Int?, Boolean>()

    interface BookingSaleDocumentsAdapterInterface {
        fun onClickReadAndSign(asset: BKSaleAsset?, buyer: BKBuyerModel?, userModel: UserModel?)
        fun onClickBuyerNotPresent(buyer: BKBuyerModel?, buyerNotPresent: Boolean)
        fun onClickUploadOfflineDocument(asset: BKSaleAsset?, isChecked: Boolean)
        fun onClickUploadManualDocument(asset: BKSaleAsset?, isChecked: Boolean)
    }

    /**
     * Replaces all state and rebuilds the rows immediately; the lists are kept by reference, not
     * copied.
     */
    fun updateData(
            buyers: List<BKBuyerModel>?,
            buyersSaleDocumentAssets: java.util.ArrayList<java.util.ArrayList<BKSaleAsset>>?,
            documentsSigningPending: HashMap<Int, Boolean>,
            sale: BookingSale
    ) {
        mBuyers = buyers
        mBuyersSaleDocumentAssets = buyersSaleDocumentAssets
        mDocumentsSigningPending = documentsSigningPending
        bookingSale = sale
        populateAdapterItems()
    }

    fun getItemAtPosition(position: Int): Item {
        return mItems[position]
    }

    /**
     * Rebuilds mItems from scratch on each call, so row positions shift whenever a person is
     * toggled to not-present.
     */
    private fun populateAdapterItems() {
        val itemList = ArrayList<Item>()
        for ((iter, documentAssets) in mBuyersSaleDocumentAssets!!.withIndex()) {
            if (iter < mBuyers!!.size) {
                val buyer = mBuyers!![iter]
                var additionalNameString: String?
                var companyNameString: String? = null
                val companyName: BKBuyerModel?
                val isNonBuyerPayee = bookingSale.isNonBuyerPayee(buyer)
                // The label is chosen in this order: non-buyer payee, then witness, then a buyer
                // without a company, then a company signatory. A payee or signatory linked to a
                // company also gets that company's toString as a second label.
                if (isNonBuyerPayee) {
                    if (buyer.buyerCompanyId == null) {
                        additionalNameString = context?.getString(
                                R.string.non_buyer_payee_sno,
                                buyer.buyerOrderForDisplayOnly.toString()
                        )
                        companyNameString = null
                    } else {
                        companyName = bookingSale.getNonBuyerPayee(buyer.buyerCompanyId ?: -100)
                        additionalNameString = context?.getString(
                                R.string.signatory_sno,
                                buyer.buyerOrderForDisplayOnly
                        )
                        companyNameString = companyName?.toString()
                    }
                } else if (bookingSale.isWitness(buyer)) {
                    // Witnesses are numbered by order rather than buyerOrderForDisplayOnly, and
                    // they get no company label.
                    additionalNameString = context?.getString(R.string.witness_sno,buyer.order.toString())
                } else if (buyer.buyerCompanyId == null) {
                    additionalNameString = context?.getString(R.string.buyer_sno,buyer.buyerOrderForDisplayOnly)
                    companyNameString = null
                } else {
                    companyName = bookingSale.getBuyer(buyer.buyerCompanyId ?: -100)
                    additionalNameString = context?.getString(
                            R.string.signatory_sno,
                            buyer.buyerOrderForDisplayOnly
                    )
                    companyNameString = companyName?.toString()
                }

                itemList.add(Item(null, buyer, Item.Segment.TITLE, null, additionalNameString, companyNameString))

                // The override map wins over the model flag; for example, an entry id 7 → false
                // shows documents even if buyer 7's flag is true.
                val buyerNotPresent = if (buyersNotPresent.containsKey(buyer.id)) buyersNotPresent[buyer.id]!!
                else buyer.buyersNotPresent
                // A not-present person gets no document rows, so their assets add no
                // pending-signing entries either.
                if (buyerNotPresent) {
                    itemList.add(Item(null, buyer, Item.Segment.BUYER_NOT_PRESENT))
                } else {
                    for (asset in documentAssets) {
                        itemList.add(Item(asset, buyer, Item.Segment.DOCUMENT))
                        checkAndAddToPendingMap(asset)
                    }
                }
            } else {
                // With no logged-in user, asset lists beyond the buyer count produce no rows at
                // all.
                LoginManager.getInstance()?.userModel?.let {
                    itemList.add(Item(null, null, Item.Segment.TITLE, it))
                    val buyerNotPresent = if (buyersNotPresent.containsKey(it.id)) buyersNotPresent[it.id]!!
                    else false
                    if (buyerNotPresent) {
                        itemList.add(Item(null, null, Item.Segment.BUYER_NOT_PRESENT, it))
                    } else {
                        for (asset in documentAssets) {
                            itemList.add(Item(asset, null, Item.Segment.DOCUMENT, it))
                            checkAndAddToPendingMap(asset)
                        }
                    }
                }
            }
        }
        mItems = itemList
        // RecyclerView rejects notify calls made during layout, so the refresh is posted then.
        if (recyclerView?.isComputingLayout == true) {
            recyclerView?.post { notifyDataSetChanged() }
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Given the first term, the condition reduces to two checks: no file uploaded and buyer
     * signature required. An asset with fileUri null that needs a buyer signature is marked
     * pending, while any asset with a file adds nothing.
     */
    private fun checkAndAddToPendingMap(asset: BKSaleAsset?) {
        asset?.let {
            val buyerSignatureRequired = asset.isSignedByBuyer()
            // Elvis binds tighter than >, so a missing document or signee list counts as 0
            // signees.
            val witnessRequired = asset.document?.documentSignees?.size ?: 0 > 1
            val hasFileUploaded = (asset.fileUri != null)
            if (!hasFileUploaded && buyerSignatureRequired && (witnessRequired || !hasFileUploaded)) {
                mDocumentsSigningPending[it.id!!] = true
            }
        }
    }

    /**
     * Kept only so populateAdapterItems can check isComputingLayout.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * The view type is the segment's intVal, which onCreateViewHolder maps back to a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mItems[position].segment.intVal
    }

    /**
     * A view type outside the three segments falls to null and fails at the trailing !!.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Item.Segment.TITLE.intVal -> BuyerSaleDocumentsTitleViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                            R.layout.layout_booking_buyer_sale_documents_title,
                            viewGroup,
                            false
                    )
            )
            Item.Segment.DOCUMENT.intVal -> BuyerSaleDocumentViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                            R.layout.layout_booking_buyer_sale_document,
                            viewGroup,
                            false
                    )
            )
            Item.Segment.BUYER_NOT_PRESENT.intVal -> BuyerSaleDocumentsBuyerNotPresentViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                            R.layout.layout_booking_buyer_sale_documents_buyer_not_present,
                            viewGroup,
                            false
                    )
            )
            else -> null
        }!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        when (item.segment) {
            Item.Segment.TITLE -> {
                // The logged-in user's rows have no buyer, so the lookup falls back to the user
                // id, matching the key written in onCheckedChanged.
                val personId = item.buyer?.id ?: item.userModel?.id
                (holder as BuyerSaleDocumentsTitleViewHolder).onBind(
                        item.buyer,
                        (if (buyersNotPresent.containsKey(personId)) buyersNotPresent[personId] ?: false
                        else item.buyer?.buyersNotPresent) ?: false,
                        position,
                        this,
                        View.GONE,
                        item.userModel,
                        item.additionalName,
                        item.companyName
                )
            }
            Item.Segment.DOCUMENT -> {
                holder as BuyerSaleDocumentViewHolder
                holder.onBind(
                        item.asset!!,
                        item.buyer,
                        mDocumentsSigningPending[item.asset.id],
                        position,
                        this,
                        bookingSale.property,
                        this,
                        documentIdsToCompare.contains(item.asset.documentId ?: -1000),
                        documentIdsForManualUpload.contains(item.asset.id ?: -1000)
                )
            }
            // Not-present rows bind no data here.
            Item.Segment.BUYER_NOT_PRESENT -> {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_booking_buyer_sale_document -> {
                // The view tag must hold the row's adapter position as an Int, and the lookup uses
                // mItems as it stands now.
                val item = getItemAtPosition(v.tag as Int)
                mCallback.get()?.onClickReadAndSign(item.asset, item.buyer, item.userModel)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.cbBuyerNotPresent -> {
                val item = mItems[buttonView.tag as Int]
                // The key falls back to the user id when the row has no buyer.
                buyersNotPresent[item.buyer?.id ?: item.userModel?.id] = isChecked
                // Also sets the flag on the model, so the buyer's state is set even apart from
                // this adapter's map.
                item.buyer?.buyersNotPresent = isChecked
                mCallback.get()?.onClickBuyerNotPresent(item.buyer, isChecked)
                // The rebuild swaps this person's document rows for a single not-present row, or
                // back again, beneath the same title.
                populateAdapterItems()
            }
            R.id.cbUploadOfflineDocument -> {
                val item = getItemAtPosition(buttonView.tag as Int)
                mCallback.get()?.onClickUploadOfflineDocument(
                        item.asset,
                        isChecked
                )
            }
            R.id.cbManualSigning -> {
                val item = getItemAtPosition(buttonView.tag as Int)
                mCallback.get()?.onClickUploadManualDocument(
                        item.asset,
                        isChecked
                )
            }
        }
    }

    /**
     * One row. Title rows carry a buyer or userModel plus the label strings, document rows carry
     * an asset, and not-present rows carry only the person.
     */
    class Item(
            val asset: BKSaleAsset?,
            val buyer: BKBuyerModel?,
            val segment: Segment,
            val userModel: UserModel? = null,
            val additionalName: String? = null,
            val companyName: String? = null
    ) {
        enum class Segment(val intVal: Int) {
            TITLE(0), DOCUMENT(1), BUYER_NOT_PRESENT(2)
        }

        /**
         * These duplicate the Segment intVal numbers as compile-time constants, so both must be
         * kept in step.
         */
        companion object {
            const val TITLE = 0
            const val DOCUMENT = 1
            const val BUYER_NOT_PRESENT = 2
        }
    }
}
