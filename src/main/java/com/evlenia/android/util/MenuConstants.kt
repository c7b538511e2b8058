/*
 * Holds Short ids for navigation menu entries and drawable resource ids for menu icons, in the
 * companion of an interface so they read as MenuConstants.NAME. Every menu id value is distinct: 0
 * to 28, then 51 to 54, 61 and 62. Any new entry must avoid these values, or two entries could not
 * be told apart. No code here links an icon to a menu id.
 */
package com.evlenia.android.util

import com.evlenia.android.R

interface MenuConstants {
    companion object {
        /**
         * Typed as Short, so code comparing against these ids must use Short values, not Int
         * literals.
         */
        const val MENU_ID_USERNAME: Short =  0
        const val MENU_ID_SIGN_IN_REGISTER : Short = 1
        const val MENU_ID_ALL_PROJECTS : Short = 2
        const val MENU_ID_LATEST_PROJECTS : Short = 3
        const val MENU_ID_FEATURED_PROJECTS : Short = 4
        const val MENU_ID_PORTFOLIO : Short = 5
        const val MENU_ID_AGENTS : Short = 6
        const val MENU_ID_RECENT : Short = 7
        const val MENU_ID_TOOLS : Short = 8
        const val MENU_ID_SETTINGS : Short = 9
        const val MENU_ID_SIGN_OUT : Short = 10
        /**
         * These ids, 51 to 54, sit outside the 0 to 28 range used by most other entries.
         */
        const val MENU_ID_MY_FOLIO : Short = 51
        const val MENU_ID_FAVOURITES : Short = 52
        const val MENU_ID_HISTORY : Short = 53
        const val MENU_ID_MY_INVESTMENTS : Short = 54

        /**
         * Declared with AGENT (62) before AGENCY (61); only the values matter, not the order of
         * declaration.
         */
        const val MENU_ID_AGENT : Short = 62
        const val MENU_ID_AGENCY : Short = 61


        /**
         * The heading id 11 falls between the main items (0 to 10) and the developer items (12
         * onward).
         */
        const val MENU_HEADING : Short = 11

        const val MENU_DEVELOPER_DASHBOARD : Short = 12
        const val MENU_DEVELOPER_LEADS : Short = 13
        const val MENU_DEVELOPER_NOTIFICATIONS : Short = 14
        const val MENU_DEVELOPER_ANALYTICS : Short = 15
        const val MENU_DEVELOPER_SETTINGS : Short = 16

        const val MENU_AGENT_DASHBOARD : Short = 17
        const val MENU_AGENT_LEADS : Short = 18
        const val MENU_AGENT_NOTIFICATIONS : Short = 19
        const val MENU_AGENT_SETTINGS : Short = 20

        const val MENU_AGENT_ANALYTICS : Short = 21
        const val MENU_ID_VIDEO : Short = 22
        const val MENU_AGENT_BUYERS : Short = 23

        /**
         * Values here are not in declaration order: agent EOI 24, developer EOI 27, agent sales
         * 25, developer sales 26.
         */
        const val MENU_AGENT_EOI : Short = 24
        const val MENU_DEVELOPER_EOI : Short = 27
        const val MENU_AGENT_SALES : Short = 25
        const val MENU_DEVELOPER_SALES : Short = 26
        const val MENU_DEVELOPER_PROJECTS : Short = 28

        /**
         * Icon constants are Int drawable resource ids, unlike the Short menu ids above.
         */
        const val ICON_SIGN_UP = R.drawable.left_menu_login_icon
        const val ICON_ALL_PROJECT = R.drawable.ic_stack
        const val ICON_FEATURE_PROJECT = R.drawable.left_menu_featured_projects_icon
        const val ICON_LATEST_PROJECT = R.drawable.left_menu_latest_projects_icon
        const val ICON_PORTFOLIO = R.drawable.left_menu_folio_icon
        const val ICON_TOOLS = R.drawable.left_menu_tools_icon
        const val ICON_SETTINGS = R.drawable.left_menu_settings_icon
        const val ICON_ANALYTICS = R.drawable.left_menu_analytics_icon
        const val ICON_COMPARE = R.drawable.left_menu_compare
        const val ICON_LEADS = R.drawable.left_menu_leads_icon
        const val ICON_NOTIFICATION = R.drawable.left_menu_notification_icon
        const val ICON_VIDEO = R.drawable.left_menu_video_icon

    }
}
