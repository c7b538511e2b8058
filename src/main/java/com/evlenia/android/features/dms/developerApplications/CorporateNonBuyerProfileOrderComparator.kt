/*
 * Orders BKBuyerModel items in ascending order of their order field.
 */
package com.evlenia.android.features.dms.developerApplications

import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class CorporateNonBuyerProfileOrderComparator<T> : Comparator<T> {

    /**
     * Any item that is not a BKBuyerModel makes the cast throw ClassCastException.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as BKBuyerModel).order, (p1 as BKBuyerModel).order)
    }

}
