/*
 * Shows an empty-state message as a text and an image inflated from view_no_content into this
 * LinearLayout. It starts hidden, so callers set the text or image and then make it visible
 * themselves.
 */
package com.evlenia.android.features.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evlenia.android.R

class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    private val imageView: ImageView

    init {
        // attachToRoot is true, so the layout's views become children of this view and are found
        // through it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_no_content, this, true)
        textView = view.findViewById(R.id.tv_no_content)
        imageView = view.findViewById(R.id.iv_no_content)
        visibility = GONE
    }

    fun setText(resId: Int) {
        textView.setText(resId)
    }

    fun setText(title: CharSequence?) {
        textView.text = title
    }

    // Callers also set the text as a property; it keeps JVM names of its own.
    @get:JvmName("textValue") @set:JvmName("textValue") var text: CharSequence?
        get() = textView.text
        set(value) { textView.text = value }

    fun setImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setImage(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
