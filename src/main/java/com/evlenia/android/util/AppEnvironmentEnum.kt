package com.evlenia.android.util

enum class AppEnvironmentEnum (val value: Int, val environmentName: String) {

    INTERNAL(0, "internal"),
    STAGE(1, "staging"),
    SANDBOX(2, "sandbox"),
    LIVE(3, "live");

    companion object {

        /**
         * Returns the environment ID as an AppEnvironmentEnum.
         *
         * @param value The environment ID.
         * @return The environment ID as an AppEnvironmentEnum.
         */
        fun enumById(value: Int): AppEnvironmentEnum {
            // Any id other than the LIVE, STAGE and SANDBOX values, including negatives, resolves
            // to INTERNAL.
            return when {
                value == LIVE.value -> LIVE
                value == STAGE.value -> STAGE
                value == SANDBOX.value -> SANDBOX
                else -> INTERNAL
            }
        }

        /**
         * Returns the environment name as a string.
         *
         * @param value The environment ID.
         * @return The environment name as a string.
         */
        fun environmentNameById(value: Int): String {
            // Uses the same fallback as enumById, so an unknown id yields "internal".
            return when {
                value == LIVE.value -> LIVE.environmentName
                value == STAGE.value -> STAGE.environmentName
                value == SANDBOX.value -> SANDBOX.environmentName
                else -> INTERNAL.environmentName
            }
        }
    }
}
