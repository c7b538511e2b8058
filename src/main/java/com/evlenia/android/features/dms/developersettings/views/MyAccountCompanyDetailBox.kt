/*
 * Provides a reusable title-and-value row. Each constructor inflates a fixed layout into this
 * LinearLayout and looks up the two text views. After that, callers fill the views through the
 * setters or style the value through valueView.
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
import com.wg.helperlibrary.views.AnyTextView

class MyAccountCompanyDetailBox : LinearLayout {

    private var mView: View? = null

    /**
     * Assigned by bindViews during construction; every setter relies on that having run first.
     */
    private lateinit var tvTitle: AnyTextView
    private lateinit var tvValue: AnyTextView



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
            // Passing this as the root attaches the inflated children directly to this layout.
            mView = inflater.inflate(R.layout.layout_my_account_company_detail_box, this)
        } catch (e: Exception) {
            // An inflation failure is only logged, and binding still runs afterwards.
            Log.e("view-error", e.toString())
        }
        bindViews()
    }



    private fun bindViews() {

        this.tvTitle = findViewById(R.id.tvTitle)
        tvValue = findViewById(R.id.tvValue)
    }



    fun setValues(title: String?, value: String?) {
        tvTitle.text = title
        tvValue.text = value
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    /**
     * Overload for styled titles, so their spans are kept.
     */
    fun setTitle(title: SpannableStringBuilder?) {
        tvTitle.text = title
    }


    fun setValue(value: String?) {
        tvValue.text = value
    }

    /**
     * Exposes the value text view so callers can change its look or attach listeners directly.
     */
    val valueView: AnyTextView
        get() = tvValue



    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }
}
