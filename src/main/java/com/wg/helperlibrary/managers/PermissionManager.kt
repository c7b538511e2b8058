/*
 * Requests one runtime permission for an Activity through a lazily created shared instance, and
 * checks whether a permission is already held. checkPermission does nothing below Marshmallow or
 * when the permission is already granted. Otherwise it either requests directly, or first shows an
 * explanation dialog whose dismissal sends the request. The result reaches the Activity's own
 * permission-result callback under a fixed request code.
 */
package com.wg.helperlibrary.managers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.wg.helperlibrary.R
import com.wg.helperlibrary.utils.permissionUtis.MyPermission

class PermissionManager private constructor() {
    /**
     * Returns nothing, so the caller learns the outcome only from the activity's permission-result
     * callback carrying PERMISSIONS_REQUEST.
     */
    fun checkPermission(activity: Activity, permission: String) {
        if (MyPermission.isMarshmallowOrLater()) {
            if (!MyPermission.isGranted(activity, permission)) {
                if (MyPermission.shouldShowRationale(activity, permission) || MyPermission.shouldShowRationale(activity, permission)) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Permission needed")
                    builder.setPositiveButton(R.string.ok, null)
                    builder.setMessage("Please confirm Permission")
                    // The request is sent on dismiss, so both the OK button and a back-press
                    // cancel lead on to the system prompt.
                    builder.setOnDismissListener { dialogInterface: DialogInterface? ->
                        activity.requestPermissions(arrayOf(permission), PERMISSIONS_REQUEST)
                    }
                    builder.show()
                } else {
                    activity.requestPermissions(arrayOf(permission), PERMISSIONS_REQUEST)
                }
            }
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return MyPermission.isGranted(context, permission)
    }

    companion object {
        /**
         * Request code the activity must match in its result handler to recognise this request.
         */
        private const val PERMISSIONS_REQUEST = 1009
        private var permissionManager: PermissionManager? = null
        /**
         * Created on first access and then reused, so every caller shares one PermissionManager.
         */
        @JvmStatic
        val instance: PermissionManager?
            get() {
                if (permissionManager == null) {
                    permissionManager = PermissionManager()
                }
                return permissionManager
            }
    }
}
