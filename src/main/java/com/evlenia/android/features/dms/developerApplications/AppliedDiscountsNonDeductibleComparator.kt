/*
 * Orders applied discounts by what DeveloperSalesManager.isNonDeductibleDiscountType returns for
 * each discount's type.
 */
package com.evlenia.android.features.dms.developerApplications

import com.evlenia.android.models.PropertyDiscountsModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class AppliedDiscountsNonDeductibleComparator<T> : Comparator<T> {

    /**
     * Both items must be PropertyDiscountsModel, or the cast throws ClassCastException.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            DeveloperSalesManager.isNonDeductibleDiscountType((p0 as PropertyDiscountsModel).type),
            DeveloperSalesManager.isNonDeductibleDiscountType((p1 as PropertyDiscountsModel).type)
        )
    }

}
