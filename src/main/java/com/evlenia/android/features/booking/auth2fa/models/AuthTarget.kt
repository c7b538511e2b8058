/*
 * Enumerates the five contexts an authentication flow can target.
 */
package com.evlenia.android.features.booking.auth2fa.models

enum class AuthTarget {
    CURRENT_USER,
    BUYER,
    START_SESSION,
    FAMILY,
    DEEPLINK
}
