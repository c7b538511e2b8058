/*
 * Two no-argument callbacks reporting a permission as granted or denied.
 */
package com.wg.helperlibrary.interfaces

interface IPermissionCallBack {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
