/*
 * Serializable functional interface, so a lambda can receive one untyped response.
 */
package com.wg.helperlibrary.interfaces

import java.io.Serializable

fun interface IResponseCallback : Serializable {
    fun onResponse(response: Any?)
}
