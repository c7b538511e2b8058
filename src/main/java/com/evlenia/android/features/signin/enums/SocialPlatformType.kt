/*
 * Maps stored integer codes to social sign-in platforms; searchValueOf returns the entry whose
 * intVal matches, or null if none does.
 */
package com.evlenia.android.features.signin.enums

enum class SocialPlatformType(val intVal: Int) {
    UNKNOWN(0),
    FACEBOOK(1);

    companion object {
        @JvmStatic
        fun searchValueOf(intValue: Int): SocialPlatformType? {
            for (type in values()) {
                if (type.intVal == intValue) {
                    return type
                }
            }
            return null
        }
    }
}
