/*
 * Wraps the developer object that Gson maps from the developer key; it is null if the key is
 * missing.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.properties.models.details.DeveloperModel

class DeveloperProfileResponseModel {
    @Expose
    @SerializedName("developer")
    var developer: DeveloperModel? = null
}
