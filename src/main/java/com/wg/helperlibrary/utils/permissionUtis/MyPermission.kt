/*
 * Gives version-aware permission checks. Below API 23, every permission counts as granted and no
 * rationale is ever due, so callers can run the same checks on every Android version.
 */
package com.wg.helperlibrary.utils.permissionUtis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

object MyPermission {

    /** Opens this app's page in the system settings, where a blocked permission can be granted. */
    @JvmStatic
    fun appDetailSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Runtime permissions exist from Android 6.0 (API 23) on. */
    @JvmStatic
    fun isMarshmallowOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Below API 23 this returns true without checking, because permissions are granted at install
     * there.
     */
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        !isMarshmallowOrLater() || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Below API 23 this returns false, because there is no rationale to show.
     */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        isMarshmallowOrLater() && activity.shouldShowRequestPermissionRationale(permission)
}
