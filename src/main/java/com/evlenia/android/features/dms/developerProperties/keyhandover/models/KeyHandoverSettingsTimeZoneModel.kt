/*
 * Gson-mapped time zone entry with an id, a display label and a time text, all nullable and
 * defaulting to null.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KeyHandoverSettingsTimeZoneModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("time")
    var time: String? = null,
) : Serializable
