/*
 * Sorts BKBuyerModel items ascending by their order field; a null item throws NullPointerException
 * through the !! operator.
 */
package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

class BookingCheckAndSetCorporateBuyerProfileOrderComparator : Comparator<BKBuyerModel> {
    override fun compare(o1: BKBuyerModel?, o2: BKBuyerModel?): Int {
        return o1!!.order.compareTo(o2!!.order)
    }
}
