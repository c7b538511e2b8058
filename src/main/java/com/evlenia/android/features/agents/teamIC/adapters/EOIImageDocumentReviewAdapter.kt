/*
 * Shows one row per object in data, each with a title and a picture. onBind picks the title, the
 * info icon's visibility and the link key from the object's runtime type. It then loads the
 * picture from secureURLS and wires a tap to the full-screen slider. Only instrument rows keep a
 * visible info icon, and tapping it builds a popup of the instrument's payment details anchored to
 * that icon. data and secureURLS are public vars, so a caller can swap them, but rows redraw only
 * after a RecyclerView notify call.
 */
package com.evlenia.android.features.agents.teamIC.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.databinding.DialogSalePaymentInfoBinding
import com.evlenia.android.databinding.EoiImageDocumentReviewRowItemBinding
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.Util

/**
 * The picture documents of an EOI under review: buyers' and payees' documents (BuyerDocument), the
 * EOI's own documents (BKDocument) and its payment instruments (BKInstrument). Each picture comes
 * from the secure links already fetched, keyed by the secure link type (1 buyer document, 7 EOI
 * document, 8 instrument) followed by the id. A picture opens full screen; an instrument's info
 * icon shows its payment details.
 */
class EOIImageDocumentReviewAdapter(
    var data: ArrayList<Any>,
    var secureURLS: HashMap<String, BKSecureDocumentModel>,
    val property: Property?,
    val booking: Booking?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses one layout and one holder type, so viewType is never read.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageDocumentViewHolder(EoiImageDocumentReviewRowItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    /**
     * The cast always holds, since onCreateViewHolder creates nothing but ImageDocumentViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ImageDocumentViewHolder).onBind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ImageDocumentViewHolder(val binding: EoiImageDocumentReviewRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * data may hold only BuyerDocument, BKDocument and BKInstrument; any other type reaches
         * the else branch and fails its cast with a ClassCastException.
         */
        fun onBind(model: Any) {
            val key: String
            when (model) {
                is BuyerDocument -> {
                    // The owner's name leads the title, e.g. "JOHN TAN - NRIC front".
                    val ownerId = model.userBuyerId ?: model.nonBuyerPayeeId ?: 0
                    // The owner is the buyer when userBuyerId is set, else the non-buyer payee,
                    // else 0. With no booking, the title is just the document name.
                    binding.tvTitle.text = (booking?.getEntityName(ownerId) ?: "") + (model.name ?: "")
                    // Hidden on every non-instrument bind because holders are reused, and a holder
                    // last bound to an instrument would still show the icon.
                    binding.ivInfo.visibility = View.GONE
                    // The key is the type digit followed by the id, e.g. a BuyerDocument with id
                    // 42 reads secureURLS["142"].
                    key = "1${model.id}"
                }
                is BKDocument -> {
                    binding.tvTitle.text = model.name
                    binding.ivInfo.visibility = View.GONE
                    key = "7${model.id}"
                }
                else -> {
                    val instrument = model as BKInstrument
                    binding.tvTitle.text = itemView.resources.getString(R.string.booking_payments_short_title)
                    binding.ivInfo.visibility = View.VISIBLE
                    // The icon itself is passed so the popup can anchor to it.
                    binding.ivInfo.setOnClickListener { showPaymentDetailDialog(it, instrument) }
                    key = "8${instrument.id}"
                }
            }
            val url = secureURLS[key]?.url
            ImageLoader.loadImageWithPredefineUrl(itemView.context, url, binding.ivPicture, false)
            binding.ivPicture.setOnClickListener {
                // The slider gets a one-picture list starting at index 0, so each row opens only
                // its own picture.
                ImageZoomSliderViewPagerFragment.openImageZoomSliderView(itemView.context, 0, arrayListOf(url ?: ""))
            }
        }

        private fun showPaymentDetailDialog(view: View, instrument: BKInstrument) {
            val context = view.context
            val dialogBinding = DialogSalePaymentInfoBinding.inflate(LayoutInflater.from(context), null, false)
            EasyDialog(context)
                .setLayout(dialogBinding.root)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                .setLocationByAttachedView(view)
                .setGravity(2)
                .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(0, 500, -50f, 800f)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setOutsideColor(ContextCompat.getColor(context, R.color.transparent_black))
                .show()
            // The texts are set after show(), but they go into the same views handed to setLayout,
            // so the open popup shows them.
            val notAvailable = context.getString(R.string.n_a)
            // A null or empty date shows n_a instead of being parsed, which is what lets the !!
            // hold; a set date is formatted with the pattern dd/MM/yy.
            dialogBinding.tvBankInDate.text = if (instrument.bank_in_date.isNullOrEmpty()) notAvailable else Util.getDate(instrument.bank_in_date!!, "dd/MM/yy")
            dialogBinding.tvChequeDate.text = if (instrument.cheque_date.isNullOrEmpty()) notAvailable else Util.getDate(instrument.cheque_date!!, "dd/MM/yy")
            // A missing amount is formatted as 0.0, with the property passed along to the
            // formatter.
            dialogBinding.tvAmount.text = Util.formatPrice(instrument.amount ?: 0.0, true, property)
            dialogBinding.tvChequeNoReferenceNo.text = instrument.instrumentNo ?: notAvailable
            dialogBinding.tvPaymentMethod.text = BKInstrument.InstrumentType.getInstrumentById(instrument.type).name
            dialogBinding.tvBankName.text = instrument.bankName ?: notAvailable
            // Review only: the bank-in date is not edited here.
            dialogBinding.ivEdit.visibility = View.GONE
        }
    }
}
