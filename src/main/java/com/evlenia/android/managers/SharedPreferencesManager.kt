/*
 * Keeps a few app-wide settings in one private SharedPreferences file: the advertising id, the app
 * environment, the server country and a splash message. A single instance is created by init with
 * the Application and reached through instance or getInstance, both of which return null until
 * init has run. Each property reads the preferences on every access and writes through a freshly
 * obtained editor.
 */
package com.evlenia.android.managers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.evlenia.android.util.Constants
import com.evlenia.android.util.Util

class SharedPreferencesManager private constructor(private val context: Context) {
    /**
     * Fetched from the context on each access rather than cached.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns a new Editor on every access, so each setter copies it into a local first. Calling
     * putX and commit directly on this property would use two separate editors and drop the write.
     */
    private val editor: SharedPreferences.Editor
        get() = preferences.edit()

    var googleAdvertisingId: String?
        get() {
            return preferences.getString(GOOGLE_ADVERTISING_ID, null)
        }
        set(value) {
            val editorBuilder = editor
            editorBuilder.putString(GOOGLE_ADVERTISING_ID, value)
            // apply writes in the background, while the other setters use commit, which blocks
            // until the value is stored.
            editorBuilder.apply()
        }

    /**
     * Reads 3 when nothing has been stored yet.
     */
    var appEnvironment: Int
        get() = preferences.getInt(APP_ENVIRONMENT_ID, 3)
        set(value) {
            val editor = editor
            editor.putInt(APP_ENVIRONMENT_ID, value)
            editor.commit()
        }

    var serverCountry: Int
        get() {
            // First use: pick the country from the device time zone (764 for Thailand, otherwise 702)
            if (preferences.getInt(SERVER_COUNTRY_ID, -1) == -1) {
                // Assigning the property runs the setter below, which commits, so the next read
                // finds a stored value and skips this branch.
                serverCountry = if (Util.isThailandTimeZone()) Constants.THAILAND_COUNTRY_CODE else Constants.SINGAPORE_COUNTRY_CODE
            }
            return preferences.getInt(SERVER_COUNTRY_ID, Constants.SINGAPORE_COUNTRY_CODE)
        }
        set(value) {
            val editor = editor
            editor.putInt(SERVER_COUNTRY_ID, value)
            editor.commit()
        }

    /**
     * Reads an empty string when unset; its key is written inline rather than kept as a constant.
     */
    var splashMessage: String?
        get() = preferences.getString("splash_screen_msg", "")
        set(message) {
            val editor = editor
            editor.putString("splash_screen_msg", message)
            editor.commit()
        }

    companion object {
        private const val PREFS_NAME = "evlenia_shared_prefs"
        private const val GOOGLE_ADVERTISING_ID = "google_advertising_id"
        private const val APP_ENVIRONMENT_ID = "app_environment_id"
        private const val SERVER_COUNTRY_ID = "server_country_id"

        @get:JvmName("instance")
        var instance: SharedPreferencesManager? = null
            private set

        // Callers use both SharedPreferencesManager.instance and getInstance(); the property keeps
        // a JVM name of its own so the two don't clash.
        fun getInstance(): SharedPreferencesManager? = instance

        /**
         * Must run before any access through instance or getInstance; calling it again replaces
         * the instance.
         */
        fun init(application: Application) {
            instance = SharedPreferencesManager(application)
        }
    }
}
