/*
 * A compound LinearLayout that inflates a title text and two images into itself and offers setters
 * that fill the title and load the images, either from drawable resources or from URLs through
 * ImageLoader. Every constructor inflates and binds the child views before returning, so the
 * setters can be called as soon as the box exists. initAttrs runs only when an AttributeSet is
 * given, and it currently reads nothing from it.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evlenia.android.R
import com.evlenia.android.util.ImageLoader
import com.wg.helperlibrary.views.AnyTextView

class DevSettingBox : LinearLayout {

    /**
     * Holds the result of inflating with this box as the root; it stays null if inflation throws.
     */
    private var mView: View? = null

    private lateinit var tvTitle: AnyTextView
    private lateinit var ivIcon: ImageView
    /**
     * Bound to R.id.tvIcon2, while ivIcon is bound to R.id.tvIcon.
     */
    private lateinit var tvIcon2: ImageView

    constructor(context: Context) : super(context) {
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

    private fun initAttrs(context: Context, attrs: AttributeSet) {
    }

    private fun initLayout(context: Context) {
        // Inflating with this as the parent attaches the layout's children directly under the box.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = inflater.inflate(R.layout.layout_dev_settings_box, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }
        // bindViews looks up the children in this box's own view tree, so it has to run after
        // inflation; it sets the lateinit fields once for each construction.
        bindViews()
    }

    private fun bindViews() {
        tvTitle = findViewById(R.id.tvTitle)
        ivIcon = findViewById(R.id.tvIcon)
        tvIcon2 = findViewById(R.id.tvIcon2)
    }

    fun setValues(title: String?, iconId: Int) {
        tvTitle.text = title
        // The icon is applied as the view's background, not as its image source.
        ivIcon.setBackgroundResource(iconId)
    }

    fun setValues(title: String?, iconId: Int,colorId: Int) {
        tvTitle.text = title
        // colorId is a color resource id that is resolved through resources, not an ARGB value.
        tvTitle.setTextColor(resources.getColor(colorId))
        ivIcon.setBackgroundResource(iconId)
    }

    /**
     * Unlike setIcon2UsingUrl, this overload leaves the second image's visibility as it is.
     */
    fun setValues(title: String?, iconUrl: String?,iconUrl2: String?) {
        tvTitle.text = title
        ImageLoader.loadImageWithPredefineUrl(context, iconUrl, ivIcon, false)
        ImageLoader.loadImageWithPredefineUrl(context, iconUrl2, tvIcon2, false)
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setIconUsingURL(iconUrl: String?) {
        ImageLoader.loadImageWithPredefineUrl(context, iconUrl, ivIcon, false)
    }

    fun setIcon2UsingUrl(url: String?) {
        // Of all the setters here, this is the only one that changes visibility.
        tvIcon2.visibility= View.VISIBLE
        ImageLoader.loadImageWithPredefineUrl(context, url, tvIcon2, false)
    }

    /**
     * Applies a fixed style to the title: the grey4 color, bold text and start gravity.
     */
    fun setUpTitleColorAndGravity(){
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey4))
        tvTitle.setTypeface(null, Typeface.BOLD)
        tvTitle.gravity = Gravity.START
    }

    /**
     * Exposes the AnyTextView as a plain TextView so that callers can style it directly.
     */
    fun getTitle():TextView{
        return tvTitle
    }
}
