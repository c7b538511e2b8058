/*
 * Orders applied discounts in ascending order of their order field.
 */
package com.evlenia.android.features.dms.developerApplications

import com.evlenia.android.models.PropertyDiscountsModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class AppliedDiscountsOrderComparator<T> : Comparator<T> {

    /**
     * Items must be PropertyDiscountsModel. compareValues ranks a null order, if the field allows
     * one, before any value.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as PropertyDiscountsModel).order, (p1 as PropertyDiscountsModel).order)
    }

}
