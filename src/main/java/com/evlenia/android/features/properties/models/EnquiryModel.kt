/*
 * Gson-mapped enquiry record. Its Int ids default to 0 when absent, and all other fields are
 * nullable strings, so no value here fails to deserialize just because its key is missing.
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnquiryModel {

    @SerializedName("id")
    @Expose
    var id: Int = 0
    /**
     * propertyId and unitId are declared String, while FloorPlan uses Int ids, so comparing the
     * two needs a conversion.
     */
    @SerializedName("property_id")
    @Expose
    var propertyId: String? = null
    @SerializedName("customer_user_id")
    @Expose
    var customerUserId: Int = 0
    @SerializedName("developer_id")
    @Expose
    var developerId: Int = 0
    @SerializedName("unit_id")
    @Expose
    var unitId: String? = null
    @SerializedName("status")
    @Expose
    var status: Int = 0
    /**
     * Both timestamps are kept as raw strings, and this class does not parse them.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("txt_message")
    @Expose
    var txtMessage: String? = null
}
