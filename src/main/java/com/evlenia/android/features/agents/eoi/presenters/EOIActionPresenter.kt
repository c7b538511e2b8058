/*
 * Presenter for an IEOIActionView that passes EOI transfer requests, with the EOI id and the
 * target agent id, to RetrofitManager.
 */
package com.evlenia.android.features.agents.eoi.presenters

import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.iterfaces.IEOIActionView
import com.evlenia.android.features.agents.eoi.models.GetEOIActionEvent
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.managers.RetrofitManager

class EOIActionPresenter(private val mRetrofitManager: RetrofitManager) : AbstractPresenter<IEOIActionView>() {

    override fun init() {
        if (!isValidView())
            return
    }

    fun trasnferEOI(eoiId: Int, agentId: Int) {
        // No callback is passed, so this presenter does not handle the outcome of the transfer.
        mRetrofitManager.transferEOI(eoiId, agentId)
    }

    fun withdrawEOI() {}

    fun deleteEOI() {}

    fun onEOIActionEvent(event: GetEOIActionEvent) {
        when (event.actionState) {
            EOIActionState.TRANSFER -> {
            }
            EOIActionState.DELETE -> {
            }
            EOIActionState.WITHDRAW -> {
            }
            else -> {}
        }
    }
}
