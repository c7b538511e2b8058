/*
 * Dialog listing a sale's buyers. It uses the same layout and window setup as the agents dialog,
 * but fills the list with BookingBuyerVerificationAdapter. The constructor values are forwarded to
 * that adapter in onCreate, and the only control is the cross button that closes the dialog.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.buyeroverview.views.BookingBuyerVerificationAdapter
import com.evlenia.android.features.properties.models.Property

class DeveloperSaleBuyersViewDialog(
    context: Context,
    val buyers: List<BKBuyerModel>,
    private val amlMatchFound: Boolean,
    private val property: Property?,
) : Dialog(context) {
    private var rvBuyers: RecyclerView? = null
    private var ivCross: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which Android enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_developer_sales_buyer_view_dialog)
        // Tapping outside the dialog closes it, as the cross button does.
        setCanceledOnTouchOutside(true)
        rvBuyers = findViewById(R.id.rvBuyers)
        ivCross = findViewById(R.id.ivCross)
        ivCross?.setOnClickListener {
            dismiss()
        }
        rvBuyers?.layoutManager = LinearLayoutManager(context)
        // The buyers, amlMatchFound and property are passed once, and the second argument is
        // always true here.
        val adapter = BookingBuyerVerificationAdapter(buyers, true, amlMatchFound, property)
        rvBuyers?.adapter = adapter
    }
}
