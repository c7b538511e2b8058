/*
 * Response wrapper whose instrument key Gson maps to one instrument, or null.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BKInstrumentResponse {

    @SerializedName("instrument")
    @Expose
    var instrument: BKInstrument? = null
}
