/*
 * Builds a horizontal-or-vertical compound box that inflates a title-and-detail layout into itself
 * and lets callers fill both texts with one setter. Every constructor inflates and binds the two
 * text views first, so they exist before any attribute handling or setValues call.
 */
package com.evlenia.android.features.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evlenia.android.R

class CompareBox : LinearLayout {

    private var tvTitle: TextView? = null
    private var tvDetail: TextView? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    /**
     * Attribute handling runs only when an AttributeSet is supplied, and only after inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        attrs?.let {
            initAttrs(context, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout(context)
        attrs?.let {
            initAttrs(context, it)
        }
    }

    /**
     * Passing this as the root attaches the inflated children directly to this box, so bindViews
     * must come after it for the id lookups to find them.
     */
    private fun initLayout(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_compare_box,
            this
        )
        bindViews()
    }

    private fun bindViews() {
        tvTitle = findViewById(R.id.tvTitle)
        tvDetail= findViewById(R.id.tvDetail)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }

    fun setValues(title:String?,detail:String?)
    {
        // Throws if the inflated layout has no tvTitle or tvDetail, because findViewById then left
        // the field null.
        tvTitle!!.text=title
        tvDetail!!.text=detail
    }
}
