/*
 * Shows a mixed list of sale assets, sale payment instruments and other instruments as rows with
 * an image, a title and an info icon. Each row's image URL comes from the secure-URL map, keyed by
 * an entity type number joined to the item's id. onBind picks that type from the item's class. For
 * sale assets, the title also carries an entity name found through the developer sales manager or
 * the booking, plus any country warning lines. Tapping the image opens a zoom viewer, and tapping
 * the info icon hands the item to the listener.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.util.ImageLoader

import java.lang.ref.WeakReference

/**
 * Items in data must be BKSaleAsset, BKSalePaymentInstrument or BKInstrument, because onBind casts
 * anything that is not one of the first two to BKInstrument and throws on other types.
 */
class SaleImageDocumentReviewAdapter(
    var data: ArrayList<Any>,
    var secureURLS: HashMap<String, BKSecureDocumentModel>,
    saleImageDocumentReviewClickListener: SaleImageDocumentReviewClickListener,
    val booking: Booking?,
    val developerSalesManager: DeveloperSalesManager?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter holds the listener only weakly, so once it is collected get() returns null and
     * info taps do nothing.
     */
    private val onSaleImageDocumentReviewClickListener =
        WeakReference(saleImageDocumentReviewClickListener)

    /**
     * The list and the URL map are swapped together before the full refresh, so every rebound row
     * looks up its image in the map that matches its item.
     */
    fun updateData(data: ArrayList<Any>, secureURLS: HashMap<String, BKSecureDocumentModel>) {
        this.data = data
        this.secureURLS = secureURLS
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.eoi_image_document_review_row_item, viewGroup, false)
        return BuyerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast always holds, because onCreateViewHolder creates only BuyerViewHolder and
        // there is a single view type.
        val holder = viewHolder as BuyerViewHolder
        val model = data[position]
        holder.onBind(model, position, booking)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface SaleImageDocumentReviewClickListener {
        fun onPaymentInfoClick(bkInstrument: BKInstrument, index: Int, view: View)
    }


    inner class BuyerViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private val ivPicture: ImageView = mView.findViewById(R.id.ivPicture)
        private val ivInfo: ImageView = mView.findViewById(R.id.ivInfo)
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)

        fun onBind(model: Any, index: Int, booking: Booking?) {
            // Secure URL keys are the entity type followed by the entity id
            val entityType: Int
            // Each branch assigns entityType and yields the id, so both are set before the image
            // lookup below.
            val entityId = if (model is BKSaleAsset) {
                entityType = 2

                var subTitleText = ""
                var isFatf = false
                var isCbirbi = false

                // The checks run in order: saleBuyerId, then nonBuyerPayeeId, witnessId and
                // beneficiaryId. Only the first non-null id is used.
                if (model.saleBuyerId != null) {
                    // The buyer list comes from the sales manager's sale model first and falls
                    // back to the booking's sale.
                    val saleBuyers = developerSalesManager?.saleModel?.sale_buyers
                        ?: booking?.sale?.sale?.sale_buyers
                    val buyer = saleBuyers?.find { it.id == model.saleBuyerId }
                    // If no buyer matches, id 0 is passed to the country and name lookups.
                    isFatf = developerSalesManager?.isFATFCountry(buyer?.buyer_id ?: 0) ?: false
                    isCbirbi = developerSalesManager?.isCBIRBICountry(buyer?.buyer_id ?: 0) ?: false
                    // The name comes from the sales manager, then the booking, then an empty
                    // string.
                    subTitleText = developerSalesManager?.getEntityName(buyer?.buyer_id ?: 0)
                        ?: booking?.getEntityName(buyer?.buyer_id ?: 0) ?: ""
                } else if (model.nonBuyerPayeeId != null) {
                    isFatf = developerSalesManager?.isFATFCountry(model.nonBuyerPayeeId ?: 0) ?: false
                    isCbirbi =
                        developerSalesManager?.isCBIRBICountry(model.nonBuyerPayeeId ?: 0) ?: false
                    subTitleText =
                        developerSalesManager?.getEntityName(model.nonBuyerPayeeId ?: 0)
                            ?: booking?.getEntityName(model.nonBuyerPayeeId ?: 0) ?: ""
                } else if (model.witnessId != null) {
                    isFatf = developerSalesManager?.isFATFCountry(model.witnessId ?: 0) ?: false
                    isCbirbi =
                        developerSalesManager?.isCBIRBICountry(model.witnessId ?: 0) ?: false
                    subTitleText = developerSalesManager?.getEntityName(model.witnessId ?: 0)
                        ?: booking?.getEntityName(model.witnessId ?: 0) ?: ""
                } else if (model.beneficiaryId != null) {
                    // A beneficiary sets only the warning flags, so its title has no name prefix.
                    isFatf = developerSalesManager?.isFATFCountry(model.beneficiaryId ?: 0) ?: false
                    isCbirbi =
                        developerSalesManager?.isCBIRBICountry(model.beneficiaryId ?: 0) ?: false
                }

                // The name prefix is joined to the asset name with no separator. Each warning adds
                // its own line, for example "AB" + "Deed" + "\n" + the FATF text.
                tvTitle.setText(subTitleText + (model.name) +
                        (if (isFatf) {
                            "\n" + itemView.resources.getText(R.string.fatf_blacklist_country)
                        } else "") +
                        (if (isCbirbi) {
                            "\n" + itemView.resources.getText(R.string.cbi_rbi_country)
                        } else ""))
                // The info icon is hidden on asset rows and shown only on instrument rows.
                ivInfo.visibility = View.GONE
                model.id
            } else if (model is BKSalePaymentInstrument) {
                tvTitle.text = mView.resources.getString(R.string.selection_payments)
                ivInfo.visibility = View.VISIBLE
                entityType = 17
                model.id
            } else {
                tvTitle.text =
                    mView.resources.getString(R.string.booking_payments_short_title)
                ivInfo.visibility = View.VISIBLE
                entityType = 9
                (model as BKInstrument).id
            }
            // The key joins the type and the id as text, so type 17 with id 42 gives "1742". A
            // missing entry passes a null URL to the loader.
            ImageLoader.loadImageWithPredefineUrl(
                mView.context,
                secureURLS[entityType.toString() + "$entityId"]?.url,
                ivPicture,
                false
            )

            itemView.setOnClickListener {
            }
            // The item is cast to BKInstrument when tapped. The index passed on is the position
            // from bind time.
            ivInfo.setOnClickListener {
                onSaleImageDocumentReviewClickListener.get()
                    ?.onPaymentInfoClick(model as BKInstrument, index, it)
            }
            ivPicture.setOnClickListener {
                // The viewer opens on index 0 of a one-item list. It gets an empty string when the
                // key has no entry.
                ImageZoomSliderViewPagerFragment.openImageZoomSliderView(
                    mView.context,
                    0,
                    arrayListOf(
                        secureURLS[entityType.toString() + "$entityId"]?.url ?: ""
                    )
                )
            }
        }
    }
}
