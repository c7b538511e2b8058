/*
 * Declares the one operation for passing a login analytics string to the application.
 */
package com.evlenia.android.managers

import com.evlenia.android.features.common.ui.activities.EvleniaApplication

interface ILoginManager {
    fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String)
}
