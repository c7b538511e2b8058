/*
 * Holds an editable list of up to five unit-choice rows, each a ChoiceItem, and keeps
 * mSelectedUnits aligned by position with the rows in choiceItemLL. setData clears the rows and
 * rebuilds them from the given selections, or adds one empty row when there are none. The add
 * button appends an empty row, and a row's remove action drops both its view and its slot. Each
 * add, remove and selection is reported to the callback set by setUpPropeties, tagged with mTag.
 * The add button's visibility is recomputed after every change.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.iterfaces.IPropertyUnitChoiceItemCallBacks
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

class PropertyAddChoiceView: LinearLayout {


    private lateinit var choiceItemLL: LinearLayout
    private lateinit var addChoiceItem : RelativeLayout

    private val data: ArrayList<String> = ArrayList()
    private var mView: View? = null
    private var ctx: Context? = null

    private var mCallBack: IPropertyUnitChoiceItemCallBacks? = null
    private var mTag = 0
    private var mUnitsList: List<PropertyUnitModel>? = null
    private var mPropertyUnitStats: PropertyUnitsStatsModel? = null
    /**
     * One slot per row, in row order; null marks a row with no unit chosen yet. Its size, not the
     * child count, drives the five-row limit and new row indexes.
     */
    private var mSelectedUnits: MutableList<PropertyUnitModel?> = ArrayList()
    private var editable = true

    /**
     * A single listener shared by all rows, which call back with the index they were given in
     * setItemDetail.
     */
    private val itemClickListener: ChoiceItem.OnSelectUnitInterface = object : ChoiceItem.OnSelectUnitInterface {
        override fun onSelectUnit(index: Int, unit: PropertyUnitModel?, view: ChoiceItem?) {
            sendItemSelectedCallback(index, unit)
        }

        // Rows are retitled by their new position before the slot at index is removed. For
        // example, with three rows, removing index 1 leaves two rows titled as choices one and
        // two, and mSelectedUnits keeps the old slots 0 and 2.
        override fun onRemove(index: Int, view: ChoiceItem?) {
            choiceItemLL.removeView(view)
            updateTextOfItems()

            mSelectedUnits.removeAt(index)

            enableAddUnitButton()
            sendRemoveViewCallback(index)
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

    /**
     * Inflating with this as root attaches the layout directly to this view; a failure is only
     * logged, and bindViews runs anyway.
     */
    private fun initLayout(context: Context) {
        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = inflater.inflate(R.layout.view_addfive_choice_layout, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()
    }

    /**
     * selectedUnits is copied into a new ArrayList, so later adds and removals here leave the
     * caller's list unchanged. editable is stored first because the rows and the add button read
     * it.
     */
    fun setData(editable: Boolean, tag: Int, units: List<PropertyUnitModel>?, propertyUnitStats: PropertyUnitsStatsModel?, selectedUnits: List<PropertyUnitModel?>?) {
        this.editable = editable

        choiceItemLL.removeAllViews()
        mTag = tag
        mPropertyUnitStats = propertyUnitStats
        mUnitsList = units
        mSelectedUnits = if (selectedUnits != null) ArrayList(selectedUnits) else ArrayList()

        // An empty or null selection still yields one blank row, and that also fires the add
        // callback.
        if (mSelectedUnits.size == 0) {
            addUnitItem()
        } else {
            initialiseUnitItems()
        }

        enableAddUnitButton()
    }

    private fun bindViews() {
        choiceItemLL = findViewById(R.id.choiceItemLL)
        addChoiceItem = findViewById(R.id.addChoiceItem)

        // Runs before any setData, while editable defaults to true and no slots exist, so the
        // button starts visible.
        enableAddUnitButton()

        addChoiceItem.setOnClickListener { addUnitItem() }
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {}

    private fun initialiseUnitItems() {
        for (i in mSelectedUnits.indices) {
            // Each row gets its title and index before setData, then the shared unit list and
            // stats plus its own selection.
            val unitItem = ChoiceItem(context).apply {
                setItemDetail(getChoiceItemText(i), i, itemClickListener)
            }
            choiceItemLL.addView(unitItem)

            unitItem.setData(
                    editable,
                    mUnitsList,
                    mSelectedUnits[i],
                    mPropertyUnitStats
            )
        }
        enableAddUnitButton()
    }

    private fun addUnitItem() {
        val unitItem = ChoiceItem(context)
        // The new row's index is the slot count before appending; with two slots it becomes index
        // 2, titled as choice three.
        val index = mSelectedUnits.size

        mSelectedUnits.add(null)

        unitItem.setItemDetail(getChoiceItemText(index), index, itemClickListener)
        choiceItemLL.addView(unitItem)

        unitItem.setData(
                editable,
                mUnitsList,
                null,
                mPropertyUnitStats
        )

        enableAddUnitButton()
        sendAddViewCallback()
    }


    private fun enableAddUnitButton() {
        // Hidden when read-only or once five slots exist, so the button can only add rows while
        // fewer than five are present.
        if (!editable || mSelectedUnits.size >= 5) {
            addChoiceItem.visibility = View.GONE
        } else {
            addChoiceItem.visibility = View.VISIBLE
        }
    }

    /**
     * Indexes above four fall back to the first choice label.
     */
    private fun getChoiceItemText(index: Int) = when (index) {
        0 -> {
            resources.getString(R.string.choice_one_text)
        }
        1 -> {
            resources.getString(R.string.choice_two_text)
        }
        2 -> {
            resources.getString(R.string.choice_three_text)
        }
        3 -> {
            resources.getString(R.string.choice_four_text)
        }
        4 -> resources.getString(R.string.choice_five_text)
        else -> resources.getString(R.string.choice_one_text)
    }

    private fun updateTextOfItems() {
        for(i in 0 until choiceItemLL.childCount) {
            val choiceItem = choiceItemLL.getChildAt(i) as ChoiceItem
            // Every row except the first gets its remove button enabled.
            choiceItem.enableCrossBtn(i != 0)
            choiceItem.setTvTitle(getChoiceItemText(i), i)
        }
    }

    private fun sendAddViewCallback() {
        // Callbacks go nowhere until setUpPropeties has been called.
        mCallBack?.onChoiceAddView(mTag)
    }

    private fun sendRemoveViewCallback(index: Int) {
        mCallBack?.onChoiceRemoveView(mTag, index)
    }

    private fun sendItemSelectedCallback(choiceIndex: Int, unit: PropertyUnitModel?) {
        mCallBack?.onChoiceItemSelected(mTag, choiceIndex, unit)
    }

    fun setUpPropeties(itemCallBacks: IPropertyUnitChoiceItemCallBacks?) {
        mCallBack = itemCallBacks
    }
}
