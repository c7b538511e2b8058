package com.evlenia.android.api.interfaces

/**
 * Callback for a request that yields data of type T; the in-variance lets a handler of a supertype
 * accept a narrower result.
 */
interface CallbackOnResponse<in T> {
    fun onSuccess(data: T?)
    fun onError(error: String?)
}
