/*
 * Produces device identifiers and a readable device name. generateDeviceId derives a name-based
 * UUID from ANDROID_ID, so it repeats for the same ID, and it falls back to a random UUID on any
 * failure. generateUniqueId returns a new random UUID on each call.
 */
package com.wg.helperlibrary.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.Locale
import java.util.UUID

object DeviceUtils {
    fun generateDeviceId(context: Context): String {
        return try {
            val androidId = Settings.Secure.getString(
                    context.contentResolver, Settings.Secure.ANDROID_ID)
            // A 16-character ANDROID_ID is required. Anything else throws into the catch, which
            // substitutes a random UUID, so the result then differs on each call.
            if (androidId == null || androidId.length != 16) {
                throw NumberFormatException("ANDROID_ID null or not 64bit.")
            }
            // nameUUIDFromBytes builds a version-3 UUID from the MD5 of the bytes, so the same
            // input gives the same output.
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        } catch (e: Exception) {
            Log.w("DeviceIdentifier",
                    "Failed to generate UUID from ANDROID_ID. Falling back to random UUID. Reason: "
                            + Log.getStackTraceString(e))
            UUID.randomUUID().toString()
        }
    }
    fun generateUniqueId():String{
        return try {
            UUID.randomUUID().toString()
        } catch (e: Exception) {
            Log.w("DeviceIdentifier",
                    "Failed to generate UUID from ANDROID_ID. Falling back to random UUID. Reason: "
                            + Log.getStackTraceString(e))
            UUID.randomUUID().toString()
        }
    }

    /** Returns the consumer friendly device name  */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix test is case-sensitive. For example, manufacturer Acme with model Acme X1
        // returns acme x1, while model acme X1 returns Acme acme X1.
        return if (model.startsWith(manufacturer)) {
            model.lowercase(Locale.ROOT)
        } else {
            "$manufacturer $model"
        }
    }
}
