/*
 * Runs agent searches for an ISearchAgentView and reports each outcome back to it.
 * getSearchResults shows the progress indicator and passes itself to getAgentSearch as the
 * callback. onSuccess hands the brokers list to setData, onError shows a pop-up, and both then
 * hide the progress indicator.
 */
package com.evlenia.android.features.agents.agentSearch

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.managers.RetrofitManager

class SearchForAgentPresenter(
    private val mRetrofitManager: RetrofitManager
) : AbstractPresenter<ISearchAgentView>(), CallbackOnResponse<AgentsListResponseModel> {

    override fun init() {
        isValidView()
    }

    /**
     * filterValue must be non-null, or the !! throws.
     */
    fun getSearchResults( filterValue: String?
    ) {
        if (!isValidView()) return
        view!!.showOrHideProgressBar(true)
        mRetrofitManager.getAgentSearch(
            filterValue!!, this
        )
    }

    override fun onSuccess(data: AgentsListResponseModel?) {
        if (isValidView() && view != null) {
            view!!.hideUserMessage()
            view!!.setData(data?.brokers)
            view!!.showOrHideProgressBar(false)
        }
    }

    override fun onError(error: String) {
        if (view != null) {
            view!!.hideUserMessage()
            view!!.showErrorPopUp(error)
            view!!.showOrHideProgressBar(false)
        }
    }


}
