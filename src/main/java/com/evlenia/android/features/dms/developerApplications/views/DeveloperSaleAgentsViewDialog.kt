/*
 * Dialog listing the agents of a sale. In onCreate it removes the window title and background,
 * inflates the layout it shares with the buyers dialog, and retitles that layout for agents. Its
 * RecyclerView is then filled by a DeveloperSaleAgentsViewAdapter built from brokers and
 * bkSalesDataModel.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.dms.developerApplications.adapters.DeveloperSaleAgentsViewAdapter

class DeveloperSaleAgentsViewDialog(
    context: Context,
    val brokers: ArrayList<BKAgent>,
    val bkSalesDataModel: BKSalesDataModel?
) : Dialog(context) {
    /**
     * These view references stay null until onCreate finds them in the inflated layout.
     */
    private var rvBuyers: RecyclerView? = null
    private var ivCross: ImageButton? = null
    private var tvTitle: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires requestWindowFeature to be called before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_developer_sales_buyer_view_dialog)
        // Touching outside the dialog dismisses it, just as the cross button does.
        setCanceledOnTouchOutside(true)
        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        rvBuyers = findViewById(R.id.rvBuyers)
        // The title is set in code because this layout is also used by
        // DeveloperSaleBuyersViewDialog.
        tvTitle?.text=  context.getString(R.string.agent_s_text)
        ivCross?.setOnClickListener {
            dismiss()
        }
        rvBuyers?.layoutManager = LinearLayoutManager(context)
        // The adapter is built in each onCreate from the constructor's brokers and optional
        // bkSalesDataModel.
        val adapter = DeveloperSaleAgentsViewAdapter(brokers, bkSalesDataModel)
        rvBuyers?.adapter = adapter
    }
}
