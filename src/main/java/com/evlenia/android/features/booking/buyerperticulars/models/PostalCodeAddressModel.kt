/*
 * Holds one address result that Gson parses from a postal-code search. Each field is read from its
 * upper-case JSON key.
 */
package com.evlenia.android.features.booking.buyerperticulars.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PostalCodeAddressModel : Serializable {

    @SerializedName("ADDRESS")
    @Expose
    var address: String? = null
        /**
         * The setters are private, so only Gson's reflection writes these fields. Any key missing
         * from the JSON keeps its null default.
         */
        private set

    @SerializedName("BLK_NO")
    @Expose
    var blockNo: String? = null
        private set

    @SerializedName("BUILDING")
    @Expose
    var building: String? = null
        private set

    @SerializedName("POSTAL")
    @Expose
    var postalCode: String? = null
        private set

    @SerializedName("ROAD_NAME")
    @Expose
    var roadName: String? = null
        private set

    @SerializedName("SEARCHVAL")
    @Expose
    var searchVal: String? = null
        private set

}
