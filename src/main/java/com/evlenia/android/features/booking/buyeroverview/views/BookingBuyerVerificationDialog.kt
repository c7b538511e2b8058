/*
 * Shows a confirmation dialog that lists every buyer, non-buyer payee and witness of the current
 * booking through BookingBuyerVerificationAdapter. It reports the user's choice to the given
 * callback: Go back calls onFail(null) and Next calls onSuccess(null), and both then dismiss the
 * dialog. A note appears when the booking allows non-buyer payees but has none yet.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyTextView

/**
 * The callback may be null, in which case the buttons only close the dialog.
 */
class BookingBuyerVerificationDialog(context: Context,
                                     private var mIApiCallback: IApiCallback?) : Dialog(context) {
    private var rvBuyers: RecyclerView? = null
    private var tvNonBuyerPayeeNote: AnyTextView? = null
    private var mAbortButton: Button? = null
    private var mNextButton: Button? = null
    private var mSaveDraftButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout draw its own background and shape.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_booking_buyer_verfication_dialog)
        // Tapping outside does not close the dialog, so the user normally leaves through a button,
        // which reports the result to the callback.
        setCanceledOnTouchOutside(false)
        rvBuyers = findViewById(R.id.rvBuyers)
        tvNonBuyerPayeeNote = findViewById(R.id.tvNonBuyerPayeeNote)

        mAbortButton = findViewById(R.id.bookingToolbarAbortButton)
        mNextButton = findViewById(R.id.bookingToolbarNextButton)
        mSaveDraftButton = findViewById(R.id.bookingToolbarSaveDraftButton)

        mAbortButton?.visibility = View.VISIBLE
        mSaveDraftButton?.visibility = View.GONE

        mAbortButton?.text = context.getString(R.string.go_back)

        val booking = BookingManager.shared()?.current()
        val nonBuyerPayees = booking?.nonBuyerPayees

        // isNullOrEmpty also treats a missing list as empty, so the note shows whenever payees are
        // allowed and none are recorded.
        if (booking?.isNonBuyerPayeeAllow() == true && nonBuyerPayees.isNullOrEmpty()) {
            tvNonBuyerPayeeNote?.visibility = View.VISIBLE
        } else {
            tvNonBuyerPayeeNote?.visibility = View.GONE
        }

        mAbortButton?.setOnClickListener {
            mIApiCallback?.onFail(null)
            dismiss()
        }
        mNextButton?.setOnClickListener {
            mIApiCallback?.onSuccess(null)
            dismiss()
        }
        rvBuyers?.layoutManager = LinearLayoutManager(context)

        // Without a current booking, the list falls back to empty and no cards are shown.
        val buyers = BookingManager.shared()?.current()?.buyersAndNonBuyerPayeesAndWitnesses
            ?: arrayListOf()
        // The default flags are used, so each card shows its ID rows and mailing address rather
        // than an AML result.
        rvBuyers?.adapter =
            BookingBuyerVerificationAdapter(buyers, property = BookingManager.shared()?.current()?.property)
    }
}
