/*
 * Holds the single enquiry object that Gson parses from the enquiry key of a reply.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.properties.models.EnquiryModel

class EnquiryResponseModel {

    @Expose
    @SerializedName("enquiry")
    var enquiry: EnquiryModel?=null
}
