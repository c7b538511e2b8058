/*
 * Gson maps one page of the playlist response onto these nullable fields, and the presenter reads
 * nextPageToken from it to ask for the following page.
 */
package com.evlenia.android.features.youtubeplaylist.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class YouTubeParentModel : Serializable {

    @SerializedName(value = "items")
    var items: ArrayList<YouTubeItem>? = null

    @SerializedName(value = "kind")
    var kind: String? = null

    /**
     * The JvmName annotations make the JVM accessor names geteTag and seteTag.
     */
    @SerializedName(value = "etag")
    @get:JvmName("geteTag")
    @set:JvmName("seteTag")
    var eTag: String? = null

    @SerializedName(value = "nextPageToken")
    var nextPageToken: String? = null

    @SerializedName(value = "pageInfo")
    var pageInfo: YoutubePageInfo? = null

}
