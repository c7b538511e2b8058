/*
 * Handles the reply to a paged agents request: a successful response with data hands the agents to
 * the AgentsRepository singleton, then posts an event with the total count on the retrofit
 * manager's bus. Unsuccessful responses and transport failures post an event carrying error text
 * instead, and responses without usable data also go through the logout-alert check.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.GetAllAgentsResponseModel
import com.evlenia.android.features.agents.agent.eventbus.GetAllAgentsEvent
import com.evlenia.android.features.agents.agent.repositories.AgentsRepository
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isFirstPage is not used here except to be forwarded to saveAgents along with each page received.
 */
class GetAllAgentsCallback(private val isFirstPage: Boolean,private val retrofitManager: RetrofitManager) : Callback<BasicResponseModel<GetAllAgentsResponseModel>> {

    override fun onResponse(call: Call<BasicResponseModel<GetAllAgentsResponseModel>>, response: Response<BasicResponseModel<GetAllAgentsResponseModel>>) {
        if (response.isSuccessful) {
            var totalCount: Int? = null
            if (response.body() != null && response.body()?.data != null) {
                val responseModel = response.body()!!.data!!
                totalCount = responseModel.count

                AgentsRepository.getInstance()!!.saveAgents(responseModel.agents, isFirstPage)
            } else {
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            }
            // This count event is posted even when body or data was missing, in which case
            // totalCount stays null.
            retrofitManager.ssBus.post(GetAllAgentsEvent(totalCount))
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            retrofitManager.ssBus.post(GetAllAgentsEvent("Unexpected error!"))
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<GetAllAgentsResponseModel>>, t: Throwable) {
        retrofitManager.ssBus.post(GetAllAgentsEvent(t.message))
        LogUtil.e("getAllAgents Error", t.message)
    }
}
