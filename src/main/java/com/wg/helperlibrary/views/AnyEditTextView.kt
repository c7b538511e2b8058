/*
 * An EditText that reads the typeface attribute through HelperUtil.setTypeface when inflated from
 * XML.
 */
package com.wg.helperlibrary.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.wg.helperlibrary.utils.HelperUtil

/**
 * An EditText that takes the same typeface attribute as AnyTextView.
 */
open class AnyEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Skipped when the field is created in code without attributes, so it keeps its default
        // typeface.
        if (attrs != null) HelperUtil.setTypeface(attrs, this)
    }
}
