/*
 * Codes 1 to 4 tell which flow asks for authentication: 2FA setup, login, booking or EOI.
 */
package com.evlenia.android.models

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AuthType {
    companion object {
        const val ENABLE_2FA = 1
        const val LOGIN = 2
        const val BOOK_NOW = 3
        const val EOI = 4
    }
}
