/*
 * Serializable callback pair reporting an untyped result or an untyped error.
 */
package com.wg.helperlibrary.interfaces

import java.io.Serializable

interface IApiCallback : Serializable {
    fun onSuccess(items: Any?)

    fun onFail(error: Any?)
}
