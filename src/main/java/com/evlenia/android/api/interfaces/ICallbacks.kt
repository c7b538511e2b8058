package com.evlenia.android.api.interfaces

/**
 * The request methods take callbacks of T and of T? alike (ICallback<in T>); both take the answers
 * of T as they are.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ICallback<in T>.exact(): ICallback<T> = this as ICallback<T>
