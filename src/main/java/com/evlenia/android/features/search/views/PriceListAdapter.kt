/*
 * Array adapter for price strings that shows each row in a serif typeface at the small text size.
 * Numeric entries are reformatted with the default locale's integer grouping and anything else is
 * shown as given; the closed view is gray, and in the drop-down list row 0 is red and later rows
 * gray.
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

import java.text.NumberFormat

/**
 * Price List adapter when the user want to select the price when search
 */
class PriceListAdapter(
    private val mContext: Context, resource: Int,
    objects: List<String?>
) : ArrayAdapter<String?>(mContext, resource, objects) {
    private val low: String = getContext().resources.getString(R.string.low)
    private val high: String = getContext().resources.getString(R.string.high)

    /**
     * All rows stay selectable, including the red first one.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<View>(android.R.id.text1) as TextView

        textView.typeface = HelperUtil.getTypeFace(
            getContext(),
            getContext().resources.getString(R.string.droid_serif_regular)
        )
        // The size is already in pixels from getDimensionPixelSize, so it is passed with the PX
        // unit.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getContext().resources.getDimensionPixelSize(R.dimen.text_small).toFloat()
        )
        textView.setTextColor(getContext().resources.getColor(R.color.gray))

        try {
            // For example "1500000" becomes "1,500,000" under a US-style locale; a non-numeric
            // string, a value beyond Int range, or a null item throws, and the catch shows the raw
            // item instead, which is empty text for null.
            textView.text = NumberFormat.getIntegerInstance().format(item!!.toInt())
        } catch (e: Exception) {
            textView.text = item
        }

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

        try {
            val price = item!!.toInt()
            textView.text = NumberFormat.getIntegerInstance().format(price)
        } catch (e: Exception) {
            textView.text = item
        }

        // Set in both branches because a recycled row may still carry the red color.
        if (position == 0) {
            textView.setTextColor(getContext().resources.getColor(R.color.red))
        } else {
            textView.setTextColor(getContext().resources.getColor(R.color.gray))
        }
        return view
    }

}
