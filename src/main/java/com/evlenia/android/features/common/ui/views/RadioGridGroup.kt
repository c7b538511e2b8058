/*
 * Gives a GridLayout the behaviour of a radio group. addView wires each RadioButton to one shared
 * listener, and that listener unchecks the previously checked button before recording the new id.
 * checkedId is the only selection state; protectFromCheckedChange keeps the unchecking of the old
 * button from re-entering the listener. Buttons added without an id get a generated one, so
 * findViewById can find them again later.
 */
package com.evlenia.android.features.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.GridLayout
import android.widget.RadioButton

/**
 * A radio group laid out as a grid: of the RadioButtons placed in it, checking one unchecks the
 * one checked before, and the listener hears the id of the newly checked button.
 */
class RadioGridGroup : GridLayout {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGridGroup, checkedId: Int)
    }

    private var checkedId = View.NO_ID
    private var listener: OnCheckedChangeListener? = null
    // Set while the previously checked button is being unchecked, so that change is not handled.
    private var protectFromCheckedChange = false

    /**
     * Only a check is acted on; an uncheck, or a change this class makes itself, is ignored.
     * Example: with button 5 checked, checking 7 unchecks 5 without a report and reports 7.
     */
    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        if (checkedId != View.NO_ID && checkedId != button.id) {
            protectFromCheckedChange = true
            findViewById<RadioButton>(checkedId)?.isChecked = false
            protectFromCheckedChange = false
        }
        setCheckedId(button.id)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is RadioButton) {
            // An id is required because the previously checked button is found again through
            // checkedId.
            if (child.id == View.NO_ID) child.id = View.generateViewId()
            // A button that is added already checked replaces the earlier checked one, just as a
            // tap would.
            if (child.isChecked) {
                protectFromCheckedChange = true
                if (checkedId != View.NO_ID) findViewById<RadioButton>(checkedId)?.isChecked = false
                protectFromCheckedChange = false
                setCheckedId(child.id)
            }
            child.setOnCheckedChangeListener(childListener)
        }
        super.addView(child, index, params)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        listener?.onCheckedChanged(this, id)
    }
}
