/*
 * Shared string and numeric constants are held in an interface companion, so callers read them as
 * BasicConstants.NAME without implementing the interface. They cover prefs names, common strings,
 * date-format patterns and request parameter keys.
 */
package com.wg.helperlibrary.utils

interface BasicConstants {
    companion object {
        // Google AdMOB ID
        const val AdMOB_ID = ""

        //  USER_PREFS_NAME
        const val USER_PREFS_NAME = "CREAM_USER"

        const val EXTRA_ASSET = "EXTRA_ASSET"
        const val EXTRA_ASSET2 = "EXTRA_ASSET2"

        //  Common Strings
        const val OK_TEXT = "OK"
        const val NO_TEXT = "No"
        const val YES_TEXT = "Yes"
        const val NOT_AVAILABLE = "N/A"
        const val ERROR = "ERROR"
        const val SLASH_STRING = "/"
        const val EMPTY_STRING = ""
        const val SPACE_STRING = " "
        const val ZERO_STRING = "0"
        const val NEW_LINE = "\n"
        const val COMMA = ","
        const val DASH = " - "
        const val DASH_STRING = "-"
        const val UNDERSCORE_STRING = "_"
        const val FEATURE_NOT_IMPLEMENTED = "Feature is coming soon.."
        /**
         * Sentinel meaning nothing is selected, since -1 lies outside every valid zero-based
         * position.
         */
        const val NO_ITEM_SELECTED = -1

        //  TIME Formats
        const val SHOW_TIME_AM_PM = "hh:mm a"
        const val SHOW_ONLY_MONTH = "MMM"
        const val SHOW_ONLY_DAY = "EEE d"

        //  Queries
        const val QUERY_NAME = "name"
        const val QUERY_EMAIL = "email"
        const val QUERY_ID = "id"
        const val QUERY_PASSWORD = "password"
        const val QUERY_MOBILE = "mobile"
        const val QUERY_PROMOCODE = "promoCode"
        const val QUERY_DEVICE_TOKEN = "deviceToken"
        const val QUERY_PLATFORM = "platform"

        //  PREFS Names & Keys
        const val DRIVER_PREFS_BUSY = "DRIVER_PREFS_BUSY"
        const val DRIVER_PREFS_MANUAL_TRIP = "DRIVER_PREFS_MANUAL_TRIP"
    }
}
