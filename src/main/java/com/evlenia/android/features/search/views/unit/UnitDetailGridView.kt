/*
 * A compound LinearLayout that inflates a heading and a RecyclerView, then shows a list of strings
 * as bulleted rows through UnitDetailGridAdapter. Each constructor inflates the layout first.
 * populateUnitDetailGrid later stores the heading and list, builds a fresh grid manager and
 * adapter, and rebinds both views. On rotation only the layout manager is replaced and the adapter
 * is kept. Both column constants are 1, so the grid lays out as a single column in either
 * orientation.
 */
package com.evlenia.android.features.search.views.unit

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R

class UnitDetailGridView : LinearLayout {

    companion object {
        private const val NUM_OF_COL_FOR_LANDSCAPE = 1
        private const val NUM_OF_COL_FOR_PORTRAIT = 1
    }

    private var mView: View? = null
    private lateinit var rvGrid: RecyclerView
    private var ctx: Context? = null
    private lateinit var tvPorpertyDetailHeading: TextView
    private var mHeading: String? = null
    private var mList: ArrayList<String>? = null
    private var mUnitDetailGridAdapter: UnitDetailGridAdapter? = null

    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ctx = context
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        ctx = context
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        ctx = context
    }

    private fun initLayout(context: Context) {
        ctx = context
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = li.inflate(R.layout.layout_unit_detail_grid, this)
            tvPorpertyDetailHeading =
                findViewById(R.id.tvPorpertyDetailHeading)
            rvGrid = findViewById(R.id.rvGrid)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        // bindViews runs right after inflation while mHeading and the adapter are still null, so
        // the heading starts empty and the list has no adapter until populateUnitDetailGrid is
        // called.
        bindViews()
    }


    private fun bindViews() {
        tvPorpertyDetailHeading.text = mHeading
        rvGrid.adapter = mUnitDetailGridAdapter
    }

    /**
     * Must be called after construction. It replaces any earlier adapter, so calling it again
     * resets the rows rather than appending to them.
     */
    fun populateUnitDetailGrid(heading: String?, arrayList: ArrayList<String>) {
        mHeading = heading
        mList = arrayList
        rvGrid.layoutManager = GridLayoutManager(
            ctx,
            NUM_OF_COL_FOR_PORTRAIT
        )
        mUnitDetailGridAdapter =
            UnitDetailGridAdapter(arrayList)
        bindViews()

    }

    /**
     * A new manager with the span count for the new orientation is set; an undefined orientation
     * keeps the current manager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        //Called on Device Rotation
        //Create New Layout by changing Span
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rvGrid.layoutManager = GridLayoutManager(
                ctx,
                NUM_OF_COL_FOR_LANDSCAPE
            )
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rvGrid.layoutManager = GridLayoutManager(
                ctx,
                NUM_OF_COL_FOR_PORTRAIT
            )
        }
        super.onConfigurationChanged(newConfig)
    }
}
