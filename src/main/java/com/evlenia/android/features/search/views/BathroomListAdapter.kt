/*
 * Array adapter that shows each string in a serif typeface at the small text size, gray in the
 * closed view. In the drop-down list the first entry is drawn in red and every later one in gray,
 * and both methods build their row from the constructor's layout through the superclass getView.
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
 * Bathroom List adapter when the user want to select the bathroom when search
 */
class BathroomListAdapter(
    private val mContext: Context,
    resource: Int,
    objects: List<String?>
) : ArrayAdapter<String?>(mContext, resource, objects) {
    private val min: String = getContext().resources.getString(R.string.min)
    private val max: String = getContext().resources.getString(R.string.max)

    /**
     * Every row, including the red first entry, can be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(
            position
        )

        val view = super.getView(position, convertView, parent)
        // The layout given as resource must hold a TextView with id text1; without one this cast
        // fails.
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

        textView.typeface = HelperUtil.getTypeFace(
            context,
            context.resources.getString(R.string.droid_serif_regular)
        )
        // The dimension is already converted to pixels, so the PX unit keeps setTextSize from
        // scaling it again.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.setTextColor(context.resources.getColor(R.color.gray))
        textView.text = item
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val item = getItem(
            position
        )

        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

        textView.typeface = HelperUtil.getTypeFace(
            context,
            context.resources.getString(R.string.droid_serif_regular)
        )
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.text = item

        // Only position 0 gets red; because rows may be recycled views, the else branch resets
        // gray on a row that was red before.
        if (position == 0) {
            textView.setTextColor(context.resources.getColor(R.color.red))
        } else {
            textView.setTextColor(context.resources.getColor(R.color.gray))
        }
        return view
    }

}
