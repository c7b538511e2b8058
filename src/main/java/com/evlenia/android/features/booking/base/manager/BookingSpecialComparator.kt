/*
 * Sorts BKBuyerModel ascending by order; equal order values compare as zero, and nulls throw.
 */
package com.evlenia.android.features.booking.base.manager

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

class BookingSpecialComparator : Comparator<BKBuyerModel> {
    override fun compare(o1: BKBuyerModel?, o2: BKBuyerModel?): Int {
        return o1!!.order.compareTo(o2!!.order)
    }
}
