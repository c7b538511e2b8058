/*
 * Shows each payment instrument of a sale selection payment as a row in a RecyclerView. The
 * adapter holds the current SaleSelectionPaymentModel and reads its instruments list for both the
 * row count and binding, so that list must be non-null. For each row, onBindViewHolder passes the
 * instrument and the non-buyer payee list to the holder's onBind. onBind sets which fields are
 * visible from the instrument's id and type, picks the label for the number field, and fills the
 * text with a fallback for empty values. When a file is attached, it asynchronously fetches a
 * secure link and loads the image.
 */
package com.evlenia.android.features.booking_eoi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentBookingSummaryPaymentDetailsBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.models.SaleSelectionPaymentModel
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ImageLoader

import java.util.ArrayList

import retrofit2.Response

/**
 * saleSelectionPaymentModel is a var so that update can replace it; nonBuyerPayees is only used to
 * turn an instrument's nonBuyerPayeeId into display text.
 */
class SaleSelectionPaymentSummaryAdapter(
    private var saleSelectionPaymentModel: SaleSelectionPaymentModel,
    val nonBuyerPayees: ArrayList<BKBuyerModel>?
) :
    RecyclerView.Adapter<SaleSelectionPaymentSummaryAdapter.BuyerPaymentViewHolder>() {

    /**
     * Replaces the whole model and redraws every row with no diffing, because the item count and
     * all bound data come from this model.
     */
    fun update(saleSelectionPaymentModel: SaleSelectionPaymentModel) {
        this.saleSelectionPaymentModel = saleSelectionPaymentModel
        this.notifyDataSetChanged()
    }

    class BuyerPaymentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once to the inflated row view, so every later onBind writes into the same views.
         */
        private val binding = FragmentBookingSummaryPaymentDetailsBinding.bind(itemView)

        fun onBind(
            instrument: BKInstrument, nonBuyerPayees: ArrayList<BKBuyerModel>?
        ) {
            // An id of 0 shows only the payment type with the no_cheque text; the early return
            // skips the type, payee, text and image steps below.
            if (instrument.id == 0) {
                binding.paymentType.text = itemView.resources.getString(R.string.no_cheque)
                binding.paymentBankTitle.visibility = View.GONE
                binding.paymentBank.visibility = View.GONE
                binding.chequeNoTitle.visibility = View.GONE
                binding.chequeNo.visibility = View.GONE
                binding.accountHolderNameTitle.visibility = View.GONE
                binding.accountHolderName.visibility = View.GONE
                binding.image.visibility = View.GONE
                binding.imageCaption.visibility = View.GONE
                binding.amountTitle.visibility = View.GONE
                binding.amount.visibility = View.GONE
                return
            } else {
                // Account holder fields are made visible first so the type branches below only
                // need to hide them; debit, credit and GIRO keep them shown.
                binding.accountHolderNameTitle.visibility = View.VISIBLE
                binding.accountHolderName.visibility = View.VISIBLE
            }

            // CASH_IN hides bank, number and account holder fields but shows the image and its
            // caption.
            if (instrument.type == BKInstrument.InstrumentType.CASH_IN.id) {
                binding.paymentBankTitle.visibility = View.GONE
                binding.paymentBank.visibility = View.GONE
                binding.chequeNoTitle.visibility = View.GONE
                binding.chequeNo.visibility = View.GONE
                binding.accountHolderNameTitle.visibility = View.GONE
                binding.accountHolderName.visibility = View.GONE
                binding.image.visibility = View.VISIBLE
                binding.imageCaption.visibility = View.VISIBLE
            } else if (instrument.type == BKInstrument.InstrumentType.DEBIT_CARD.id ||
                instrument.type == BKInstrument.InstrumentType.CREDIT_CARD.id ||
                instrument.type == BKInstrument.InstrumentType.GIRO.id
            ) {
                // Card and GIRO types show bank and number but never an image.
                binding.paymentBankTitle.visibility = View.VISIBLE
                binding.paymentBank.visibility = View.VISIBLE
                binding.chequeNoTitle.visibility = View.VISIBLE
                binding.chequeNo.visibility = View.VISIBLE
                binding.image.visibility = View.GONE
                binding.imageCaption.visibility = View.GONE
            } else if (instrument.type == BKInstrument.InstrumentType.CASH.id) {
                // CASH hides everything except payment type and amount.
                binding.paymentBankTitle.visibility = View.GONE
                binding.paymentBank.visibility = View.GONE
                binding.chequeNoTitle.visibility = View.GONE
                binding.accountHolderNameTitle.visibility = View.GONE
                binding.accountHolderName.visibility = View.GONE
                binding.chequeNo.visibility = View.GONE
                binding.image.visibility = View.GONE
                binding.imageCaption.visibility = View.GONE
            } else {
                // Any other type, such as cheque or transfer, shows bank, number and image.
                binding.paymentBankTitle.visibility = View.VISIBLE
                binding.paymentBank.visibility = View.VISIBLE
                binding.chequeNoTitle.visibility = View.VISIBLE
                binding.chequeNo.visibility = View.VISIBLE
                binding.image.visibility = View.VISIBLE
                binding.imageCaption.visibility = View.VISIBLE
            }

            if (instrument.type == BKInstrument.InstrumentType.TELEGRAPHIC_TRANSFER.id ||
                instrument.type == BKInstrument.InstrumentType.FAST_CASH.id ||
                instrument.type == BKInstrument.InstrumentType.PAYNOW_OTHERS.id ||
                instrument.type == BKInstrument.InstrumentType.BANK_TRANSFER.id ||
                instrument.type == BKInstrument.InstrumentType.GIRO.id
            ) {
                // Only relabels the number field; visibility was already set above. GIRO appears
                // in both chains, so a GIRO row shows bank and number labelled transaction_no.
                binding.chequeNoTitle.text = itemView.resources.getString(R.string.transaction_no)
            } else if (instrument.type == BKInstrument.InstrumentType.CASHIERS.id) {
                binding.chequeNoTitle.text = itemView.resources.getString(R.string.cashier_s_order_no)
            } else if (instrument.type == BKInstrument.InstrumentType.DEBIT_CARD.id) {
                binding.chequeNoTitle.text = itemView.resources.getString(R.string.debit_card_no)
            } else if (instrument.type == BKInstrument.InstrumentType.CREDIT_CARD.id) {
                binding.chequeNoTitle.text = itemView.resources.getString(R.string.credit_card_no)
            } else {
                // Types not listed above fall back to the cheque number label.
                binding.chequeNoTitle.text = itemView.resources.getString(R.string.cheque_no)
            }

            // Amount is shown for every instrument that passed the id check.
            binding.amountTitle.visibility = View.VISIBLE
            binding.amount.visibility = View.VISIBLE

            // The payee row appears only when the instrument names a payee id.
            if (instrument.nonBuyerPayeeId != null) {
                binding.nonBuyerPayee.visibility = View.VISIBLE
                binding.nonBuyerPayeeTitle.visibility = View.VISIBLE
            } else {
                binding.nonBuyerPayee.visibility = View.GONE
                binding.nonBuyerPayeeTitle.visibility = View.GONE
            }

            // The safe call means a null bankName sets null text, while an empty string shows
            // info_not_available.
            binding.paymentBank.text = instrument.bankName?.emptyDefault(itemView.context)
            binding.paymentType.text =
                BKInstrument.InstrumentType.getInstrumentById(instrument.type).name
            // As with the bank name, only an empty string gets the fallback text; a null value
            // sets null text.
            binding.chequeNo.text = instrument.instrumentNo?.emptyDefault(itemView.context)
            binding.accountHolderName.text =
                instrument.accountHolderName?.emptyDefault(itemView.context)
            // A null amount becomes the empty string and so also shows info_not_available.
            binding.amount.text = (instrument.amount?.toString() ?: "").emptyDefault(itemView.context)
            // Takes the first payee whose id matches and uses its toString; the text is empty when
            // the list is null or nothing matches.
            binding.nonBuyerPayee.text =
                nonBuyerPayees?.find { it.id == instrument.nonBuyerPayeeId }?.toString() ?: ""

            // The link is requested by instrument id and asset type, not by file_uri; the result
            // arrives in the callback after onBind has returned.
            if (instrument.file_uri != null) {
                // Fetch a secure link for the attached file and show it as the image
                RetrofitManager.instance!!.getSecureLinkForDoc(AssetModelType.SELECTION_PAYMENT_INSTRUMENT, instrument.id,
                    object : ICallback<BKSecureDocumentModel> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<BKSecureDocumentModel>>?
                        ) {

                            // The callback may run after the row's screen is gone, so it loads
                            // nothing unless the view's context is still usable for Glide.
                            if (itemView.context == null || !ExtensionMethods.isValidGlideContext(itemView.context)) {
                                return
                            }

                            // The URL inside a non-null response may itself be null; with no
                            // response an empty URL is passed instead.
                            if (response != null) {
                                ImageLoader.loadImageWithPredefineUrl(
                                    itemView.context, response.body()?.data?.url, binding.image, true
                                )
                            } else {
                                ImageLoader.loadImageWithPredefineUrl(itemView.context, "", binding.image, true)
                            }
                        }
                    }, true)
            } else
                binding.image.setImageBitmap(null)
        }

        /**
         * Swaps only the empty string for info_not_available; every other value is returned
         * unchanged.
         */
        private fun String.emptyDefault(context: Context): String {
            return if (this.isEmpty()) context.resources.getString(R.string.info_not_available) else this
        }

    }

    // Each position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // RecyclerView pools holders per view type, so a holder is only reused for the same
        // position.
        return position
    }

    // inflates the row layout from xml
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BuyerPaymentViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        return BuyerPaymentViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.fragment_booking_summary_payment_details,
                viewGroup, false
            )
        )
    }

    // binds the instrument at the given position to the holder
    override fun onBindViewHolder(
        holder: BuyerPaymentViewHolder,
        position: Int
    ) {
        // The !! throws if instruments is null, and position is assumed to be within the size
        // reported by getItemCount.
        holder.onBind(saleSelectionPaymentModel.instruments!![position], nonBuyerPayees)
    }

    // total number of cells in recyclerview
    override fun getItemCount(): Int {
        // Reads the same instruments list as onBindViewHolder, so the two stay consistent until
        // update swaps the model.
        return saleSelectionPaymentModel.instruments!!.size
    }
}
