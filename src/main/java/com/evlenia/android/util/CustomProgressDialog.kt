/*
 * Shows a modal loading dialog: a transparent window holding an animated loader image and an
 * optional message. Text passed to the constructor is held in mText until onCreate has looked up
 * the views, and is then applied through setProgressText. After that, callers can use
 * setProgressText to change the message. Outside touches do not close the dialog.
 */
package com.evlenia.android.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evlenia.android.R

class CustomProgressDialog : Dialog {
    private var llMainLayout: LinearLayout? = null
    private var tvText: TextView? = null
    private var ivLogo: ImageView? = null
    /**
     * The text is held here because the views do not exist until onCreate runs.
     */
    private var mText: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, text: String?) : super(context) {
        mText = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_custom_progress_dialog)
        setCanceledOnTouchOutside(false)
        llMainLayout = findViewById(R.id.llMainLayout)
        tvText = findViewById(R.id.tvText)
        ivLogo = findViewById(R.id.ivLogo)
        if (ExtensionMethods.isValidGlideContext(context)) {
            Glide.with(context).load(R.drawable.ss_loader).into(ivLogo!!)
        }
        setProgressText(mText)
    }

    /**
     * This works only on the views found in onCreate; before that they are null and the call
     * changes nothing. It never writes mText, so text set before the first show is lost.
     */
    fun setProgressText(mText: String?) {
        // Null and empty text both hide the message and make the container transparent, leaving
        // only the loader visible.
        if (!TextUtils.isEmpty(mText)) {
            tvText?.text = mText
            tvText?.visibility = View.VISIBLE
            llMainLayout?.setBackgroundResource(R.drawable.white_rounded_background)
        } else {
            tvText?.visibility = View.GONE
            llMainLayout?.setBackgroundResource(R.color.transparent)
        }
    }

    /*
        Prevents the user from dismissing the dialog with the back button.
     */
    override fun onBackPressed() {
    }
}
