/*
 * Routes a search response to RetrofitManager's event bus and picks the event by searchType.
 * Property responses are handed to the manager's response parser. Unit responses are parsed here
 * with Gson into a SearchResult, and its units are posted. A missing body, missing data or a
 * transport failure becomes a result event that carries a message instead of results, for
 * PROPERTIES and UNITS. Any other or null searchType posts nothing.
 */
package com.evlenia.android.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.eventbus.GetSearchPropertyResultEvent
import com.evlenia.android.features.common.eventbus.GetSearchUnitsResultEvent
import com.evlenia.android.features.search.SearchType
import com.evlenia.android.features.search.models.SearchResult
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultCallback(private val searchType: SearchType?, private val manager: RetrofitManager) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Only the body is checked, not the status. Retrofit leaves the body null for non-2xx
        // responses, so the else branch also covers HTTP errors.
        if (response.body() != null) {
            when (searchType) {
                SearchType.PROPERTIES -> {
                    manager.mRetrofitResponseParser.onParseSearchPropertiesResponse(response)
                }

                SearchType.UNITS -> {
                    // The TypeToken keeps the generic argument, so Gson builds a SearchResult for
                    // data instead of a map. The JsonObject is turned back into text first because
                    // it is parsed from a string.
                    val type = object : TypeToken<BasicResponseModel<SearchResult>>() {}.type
                    val searchResponse = Gson().fromJson<BasicResponseModel<*>>(response.body().toString(), type)
                    // A body with no data is reported the same way as a null body.
                    val data = searchResponse.data
                    if (data == null) {
                        manager.ssBus.post(GetSearchUnitsResultEvent("Response Data is null"))
                    } else {
                        manager.ssBus.post(GetSearchUnitsResultEvent((data as SearchResult).units))
                    }
                }

                // UNKNOWN has no result event.
                else -> {}
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            when (searchType) {
                SearchType.PROPERTIES -> manager.ssBus.post(GetSearchPropertyResultEvent("Response Data is null"))
                SearchType.UNITS -> manager.ssBus.post(GetSearchUnitsResultEvent("Response Data is null"))
                else -> {}
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        when (searchType) {
            SearchType.PROPERTIES -> manager.ssBus.post(GetSearchPropertyResultEvent(t.message))
            SearchType.UNITS -> manager.ssBus.post(GetSearchUnitsResultEvent(t.message))
            else -> {}
        }
        LogUtil.e("getSearchResult Error", t.message)
    }
}
