/*
 * Ascending comparison of BKBuyerModel by order, so lower order values sort first; null items
 * throw NullPointerException.
 */
package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

class BookingSetCompleteBuyerProfilesComparator : Comparator<BKBuyerModel> {
    override fun compare(o1: BKBuyerModel?, o2: BKBuyerModel?): Int {
        return o1!!.order.compareTo(o2!!.order)
    }
}
