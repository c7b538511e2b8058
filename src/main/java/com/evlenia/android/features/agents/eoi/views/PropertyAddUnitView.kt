/*
 * Manages a strip of up to three UnitItem entries in unitItemLL, counted by unitItemsCount, with
 * at most one highlighted and the selection reported through IPropertyUnitItemCallBacks. A fixed
 * addUnitButton appends a new entry and selects it. An entry's close button removes it, retitles
 * the rest and moves the selection to the previous position. setData rebuilds the entries from a
 * count and selects the first.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.iterfaces.IPropertyUnitItemCallBacks
import com.wg.helperlibrary.interfaces.IClickListeners

class PropertyAddUnitView : LinearLayout {


    private lateinit var unitItemLL: LinearLayout
    private lateinit var addUnitButton: UnitItem

    private val data: ArrayList<String> = ArrayList()
    private var mView: View? = null
    private var ctx: Context? = null

    private var mCallBack: IPropertyUnitItemCallBacks? = null
    /**
     * Kept by hand alongside the child count of unitItemLL; the add-button limit and new entry
     * indexes read this counter, not the views.
     */
    private var unitItemsCount = 0
    private var editable = false

    /**
     * value carries the entry index given in setItemDetail; a close-button tap is told apart by
     * its view id.
     */
    private val itemClickListener: IClickListeners = object : IClickListeners{
        override fun onItemClicked(view: View?, id: Int, value: Any?) {
            if(id == R.id.closeBtn) {
                // For example, closing entry 2 of three removes the view and drops the count to 2.
                // Entry 1 is then highlighted, and it is reported as selected after the removal
                // callback for 2.
                val index = value as Int

                unitItemLL.removeView(view)
                unitItemsCount--
                enableItemSelectedState(index - 1)
                updateTextOfItems()
                enableAddUnitButton()

                sendRemoveViewCallback(index)
                sendItemSelectedCallback(index - 1)
            } else {
                enableItemSelectedState(value as Int)
                sendItemSelectedCallback(value)
            }
        }
    }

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

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initLayout(context: Context) {
        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // A failed inflation is only logged; bindViews still runs.
            mView = inflater.inflate(R.layout.view_addthree_unit_layout, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()

    }

    private fun bindViews() {
        unitItemLL = findViewById(R.id.unitItemLL)
        addUnitButton = findViewById(R.id.addUnitButton)

        // The add button is itself a UnitItem, given the add-unit label and a null listener, so
        // its taps arrive only through setOnClickListener below.
        addUnitButton.setItemDetail(resources.getString(R.string.addunit), 0, null)

        addUnitButton.setOnClickListener { addUnitItem() }
        // An entry is added during construction, before a callback or editable flag is set, so
        // nothing is reported and the add button stays hidden; setData later discards this entry.
        addUnitItem()
        // Passing the child count, 1 here, matches no entry, so this clears the highlight that
        // addUnitItem just set.
        enableItemSelectedState(unitItemLL.childCount)
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) { }

    /**
     * Entries are recreated from the caller's count, and any previous ones are dropped.
     */
    fun setData(editable: Boolean, unitItemsCount: Int) {
        this.editable = editable
        this.unitItemsCount = unitItemsCount
        initialiseUnitItem()
    }

    private fun initialiseUnitItem() {
        unitItemLL.removeAllViews()
        for (i in 0 until unitItemsCount) {
            val unitItem = UnitItem(context)
            unitItem.setItemDetail(getUnitItemText(i), i, itemClickListener)
            unitItemLL.addView(unitItem)
        }

        enableAddUnitButton()

        // With a count of zero, nothing is selected or reported.
        if (unitItemsCount > 0) {
            enableItemSelectedState(0)
            sendItemSelectedCallback(0)
        }
    }

    private fun addUnitItem() {
        val unitItem = UnitItem(context)

        // The new entry's index equals the count before incrementing, so the first add yields
        // index 0.
        val index = unitItemsCount

        unitItem.setItemDetail(getUnitItemText(index), index, itemClickListener)
        unitItemLL.addView(unitItem)
        unitItemsCount++

        enableAddUnitButton()

        sendAddViewCallback()

        enableItemSelectedState(index)
        sendItemSelectedCallback(index)
    }


    private fun enableAddUnitButton() {
        // Hidden when read-only or once three entries exist.
        if (!editable || unitItemsCount >= 3) {
            addUnitButton.visibility = View.GONE
        } else {
            addUnitButton.visibility = View.VISIBLE
        }
    }

    /**
     * Indexes above two fall back to the first unit label.
     */
    private fun getUnitItemText(index: Int) = when (index) {
        0 -> {
            resources.getString(R.string.unionetext)
        }
        1 -> {
            resources.getString(R.string.unitwotext)
        }
        2 -> {
            resources.getString(R.string.unithreetext)
        }
        else -> resources.getString(R.string.unionetext)
    }

    private fun enableItemSelectedState(index: Int) {
        // An index with no matching entry, such as -1 after closing entry 0, or one equal to the
        // child count, clears every highlight. With no entries, nothing changes.
        if (unitItemLL.childCount > 0 && unitItemLL.childCount > index - 1) {
            for (i in 0 until unitItemLL.childCount) {
                val unitItem = unitItemLL.getChildAt(i) as UnitItem
                if (i == index) {
                    unitItem.enableSelectState(true)
                } else {
                    unitItem.enableSelectState(false)
                }
            }
        }
    }

    private fun updateTextOfItems() {
        for(i in 0 until unitItemLL.childCount) {
            (unitItemLL.getChildAt(i) as UnitItem).setTvTitle(getUnitItemText(i), i)
        }
    }

    private fun sendAddViewCallback() {
        // The null check makes every event a no-op until setUpPropeties supplies a listener.
        if(mCallBack != null) mCallBack!!.onAddView()
    }

    private fun sendRemoveViewCallback(index: Int) {
        if(mCallBack != null) mCallBack!!.onRemoveView(index)
    }

    private fun sendItemSelectedCallback(index: Int) {
        if(mCallBack != null) mCallBack!!.onItemSelected(index)
    }

    fun setUpPropeties(itemCallBacks: IPropertyUnitItemCallBacks?) {
        mCallBack = itemCallBacks
    }
}
