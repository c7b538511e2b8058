/*
 * Binds a property's sold and unsold counts and a progress ring to one strip row, and turns the
 * row's three tappable areas into bus events. onBind fills the two text views and animates the
 * CircleProgressView from the Property's statistics. When statistics are not available, it shows
 * placeholder texts and a full ring instead. It then attaches listeners that post
 * GetPropertyDetailUnitClickEvent, GetPropertyCallClickEvent or GetPropertyDownloadClickEvent,
 * each carrying the bound Property, to SSBus. The downloads area is enabled only when the property
 * has assets of type 9.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import at.grabner.circleprogress.CircleProgressView

import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.properties.eventbus.details.GetPropertyCallClickEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDetailUnitClickEvent
import com.evlenia.android.features.properties.eventbus.details.GetPropertyDownloadClickEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel

class PropertyDownloadStripViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    /**
     * Set on each onBind call and read only inside it.
     */
    private var ctx: Context? = null
    private val llDownloads: View = mView.findViewById(R.id.llDownloads)
    private val llViewUnits: View = mView.findViewById(R.id.llViewUnits)
    private val callBtn: Button = mView.findViewById(R.id.callBtn)
    private val pvCircleProgressView: CircleProgressView = mView.findViewById(R.id.pvCustom)
    private val tvSold: TextView = mView.findViewById(R.id.tvSold)
    private val tvAvailable: TextView = mView.findViewById(R.id.tvAvailable)

    fun onBind(context: Context?, data: Property, statsModel: PropertyUnitsStatsModel?) {
        ctx = context
        // Set on every bind, before the value animation starts below.
        pvCircleProgressView.setStartAngle(270)
        // Both branches dereference ctx with !!, so onBind throws on a null context.
        if (data.isProjectStatisticsAvailable) {
            tvAvailable.text = String.format(ctx!!.resources.getString(R.string.unsold_text), data.unsoldUnits)
            tvSold.text = String.format(ctx!!.resources.getString(R.string.sold_text), data.soldUnits)
            // The ring animates to unitsProgress over 2000 ms, and the format strings receive the
            // unsold and sold counts.
            pvCircleProgressView.setValueAnimated(data.unitsProgress.toFloat(), 2000)
        } else {
            tvAvailable.text = ctx!!.resources.getString(R.string.TBA_unsold)
            tvSold.text = ctx!!.resources.getString(R.string.TBA_sold)
            // Without statistics the ring animates to 100 instead of keeping a value left from a
            // previously bound row.
            pvCircleProgressView.setValueAnimated(100f, 2000)
        }

        // Listeners are replaced on every bind and capture this bind's data and statsModel; a null
        // statsModel is posted as is.
        llViewUnits.setOnClickListener {
            val eventResponse = GetPropertyDetailUnitClickEvent()
            eventResponse.mProperty = data
            eventResponse.mPropertyStateModel = statsModel
            SSBus.getInstance().post(eventResponse)
        }

        callBtn.setOnClickListener {
            val eventResponse = GetPropertyCallClickEvent()
            eventResponse.mProperty = data
            SSBus.getInstance().post(eventResponse)
        }

        // asset type 9: brochure downloads
        val propertyAssetsByTypes = data.getPropertyAssetsByTypes(9)
        if (!propertyAssetsByTypes.isEmpty()) {
            llDownloads.isEnabled = true
            llDownloads.setOnClickListener {
                val eventResponse = GetPropertyDownloadClickEvent()
                eventResponse.mProperty = data
                SSBus.getInstance().post(eventResponse)
            }
        } else {
            // Disabling the area and dropping its listener keeps a recycled holder from posting a
            // download event for an earlier property.
            llDownloads.isEnabled = false
            llDownloads.setOnClickListener(null)
        }
    }

}
