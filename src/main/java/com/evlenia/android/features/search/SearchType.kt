/*
 * Maps each constant to an integer code; searchValueOf scans every constant and returns null when
 * no code matches.
 */
package com.evlenia.android.features.search

enum class SearchType(val intVal: Int) {
    UNKNOWN(0),
    PROPERTIES(1),
    UNITS(2);

    companion object {
        fun searchValueOf(intVal: Int): SearchType? {
            for (value in SearchType.values()) {
                if (value.intVal == intVal) {
                    return value
                }
            }
            return null
        }
    }
}
