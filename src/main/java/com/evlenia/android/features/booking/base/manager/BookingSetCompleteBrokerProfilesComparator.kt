/*
 * Sorts AgentModel items ascending by brokerRoleId; a null argument throws NullPointerException
 * through the !! operator.
 */
package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.features.agents.agent.models.AgentModel

class BookingSetCompleteBrokerProfilesComparator : Comparator<AgentModel> {
    override fun compare(o1: AgentModel?, o2: AgentModel?): Int {
        return o1!!.brokerRoleId.compareTo(o2!!.brokerRoleId)
    }
}
