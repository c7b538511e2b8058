/*
 * Names the two sign-in channels as lowercase strings, email and phone.
 */
package com.evlenia.android.models

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AuthMethod {
    companion object {
        const val EMAIL = "email"
        const val PHONE = "phone"
    }
}
