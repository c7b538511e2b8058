/*
 * Shows a dialog for choosing whether the buyer, or a non-buyer payee, is an individual or a
 * corporate entity, then opens the buyer particulars destination with extras for that choice. The
 * constructor flags set the title. When editing a buyer, picking individual asks for confirmation
 * and then removes the company buyer from the booking. When editing a corporate sale, picking
 * corporate only closes the dialog. Navigation goes through the NavigationManager singleton, and
 * the passed activity must be an AppCompatActivity.
 */
package com.evlenia.android.features.booking.buyeroverview.views

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.DialogUtils

/**
 * booking may be null; the edit checks then count it as not corporate, and the delete path does
 * nothing to it.
 */
class BuyerEntityTypeSelectionDialog(val activity: Activity, val isFromEdit: Boolean, val isForNonBuyerPayee: Boolean, val booking: Booking?) : Dialog(activity) {

    private var ivCancel: ImageView? = null
    private var cardIndividual: CardView? = null
    private var cardCorporate: CardView? = null
    private var tvTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_buyer_entity_type_selection)
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        ivCancel = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        cardIndividual = findViewById(R.id.cardIndividual)
        cardCorporate = findViewById(R.id.cardCorporate)

        ivCancel?.setOnClickListener { dismiss() }
        if(isForNonBuyerPayee){
            tvTitle?.text = activity.getString(R.string.non_buyer_payee_entity_type)
        }else{
            tvTitle?.text = activity.getString(R.string.buyer_entity_type)
        }

        cardIndividual?.setOnClickListener {
            // Confirmation appears only when editing the buyer, not a payee. Yes removes the
            // company buyer and closes the dialog. No leaves the dialog open with nothing changed.
            if (isFromEdit && !isForNonBuyerPayee) {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context,
                    context.getString(R.string.confirmation),
                    context.getString(R.string.are_you_sure_you_want_to_change_buyer_entity_type_note_company_details_will_be_deleted),
                    { _, _ -> deleteCompanyBuyer() },
                    { _, _ -> },
                    R.string.yes,
                    R.string.no
                )
            } else {
                dismiss()
                // The third argument is 1008 for a non-buyer payee and 1002 otherwise; unlike the
                // corporate path, no EXTRA_ASSET2 is sent.
                val dest = Destination(
                    "BOOKING_BUYER_PARTICULARS",
                    mapOf(
                        "EXTRA_ASSET3" to isForNonBuyerPayee
                    ),
                    if (isForNonBuyerPayee) 1008 else 1002
                )
                // The !! on getInstance() and the cast of activity both throw if their assumptions
                // fail.
                NavigationManager.getInstance()!!.navigateTo(dest, activity as AppCompatActivity)
            }
        }

        cardCorporate?.setOnClickListener {
            // Closing happens before the check, so the dialog closes on both branches.
            dismiss()
            // For example, editing a booking whose isCorporateBuyerSale() is true just closes the
            // dialog; a null booking makes the comparison false, so navigation happens.
            if (isFromEdit && booking?.isCorporateBuyerSale() == true) {
                // Already a corporate buyer, nothing to change
            } else {
                val dest = Destination(
                    "BOOKING_BUYER_PARTICULARS",
                    mapOf(
                        "EXTRA_ASSET2" to true,
                        "EXTRA_ASSET3" to isForNonBuyerPayee),
                    if (isForNonBuyerPayee) 1008 else 1002
                )
                NavigationManager.getInstance()!!.navigateTo(dest, activity as AppCompatActivity)
            }
        }
    }

    /**
     * Reached only from the confirmation's Yes button.
     */
    private fun deleteCompanyBuyer() {
        booking?.removeCompanyBuyer()
        dismiss()
    }

}
