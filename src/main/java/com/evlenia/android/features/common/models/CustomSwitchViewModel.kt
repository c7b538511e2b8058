/*
 * Immutable id, name and checked flag; data-class equality compares all three.
 */
package com.evlenia.android.features.common.models

data class CustomSwitchViewModel(
    val id: Int,
    val name: String,
    val isChecked: Boolean
)
