/*
 * Lint-checked Int codes for a price type: FIXED is 1 and NEGOTIABLE is 2.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef

@IntDef(
    PriceType.FIXED,
    PriceType.NEGOTIABLE)
@Retention(AnnotationRetention.SOURCE)
annotation class PriceType {
    companion object {
        const val FIXED = 1
        const val NEGOTIABLE = 2
    }
}
