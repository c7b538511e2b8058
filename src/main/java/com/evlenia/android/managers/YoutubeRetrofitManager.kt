/*
 * Fetches one page of a YouTube playlist through the YouTube Data API v3 and posts the outcome on
 * SSBus as a GetYoutubeDataEvent. The single instance is created lazily by the companion getter.
 * Its init block builds the OkHttp client, the Retrofit instance and IYoutubeWebServices, so
 * getYouTubeplayList can use mApiService right away. Paging relies on the caller passing back a
 * next-page token.
 */
package com.evlenia.android.managers

import android.text.TextUtils
import com.evlenia.android.api.services.IYoutubeWebServices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.youtubeplaylist.events.GetYoutubeDataEvent
import com.evlenia.android.features.youtubeplaylist.models.YouTubeParentModel
import com.evlenia.android.util.LogUtil
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YoutubeRetrofitManager private constructor() {
    private var ssApiOkHttpClient: OkHttpClient? = null
    private var ssApiRetrofit: Retrofit? = null
    private var mApiService: IYoutubeWebServices? = null
    private val ssBus: SSBus = SSBus.getInstance()
    private fun initializeSsApiService() {
        ssApiOkHttpClient = OkHttpClient.Builder().build()
        // Retrofit requires the base URL to end in "/", so that relative service paths resolve
        // under youtube/v3.
        ssApiRetrofit = Retrofit.Builder().baseUrl("https://www.googleapis.com/youtube/v3/")
                .client(ssApiOkHttpClient!!)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        mApiService = ssApiRetrofit!!.create(IYoutubeWebServices::class.java)
    }

    /**
     * Requires ApplicationState's configModel and its youtubePlayListId to be set, and asks for up
     * to 10 snippet items. A null or empty nextToken requests the first page; any other value is
     * sent as pageToken.
     */
    fun getYouTubeplayList(nextToken: String?) {
        val map: MutableMap<String, String> = HashMap()
        map["playlistId"] = ApplicationState.getInstance().configModel!!.youtubePlayListId!!
        map["key"] = "YOUR_YOUTUBE_API_KEY"
        map["maxResults"] = "10"
        map["part"] = "snippet"
        if (!TextUtils.isEmpty(nextToken)) {
            map["pageToken"] = nextToken!!
        }
        // enqueue runs asynchronously, so this method returns before any event is posted. When
        // Error.error(response) yields an error, its text is posted instead of the body, and a
        // network failure in onFailure is posted the same way.
        mApiService!!.getYouTubePlayList(map).enqueue(object : Callback<YouTubeParentModel> {
            override fun onResponse(call: Call<YouTubeParentModel>, response: Response<YouTubeParentModel>) {
                val error = Error.error(response)
                val model = response.body()
                if (error == null)
                    ssBus.post(GetYoutubeDataEvent(model))
                else
                    ssBus.post(GetYoutubeDataEvent(error.toString()))
            }

            override fun onFailure(call: Call<YouTubeParentModel>, t: Throwable) {
                LogUtil.i("Failed:", "getYouTubeplayList", t)
                val error = Error.error(t)
                ssBus.post(GetYoutubeDataEvent(error.toString()))
            }
        })
    }

    companion object {
        /**
         * The getter creates the manager on first read and returns that same one afterwards; the
         * private setter keeps outside code from replacing it.
         */
        var instance: YoutubeRetrofitManager? = null
            get() {
                if (field == null) {
                    field = YoutubeRetrofitManager()
                }
                return field
            }
            private set
    }

    init {
        initializeSsApiService()
    }
}
