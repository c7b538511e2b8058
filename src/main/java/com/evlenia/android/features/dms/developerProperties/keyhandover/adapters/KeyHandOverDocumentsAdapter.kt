/*
 * Shows key handover sale documents as a RecyclerView list: each document gets a title row and,
 * while not every signee has signed, one row per signee, which is either a key handover buyer or
 * the logged-in developer user. updateData stores the buyers, documents and two pending-signature
 * maps, then populateAdapterItems flattens them into mItems and refreshes the view. View types,
 * holder creation and binding all read from that list. The pending maps are filled during that
 * flattening and read back in onBindViewHolder to pick each signee row's state, and clicks reach
 * the host through a weakly held callback interface.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverBuyerModel
import com.evlenia.android.managers.LoginManager
import java.lang.ref.WeakReference

/**
 * Acts as its own CompoundButton listener; onCheckedChanged below relies on the checkbox tag
 * written by the title holder.
 */
class KeyHandOverDocumentsAdapter(callback: BookingKeyHandOverDocumentsAdapterInterface?): RecyclerView.Adapter<RecyclerView.ViewHolder>(), CompoundButton.OnCheckedChangeListener {
    var mDocuments: ArrayList<BKSaleAsset>? = null
    private var mItems = ArrayList<Item>()
    private var recyclerView: RecyclerView? = null
    /**
     * Held weakly so the adapter does not keep the host alive; once the host is collected, get()
     * returns null and every click and checkbox handler becomes a no-op. A null constructor
     * argument has the same effect.
     */
    private var mCallback: WeakReference<BookingKeyHandOverDocumentsAdapterInterface>? = null
    private var mBuyers: List<KeyHandOverBuyerModel>? = null
    private var mDocumentsSigningPending = HashMap<Int?, Boolean>() //Key - Document Id
    private var mDocumentsSigningPendingForBuyers = HashMap<Int?, Int?>() //Key - Buyer Id or developer user Id, Value as Document Id
    init {
        mCallback = WeakReference(callback)
    }

    /**
     * All four values are replaced before the rebuild, since populateAdapterItems reads every one
     * of them. The two maps are kept by reference, so entries added during the rebuild also appear
     * in the caller's maps.
     */
    fun updateData(buyers: List<KeyHandOverBuyerModel>?, documents: ArrayList<BKSaleAsset>?, documentsSigningPending: HashMap<Int?, Boolean>, documentsSigningPendingForBuyers: HashMap<Int?, Int?>) {
        this.mBuyers = buyers
        this.mDocuments = documents
        this.mDocumentsSigningPending = documentsSigningPending
        this.mDocumentsSigningPendingForBuyers = documentsSigningPendingForBuyers
        populateAdapterItems()
    }

    /**
     * An index outside mItems throws IndexOutOfBoundsException.
     */
    fun getItemAtPosition(position: Int): Item {
        return mItems[position]
    }

