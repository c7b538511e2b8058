/*
 * Maps the two portfolio list kinds to integer codes.
 */
package com.evlenia.android.features.portfolio

enum class PortfolioListType(val intVal: Int) {
    HISTORY(1),
    FAVOURITE(2);

    companion object {
        /**
         * This is a linear search, so an unknown code such as 3 returns null instead of throwing.
         */
        public fun permissiveValueOf(intVal: Int): PortfolioListType? {
            for (type in values()) {
                if (type.intVal == intVal) {
                    return type
                }
            }
            return null
        }
    }
}
