/*
 * Array adapter for CodeNameModel entries that displays only each entry's name, in a serif
 * typeface at the small text size. Long names stay on a single line; the closed view is gray, and
 * in the drop-down list the entry at position 0 is red while the others are gray.
 */
package com.evlenia.android.features.search.views

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.evlenia.android.R
import com.evlenia.android.features.common.models.config.CodeNameModel
import com.wg.helperlibrary.utils.HelperUtil

/**
 * Region List adapter when the user want to select the region when search
 */
class RegionListAdapter(
    private val mContext: Context,
    resource: Int,
    objects: List<CodeNameModel?>
) : ArrayAdapter<CodeNameModel?>(mContext, resource, objects) {
    private val defaultText: String = getContext().resources.getString(R.string.search_by_district)

    /**
     * Each row, including the first red one, may be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        val view = super.getView(position, convertView, parent)
        // The row layout must contain a TextView with id text1, or this cast throws.
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

        textView.typeface = HelperUtil.getTypeFace(
            getContext(),
            getContext().resources.getString(R.string.droid_serif_regular)
        )
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.setTextColor(getContext().resources.getColor(R.color.gray))
        // Horizontal scrolling keeps a long name on one line instead of wrapping it within the
        // row.
        textView.setHorizontallyScrolling(true)
        // Entries must be non-null: a null CodeNameModel throws here, and nothing catches it.
        textView.text = item!!.name

        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        val item = getItem(position)

        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

        textView.typeface = HelperUtil.getTypeFace(
            getContext(),
            getContext().resources.getString(R.string.droid_serif_regular)
        )
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.text = item!!.name

        // Both colors are set explicitly because rows can be recycled views still colored from an
        // earlier position.
        if (position == 0) {
            textView.setTextColor(getContext().resources.getColor(R.color.red))
        } else {
            textView.setTextColor(getContext().resources.getColor(R.color.gray))
        }
        return view
    }

}
