/*
 * Loads a project's broker team for the listing view and removes brokers from it. init shows a
 * loading message and fetches the team by the property's project id. On error it offers a retry
 * that repeats the same request; otherwise it hides the message and passes the property name and
 * payload to setData. A successful removal calls init again, so the list is reloaded from the
 * server. A failed removal reports false through deleteEOIResponse.
 */
package com.evlenia.android.features.agents.teamIC.projectTeam.presenters

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.teamIC.projectTeam.interfaces.IProjectTeamManagementListingView
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamBrokersModel
import com.evlenia.android.features.agents.teamIC.projectTeam.models.ProjectTeamResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager

import retrofit2.Response

class ProjectTeamManagementListingPresenter(
    private val mRetrofitManager: RetrofitManager,
    private val propertyLaunchId: Int,
    private val property: Property
) : AbstractPresenter<IProjectTeamManagementListingView>() {

    override fun init() {
        // Nothing is fetched while no valid view is attached.
        if (!isValidView()) return
        getProjectTeamBrokers()
    }

    private fun getProjectTeamBrokers() {
        if (isValidView()) {
            view?.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        val callback = ICallback<ProjectTeamResponseModel?> { error: Error?, response: retrofit2.Response<BasicResponseModel<ProjectTeamResponseModel?>?>? ->
            if (error != null) {
                // The retry action runs this whole method again, so the loading message and a
                // fresh callback are set up each time.
                view?.showUserMessageRetry(
                    error.toString() ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry)
                ) { getProjectTeamBrokers() }
                return@ICallback
            }
            view?.hideUserMessage()
            // The payload may be null, for example when the body is missing, so the view has to
            // handle a null model.
            view?.setData(property.name, response?.body()?.data)
        }
        // A null projectId falls back to 0, and the request is still sent with it.
        mRetrofitManager.getBrokerProjectTeam(property.projectId ?: 0, callback)
    }

    fun removeBrokerFromProjectTeam(projectTeamBrokersModel: ProjectTeamBrokersModel) {
        val callback = ICallback<JsonObject?> { error: Error?, response: Response<BasicResponseModel<JsonObject?>?>? ->
            if (!isValidView() || !isValidActivity) return@ICallback
            if (response != null && response.isSuccessful) {
                // Success reloads the whole team instead of editing the shown list, so the view
                // gets a fresh setData.
                init()
            } else {
                view?.deleteEOIResponse(false)
            }
        }
        mRetrofitManager.removeBrokerFromProjectTeam(projectTeamBrokersModel.projectId, projectTeamBrokersModel.brokerUserId, callback)
    }
}
