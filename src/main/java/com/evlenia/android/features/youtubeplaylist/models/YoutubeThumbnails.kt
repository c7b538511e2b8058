/*
 * Gson fills one optional image entry per size key of the response's thumbnail object, so any size
 * missing from the JSON stays null; the JSON key default is mapped to defaultThumbnail.
 */
package com.evlenia.android.features.youtubeplaylist.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class YoutubeThumbnails : Serializable {

    @SerializedName(value = "default")
    var defaultThumbnail: YoutubeThumbnailItem? = null

    @SerializedName(value = "medium")
    var medium: YoutubeThumbnailItem? = null

    @SerializedName(value = "high")
    var high: YoutubeThumbnailItem? = null

    @SerializedName(value = "standard")
    var standard: YoutubeThumbnailItem? = null

    @SerializedName(value = "maxres")
    var maxres: YoutubeThumbnailItem? = null
}
