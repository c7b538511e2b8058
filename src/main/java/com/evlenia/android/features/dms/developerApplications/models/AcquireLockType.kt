/*
 * Integer lock-type codes; the source-only annotation is dropped after compilation, leaving plain
 * constants.
 */
package com.evlenia.android.features.dms.developerApplications.models

@Retention(AnnotationRetention.SOURCE)
annotation class AcquireLockType {
    companion object {
        const val LOCK_TYPE_SALE_APPLICATION_REVIEW = 10
        const val LOCK_TYPE_SALE_GENERATE_OTP = 20
    }
}
