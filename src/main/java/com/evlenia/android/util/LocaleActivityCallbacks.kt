/*
 * Registered for activity lifecycle and memory callbacks, it applies the stored language to each
 * new activity and counts started activities in EvleniaApplication.numOfActivities.
 * onActivityStarted increments the count and onActivityStopped decrements it, so zero means no
 * activity is started. Each start also calls LoginManager.startUserSessionTimer. A
 * TRIM_MEMORY_UI_HIDDEN trim sets EvleniaApplication.fromBackground.
 */
package com.evlenia.android.util

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.LoginManager

class LocaleActivityCallbacks: Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        // Runs for every created activity, so its resources use the persisted language; nothing
        // happens while localeManager is null.
        EvleniaApplication.localeManager?.setLocale(activity)

    }

    override fun onActivityStarted(activity: Activity) {
        // A count of zero before the increment means this is the first started activity, so the
        // app is coming to the foreground.
        if (EvleniaApplication.numOfActivities == 0) {
            println("app went to foreground")
        }
        EvleniaApplication.numOfActivities++
        LoginManager.startUserSessionTimer()
        println("app went to ${EvleniaApplication.numOfActivities}")
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Balances the increment in onActivityStarted; for example, two started and two stopped
        // leaves 0, the background case.
        EvleniaApplication.numOfActivities--
        if (EvleniaApplication.numOfActivities == 0) {
            println("app went to background")
        }
        println("app went to ${EvleniaApplication.numOfActivities}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        // Only this level sets the flag; other trim levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            println("app went to background trim")
            println("app went to ${EvleniaApplication.numOfActivities}")
            EvleniaApplication.fromBackground = true

        }
    }
}
