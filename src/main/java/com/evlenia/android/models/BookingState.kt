/*
 * Numbers the booking steps 1 to 5, from unit selection through to summary, in declaration order.
 */
package com.evlenia.android.models

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class BookingState {
    companion object {
        const val UNIT_SELECTION = 1
        const val PERSONAL_DETAILS = 2
        const val UPLOAD_DOCUMENTS = 3
        const val AGENT_SELECTION = 4
        const val SUMMARY = 5
    }
}
