/*
 * Retrofit call that issues a GET to the playlistItems endpoint, sending each map entry as a query
 * parameter.
 */
package com.evlenia.android.api.services

import com.evlenia.android.features.youtubeplaylist.models.YouTubeParentModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IYoutubeWebServices {
    @GET("playlistItems")
    fun getYouTubePlayList(@QueryMap queryMap: Map<String, String>): Call<YouTubeParentModel>
}
