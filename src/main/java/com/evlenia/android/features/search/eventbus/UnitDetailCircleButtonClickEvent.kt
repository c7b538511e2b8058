/*
 * Immutable value holding a single integer id that defaults to 0.
 */
package com.evlenia.android.features.search.eventbus

data class UnitDetailCircleButtonClickEvent(
    val id: Int = 0
)
