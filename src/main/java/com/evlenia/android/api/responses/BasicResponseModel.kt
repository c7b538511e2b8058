/*
 * Gson fills each field from its JSON key. Every property has a default, so Kotlin gives the class
 * a no-arg constructor, and an answer without success reads as false.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The envelope of every answer of the app's server: the payload in data, with success, code,
 * sub_code and message beside it; error carries the message of a request that failed.
 */
class BasicResponseModel<T>(
    @SerializedName("message")
    @Expose
    var message: String? = null
) {

    /**
     * From Java, getData() is this property's getter; the function below serves Kotlin callers and
     * is renamed getDataValue on the JVM so the two don't clash.
     */
    @SerializedName("data")
    @Expose
    var data: T? = null

    @SerializedName("success")
    @Expose
    var success: Boolean = false

    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("sub_code")
    @Expose
    var subCode: Int? = null

    @SerializedName("error")
    @Expose
    var error: ErrorModel? = null

    // Some callers read the payload as getData().
    @JvmName("getDataValue")
    fun getData(): T? = data

    class ErrorModel {
        @SerializedName("message")
        @Expose
        var message: String? = null
    }
}
