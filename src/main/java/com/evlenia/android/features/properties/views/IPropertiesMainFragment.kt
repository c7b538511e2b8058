/*
 * Lets the property adapters pass a project-views string to their parent fragment.
 */
package com.evlenia.android.features.properties.views

interface IPropertiesMainFragment {
    fun provideAnalyticData(projectViews : String)
}
