/*
 * Holds booking selection settings read by Gson. Each flag arrives as a string and reads true only
 * for "1" or "true".
 */
package com.evlenia.android.features.properties.models

import com.google.gson.annotations.SerializedName

class SelectionModel {

    @SerializedName("enable")
    private var enableData: String = ""
    val enable: Boolean
        get() = enableData == "1" || enableData == "true"


    @SerializedName("required_during_booking")
    private var required_during_booking: String? = null

    /**
     * A null value, which is also the default when the key is missing, reads as false.
     */
    val requiredDuringBooking: Boolean
        get() = required_during_booking == "1" || required_during_booking == "true"


    @SerializedName("enable_auto_selection_after_expiry")
    private var enable_auto_selection_after_expiry: String = ""
    val enableAutoSelectionAfterExpiry: Boolean
        get() = enable_auto_selection_after_expiry == "1" || enable_auto_selection_after_expiry == "true"

    /**
     * Kept as the raw string; nothing here parses it as a date.
     */
    @SerializedName("expiry_date")
    var expiry_date: String? = null

}
