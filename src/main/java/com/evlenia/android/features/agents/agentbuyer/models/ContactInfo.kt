/*
 * Gson fills it by key. id and verified are boxed, so null marks an absent key, while 0 is a real
 * unverified state.
 */
package com.evlenia.android.features.agents.agentbuyer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An email address or phone number of a buyer.
 */
class ContactInfo : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    /** 1 once the contact is verified, 0 before. */
    @SerializedName("verified")
    @Expose
    var verified: Int? = null
}
