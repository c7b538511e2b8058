/*
 * A segmented switch built from a RadioGroup inflated from view_custom_switch, with one
 * RadioButton per CustomSwitchViewModel. addSegments replaces the buttons, and every selection
 * change is forwarded to the single listener set through addOnSegmentSelectListener.
 * setButtonsOrientation lays the buttons out again with equal weight. If inflation fails, the
 * error is logged and rgSegments stays null; every method then does nothing or returns null or -1.
 */
package com.evlenia.android.features.common.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.evlenia.android.R
import com.evlenia.android.features.common.models.CustomSwitchViewModel

class CustomSwitchView : LinearLayout {

    private var mView: View? = null
    private var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null
    private var rgSegments: RadioGroup? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        if (attrs != null) initAttrs(context, attrs)
    }

    private fun initLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Passing this as the root attaches the inflated layout directly as children of this
            // LinearLayout.
            mView = inflater.inflate(R.layout.view_custom_switch, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        // This runs even after a failed inflate; findViewById then yields null and the view stays
        // inert.
        bindViews()
    }

    private fun bindViews() {
        rgSegments = findViewById(R.id.rgSegments)
        rgSegments?.let { segments ->
            // Forwards selection changes to the listener set via addOnSegmentSelectListener
            segments.setOnCheckedChangeListener { rgSegments, checkedId ->
                onCheckedChangeListener?.let {
                    it.onCheckedChanged(rgSegments, checkedId)
                }
            }
        }
    }

    fun setButtonsOrientation(orientation: Int) {
        rgSegments?.let {
            it.orientation = orientation
            // Existing buttons get new params because their width depends on orientation; new ones
            // get it in createSegment.
            for (i in 0 until it.childCount) {
                it.getChildAt(i).layoutParams = RadioGroup.LayoutParams(
                    segmentWidth(orientation), LayoutParams.WRAP_CONTENT, 1f
                )
            }
        }
    }

    /**
     * In a horizontal layout, width 0 with weight 1 splits space equally: three segments in 300px
     * get about 100px each. In a vertical layout, each segment fills the width.
     */
    private fun segmentWidth(orientation: Int): Int =
        if (orientation == VERTICAL) LayoutParams.MATCH_PARENT else 0

    fun findButton(position: Int): View? {
        rgSegments?.let {
            // getChildAt returns null for a position outside 0 until childCount, so an invalid
            // position yields null rather than throwing.
            return it.getChildAt(position)
        }
        return null
    }

    fun updateButtonText(position: Int, text: String) {
        (findButton(position) as RadioButton?)?.let { button: RadioButton ->
            button.text = text
        }
    }

    fun getSelectedSegmentId(): Int {
        rgSegments?.let {
            // RadioGroup reports -1 when nothing is checked, so -1 means either no selection or no
            // group.
            return it.checkedRadioButtonId
        }
        return -1
    }

    fun addSegments(segments: List<CustomSwitchViewModel>) {
        rgSegments?.let {
            // Clearing first makes repeated calls replace the segments rather than append to them.
            it.removeAllViews()
        }
        for (segment in segments) {
            rgSegments?.let {
                it.addView(createSegment(segment))
            }
            rgSegments?.let {
                it.requestLayout()
            }
        }
    }

    private fun createSegment(segment: CustomSwitchViewModel): View {
        val button = RadioButton(context)
        button.layoutParams = RadioGroup.LayoutParams(
            segmentWidth(rgSegments?.orientation ?: HORIZONTAL), LayoutParams.WRAP_CONTENT, 1f
        )
        button.text = segment.name
        button.typeface = Typeface.create(button.typeface, Typeface.BOLD)
        button.textSize =
            context.resources.getInteger(R.integer.radioButtonTextSizeForCustomSwitch).toFloat()
        // The model is kept as the tag, so a listener can recover it from the checked button's
        // view.
        button.tag = segment
        // Removing the radio circle leaves the background selector as the only indicator of the
        // checked state.
        button.buttonDrawable = null
        button.setBackgroundResource(R.drawable.custom_switch_button_selector)
        button.gravity = Gravity.CENTER
        button.isChecked = segment.isChecked
        // The model's id becomes the view id reported as checkedId and by getSelectedSegmentId, so
        // ids should differ between segments.
        button.id = segment.id
        return button
    }

    fun addOnSegmentSelectListener(onCheckedChangeListener: RadioGroup.OnCheckedChangeListener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
    }
}
