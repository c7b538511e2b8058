/*
 * Screen contract that the broker-overview presenter drives: it toggles a progress dialog, shows
 * error popups, and receives the broker list together with project broker data keyed by string.
 */
package com.evlenia.android.features.booking.agentselection.interfaces

import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.common.views.BaseView

import java.util.HashMap

interface IBookingBrokerOverviewView : BaseView {
    fun showProgressDialog(show: Boolean)
    fun setData(brokers: List<AgentModel>?, projectBrokersData: HashMap<String, BKAgent>?)
    fun showErrorPopUp(message: String?)
}
