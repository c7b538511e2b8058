/*
 * Reports a request's outcome through one of two calls: onSuccess with the parsed payload, or
 * onError with a message.
 */
package com.evlenia.android.api.interfaces;

/**
 * Callback for a request that yields data of type T. Declared in Java: its implementations choose
 * the nullability of data and error each their own way; a method that takes a handler of a
 * supertype declares its parameter as CallbackOnResponse<in T>.
 */
public interface CallbackOnResponse<T> {
    void onSuccess(T data);

    void onError(String error);
}
