/*
 * Holds the minutes left in a sale session, and stays 0 when the key is absent.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKSaleSessionData : Serializable {

    @SerializedName("session_remaining_minutes")
    @Expose
    var remainingMinute = 0


}
