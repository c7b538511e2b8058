/*
 * Lint-checked Int values for enquiry status: PENDING is 0 and SUCCESS is 1.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef

@IntDef(
    EnquiryStatus.PENDING,
    EnquiryStatus.SUCCESS)
@Retention(AnnotationRetention.SOURCE)
annotation class EnquiryStatus {
    companion object {
        const val PENDING = 0
        const val SUCCESS = 1
    }
}
