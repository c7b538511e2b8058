/*
 * Runs once per process before any activity. onCreate stores the instance in the companion, then
 * sets up the libraries in an order where later steps rely on earlier ones. The companion holds
 * process-wide state that other classes read: the instance for resource access, the locale
 * manager, and the activity counter that LocaleActivityCallbacks keeps.
 */
package com.evlenia.android.features.common.ui.activities

import android.app.Application
import android.os.Bundle
import android.util.Log

import com.evlenia.android.managers.RealmManager
import com.evlenia.android.managers.SharedPreferencesManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.LocaleActivityCallbacks
import com.evlenia.android.util.LocaleManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.wg.helperlibrary.HelperLibrary

/**
 * The application: starts the helper library, the preferences, the language, the environment
 * settings, Realm and Firebase before any activity runs, and counts the started activities so the
 * app knows whether it is in the foreground.
 */
class EvleniaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so that code reached below through getsInstance finds it; because sInstance is
        // lateinit, reading it before this line throws.
        sInstance = this

        HelperLibrary.initHelperLibrary(applicationContext)
        // AppEnvironment reads the chosen environment and server country from these preferences.
        SharedPreferencesManager.init(this)
        // Stored in the companion so other classes can reach it through getLocaleManager or the
        // static field.
        localeManager = LocaleManager(this)

        // One object serves both registrations: as activity lifecycle callbacks it sees each
        // activity start and stop, and as component callbacks it receives configuration changes.
        val activityCallbacks = LocaleActivityCallbacks()
        registerActivityLifecycleCallbacks(activityCallbacks)
        registerComponentCallbacks(activityCallbacks)

        // Needs the preferences initialized above, so it must stay after
        // SharedPreferencesManager.init.
        updateAppEnvironment()
        RealmManager.init(this)
        initFirebase()
    }

    /**
     * Firebase Messaging needs a default FirebaseApp. The settings are placeholders: push
     * registration with them fails, and that failure is left as it is.
     */
    private fun initFirebase() {
        // Returns when a FirebaseApp already exists, because initializing the default app a second
        // time throws.
        if (FirebaseApp.getApps(this).isNotEmpty()) return
        val options = FirebaseOptions.Builder()
            .setApplicationId("1:0:android:0")
            .setApiKey("placeholder-api-key")
            .setProjectId("placeholder-project")
            .build()
        // No name is passed, so this registers the default app that Firebase Messaging looks up.
        FirebaseApp.initializeApp(this, options)
    }

    /**
     * Records an analytics event; there is no analytics service in the app, so the event goes to
     * the log.
     */
    fun analyticsLog(event: String, params: Bundle?) {
        // A null bundle prints as an empty string; otherwise the bundle's toString is logged.
        Log.i(TAG, "event $event ${params ?: ""}")
    }

    /**
     * Records whether the current user is signed in; like analyticsLog, it goes to the log.
     */
    fun analyticsIsUserLoggedIn(isLoggedIn: Boolean) {
        Log.i(TAG, "user logged in: $isLoggedIn")
    }

    companion object {
        private const val TAG = "EvleniaApplication"

        /**
         * Assigned in onCreate, and every static accessor here that returns the instance depends
         * on it.
         */
        lateinit var sInstance: EvleniaApplication

        /** Set by SplashActivity from the Play services check; the video menu needs it. */
        var ISGoogleApiAvailable: Boolean = false

        /** Activities started and not yet stopped, kept by LocaleActivityCallbacks. */
        @JvmField
        var numOfActivities: Int = 0

        /** Set when all of the app's screens were hidden. */
        var fromBackground: Boolean = false

        /**
         * JvmField exposes it to Java as a static field; it stays null until onCreate creates the
         * manager.
         */
        @JvmField
        var localeManager: LocaleManager? = null

        /**
         * Throws if called before onCreate has set sInstance.
         */
        fun getsInstance(): EvleniaApplication = sInstance

        /**
         * Returns the counter that LocaleActivityCallbacks keeps, so 0 means no activity is
         * started.
         */
        fun getNumOfActivities(): Int = numOfActivities

        fun getLocaleManager(): LocaleManager? = localeManager

        /**
         * Reloads the environment settings (API and site URLs) after the environment or the server
         * country changed in the preferences.
         */
        fun updateAppEnvironment() {
            // A companion function, so it can be called without the instance; onCreate also calls
            // it at startup.
            AppEnvironment.init()
        }
    }
}
