/*
 * Presents a titled yes/no choice as two radio buttons and reports the answer as a Boolean. Each
 * constructor inflates the layout into this view and binds its children. The stored answer is only
 * updated in the group's change listener, so setChecked works by checking a button and letting
 * that listener record the result and notify the callback.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.text.HtmlCompat
import com.evlenia.android.R
import com.wg.helperlibrary.views.AnyTextView

class SwitchYesNoView : LinearLayout, RadioGroup.OnCheckedChangeListener {

    private var callback: OnCheckedChangeListener? = null
    /**
     * Holds the last answer recorded by onCheckedChanged; it starts false, so binding selects the
     * No button.
     */
    private var checked: Boolean = false
    private var mView: View? = null
    private var tvTitle: AnyTextView? = null
    private var radioYesNo: RadioGroup? = null
    private var yesButton: RadioButton? = null
    private var noButton: RadioButton? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes) {
        initLayout(context)
    }

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout, and the
     * returned mView is this view itself.
     */
    private fun initLayout(context: Context) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = li.inflate(R.layout.view_switch_yes_no, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun bindViews() {
        tvTitle = mView!!.findViewById(R.id.tvTitle)
        radioYesNo = mView!!.findViewById(R.id.radioYesNo)
        yesButton = mView!!.findViewById(R.id.yesRadioBtn)
        noButton = mView!!.findViewById(R.id.noRadioBtn)

        // The listener is registered before setChecked, so the initial selection already passes
        // through onCheckedChanged; no callback exists yet, so nobody is told.
        radioYesNo!!.setOnCheckedChangeListener(this)

        setChecked(checked)
    }

    /**
     * Only ever checks a button and never unchecks one: true checks Yes, and false checks No
     * because isChecked = !false. The field changes in onCheckedChanged, not here, and checking an
     * already checked button fires no change.
     */
    fun setChecked(checked: Boolean) {
        if (checked) {
            if (yesButton != null) {
                yesButton!!.isChecked = checked
            }
        } else {
            if (noButton != null) {
                noButton!!.isChecked = !checked
            }
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * Null text hides the title with GONE; other text is parsed as legacy-mode HTML, has
     * surrounding whitespace trimmed, and is shown.
     */
    fun setTitle(text: String?) {
        if (text != null && tvTitle != null) {
            val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvTitle!!.text = html.trim()
            tvTitle!!.visibility = View.VISIBLE
        } else {
            if (tvTitle != null) {
                tvTitle!!.visibility = View.GONE
            }
        }
    }

    fun setOnCheckedChanged(listener: OnCheckedChangeListener?) {
        callback = listener
        // Reports the current answer at once, so the caller can sync its state without waiting for
        // a tap.
        listener?.onCheckedChanged(this, checked)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id, such as -1 after the group is cleared, leaves the answer unchanged, and
        // the callback still receives that previous value.
        when (checkedId) {
            R.id.yesRadioBtn -> {
                checked = true
            }

            R.id.noRadioBtn -> {
                checked = false
            }
        }
        callback?.onCheckedChanged(this, checked)
    }

    /**
     * Interface definition for a callback to be invoked when switch state changed.
     */
    interface OnCheckedChangeListener {
        /**
         * Called when the switch state changes, and once when the listener is set.
         *
         * @param view the switch view whose state has changed.
         * @param isChecked the new switch state.
         */
        fun onCheckedChanged(view: SwitchYesNoView?, isChecked: Boolean)
    }

}
