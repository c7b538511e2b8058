/*
 * Gson model of one playlistItems entry. A reader goes from getSnippet() to the title, the
 * thumbnails, and getResourceId().getVideoId(). Any step can be null when the JSON lacks that key,
 * so each getter's result must be checked.
 */
package com.evlenia.android.features.youtubeplaylist.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One entry of a YouTube playlistItems answer.
 */
class YouTubeItem : Serializable {

    @SerializedName(value = "snippet")
    private var snippet: Snippet? = null

    fun getSnippet(): Snippet? = snippet

    class Snippet : Serializable {

        @SerializedName(value = "title")
        private var title: String? = null

        /**
         * Public and writable, so it is read directly rather than through a getter like its
         * siblings.
         */
        @SerializedName(value = "thumbnails")
        var thumbnails: YoutubeThumbnails? = null

        @SerializedName(value = "resourceId")
        private var resourceId: ResourceId? = null

        fun getTitle(): String? = title

        fun getResourceId(): ResourceId? = resourceId
    }

    class ResourceId : Serializable {

        @SerializedName(value = "videoId")
        private var videoId: String? = null

        fun getVideoId(): String? = videoId
    }
}
