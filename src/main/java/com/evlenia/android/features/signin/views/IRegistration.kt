/*
 * Declares one hook for logging a named login analytics event through the application.
 */
package com.evlenia.android.features.signin.views

import com.evlenia.android.features.common.ui.activities.EvleniaApplication

interface IRegistration {
    fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String)
}
