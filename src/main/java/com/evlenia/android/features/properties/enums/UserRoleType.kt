/*
 * Pairs each user role with its wire text, which toString returns.
 */
package com.evlenia.android.features.properties.enums

enum class UserRoleType(private val text: String) {
    SUPER("SUPER"),
    ADMIN("ADMIN"),
    DEV("DEV"),
    DEV_ADM("DEV_ADM"),
    DEV_ASST_ADM("DEV_ASST_ADM"),
    DEV_PROJ_ADM("DEV_PROJ_ADM"),
    DEV_DATA_ADM("DEV_DATA_ADM"),
    AGENCY("AGENCY_ADM"),
    AGENCY_ASST_ADM("AGENCY_ASST_ADM"),
    AGENCY_DATA_ADM("AGENCY_DATA_ADM"),
    /**
     * The text differs from the constant name here and for AGENCY.
     */
    AGENT("AGENCY_BROKER"),
    CUSTOMER("CUSTOMER");

    override fun toString(): String {
        return text
    }

    companion object {
        /**
         * Matches on the text, ignoring case, so "agency_broker" gives AGENT while "AGENT" gives
         * null.
         */
        fun permissiveValueOf(value: String): UserRoleType? {
            return UserRoleType.values().find { it.text.equals(value, ignoreCase = true) }
        }
    }
}
