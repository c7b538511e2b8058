/*
 * Gson model of one thumbnail size; width and height stay 0 when the JSON omits them.
 */
package com.evlenia.android.features.youtubeplaylist.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One size of a video thumbnail.
 */
class YoutubeThumbnailItem : Serializable {

    @SerializedName(value = "url")
    var url: String? = null

    @SerializedName(value = "width")
    var width: Int = 0

    @SerializedName(value = "height")
    var height: Int = 0
}
