/*
 * Open exception type with no message, for other exceptions to extend.
 */
package com.evlenia.android.features.common.exceptions

open class SSException : Exception()
