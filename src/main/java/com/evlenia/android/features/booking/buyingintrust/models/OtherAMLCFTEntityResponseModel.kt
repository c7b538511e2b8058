/*
 * Gson target that reads a response's "entity" object into an OtherAMLCFTEntityModel, leaving the
 * field null when that key is missing.
 */
package com.evlenia.android.features.booking.buyingintrust.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import java.io.Serializable

class OtherAMLCFTEntityResponseModel : Serializable {
    @SerializedName("entity")
    @Expose
    var otherAMLCFTEntityModel: OtherAMLCFTEntityModel? = null
}
