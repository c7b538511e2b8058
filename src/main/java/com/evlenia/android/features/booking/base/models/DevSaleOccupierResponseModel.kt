/*
 * Holds the list found under the camelCase key saleOccupiers; it is null when the response omits
 * that key.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DevSaleOccupierResponseModel : Serializable {

    @Expose
    @SerializedName("saleOccupiers")
    var saleOccupiers: ArrayList<BKSaleOccupierModel>? = null

}
