/*
 * Shows a titled popup that lists units through DeveloperSaleGroupByStatusUnitsAdapter. The title
 * and the list come in through the constructor and are bound only in onCreate, after the layout is
 * set. Both the close button and a tap outside dismiss the popup. The grid uses two columns on
 * large devices and one otherwise.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.dms.developerLiveStackView.models.DevSaleGroupByStatusUnitsModel
import com.evlenia.android.util.Util

class DeveloperSaleGroupByStatusUnitsDialog constructor(
    context: Context, val title: String,
    val devSaleGroupByStatusUnits: ArrayList<DevSaleGroupByStatusUnitsModel>
) : Dialog(context) {

    private var rvUnits: RecyclerView? = null
    private var ivCross: ImageButton? = null
    private var tvTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order below matters. The no-title feature must be requested before setContentView,
        // because Android rejects window features once content is added. The views can only be
        // looked up after the layout is set.
        super.onCreate(savedInstanceState)
        // WITHOUT TITLE
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // WITHOUT BACKGROUND
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // CONNECTING THE LAYOUT
        setContentView(R.layout.layout_developer_sales_group_by_status_units_dialog)
        // CANCELABLE ON TOUCH OUTSIDE
        setCanceledOnTouchOutside(true)
        rvUnits = findViewById(R.id.rvUnits)
        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)

        ivCross?.setOnClickListener { dismiss() }

        val manager = GridLayoutManager(context, 1)

        // The span count is set before the manager is attached to the list.
        tabletGridConfiguration(manager)

        rvUnits?.layoutManager = manager
        // The adapter keeps a reference to the same list that was passed to the dialog.
        rvUnits?.adapter = DeveloperSaleGroupByStatusUnitsAdapter(devSaleGroupByStatusUnits)

        tvTitle?.text = title
    }

    /**
     * Uses two columns when Util.isLargeDevice() is true and one otherwise. The one-column branch
     * also resets any value set earlier.
     */
    private fun tabletGridConfiguration(grid: GridLayoutManager) {
        if (Util.isLargeDevice()) {
            grid.spanCount = 2
        } else {
            grid.spanCount = 1
        }
    }
}
