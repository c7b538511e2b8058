/*
 * A LinearLayout that inflates title_with_subtitle into itself and binds a title, a subtitle and a
 * bulk-purchase label. Each constructor inflates and binds before returning, so the setters can
 * then write text or toggle the label. Each setter uses !! on its view and throws if binding did
 * not find it.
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

class TitleWithSubtitle : LinearLayout {

    private var ctx: Context? = null
    private var mView: View? = null
    private var tvTitle: AnyTextView? = null
    private var tvSubTitle: AnyTextView? = null
    private var tvBulkPurchase: AnyTextView? = null


    /**
     * ctx is assigned only by this constructor.
     */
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

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
            attrs,
            defStyle) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }


    private fun initLayout(context: Context) {
        val mInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        try {
            // Passing this as the root attaches the inflated children directly to this layout.
            mView = mInflater.inflate(R.layout.title_with_subtitle, this)
        } catch (t: Exception) {
            // Inflation failures are logged under the tag view-error instead of being thrown.
            Log.e("view-error", t.toString())
        }

        // Binding runs after inflation because the ids belong to the inflated children.
        bindViews()
    }


    private fun bindViews() {
        tvTitle = findViewById<View>(R.id.tvTitle) as AnyTextView
        tvSubTitle = findViewById<View>(R.id.tvSubtitle) as AnyTextView
        tvBulkPurchase = findViewById(R.id.tvBulkPurchase)

    }

    fun setTitle(name: String?) {
        tvTitle!!.text = name
    }

    fun setTvSubTitle(name: String?) {
        tvSubTitle!!.text = name
    }
    fun setBulkPurchaseVisible(visible :Boolean)
    {
        // GONE frees the label's space in the layout, unlike INVISIBLE.
        tvBulkPurchase!!.visibility = if (visible) VISIBLE else GONE
    }
}
