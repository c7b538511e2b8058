package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R

/**
 * Shows one optional text line.
 */
class TextViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private var ctx: Context? = null
    private val tvInfo: TextView = mView.findViewById(R.id.tvInfo) as TextView

    /**
     * The context argument is not used here.
     */
    fun onBind(context: Context?, data: String?) {
        // On null or empty input tvInfo is cleared, so a recycled holder does not show a previous
        // row's text.
        if (!TextUtils.isEmpty(data)) {
            tvInfo.text = data
        } else {
            tvInfo.text = ""
        }
    }

}