    private fun populateAdapterItems() {
        // Builds a new list and swaps it in, so the old rows stay in place until the refresh.
        // Example: two documents, the first signed by all and the second with signees buyer 7 and
        // the developer, give four rows: TITLE, TITLE, DOCUMENT for buyer 7, DOCUMENT for the
        // developer.
        val newItems = ArrayList<Item>()
        mDocuments?.forEach {
            newItems.add(Item(it, null, KeyHandOverDocumentsAdapter.Item.Segment.TITLE))
            if (!it.isSignedByAll()) {
                it.document?.documentSignees?.forEach {  signee ->
                    if (signee.keyHandoverBuyerId != null) {
                        // If no buyer in mBuyers has that id, buyerModel is null: the row still
                        // appears without a buyer, and the pending check runs with a null buyerId.
                        val buyerModel = mBuyers?.firstOrNull { it.id == signee.keyHandoverBuyerId }
                        newItems.add(Item(it, buyerModel, KeyHandOverDocumentsAdapter.Item.Segment.DOCUMENT))
                        checkAndAddToPendingMap(it, buyerId = buyerModel?.id)
                    } else if (signee.developerUserId != null) {
                        newItems.add(Item(it, null, Item.Segment.DOCUMENT, userModel = LoginManager.getInstance()?.getUserModel()))
                        checkAndAddToPendingMap(it, devUserId = LoginManager.getInstance()?.getUserModel()?.id)
                    }
                }
            }
        }
        this.mItems = newItems
        // The item list is always swapped; while RecyclerView is laying out the refresh is posted,
        // because calling notifyDataSetChanged during layout throws.
        if (recyclerView?.isComputingLayout == true) {
            recyclerView?.post { notifyDataSetChanged() }
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Marks a document as waiting for others only when it has no fileUri, the given party has
     * already signed it and it has more than one signee. Entries are only added here; nothing in
     * this class removes them, so they stay until updateData supplies new maps.
     */
    private fun checkAndAddToPendingMap(asset: BKSaleAsset?, buyerId: Int? = null, devUserId: Int? = null) {
        if (asset != null && asset.fileUri.isNullOrEmpty()) {
            val isAssetSignedByMe = asset.isSignedByKeyHandoverBuyerOrDeveloper(buyerId, devUserId)
            if (isAssetSignedByMe == true) {
                // If there are not 2 or more signees then we wont require any signing hence we do not wont to check or show it
                if ((asset.document?.documentSignees?.size ?: 0) > 1) {
                    mDocumentsSigningPending[asset.id!!] = true
                    // Each party holds a single document id, so a later pending document
                    // overwrites an earlier one: buyer 7 pending on documents 12 then 15 leaves 7
                    // mapped to 15. With neither id known the key is -1, and the !! on asset.id
                    // throws if the asset has no id.
                    mDocumentsSigningPendingForBuyers[buyerId ?: devUserId ?: -1] = asset.id!!
                }
            }
        }
    }

    /**
     * Keeping the RecyclerView lets populateAdapterItems detect a layout pass; before attachment
     * it is null and the refresh runs at once.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The segment's intVal is the view type, so onCreateViewHolder must map the same numbers back
     * to layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return mItems[position].segment.intVal
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resId = when(viewType) {
            Item.Segment.TITLE.intVal -> R.layout.layout_booking_buyer_sale_documents_title
            Item.Segment.DOCUMENT.intVal -> R.layout.layout_booking_buyer_sale_document
            else -> null
        }
        // populateAdapterItems only produces TITLE and DOCUMENT rows, so only types 0 and 1 arrive
        // here; any other type leaves the result null and the trailing !! throws
        // NullPointerException.
        return resId?.let { resId ->
            val view = LayoutInflater.from(viewGroup.context).inflate(resId, viewGroup, false)
            when(viewType) {
                Item.Segment.TITLE.intVal -> BuyerKeyHandOverDocumentsTitleViewHolder(view)
                Item.Segment.DOCUMENT.intVal -> BuyerKeyHandoverDocumentViewHolder(view)
                else -> null
            }
        }!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        // The holder casts rely on the view type for the same position having produced the
        // matching holder class.
        when(item.segment) {
            Item.Segment.TITLE -> (holder as BuyerKeyHandOverDocumentsTitleViewHolder).onBind(item.asset, position, mCallback?.get())
            Item.Segment.BUYER_NOT_PRESENT -> {}
            // A signee row counts as pending only when its document is marked pending and the
            // party's map entry points at this very document; the party key is the buyer id, else
            // the user model id. Example: pending {12: true} and party map {7: 15} give false for
            // buyer 7 on document 12.
            Item.Segment.DOCUMENT -> (holder as BuyerKeyHandoverDocumentViewHolder).onBind(item.asset!!, item.buyer, mDocumentsSigningPending[item.asset.id] == true && mDocumentsSigningPendingForBuyers[item.buyer?.id ?: item.userModel?.id ?: 0] == item.asset.id, position, mCallback?.get(), userModel = item.userModel)
        }
    }

    class BuyerKeyHandoverDocumentViewHolder(private val mView: View): RecyclerView.ViewHolder(mView) {
        private val requiresOtherSignatures: TextView = mView.findViewById(R.id.requiresOtherSignatures)
        private val checkImageView: ImageView = mView.findViewById(R.id.checkImageView)
        private val titleTV: TextView = mView.findViewById(R.id.titleTV)
        private val readAndAcceptTV: TextView = mView.findViewById(R.id.readAndAcceptTV)
        private val progressBar: ProgressBar = mView.findViewById(R.id.progressBar)
        private val tvReSign: TextView = mView.findViewById(R.id.tvReSign)

        /**
         * mView.tag holds the adapter position, and the click listeners capture this bind's asset
         * and buyer, so each rebind replaces them.
         */
        fun onBind(saleDocumentAsset: BKSaleAsset, buyer: KeyHandOverBuyerModel?, pending: Boolean?, position: Int, onClickListener: BookingKeyHandOverDocumentsAdapterInterface?, userModel: UserModel?) {
            titleTV.text = buyer?.toString() ?: userModel?.toString()
            mView.setOnClickListener { onClickListener?.onClickReadAndSign(saleDocumentAsset, buyer) }
            tvReSign.setOnClickListener {
                onClickListener?.onClickResign(saleDocumentAsset)
            }
            mView.tag = position
            // Every branch below sets all five state views, so a recycled holder keeps nothing
            // from the row it showed before.
            if (pending == true) {
                // Signed by this party while other signees remain: show pending, otherwise the document is being saved
                if (saleDocumentAsset.isSignedByKeyHandoverBuyerOrDeveloper(buyer?.id, userModel?.id) && (saleDocumentAsset.document?.documentSignees?.size ?: 0) > 1) {
                    requiresOtherSignatures.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    tvReSign.visibility = View.VISIBLE
                    readAndAcceptTV.setText(R.string.pending)
                    checkImageView.visibility = View.GONE
                } else {
                    requiresOtherSignatures.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    tvReSign.visibility = View.GONE
                    readAndAcceptTV.setText(R.string.saving)
                    checkImageView.visibility = View.GONE
                }

            } else {
                // Without the pending flag, a party that has signed gets the download-or-print
                // text, check mark and re-sign link; otherwise the read-and-sign prompt with every
                // extra view hidden.
                if (saleDocumentAsset.isSignedByKeyHandoverBuyerOrDeveloper(buyer?.id, userModel?.id)) {
                    readAndAcceptTV.setText(R.string.buyer_sale_doc_download_or_print)
                    progressBar.visibility = View.GONE
                    checkImageView.visibility = View.VISIBLE
                    tvReSign.visibility = View.VISIBLE
                    requiresOtherSignatures.visibility = View.GONE
                } else {
                    readAndAcceptTV.setText(R.string.buyer_sale_doc_read_and_sign)
                    progressBar.visibility = View.GONE
                    checkImageView.visibility = View.GONE
                    tvReSign.visibility = View.GONE
                    requiresOtherSignatures.visibility = View.GONE
                }
            }
        }
    }

    class BuyerKeyHandOverDocumentsTitleViewHolder(private val mView: View): RecyclerView.ViewHolder(mView) {
        private val titleTV: TextView = mView.findViewById(R.id.titleTV)
        private val tvDescription: TextView = mView.findViewById(R.id.tvDescription)
        private val llBuyerNotPresent: LinearLayout = mView.findViewById(R.id.llBuyerNotPresent)
        private val llSaving: LinearLayout = mView.findViewById(R.id.llSaving)
        private val llDownload: LinearLayout = mView.findViewById(R.id.llDownload)
        private val tvDownloadView: TextView = mView.findViewById(R.id.tvDownloadView)
        private val tvReSign: TextView = mView.findViewById(R.id.tvReSign)
        private val cbBuyerNotPresent: AppCompatCheckBox = mView.findViewById(R.id.cbBuyerNotPresent)

        /**
         * The position goes into the tags of the checkbox, download views, re-sign link and root,
         * so handlers such as onCheckedChanged can map a view back to its row in mItems.
         */
        fun onBind(bkSaleAsset: BKSaleAsset?, position: Int, onClickListener: BookingKeyHandOverDocumentsAdapterInterface?) {
            titleTV.text = bkSaleAsset?.name
            cbBuyerNotPresent.tag = position
            llDownload.tag = position
            tvDownloadView.tag = position
            tvReSign.tag = position
            mView.tag = position

            // The buyer-not-present section is hidden on every bind. Once everyone has signed, a
            // non-empty fileUri shows the download section and an empty one the saving section;
            // before that both are hidden.
            llBuyerNotPresent.visibility = View.GONE
            if (bkSaleAsset?.isSignedByAll() == true) {
                if (bkSaleAsset.fileUri.isNullOrEmpty().not()) {
                    llDownload.visibility = View.VISIBLE
                    llSaving.visibility = View.GONE
                } else {
                    llSaving.visibility = View.VISIBLE
                    llDownload.visibility = View.GONE
                }
            } else {
                llDownload.visibility = View.GONE
                llSaving.visibility = View.GONE
            }

            // A missing asset, document or signee list counts as one signee, which hides the
            // description; it shows only with two or more signees while not all have signed.
            val allSignees = bkSaleAsset?.document?.documentSignees?.size ?: 1
            if (allSignees == 1 || bkSaleAsset?.isSignedByAll() == true) {
                tvDescription.visibility = View.GONE
            } else {
                tvDescription.visibility = View.VISIBLE
            }

            // Download reuses the read-and-sign callback with a null buyer.
            tvDownloadView.setOnClickListener { onClickListener?.onClickReadAndSign(bkSaleAsset, null) }
            tvReSign.setOnClickListener {
                onClickListener?.onClickResign(bkSaleAsset)
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.cbBuyerNotPresent -> {
                // The checkbox tag holds the position set by the title holder's onBind. The row
                // there is read, the host is told, and the list is rebuilt from the stored data.
                // Other button ids do nothing, and a tag that is not an Int throws
                // ClassCastException.
                val item = mItems[buttonView.tag as Int]
                mCallback?.get()?.onClickBuyerNotPresent(item.buyer, isChecked)
                populateAdapterItems()
            }
        }
    }


    /**
     * One flattened row: TITLE rows carry only the asset, while DOCUMENT rows add either a buyer
     * or, for the developer signee, the logged-in user model.
     */
    class Item(val asset: BKSaleAsset?, val buyer: KeyHandOverBuyerModel?, val segment: Segment, val userModel: UserModel? = null) {
        enum class Segment(val intVal: Int) {
            TITLE(0),
            DOCUMENT(1),
            BUYER_NOT_PRESENT(2)
        }
        /**
         * These constants hold the same numbers as the Segment intVal values; the adapter itself
         * uses the enum.
         */
        companion object {
            const val TITLE = 0
            const val DOCUMENT = 1
            const val BUYER_NOT_PRESENT = 2
        }
    }

    /**
     * Implemented by the host and held only through a WeakReference, so the host must be kept
     * alive elsewhere to receive these calls.
     */
    interface BookingKeyHandOverDocumentsAdapterInterface {
        fun onClickReadAndSign(asset: BKSaleAsset?, buyer: KeyHandOverBuyerModel?)
        fun onClickBuyerNotPresent(buyer: KeyHandOverBuyerModel?, buyerNotPresent: Boolean)
        fun onClickResign(asset: BKSaleAsset?)
    }
}
