/*
 * Maps the integer codes 1 to 3 to project menu selections.
 */
package com.evlenia.android.features.properties

enum class ProjectsMenuSelectionType(val intVal : Int) {
    ALL_PROJECTS(1),
    LATEST_PROJECTS(2),
    FEATURES_PROJECTS(3);


    companion object {
        /**
         * Scans every constant for a matching code, so 2 gives LATEST_PROJECTS and an unknown code
         * such as 0 gives null instead of throwing.
         */
        fun permissiveValueOf(intVal: Int): ProjectsMenuSelectionType? {
            for (value in ProjectsMenuSelectionType.values()) {
                if (value.intVal == intVal) {
                    return value
                }
            }

            return null
        }
    }
}
