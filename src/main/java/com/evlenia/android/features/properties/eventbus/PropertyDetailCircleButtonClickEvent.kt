/*
 * Carries the id of the clicked circle button; an omitted id defaults to 0.
 */
package com.evlenia.android.features.properties.eventbus

data class PropertyDetailCircleButtonClickEvent(
    val id: Int = 0
)
