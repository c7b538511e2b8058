/*
 * A TextView that applies the typeface attribute through HelperUtil.setTypeface when inflated from
 * XML.
 */
package com.wg.helperlibrary.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.wg.helperlibrary.utils.HelperUtil

/**
 * A TextView whose XML attribute typeface names a font file under assets/fonts/.
 */
open class AnyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Skipped when the view is created in code without attributes, so it keeps its default
        // typeface.
        if (attrs != null) HelperUtil.setTypeface(attrs, this)
    }
}
