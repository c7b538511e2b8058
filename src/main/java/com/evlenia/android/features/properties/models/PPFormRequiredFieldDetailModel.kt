package com.evlenia.android.features.properties.models

import com.google.gson.annotations.SerializedName

/**
 * Settings for one form field; if the JSON has no values, the field is visible but not required.
 */
class PPFormRequiredFieldDetailModel {

    @SerializedName("visible")
    private var visible: Boolean? = null

    @SerializedName("required")
    private var required: Boolean? = null

    /**
     * label defaults to an empty string, so it is non-null unless the JSON sends null.
     */
    @SerializedName("label")
    var label = ""

    @SerializedName("comment")
    private var comment: String? = null

    /**
     * A missing visible value counts as visible; only an explicit false hides the field.
     */
    val isVisible: Boolean
        get() = visible == null || visible == true

    /**
     * A hidden field is never required, even if required is true.
     */
    val isRequired: Boolean
        get() = isVisible && required == true
}
