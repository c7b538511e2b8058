/*
 * Sorts sale assets by ascending witnessId, mapping a null id to Int.MAX_VALUE so those assets
 * sort last.
 */
package com.evlenia.android.features.agents.teamIC.views

import com.evlenia.android.features.booking.base.models.BKSaleAsset

internal class SaleWitnessIdComparator : Comparator<BKSaleAsset> {
    override fun compare(o1: BKSaleAsset, o2: BKSaleAsset): Int {
        return compareValues(o1.witnessId ?: Int.MAX_VALUE, o2.witnessId ?: Int.MAX_VALUE)
    }
}
