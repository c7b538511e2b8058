/*
 * Gson model with an EOI's id and number plus the agency and broker user tied to it; the Int ids
 * stay 0 when their keys are missing, and the strings stay null.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DuplicateEOIModel : Serializable{
    @SerializedName("agency_id")
    @Expose
    var agencyId: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int = 0

    @SerializedName("broker_user_id")
    @Expose
    var brokerUserId: Int = 0

    @SerializedName("agency_name")
    @Expose
    var agencyName: String? = null

    @SerializedName("broker_display_name")
    @Expose
    var brokerDisplayName: String? = null

    @SerializedName("eoi_no")
    @Expose
    var eoiNo: String? = null


}
