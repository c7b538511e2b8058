/*
 * Compound view that inflates the title_with_two_divider layout into itself and lets callers set
 * its title text. Every constructor inflates and binds before it returns, so setTitle can be
 * called as soon as the view exists.
 */
package com.evlenia.android.features.tools.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evlenia.android.R
import com.wg.helperlibrary.views.AnyTextView

class TitleWithTwoDivider : LinearLayout {

    private var ctx: Context? = null
    private var mView: View? = null
    private var tvTitle: AnyTextView? = null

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
            // Passing this as the root attaches the inflated children directly to this
            // LinearLayout. If inflation throws, the error is only logged and binding still runs.
            mView = inflater.inflate(R.layout.title_with_two_divider, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()
    }

    private fun bindViews() {
        // The cast requires the layout to contain a view with id tvTitle of type AnyTextView.
        tvTitle = findViewById<View>(R.id.tvTitle) as AnyTextView
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }

    /**
     * A null name clears the title text, because TextView accepts null text.
     */
    fun setTitle(name :String? ){
        tvTitle!!.text = name
    }
}
