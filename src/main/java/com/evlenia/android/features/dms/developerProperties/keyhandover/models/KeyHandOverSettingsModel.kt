/*
 * Holds key handover settings read by Gson: documents, two visibility flags sent as integers, and
 * a time zone entry. Each flag counts only the value 1 as true. The time zone falls back to the
 * device default when no id is given.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.util.Util

import java.io.Serializable
import java.util.ArrayList
import java.util.TimeZone

class KeyHandOverSettingsModel : Serializable {

    @SerializedName("documents")
    @Expose
    var documents: ArrayList<BaseAssetModel>? = null

    @SerializedName("mobile_app_time_zone")
    @Expose
    private var visitorAppointmentSettingsTimeZoneModel: KeyHandoverSettingsTimeZoneModel? = null

    @SerializedName("buyer_docs_visible")
    @Expose
    private var buyer_docs_visible: Int? = null

    @SerializedName("representative_docs_visible")
    @Expose
    private var representative_docs_visible: Int? = null

    val isBuyerDocsVisible: Boolean
        get() = (buyer_docs_visible != null && buyer_docs_visible == 1)

    val isRepresentativeDocsVisible: Boolean
        get() = representative_docs_visible != null && representative_docs_visible == 1

    val timeZone: TimeZone
        get() = if (visitorAppointmentSettingsTimeZoneModel?.id.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(
            visitorAppointmentSettingsTimeZoneModel?.id ?: ""
        )

    /**
     * Prefers the server-supplied label, even an empty one; only a null entry or null label falls
     * back to an abbreviation worked out from timeZone.
     */
    fun getTimeZoneAbbreviation() = visitorAppointmentSettingsTimeZoneModel?.label
        ?: Util.getTimeZoneAbbreviation(timeZone)

}
