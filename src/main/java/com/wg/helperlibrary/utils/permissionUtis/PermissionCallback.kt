/*
 * A two-method listener for the outcome of a permission request; the code that makes the request
 * decides which method runs and when.
 */
package com.wg.helperlibrary.utils.permissionUtis

/**
 * The outcome of a permission request: all granted, or refused; permanentlyDenied holds the
 * refused permissions that the system will no longer ask for ("don't ask again"), so it is empty
 * after a plain refusal.
 */
interface PermissionCallback {
    fun permissionGranted()

    fun permissionRefused(permanentlyDenied: Set<String>)
}
