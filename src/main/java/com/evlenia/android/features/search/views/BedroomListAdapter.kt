/*
 * Array adapter for string rows that sets each row's text in a serif typeface at the small
 * dimension. The closed view is always gray, while the drop-down list paints row 0 red and the
 * rest gray; both build their row from the constructor's layout through the superclass getView.
 */
package com.evlenia.android.features.search.views

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.evlenia.android.R
import com.wg.helperlibrary.utils.HelperUtil

/**
 * Bedroom List adapter when the user want to select the bedroom when search
 */
class BedroomListAdapter(
    private val mContext: Context, resource: Int,
    objects: List<String?>
) : ArrayAdapter<String?>(mContext, resource, objects) {
    private val min: String = getContext().resources.getString(R.string.min)
    private val max: String = getContext().resources.getString(R.string.max)

    /**
     * Returns true for all positions, so no row, not even the first, is blocked from selection.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        val view = super.getView(position, convertView, parent)
        // findViewById looks for android.R.id.text1 in the inflated row; a layout lacking that
        // TextView makes this cast throw.
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

        textView.typeface = HelperUtil.getTypeFace(
            getContext(),
            getContext().resources.getString(R.string.droid_serif_regular)
        )
        // getDimensionPixelSize returns whole pixels, so passing COMPLEX_UNIT_PX stops setTextSize
        // from applying its default sp scaling on top.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, getContext()
                .resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.setTextColor(getContext().resources.getColor(R.color.gray))
        textView.text = item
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
            TypedValue.COMPLEX_UNIT_PX, getContext()
                .resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.text = item

        // Rows may arrive as recycled convertViews, so gray is set explicitly on the else branch
        // to clear a red left over from position 0.
        if (position == 0) {
            textView.setTextColor(getContext().resources.getColor(R.color.red))
        } else {
            textView.setTextColor(getContext().resources.getColor(R.color.gray))
        }
        return view
    }

}
