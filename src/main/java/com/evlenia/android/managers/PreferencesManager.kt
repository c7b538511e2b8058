/*
 * Stores and reads typed values in one private SharedPreferences file named "USER_PREFS_NAME". The
 * methods that take a Context use the one passed in. The rest fetch the application object through
 * EvleniaApplication.getsInstance(), so that instance must exist before they run. Writes go
 * through apply, except remove, which uses commit. getNewNotificationId builds a counter on top of
 * getInt and putInt.
 */
package com.evlenia.android.managers

import android.content.Context
import android.content.SharedPreferences

import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.util.LogUtil

object PreferencesManager {

    fun getSharedPrefs(context: Context): SharedPreferences {
        // Every accessor in this object goes through here, so they all share the same file and key
        // space.
        return context.getSharedPreferences("USER_PREFS_NAME", Context.MODE_PRIVATE)
    }

    fun getEditableSharedPrefs(context: Context): SharedPreferences.Editor {
        val prefs = getSharedPrefs(context)
        return prefs.edit()
    }

    //Long
    fun putLong(context: Context, key: String?, value: Long) {
        val edit = getSharedPrefs(context).edit()
        edit.putLong(key, value)
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getLong right after sees the new value.
        edit.apply()
    }
    fun getLong(context: Context, key: String?, defValue: Long): Long {
        return getSharedPrefs(context).getLong(key, defValue)
    }

    fun putInt(key: String?, value: Int) {
        LogUtil.d("---testing -  putInt ->", key)
        val context = EvleniaApplication.getsInstance()
        val edit = getSharedPrefs(context).edit()
        edit.putInt(key, value)
        edit.apply()
    }

    fun getInt(key: String?, defValue: Int): Int {
        LogUtil.d("---testing -  getInt ->", key)
        val context = EvleniaApplication.getsInstance()
        return getSharedPrefs(context).getInt(key, defValue)
    }

    fun getNewNotificationId(): Int {
        LogUtil.d("---testing -  getNewNotificationId ->", "ntId")
        // This is a read-increment-write on the "ntId" key. With nothing stored, the default 0
        // gives 1. With 4 stored, the method returns 5 and stores 5.
        val newId: Int = getInt("ntId", 0) + 1
        putInt("ntId", newId)
        return newId
    }

    // ---------------------------FCM Token---------------------
    fun getFirebaseToken(): String {
        LogUtil.d("---testing -  getFirebaseToken ->", "fcm_token")
        // The empty default comes back when no token has been saved yet.
        return getString("fcm_token", "")
    }

    fun setFirebaseToken(token: String?) {
        LogUtil.d("---testing -  setFirebaseToken ->", "fcm_token")
        putString("fcm_token", token)
    }

    // String
    fun putString(key: String?, value: String?) {
        val context = EvleniaApplication.getsInstance()
        val edit = getSharedPrefs(context).edit()
        edit.putString(key, value)
        edit.apply()
    }

    fun getString(key: String?, defValue: String?): String {
        val context = EvleniaApplication.getsInstance()
        // getString can return null when the default is null, and the elvis turns that into "" so
        // the return type stays non-null.
        return getSharedPrefs(context).getString(key, defValue) ?: ""
    }

    //Boolean
    fun putBoolean(key: String?, value: Boolean) {
        val context = EvleniaApplication.getsInstance()
        val edit = getSharedPrefs(context).edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val context = EvleniaApplication.getsInstance()
        return getSharedPrefs(context).getBoolean(key, defValue)
    }

    fun clearAll() {
        LogUtil.d("---testing", "clear")
        val context = EvleniaApplication.getsInstance()
        val edit = getEditableSharedPrefs(context)
        // This drops every key in the file, including "fcm_token" and the "ntId" counter, so the
        // next getNewNotificationId returns 1.
        edit.clear();
        edit.apply()
    }

    fun clearSharedPreference() {
        // Each listed key is removed by its own remove call, which means one commit per key. Keys
        // not named here, such as "fcm_token" and "ntId", are kept. Here "USER_PREFS_NAME" is used
        // as a key, not as the file name.
        remove("USER_PREFS_NAME")
        remove("USER_PREFS_USERNAME")
        remove("USER_PREFS_PASSWORD")
        remove("USER_PREFS_SOCIAL_ID")
        remove("USER_PREFS_SOCIAL_PLATFORM")
        remove("USER_PREFS_DEVICE_ID")
        remove("USER_PREFS_SHOWCASE_URL_DATA")
    }


    fun remove(key: String?) {
        val context = EvleniaApplication.getsInstance()
        val edit = getEditableSharedPrefs(context)
        edit.remove(key)
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // ignored here.
        edit.commit()
    }

}
