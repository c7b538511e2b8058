/*
 * Provides a row with a title and an editable value. Each constructor inflates a fixed layout into
 * this LinearLayout and binds the title text view and the input field. Callers then fill the
 * field, lock it or read from it. Because the input field is nullable, the value, editability and
 * editText members go through ?. and do nothing when the field was not found.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evlenia.android.R
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class MyAccountDetailBoxEditable : LinearLayout {

    private var mView: View? = null

    private lateinit var tvTitle: AnyTextView
    /**
     * Nullable, unlike the title, so each use goes through ?. and a missing field is passed over.
     */
    private var etValue: AnyEditTextView? = null


    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(context)
        attrs?.let { initAttrs(context, it) }
    }

    private fun initLayout(context: Context) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        try {
            // Passing this as the root places the layout's children directly inside this view.
            mView = inflater.inflate(R.layout.layout_my_account_detail_box_editable, this)
        } catch (e: Exception) {
            // An inflation failure is only logged, and binding still runs afterwards.
            Log.e("view-error", e.toString())
        }
        bindViews()
    }



    private fun bindViews() {

        this.tvTitle = findViewById(R.id.tvTitle)
        etValue = findViewById(R.id.etValue)
    }



    fun setValues(title: String?, value: String?) {
        tvTitle.text = title
        // setText replaces the field's current content, including anything the user has typed.
        etValue?.setText(value)
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setTitle(title: SpannableStringBuilder?) {
        tvTitle.text = title
    }


    fun setValue(value: String?) {
        etValue?.setText(value)
    }

    fun setEditable(isEditable: Boolean) {
        // Disabling the field stops input while still showing the value.
        etValue?.isEnabled = isEditable
    }

    /**
     * Returns the input field so callers can read what the user entered, or null when it was not
     * found.
     */
    val editText: AnyEditTextView?
        get() = etValue


    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }
}
