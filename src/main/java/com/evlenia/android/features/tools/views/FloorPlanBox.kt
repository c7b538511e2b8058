/*
 * Compound view that inflates a floor-plan layout into itself and keeps references to the title
 * text and icon image inside it. Both constructors inflate and bind before anything else, so
 * setValues can be called on any constructed instance. setValues sets the title and, for a
 * non-empty URL, loads the image and opens a zoom slider of that single image when the icon is
 * tapped.
 */
package com.evlenia.android.features.tools.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.evlenia.android.R
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.util.ImageLoader
import com.wg.helperlibrary.views.AnyTextView

class FloorPlanBox : LinearLayout {
    private var mView: View? = null
    private var tvTitle: AnyTextView? = null
    private var ivIcon: ImageView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    private fun initLayout(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // Passing this as the root attaches the inflated layout to this LinearLayout and
            // returns that root, so the lookups in bindViews search this view's own children.
            mView = inflater.inflate(R.layout.layout_floor_plan_box, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        bindViews()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {}

    private fun bindViews() {
        tvTitle = mView!!.findViewById(R.id.tvTitle) as AnyTextView
        ivIcon = mView!!.findViewById(R.id.ivIcon) as ImageView
    }

    fun setValues(title: String?, url: String) {
        tvTitle!!.text = title
        // An empty URL leaves the icon unloaded and without a click listener, while the title is
        // still set above.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImageWithPredefineUrl(context, url, ivIcon, false)
            ivIcon!!.setOnClickListener {
                ImageZoomSliderViewPagerFragment.openImageZoomSliderView(context, 0,
                        ArrayList<String>().apply { add(url) }
                )
            }
        }
    }
}
