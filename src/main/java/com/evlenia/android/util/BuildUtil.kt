package com.evlenia.android.util

import com.evlenia.android.BuildConfig

/**
 * BuildUtil.kt
 * This class provides functionality for the build
 *
 */
object BuildUtil {

    /**
     * Returns true if it is running in a release build
     */
    val isRelease: Boolean
        get() = BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)

    /**
     * Returns true if it is running in a debug build
     */
    fun isDebug(): Boolean = !isRelease
}
