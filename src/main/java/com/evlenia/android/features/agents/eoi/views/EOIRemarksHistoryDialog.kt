/*
 * Shows a dismissible dialog listing past sale-history remarks. onCreate inflates a title-less
 * layout on a transparent window and binds a vertical list to an adapter built from the users and
 * history lists passed in. The dialog closes on a tap outside it or on the left text view.
 */
package com.evlenia.android.features.agents.eoi.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.adapter.EOIRemarksHistoryAdapter
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.dms.developerLiveStackView.models.BKSaleHistoryModel

class EOIRemarksHistoryDialog(
    context: Context,
    val users: ArrayList<UserModel>?,
    val history: ArrayList<BKSaleHistoryModel>?
) : Dialog(context, R.style.Dialog_90) {

    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var rvPastRemarks: RecyclerView? = null

    private var adapter: EOIRemarksHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a transparent window background, only the inflated layout draws, not the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_eoi_remarks_history)
        setCanceledOnTouchOutside(true)

        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        rvPastRemarks = findViewById(R.id.rvPastRemarks)

        rvPastRemarks?.layoutManager = LinearLayoutManager(context)

        // Both lists go to the adapter as given, nulls included; the dialog itself reads them
        // nowhere else.
        adapter = EOIRemarksHistoryAdapter(users, history)
        rvPastRemarks?.adapter = adapter

        tvLeft?.setOnClickListener {
            this.dismiss()
        }
    }
}
