/*
 * Gson-mapped response page of key handover appointments and buyers with a total count; append
 * merges another page into this instance by extending its lists in place.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class KeyHandOverAppointmentListResponseModel : Serializable {
    @SerializedName("total_count")
    var totalCount: Int? = null
    @SerializedName("key_handover_appointments")
    var keyHandoverAppointments: ArrayList<KeyHandOverAppointmentModel>? = null
    @SerializedName("buyers")
    var buyers: ArrayList<KeyHandOverBuyerModel>? = null

    /**
     * A null list here adopts the other page's list by reference, so later appends also change
     * that list; otherwise the other page's items are added, and a null argument or null list adds
     * nothing. totalCount is left unchanged.
     */
    fun append(keyHandoverListResponseModel: KeyHandOverAppointmentListResponseModel?) {
        if (keyHandoverAppointments == null) {
            keyHandoverAppointments = keyHandoverListResponseModel?.keyHandoverAppointments
        } else {
            val keyHandoverAppointments = keyHandoverListResponseModel?.keyHandoverAppointments ?: ArrayList()
            keyHandoverAppointments.let { keyHandoverAppointments ->
                this.keyHandoverAppointments?.addAll(keyHandoverAppointments)
            }
        }

        if (buyers == null) {
            buyers = keyHandoverListResponseModel?.buyers
        } else {
            val buyers = keyHandoverListResponseModel?.buyers ?: ArrayList()
            buyers.let { buyers ->
                this.buyers?.addAll(buyers)
            }
        }
    }
}
