/*
 * Builds the whole alert in code on top of a plain Dialog. The constructor creates the view tree
 * once with every part hidden, and each setter fills in one part and makes it visible. Callers set
 * labels, listeners and the input hint, then call show. The buttons never close the dialog by
 * themselves, so a listener has to call dismiss, and it can read the entered text with
 * getInputText before doing so.
 */
package com.wg.helperlibrary.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An alert in the iOS style: a bold title, a subtitle, an optional text input, and a row of a
 * negative and a positive button. A button is shown only once its label is set; the listeners
 * decide whether the dialog closes.
 */
class IOSAlertDialog(private val context: Context) {

    private val dialog = Dialog(context)
    /**
     * Converts the dp sizes below to pixels; for example, 14 dp corners at density 3 become 42 px.
     */
    private val density = context.resources.displayMetrics.density
    private val tvTitle = label(17f, Typeface.BOLD)
    private val tvSubtitle = label(14f, Typeface.NORMAL)
    /**
     * Stays hidden until setInputHint is called.
     */
    private val etInput = EditText(context)
    private val btnNegative = button()
    private val btnPositive = button()

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 14 * density
        }
        val pad = (16 * density).toInt()
        val body = LinearLayout(context)
        body.orientation = LinearLayout.VERTICAL
        body.setPadding(pad, pad, pad, pad)
        body.addView(tvTitle)
        body.addView(tvSubtitle)
        etInput.visibility = View.GONE
        body.addView(etInput)
        content.addView(body)
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        // A width of 0 with weight 1 splits the row evenly between the buttons. When only one
        // label is set, that button fills the row, because a view that is gone gets no share.
        buttons.addView(btnNegative, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
        buttons.addView(btnPositive, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
        content.addView(buttons)
        dialog.setContentView(content)
        // A transparent window background lets the rounded corners of the content show instead of
        // the window's default frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The width is fixed at 280 dp, and the height follows the content.
        dialog.window?.setLayout((280 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun label(size: Float, style: Int) = TextView(context).apply {
        textSize = size
        // Keeps the current font family and changes only the style.
        setTypeface(typeface, style)
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        visibility = View.GONE
    }

    private fun button() = TextView(context).apply {
        textSize = 17f
        gravity = Gravity.CENTER
        setTextColor(Color.rgb(0, 122, 255))
        visibility = View.GONE
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
        // A null or empty title hides the view so it takes no space.
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle(subtitle: CharSequence?) {
        tvSubtitle.text = subtitle
        tvSubtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    fun setNegativeLabel(label: String) {
        btnNegative.text = label
        btnNegative.visibility = View.VISIBLE
    }

    fun setPositiveLabel(label: String) {
        btnPositive.text = label
        btnPositive.visibility = View.VISIBLE
    }

    fun setNegativeListener(listener: View.OnClickListener) = btnNegative.setOnClickListener(listener)

    fun setPositiveListener(listener: View.OnClickListener) = btnPositive.setOnClickListener(listener)

    /**
     * A null typeface with a style applies the default font in that style, which replaces any
     * typeface set earlier.
     */
    fun setBoldPositiveLabel(bold: Boolean) = btnPositive.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)

    fun setBoldNegativeLabel(bold: Boolean) = btnNegative.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)

    fun setInputHint(hint: String) {
        etInput.hint = hint
        etInput.visibility = View.VISIBLE
    }

    /**
     * Returns an empty string when nothing was typed, including when the input is hidden.
     */
    fun getInputText(): String = etInput.text.toString()

    /**
     * Exposes the dialog as a DialogInterface, for example to a listener that needs to dismiss it.
     */
    fun getDialog(): DialogInterface = dialog

    val isShowing: Boolean
        get() = dialog.isShowing

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
