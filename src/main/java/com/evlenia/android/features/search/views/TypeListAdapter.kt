/*
 * Spinner adapter over a list of strings that restyles the rows built by the base ArrayAdapter.
 * Both the closed view and the drop-down rows get a serif typeface, a small pixel text size and
 * the item's text, and the drop-down paints row 0 red while every other row stays gray.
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

class TypeListAdapter(private val mContext: Context, resource: Int, objects: List<String>) :
        ArrayAdapter<String>(mContext, resource, objects) {

    private val defaultType: String = context.resources.getString(R.string.select_a_type)

    /**
     * Every row, including row 0, stays selectable in the drop-down.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val item = getItem(position)

        // Inflate the view for the the spinner
        val view = super.getView(position, convertView, parent)

        // Get reference to the text view
        val tv = view.findViewById<View>(android.R.id.text1) as TextView

        // Typeface, size and color are set again on every call, because the base adapter may hand
        // back a recycled convertView that still carries another row's state.
        tv.typeface = HelperUtil.getTypeFace(context, context.resources.getString(R.string.droid_serif_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.text_small).toFloat())
        tv.setTextColor(context.resources.getColor(R.color.gray))
        tv.text = item

        return view

    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        // This calls the base getView, not the base getDropDownView, so drop-down rows are
        // inflated from the same resource layout as the closed spinner view.
        val view = super.getView(position, convertView, parent)
        val tv = view.findViewById<View>(android.R.id.text1) as TextView
        tv.typeface = HelperUtil.getTypeFace(context, context.resources.getString(R.string.droid_serif_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.text_small).toFloat())
        tv.text = item

        // Only position 0 is colored red. In a list of three types, row 0 shows red and rows 1 and
        // 2 show gray.
        if (position == 0) {
            tv.setTextColor(context.resources.getColor(R.color.red))

        } else {
            tv.setTextColor(context.resources.getColor(R.color.gray))

        }

        return view
    }


}
