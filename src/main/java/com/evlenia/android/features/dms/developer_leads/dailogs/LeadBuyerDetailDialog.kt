/*
 * Shows a read-only summary of a lead's buyer: name, email, phone and a commission note. Every
 * value is decided once in initViews from the constructor arguments, and none of it changes
 * afterward. With no buyer model, all four rows are hidden and only the no-info message appears.
 * Otherwise each contact row is hidden when its helper returns an empty string, and the helpers
 * turn nulls into "". The note row also depends on leadsModel and isTransferred.
 */
package com.evlenia.android.features.dms.developer_leads.dailogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.dms.developer_leads.models.LeadsModel

/**
 * When isTransferred is true, the note row is always hidden, whatever leadsModel holds.
 */
class LeadBuyerDetailDialog(context: Context, val bkBuyerModel: BKBuyerModel?, val leadsModel: LeadsModel?, val isTransferred: Boolean = false) : Dialog(context, R.style.Dialog_90) {

    private var title: TextView? = null
    private var tvNumber: TextView? = null
    private var tvEmail: TextView? = null
    private var tvName: TextView? = null
    private var tvNoInfoFound: TextView? = null
    private var tvNote: TextView? = null
    private var llNote: LinearLayout? = null
    private var llPhone: LinearLayout? = null
    private var llEmail: LinearLayout? = null
    private var llName: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_lead_buyer_detail)
        // Back press and an outside touch both close the dialog, just as btnOk does.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initViews()
    }

    /**
     * Helper method to initialize all views
     */
    private fun initViews() {
        title = findViewById(R.id.txt_title)
        tvNumber = findViewById(R.id.tvNumber)
        tvEmail = findViewById(R.id.tvEmail)
        tvName = findViewById(R.id.tvName)
        tvNoInfoFound = findViewById(R.id.tvNoInfoFound)
        tvNote = findViewById(R.id.tvNote)
        llNote = findViewById(R.id.llNote)
        llPhone = findViewById(R.id.llPhone)
        llEmail = findViewById(R.id.llEmail)
        llName = findViewById(R.id.llName)

        // btnOk is used without a null check, so the layout must contain this id.
        val btnOk = findViewById<Button>(R.id.btnOk)
        btnOk.setOnClickListener {
            dismiss()
        }

        // With no buyer, the name, email and phone rows are hidden even though their text views
        // are left unset.
        if (bkBuyerModel == null) {
            llName?.visibility = View.GONE
            llEmail?.visibility = View.GONE
            llPhone?.visibility = View.GONE
            llNote?.visibility = View.GONE
            tvNoInfoFound?.visibility = View.VISIBLE
        } else {
            tvNoInfoFound?.visibility = View.GONE

            val name = getBuyerName()
            val email = getBuyerEmail()
            val contactNo = getBuyerContactNumber()

            tvName?.text = name
            tvEmail?.text = email
            tvNumber?.text = contactNo

            // The text is set before the visibility checks, so a hidden row still holds an empty
            // string.
            if (name.isEmpty()) {
                llName?.visibility = View.GONE
            }
            if (email.isEmpty()) {
                llEmail?.visibility = View.GONE
            }
            if (contactNo.isEmpty()) {
                llPhone?.visibility = View.GONE
            }
            // Because the comparison is with false, a null leadsModel or a null isBadgeVisible
            // does not hide the row. The row is hidden only for an explicit false flag or a
            // transferred lead.
            if (leadsModel?.isBadgeVisible == false || isTransferred) {
                llNote?.visibility = View.GONE
            } else {
                tvNote?.text = leadsModel?.commissionString(context)
            }
        }
    }

    /**
     * Helper method to get the value of buyer contact number
     * @return buyers contact number. See [BKBuyerModel]
     */
    private fun getBuyerContactNumber(): String {
        // The second phone is used only when the first phone's value is null. For example, a first
        // phone of "" is kept, and the row is then hidden even if a second phone exists.
        return bkBuyerModel?.phone1ContactInfo?.value ?: bkBuyerModel?.phone2ContactInfo?.value ?: ""
    }

    /**
     * Helper method to get the value of buyer email address
     * @return buyer's email address. See [BKBuyerModel]
     */
    private fun getBuyerEmail(): String {
        return bkBuyerModel?.emailContact?.value ?: ""
    }

    /**
     * Helper method to get the name of the buyer
     * @return buyer's name. See [BKBuyerModel]
     */
    private fun getBuyerName(): String {
        // The displayed name is whatever BKBuyerModel's toString returns; "" appears only when
        // bkBuyerModel is null.
        return bkBuyerModel?.toString() ?: ""
    }
}
