/*
 * Feeds a RecyclerView with one flat list built from four sources in a fixed order: buyers,
 * beneficiaries, non-buyer payees and payment instruments. On non-EOI bookings an add-payment row
 * follows them. getItemViewType finds a position's section by comparing it with the running totals
 * of the list sizes, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * subtracts the sizes of the earlier sections to get an index into the right list. Payments are
 * the only section the adapter changes: the add row, the remove callback and updateInstrument all
 * change mPayments and then redraw everything with notifyDataSetChanged.
 */
package com.evlenia.android.features.booking.buyerdocuments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBeneficiaryDocumentCellCallback
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerDocumentCellCallback
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack
import com.evlenia.android.features.booking.buyerdocuments.views.BeneficiaryDocumentViewHolder
import com.evlenia.android.features.booking.buyerdocuments.views.BuyerDocumentViewHolder
import com.evlenia.android.features.booking.buyerdocuments.views.BuyerPaymentViewHolder
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel

import java.lang.ref.WeakReference

class BookingBuyerDocumentAdapter(
    private val mBuyers: List<BKBuyerModel>,
    private val mBeneficiaries: ArrayList<BeneficiaryModel>,
    private val mNonBuyerPayees: ArrayList<BKBuyerModel>,
    private var mPayments: ArrayList<BKInstrument>,
    buyerDocumentCellCallback: BookingBuyerDocumentCellCallback,
    nonBuyerPayeeDocumentCellCallback: BookingBuyerDocumentCellCallback,
    beneficiaryDocumentCellCallback: BookingBeneficiaryDocumentCellCallback,
    paymentCallBack: BookingBuyerPaymentCallBack,
    val booking: Booking,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from one another.
     */
    private var BUYER_CELL = 0
    private val BENEFICIARY_CELL = 1
    private val PAYMENT_CELL = 2
    private val ADD_PAYMENT_CELL = 4
    private val NON_BUYER_PAYEE_CELL = 7

    /**
     * Callbacks are held weakly, so get() can return null once the owner is collected, and that
     * null is passed straight on to the view holders.
     */
    private val mBuyerBookingBuyerDocumentCellCallback: WeakReference<BookingBuyerDocumentCellCallback>
    private val mNonBuyerPayeeBookingBuyerDocumentCellCallback: WeakReference<BookingBuyerDocumentCellCallback>
    private val mBookingBeneficiaryDocumentCellCallback: WeakReference<BookingBeneficiaryDocumentCellCallback>
    private val mPaymentCallback: WeakReference<BookingBuyerPaymentCallBack>

    init {
        mBuyerBookingBuyerDocumentCellCallback = WeakReference(buyerDocumentCellCallback)
        this.mNonBuyerPayeeBookingBuyerDocumentCellCallback =
            WeakReference(nonBuyerPayeeDocumentCellCallback)
        this.mBookingBeneficiaryDocumentCellCallback = WeakReference(beneficiaryDocumentCellCallback)
        mPaymentCallback = WeakReference(paymentCallBack)

        // EOI bookings get no add-payment row (see getItemCount). So when their list is empty and
        // adding is allowed, one blank instrument is added here so a payment cell still shows. The
        // list is the one the caller passed in, so the caller sees the added entry too.
        if (booking.isEoi) {
            if (mPayments.size == 0) {
                if (booking.property == null || !booking.property!!.isAddPaymentDisabled(booking.isEoi)) {
                    mPayments.add(BKInstrument())
                }
            }
        }
    }


    /**
     * Replaces the list reference rather than copying it, and redraws every row because later
     * section offsets may shift.
     */
    fun updateInstrument(payments: java.util.ArrayList<BKInstrument>) {
        mPayments = payments
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up at the next
     * rebind.
     */
    val instrument: java.util.ArrayList<BKInstrument>
        get() = mPayments

    private val removeInstrumentClickListener: BuyerPaymentViewHolder.BuyerPaymentCallback = object : BuyerPaymentViewHolder.BuyerPaymentCallback {
        // Saved instruments (non-zero id) are handed to the constructor's paymentCallBack, not the
        // weak mPaymentCallback, and are not removed from mPayments here. Unsaved or null ones are
        // removed from the list locally.
        override fun remove(instrument: BKInstrument?) {
            if (instrument != null && instrument.id != 0)
                paymentCallBack.onDeleteInstrument(instrument)
            else
                mPayments.remove(instrument)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends a blank instrument; the full refresh adds one payment row and pushes the add row
     * down by one position.
     */
    private val addPaymentClickListener=View.OnClickListener() {
        mPayments.add(BKInstrument())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        var view: View?
        val holder: RecyclerView.ViewHolder?
        if (viewType == BUYER_CELL) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_booking_buyer_document, viewGroup, false)
            holder =
                BuyerDocumentViewHolder(view)
        } else if (viewType == BENEFICIARY_CELL) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_booking_buyer_document, viewGroup, false)
            holder =
                BeneficiaryDocumentViewHolder(
                    view
                )
        } else if (viewType == NON_BUYER_PAYEE_CELL) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_booking_buyer_document, viewGroup, false)
            holder =
                BuyerDocumentViewHolder(view)
        } else if (viewType == PAYMENT_CELL) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_booking_buyer_payment, viewGroup, false)
            holder = BuyerPaymentViewHolder(view)
        } else if (viewType == ADD_PAYMENT_CELL) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_booking_buyer_add_payment, viewGroup, false)
            holder = AddPaymentViewHolder(view)
        } else {
            holder = null
        }

        // Only the five declared view types are handled; any other leaves holder null and the !!
        // throws.
        return holder!!
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val viewType = getItemViewType(position)
        if (viewType == BUYER_CELL) {
            val model = mBuyers[position]
            (holder as BuyerDocumentViewHolder).onBind(
                model,
                position,
                mBuyerBookingBuyerDocumentCellCallback.get(),
                booking
            )
        } else if (viewType == BENEFICIARY_CELL) {
            // Beneficiary positions start after the buyers: with 2 buyers, position 2 is
            // beneficiary index 0.
            val index = position - mBuyers.size
            val model = mBeneficiaries[index]
            (holder as BeneficiaryDocumentViewHolder).onBind(
                model,
                position, index,
                mBookingBeneficiaryDocumentCellCallback.get(),
                booking
            )
        } else if (viewType == NON_BUYER_PAYEE_CELL) {
            // Unlike the buyer branch, the non-buyer payee holder is given its index within
            // mNonBuyerPayees rather than the adapter position.
            val index = position - (mBuyers.size + mBeneficiaries.size)
            val model = mNonBuyerPayees[index]
            (holder as BuyerDocumentViewHolder).onBind(
                model, index,
                mNonBuyerPayeeBookingBuyerDocumentCellCallback.get(),
                booking
            )
        } else if (viewType == PAYMENT_CELL) {
            // With 2 buyers, 1 beneficiary and no payees, position 4 becomes payment index 1.
            val index =
                position - (mBuyers.size + mBeneficiaries.size + mNonBuyerPayees.size)
            val instrument = mPayments[index]
            // The first instrument never shows a remove control, so the first payment row cannot
            // be removed from the list.
            instrument.isShowRemove = index != 0
            (holder as BuyerPaymentViewHolder).onBind(
                instrument,
                position,
                index,
                removeInstrumentClickListener,
                mPaymentCallback.get()
            )
        } else if (viewType == ADD_PAYMENT_CELL) {
            (holder as AddPaymentViewHolder).onBind(addPaymentClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val numOfBuyer = mBuyers.size
        val numOfBeneficiary = mBeneficiaries.size
        val numOfNonBuyerPayee = mNonBuyerPayees.size
        val numOfPayment = mPayments.size

        // Example: 2 buyers, 1 beneficiary, no payees and 2 payments on a non-EOI booking that
        // allows adding gives 6 rows. Rows 0–1 are buyers, 2 is the beneficiary, 3–4 are payments
        // and 5 is the add-payment row. Any position past the payments falls through to
        // ADD_PAYMENT_CELL, which is only reached when getItemCount counts the extra row.
        if (position < numOfBuyer) {
            return BUYER_CELL
        } else if (position >= numOfBuyer && position < numOfBuyer + numOfBeneficiary) {
            return BENEFICIARY_CELL
        } else if (position >= numOfBuyer + numOfBeneficiary && position < numOfBuyer + numOfBeneficiary + numOfNonBuyerPayee) {
            return NON_BUYER_PAYEE_CELL
        } else if (position >= numOfBuyer + numOfBeneficiary + numOfNonBuyerPayee && position < numOfBuyer + numOfBeneficiary + numOfNonBuyerPayee + numOfPayment) {
            return PAYMENT_CELL
        } else {
            return ADD_PAYMENT_CELL
        }
    }

    override fun getItemCount(): Int {
        // the extra row is the add-payment cell
        if (!booking.isEoi) {
            if (booking.property == null || !booking.property!!.isAddPaymentDisabled(booking.isEoi)) {
                return mBuyers.size + mBeneficiaries.size + mNonBuyerPayees.size + mPayments.size + 1
            }
        }
        return mBuyers.size + mBeneficiaries.size + mNonBuyerPayees.size + mPayments.size
    }

    /**
     * Binding only sets the adapter's add-payment listener on the whole row view, so a tap
     * anywhere on the row adds a blank instrument.
     */
    inner class AddPaymentViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        fun onBind(listener: View.OnClickListener) {
            mView.setOnClickListener(listener)
        }


    }

}
