/*
 * A Button that reads the typeface attribute through HelperUtil.setTypeface when inflated from
 * XML.
 */
package com.wg.helperlibrary.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.wg.helperlibrary.utils.HelperUtil

/**
 * A Button that takes the same typeface attribute as AnyTextView.
 */
open class AnyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // Skipped when the button is built in code without attributes, so it keeps its default
        // typeface.
        if (attrs != null) HelperUtil.setTypeface(attrs, this)
    }
}
