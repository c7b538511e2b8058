/*
 * Loads an agent's buyers through RetrofitManager and relays the results to an IAgentBuyersView.
 * Results arrive on Otto @Subscribe handlers, not as return values. The buyer-list handler shows
 * either a retry prompt or the data, and the verification handler forwards its success flag and
 * message. Both handlers return early when the view is not valid.
 */
package com.evlenia.android.features.agents.agentbuyer.presenters

import android.view.View
import com.evlenia.android.R
import com.evlenia.android.features.agents.agentbuyer.interfaces.IAgentBuyersView
import com.evlenia.android.features.agents.agentbuyer.models.GetAgentBuyerVerificationEvent
import com.evlenia.android.features.agents.agentbuyer.models.GetAgentBuyersEvent
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.RetrofitManager
import com.squareup.otto.Subscribe

class AgentBuyersPresenter(private val mRetrofitManager: RetrofitManager) :
    AbstractPresenter<IAgentBuyersView>() {
    override fun init() {
        if (!isValidView) {
            return
        }
        agentBuyersFromServer
    }

    /**
     * A Unit property used as an action: each read shows the loading message and asks
     * RetrofitManager for buyers again, which is how init and the retry button refetch.
     */
    private val agentBuyersFromServer: Unit
        get() {
            if (isValidView) {
                view!!.showUserMessageLoading(activity!!.getString(R.string.loading))
            }
            mRetrofitManager.agentBuyers
        }

    @Subscribe
    fun onAgentBuyersEvent(event: GetAgentBuyersEvent) {
        if (!isValidView) {
            return
        }
        if (event.error) {
            view!!.showUserMessageRetry(
                event.errorMessage ?: EvleniaApplication.getsInstance().getString(
                    R.string.an_error_occurred_please_retry
                )
            ) { v: View? -> agentBuyersFromServer }
            return
        }
        if (view != null) {
            view!!.hideUserMessage()
            // On success the event must carry a list model, since it is unwrapped with !!.
            view!!.setData(event.bkBuyersListModel!!.buyers)
        }
    }

    fun sendVerificationRequest(buyersId: Int) {
        mRetrofitManager.sendVerificationRequest(buyersId)
    }

    @Subscribe
    fun onVerificationRequestSend(event: GetAgentBuyerVerificationEvent) {
        if (!isValidView) {
            return
        }
        view!!.verificationEmailStatus(
            event.isSuccess,
            event.message
        )
    }
}
