/*
 * Wraps an inflated title-bar layout in an AppBarLayout and offers calls that show, hide and fill
 * its title, middle logo, country flag, buttons and text actions. Every constructor inflates the
 * layout into this view and binds the child references before anything else, so the public setters
 * can dereference them with !!. The only shared state is those child references and their
 * visibility. Some setters hide a rival child: the right image button and the right text hide each
 * other, so the later call wins. GONE removes a child from layout, while INVISIBLE keeps its
 * space.
 */
package com.evlenia.android.features.common.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.evlenia.android.R
import com.evlenia.android.managers.SharedPreferencesManager

class TitleBar : AppBarLayout {
    /**
     * Holds the result of inflating with this view as root, which is the root itself, not the
     * layout's top child.
     */
    private var mView: View? = null
    private var txtTitle: TextView? = null
    private var btnLeft: ImageButton? = null
    private var btnRight: ImageButton? = null
    private var btnRight2: Button? = null
    private var ivLeftLogo: ImageView? = null
    private var ivMiddleLogo: ImageView? = null
    private var tvCountryFlag: TextView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var tvRight2: TextView? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    /**
     * Inflating with this as parent attaches the layout's children directly to the bar. Binding
     * must follow, because findViewById finds nothing before the children exist.
     */
    private fun initLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            mView = inflater.inflate(R.layout.view_title_bar, this)
        } catch (e: Exception) {
            Log.e("view-error", "" + e)
        }

        bindViews()
    }

    /**
     * The left logo is looked up under R.id.ivLogo, unlike the field's name.
     */
    private fun bindViews() {
        btnRight = findViewById(R.id.btnRight)
        btnRight2 = findViewById(R.id.btnRight2)
        btnLeft = findViewById(R.id.btnLeft)
        ivLeftLogo = findViewById(R.id.ivLogo)
        txtTitle = findViewById(R.id.txtTitle)
        tvCountryFlag = findViewById(R.id.tvCountryFlag)
        ivMiddleLogo = findViewById(R.id.ivMiddleLogo)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        tvRight2 = findViewById(R.id.tvRight2)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
    }

    /**
     * A null or empty title is shown as empty text, not hidden. Showing the title also hides the
     * middle logo and flag, which the logo overloads show instead.
     */
    fun setTxtTitle(text:String?){
        txtTitle!!.visibility = View.VISIBLE
        ivMiddleLogo?.visibility = View.GONE
        tvCountryFlag?.visibility = View.GONE
        if(text.isNullOrEmpty()){
            txtTitle!!.text = ""
        }else {
            txtTitle!!.text = text
        }
    }
    fun showTxtTitle(isShow:Boolean){
        txtTitle!!.visibility = if(isShow) View.VISIBLE else View.GONE
    }
    /**
     * Shows or hides the logo and flag as a pair and leaves the title untouched.
     */
    fun showMiddleLogo(isShow:Boolean){
        ivMiddleLogo!!.visibility = if(isShow) View.VISIBLE else View.GONE
        tvCountryFlag!!.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    /**
     * First makes the whole bar visible if it was GONE or INVISIBLE. The left button is made
     * INVISIBLE, so it keeps its slot, while the other buttons and the logo are removed.
     */
    fun hideButtons(){
        if (visibility == View.GONE || visibility == View.INVISIBLE) visibility = View.VISIBLE
        btnLeft!!.visibility = View.INVISIBLE
        btnRight!!.visibility = View.GONE
        btnRight2!!.visibility = View.GONE
        ivLeftLogo!!.visibility = View.GONE
    }

    /**
     * Like hideButtons, but it also clears the title, logo, flag and text actions. The left button
     * and left text stay INVISIBLE, so they keep their space.
     */
    fun hideAll(){
        if (visibility == View.GONE || visibility == View.INVISIBLE) visibility = View.VISIBLE
        txtTitle!!.visibility = View.GONE
        ivMiddleLogo!!.visibility = View.GONE
        tvCountryFlag!!.visibility = View.GONE
        btnLeft!!.visibility = View.INVISIBLE
        btnRight!!.visibility = View.GONE
        btnRight2!!.visibility = View.GONE
        ivLeftLogo!!.visibility = View.GONE
        tvRight!!.visibility = View.GONE
        tvRight2!!.visibility = View.GONE
        tvLeft!!.visibility = View.INVISIBLE
    }

    /**
     * Swaps the title for the logo image and the flag. The flag text is chosen from the stored
     * server country on every call.
     */
    fun showMiddleLogo(imgResource: Int){
        showTxtTitle(false)
        ivMiddleLogo!!.visibility = View.VISIBLE
        tvCountryFlag!!.visibility = View.VISIBLE
        ivMiddleLogo!!.setImageResource(imgResource)

        // 702 = Singapore, 764 = Thailand, anything else falls back to Australia
        if (SharedPreferencesManager.getInstance()?.serverCountry == 702)
            tvCountryFlag!!.text = context.getString(R.string.singapore_flag_only)
        else if (SharedPreferencesManager.getInstance()?.serverCountry == 764)
            tvCountryFlag!!.text = context.getString(R.string.thailand_flag_only)
        else
            tvCountryFlag!!.text = context.getString(R.string.australia_flag_only)
    }

    /**
     * A null listener leaves the button with no click handler.
     */
    fun showLeftButton(listener : OnClickListener?, imgResource: Int){
        btnLeft!!.visibility = View.VISIBLE
        btnLeft!!.setImageResource(imgResource)
        btnLeft!!.setOnClickListener(listener)
    }

    fun showBackButton(listener : OnClickListener?){
        showLeftButton(listener, R.drawable.ic_arrow_back_black)
    }

    /**
     * Changes only visibility and image, so any listener set earlier stays attached.
     */
    fun showLeftButton(imgResource: Int){
        btnLeft!!.visibility = View.VISIBLE
        btnLeft!!.setImageResource(imgResource)
    }

    fun showLeftButton(){
        btnLeft!!.visibility = View.VISIBLE
    }
    /**
     * Hides the right text first. The tint is compared as a color value. With the default
     * Color.BLACK, the icon is tinted black. With Color.WHITE, no tint is set, so any earlier tint
     * stays.
     */
    fun showRightButton(listener : OnClickListener?, imgResource: Int, clrResource:Int=Color.BLACK){
        hideRightText()
        btnRight!!.visibility = View.VISIBLE
        btnRight!!.setImageResource(imgResource)
        btnRight!!.setOnClickListener(listener)
        if(clrResource != Color.WHITE && btnRight != null){
            btnRight?.imageTintList = ColorStateList.valueOf(clrResource);
        }
    }

    /**
     * Hides no other child, so it can show next to the right image button or the right texts.
     */
    fun showRight2Button(listener : OnClickListener?, text: String?){
        btnRight2!!.visibility = View.VISIBLE
        btnRight2!!.text = text
        btnRight2!!.setOnClickListener(listener)
    }

    fun hideRightButton(){
        btnRight!!.visibility = View.GONE
    }

    /**
     * Hides the image button so the text takes the right slot.
     */
    fun showRightText(listener : OnClickListener?, text: String?){
        hideRightButton()
        tvRight!!.visibility = View.VISIBLE
        tvRight!!.text = text
        tvRight!!.setOnClickListener(listener)
    }
    fun hideRightText(){
        tvRight!!.visibility = View.GONE
    }
    fun showRightText(){
        tvRight!!.visibility = View.VISIBLE
    }
    /**
     * Hides the right image button but not the first right text, so both texts can show together.
     */
    fun showRight2Text(listener : OnClickListener?, text: String?){
        hideRightButton()
        tvRight2!!.visibility = View.VISIBLE
        tvRight2!!.text = text
        tvRight2!!.setOnClickListener(listener)
    }
    fun hideRight2Text(){
        tvRight2!!.visibility = View.GONE
    }
    fun showRight2Text(){
        tvRight2!!.visibility = View.VISIBLE
    }
}
