/*
 * Row view for the tools screen that inflates layout_tool_cell into itself and shows one label set
 * through setUpCell. Inflation and binding happen in every constructor, so the label view is ready
 * before any caller can reach setUpCell.
 */
package com.evlenia.android.features.tools.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenia.android.R

class ToolsCell : LinearLayout {

    private var ctx: Context? = null
    private var mView: View? = null
    private var tvCellName : TextView? = null

    constructor(context: Context) : super(context) {
        ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Inflating with this as the root makes the cell's children direct children of this
            // view. A failure here is logged and not rethrown.
            mView = inflater.inflate(R.layout.layout_tool_cell, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()

    }

    private fun bindViews() {
        // The layout must provide a TextView with id tvCellName for this cast to succeed.
        tvCellName = findViewById<View>(R.id.tvCellName) as TextView
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }

    /**
     * The label is set in code rather than from XML attributes, so callers such as ToolsFragment
     * set it after the view is built.
     */
    fun setUpCell(name :String?){
        tvCellName!!.text = name
    }
}
