/*
 * Declares string keys for navigation destinations and a source-only annotation, DestinationType,
 * that marks a String parameter, field or return value as one of those keys. The annotation class
 * holds nothing itself. Its companion object supplies the constants, and the @StringDef list names
 * which of them lint accepts where @DestinationType is applied. At runtime the values are ordinary
 * strings, so checking that a value is a known destination happens only in lint and the IDE, never
 * while the app runs. Adding a destination takes two steps: a constant in the companion object and
 * its entry in the @StringDef list.
 */
package com.evlenia.android.managers.navigation

import androidx.annotation.StringDef

@StringDef(DestinationType.DEVELOPER_DASHBOARD,
    DestinationType.DEVELOPER_PROPERTY_DISCOUNTS,
    DestinationType.ADD_DEVELOPER_PROPERTY_DISCOUNT,
    DestinationType.DEVELOPER_PROPERTY_PRICE_PLANS,
    DestinationType.ADD_DEVELOPER_PROPERTY_PRICE_PLAN,
    DestinationType.SELECT_DEVELOPER_PROPERTY_DISCOUNT_UNITS,
    DestinationType.SELECT_DEVELOPER_PROPERTY_PRICE_PLAN_UNITS,
    DestinationType.DEVELOPER_PROPERTY_UPDATE_UNIT_PRICE,
    DestinationType.DEVELOPER_PROJECTS,
    DestinationType.DEVELOPER_NOTIFICATION_PAGE,
    DestinationType.DEVELOPER_SETTING_PAGE,
    DestinationType.APPLICATIONS_LISTING,
    DestinationType.PROJECT_TEAM,
    DestinationType.PROJECT_TEAM_AGENT_SEARCH,
    DestinationType.DEV_SALES_MENU,

    DestinationType.DEVELOPER_LEADS_PAGE,
    DestinationType.DRONE_DETAIL_PAGE,
    DestinationType.AGENT_PAGE,
    DestinationType.PROPERTY_DETAIL_PAGE,
    DestinationType.AGENCY_PAGE,
    DestinationType.AGENCY_SIGNUP,
    DestinationType.AGENT_NOTIFICATION_PAGE,
    DestinationType.FAVOURITES_PAGE,
    DestinationType.BROKER_MY_ACCOUNT,
    /* Booking */
    DestinationType.BOOKING_AGENTS,
    DestinationType.BOOKING_BUYERS_OVERVIEW,
    DestinationType.BOOKING_SELECTIONS,
    DestinationType.BOOKING_TERMS,
    DestinationType.BOOKING_BUYER_PARTICULARS,
    DestinationType.BOOKING_BENEFICIARY_PARTICULARS,
    DestinationType.BOOKING_NON_BUYER_PAYEE_PARTICULARS,
    DestinationType.BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS,
    DestinationType.BOOKING_BUYER_FAMILY,
    DestinationType.BOOKING_BUYER_DOCUMENTS,
    DestinationType.BOOKING_DOCUMENT_SIGNING,
    DestinationType.BOOKING_SALE_DOCUMENTS,
    DestinationType.BOOKING_CONFIRMATION,
    DestinationType.BOOKING_SUMMARY,
    DestinationType.BOOKING_SEARCH_BUYER,
    DestinationType.BOOKING_UNIT_SELECTION,
    DestinationType.EDIT_BUYER_INFORMATION,
    DestinationType.EDIT_BASIC_PARTICULARS,
    DestinationType.EDIT_ADDITIONAL_INFORMATION,

    DestinationType.DL_SELECTIONS,
    DestinationType.DL_DOCUMENTS_SIGNING_TUTORIAL,
    DestinationType.DL_DOCUMENTS_SIGNING,
    DestinationType.DOWNLOAD_AND_SHOW_PDF_DOC,
    DestinationType.IMAGE_ZOOM_SLIDER_PAGE,
    DestinationType.UNIT_FLOOR_PLAN_FILTER,
    DestinationType.WEB_VIEW_DASHBOARD_PAGE,
    DestinationType.WEB_VIEW_PAGE,
    DestinationType.WEB_VIEW_LANDSCAPE_PAGE,
    DestinationType.YOU_TUBE_STAND_ALONE_ACTIVITY,
    DestinationType.PROPERTY_UNIT_DETAIL_PAGE,
    DestinationType.ALL_PROJECT_PAGE,
    DestinationType.LATEST_PROJECT_PAGE,
    DestinationType.FEATURED_PROJECT_PAGE,
    DestinationType.COUNTER_BOOKING_LISTING,
    DestinationType.REGISTER_BALLOTING_LISTING,
    DestinationType.CHANGE_PASSWORD,
    DestinationType.ENQUIRE_PAGE,
    DestinationType.DEV_ALL_EOIS,
    DestinationType.DEV_ADMIN_MY_ACCOUNT,
    DestinationType.DEV_ADMIN_ACCOUNTS,
    DestinationType.DEV_MY_ACCOUNT,
    DestinationType.DEV_APPLICATIONS_LISTING,
    DestinationType.DEV_EOIS_STATISTICS,
    DestinationType.TOOLS_PAGE,
    DestinationType.MY_FOLIO_PAGE,
    DestinationType.MY_INVESTMENTS_PAGE,
    DestinationType.VISITOR_APPOINTMENTS,

    DestinationType.CB_ADD_NEW_AGENT,
    DestinationType.CB_AGENT_SELECTON,
    DestinationType.CB_BUYER_SELECTON,
    DestinationType.CB_DISCOUNT_SELECTON,
    DestinationType.CB_SEARCH_BUYER,
    DestinationType.CB_UNIT_SELECTON,
    DestinationType.HISTORY_PAGE,
    DestinationType.KEY_HANDOVER_DOCUMENT_SIGNING,
    DestinationType.BOOKING_BUYER_PARTICULARS,
    DestinationType.EOI_DOCUMENT_REVIEW,
    DestinationType.EOI_REMARKS_REVIEW,
    DestinationType.SALE_DOCUMENT_REVIEW,
    DestinationType.VAS_SELECT_AGENT_BUYER,
    DestinationType.VAS_SELECT_DAY,
    DestinationType.VAS_SELECT_SLOT,
    DestinationType.COMPARE_PROPERTIES_UNIT,
    DestinationType.COMPARE_PROPERTIES_UNIT_NEW_SCREEN,
    DestinationType.COMPARE_GET_UNITS,
    DestinationType.COMPARE_GET_ALL_PROPERTIES,
    DestinationType.COMPARE_GET_ALL_PROPERTIES_UNIT_STATS,
    DestinationType.AGENCY_AGENTS_PAGE,
    DestinationType.AGENT_BUYERS,
    DestinationType.AGENT_SALES_MENU,
    DestinationType.AGENT_LEADS_PAGE,
    DestinationType.AGENT_SETTING_PAGE,
    DestinationType.KEY_HANDOVER_DOCUMENTS,
     DestinationType.HEATMAP_STACKVIEW,
    DestinationType.LIVE_STACKVIEW,
    DestinationType.SIGNATURE,
    DestinationType.EDIT_ADDITIONAL_INFORMATION,
    DestinationType.DEVELOPER_KEY_HANDOVER,
    DestinationType.DEVELOPER_KEY_HANDOVER_VIEW_DETAILS,

    DestinationType.TEAM_IC_EOI_LISTING,
    DestinationType.EOI_LISTING,
    DestinationType.AGENT_EOI,
    DestinationType.AGENT_DETAIL_PAGE,
    DestinationType.AGENT_SALE,
    DestinationType.COMPARE_PROPERTIES_UNIT,

    DestinationType.MORTGAGE_CALCULATOR,
    DestinationType.VIDEO,
    DestinationType.PROPERTY_DETAIL_UNIT_LISTING_PAGE,

    DestinationType.BOOKING_BENEFICIARY_PARTICULARS,
    DestinationType.BOOKING_NON_BUYER_PAYEE_PARTICULARS,
    DestinationType.BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS,
    DestinationType.DEV_LIVE_STACKVIEW, DestinationType.DEV_EOI_HEATMAP,

    DestinationType.DEV_SEND_INVITES,
    DestinationType.DEV_VIEW_INVITES, DestinationType.DEV_SALES_MENU,
    DestinationType.DEV_SALE_STATISTICS,
    DestinationType.DEV_EOIS_STATISTICS, DestinationType.DEV_SALE_SUMMARY, DestinationType.DEV_APPLICATIONS_LISTING, DestinationType.DEV_SALE_REMARKS_REVIEW,DestinationType.DEV_SALE_DOCUMENT_REVIEW

)
/**
 * SOURCE retention drops the annotation from compiled classes, so reflection cannot read it and it
 * adds nothing to the built app; it only feeds the typedef check while editing and during lint.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DestinationType {
    // Each entry is a const val because @StringDef arguments must be compile-time constants; the
    // list above reaches them as DestinationType.NAME through this companion.
    companion object {
        /**
         * Every value in this object is the exact text of its constant's name. A string such as
         * "DEVELOPER_DASHBOARD" therefore maps back to one constant only by an exact,
         * case-sensitive match.
         */
        const val DEVELOPER_DASHBOARD = "DEVELOPER_DASHBOARD"

        /*start for developer property details*/
        const val DEVELOPER_PROPERTY_DISCOUNTS = "DEVELOPER_PROPERTY_DISCOUNTS"
        const val ADD_DEVELOPER_PROPERTY_DISCOUNT = "ADD_DEVELOPER_PROPERTY_DISCOUNT"
        /**
         * The value continues on the next line but is still a single literal, identical to the
         * name.
         */
        const val SELECT_DEVELOPER_PROPERTY_DISCOUNT_UNITS =
            "SELECT_DEVELOPER_PROPERTY_DISCOUNT_UNITS"
        const val DEVELOPER_PROPERTY_PRICE_PLANS = "DEVELOPER_PROPERTY_PRICE_PLANS"
        const val ADD_DEVELOPER_PROPERTY_PRICE_PLAN = "ADD_DEVELOPER_PROPERTY_PRICE_PLAN"
        const val SELECT_DEVELOPER_PROPERTY_PRICE_PLAN_UNITS =
            "SELECT_DEVELOPER_PROPERTY_PRICE_PLAN_UNITS"
        const val DEVELOPER_PROPERTY_UPDATE_UNIT_PRICE = "DEVELOPER_PROPERTY_UPDATE_UNIT_PRICE"
        /*end for developer property details*/

        const val DEVELOPER_PROJECTS = "DEVELOPER_PROJECTS"
        const val DEVELOPER_SETTING_PAGE = "DEVELOPER_SETTING_PAGE"
        const val WEB_VIEW_LANDSCAPE_PAGE = "WEB_VIEW_LANDSCAPE_PAGE"
        const val YOU_TUBE_STAND_ALONE_ACTIVITY = "YOU_TUBE_STAND_ALONE_ACTIVITY"
        const val DEVELOPER_NOTIFICATION_PAGE = "DEVELOPER_NOTIFICATION_PAGE"
        const val DEVELOPER_LEADS_PAGE = "DEVELOPER_LEADS_PAGE"
        const val APPLICATIONS_LISTING = "APPLICATIONS_LISTING"
        const val PROPERTY_UNIT_DETAIL_PAGE = "PROPERTY_UNIT_DETAIL_PAGE"
        const val DRONE_DETAIL_PAGE = "DRONE_DETAIL_PAGE"
        const val AGENT_PAGE = "AGENT_PAGE"
        const val PROPERTY_DETAIL_PAGE = "PROPERTY_DETAIL_PAGE"
        const val AGENCY_PAGE = "AGENCY_PAGE"
        const val AGENCY_AGENTS_PAGE = "AGENCY_AGENTS_PAGE"
        const val AGENCY_SIGNUP = "AGENCY_SIGNUP"
        const val AGENT_NOTIFICATION_PAGE = "AGENT_NOTIFICATION_PAGE"
        const val FAVOURITES_PAGE = "FAVOURITES_PAGE"
        const val BOOKING_AGENTS = "BOOKING_AGENTS"
        const val BOOKING_BUYERS_OVERVIEW = "BOOKING_BUYERS_OVERVIEW"
        const val BOOKING_SELECTIONS = "BOOKING_SELECTIONS"
        const val BOOKING_TERMS = "BOOKING_TERMS"
        const val BOOKING_BUYER_PARTICULARS = "BOOKING_BUYER_PARTICULARS"
        const val BOOKING_BENEFICIARY_PARTICULARS = "BOOKING_BENEFICIARY_PARTICULARS"
        const val BOOKING_NON_BUYER_PAYEE_PARTICULARS = "BOOKING_NON_BUYER_PAYEE_PARTICULARS"
        const val BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS = "BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS"
        const val BOOKING_BUYER_FAMILY = "BOOKING_BUYER_FAMILY"
        const val BOOKING_BUYER_DOCUMENTS = "BOOKING_BUYER_DOCUMENTS"
        const val BOOKING_DOCUMENT_SIGNING = "BOOKING_DOCUMENT_SIGNING"
        const val BOOKING_UNIT_SELECTION = "BOOKING_UNIT_SELECTION"
        const val BOOKING_CONFIRMATION = "BOOKING_CONFIRMATION"
        const val BOOKING_SALE_DOCUMENTS = "BOOKING_SALE_DOCUMENTS"
        const val BOOKING_SEARCH_BUYER = "BOOKING_SEARCH_BUYER"
        const val BOOKING_SUMMARY = "BOOKING_SUMMARY"

        const val DL_SELECTIONS = "DL_SELECTIONS"
        /**
         * "DL_DOCUMENTS_SIGNING_TUTORIAL" begins with the whole of "DL_DOCUMENTS_SIGNING". A
         * startsWith test on the shorter key matches both values, so only equality tells these two
         * apart.
         */
        const val DL_DOCUMENTS_SIGNING_TUTORIAL = "DL_DOCUMENTS_SIGNING_TUTORIAL"
        const val DL_DOCUMENTS_SIGNING = "DL_DOCUMENTS_SIGNING"

        const val EDIT_ADDITIONAL_INFORMATION = "EDIT_ADDITIONAL_INFORMATION"
        const val EDIT_BASIC_PARTICULARS = "EDIT_BASIC_PARTICULARS"
        const val EDIT_BUYER_INFORMATION = "EDIT_BUYER_INFORMATION"
        const val FEATURED_PROJECT_PAGE = "FEATURED_PROJECT_PAGE"
        const val DOWNLOAD_AND_SHOW_PDF_DOC = "DOWNLOAD_AND_SHOW_PDF_DOC"
        const val IMAGE_ZOOM_SLIDER_PAGE = "IMAGE_ZOOM_SLIDER_PAGE"
        const val UNIT_FLOOR_PLAN_FILTER = "UNIT_FLOOR_PLAN_FILTER"
        const val WEB_VIEW_DASHBOARD_PAGE = "WEB_VIEW_DASHBOARD_PAGE"
        const val WEB_VIEW_PAGE = "WEB_VIEW_PAGE"
        const val ALL_PROJECT_PAGE = "ALL_PROJECT_PAGE"
        const val LATEST_PROJECT_PAGE = "LATEST_PROJECT_PAGE"
        const val COUNTER_BOOKING_LISTING = "COUNTER_BOOKING_LISTING"
        const val REGISTER_BALLOTING_LISTING = "REGISTER_BALLOTING_LISTING"
        const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
        const val ENQUIRE_PAGE = "ENQUIRE_PAGE"
        const val DEV_ALL_EOIS = "DEV_ALL_EOIS"
        const val DEV_ADMIN_MY_ACCOUNT = "DEV_ADMIN_MY_ACCOUNT"
        const val DEV_ADMIN_ACCOUNTS = "DEV_ADMIN_ACCOUNTS"
        const val DEV_MY_ACCOUNT = "DEV_MY_ACCOUNT"
        /**
         * DEV_-prefixed keys are different strings from their unprefixed counterparts.
         * DEV_APPLICATIONS_LISTING and APPLICATIONS_LISTING never compare equal, so code that
         * handles one does not cover the other.
         */
        const val DEV_APPLICATIONS_LISTING = "DEV_APPLICATIONS_LISTING"
        /**
         * DEV_LIVE_STACKVIEW and LIVE_STACKVIEW below are separate values.
         * "DEV_LIVE_STACKVIEW".endsWith("LIVE_STACKVIEW") is true, so suffix or substring tests
         * would confuse them where equality does not.
         */
        const val DEV_LIVE_STACKVIEW = "DEV_LIVE_STACKVIEW"
        const val DEV_EOI_HEATMAP = "DEV_EOI_HEATMAP"
        const val DEV_EOIS_STATISTICS = "DEV_EOIS_STATISTICS"
        const val DEV_SEND_INVITES = "DEV_SEND_INVITES"
        const val DEV_VIEW_INVITES = "DEV_VIEW_INVITES"
        const val TOOLS_PAGE = "TOOLS_PAGE"
        const val SETTINGS_PAGE = "SETTINGS_PAGE"
        const val MY_FOLIO_PAGE = "MY_FOLIO_PAGE"
        const val MY_INVESTMENTS_PAGE = "MY_INVESTMENTS_PAGE"
        const val CB_AGENT_SELECTON = "CB_AGENT_SELECTON"
        const val CB_BUYER_SELECTON = "CB_BUYER_SELECTON"
        const val CB_UNIT_SELECTON = "CB_UNIT_SELECTON"
        const val CB_DISCOUNT_SELECTON = "CB_DISCOUNT_SELECTON"
        const val CB_ADD_NEW_AGENT = "CB_ADD_NEW_AGENT"
        const val CB_SEARCH_BUYER = "CB_SEARCH_BUYER"
        const val VISITOR_APPOINTMENTS = "VISITOR_APPOINTMENTS"
        const val COMPARE_PROPERTIES_UNIT = "COMPARE_PROPERTIES_UNIT"
        /**
         * This value starts with the full text of COMPARE_PROPERTIES_UNIT. A startsWith check on
         * the shorter key would also match this one.
         */
        const val COMPARE_PROPERTIES_UNIT_NEW_SCREEN = "COMPARE_PROPERTIES_UNIT_NEW_SCREEN"
        const val COMPARE_GET_UNITS = "COMPARE_GET_UNITS"
        const val COMPARE_GET_ALL_PROPERTIES = "COMPARE_GET_ALL_PROPERTIES"
        const val COMPARE_GET_ALL_PROPERTIES_UNIT_STATS = "COMPARE_GET_ALL_PROPERTIES_UNIT_STATS"
        const val HISTORY_PAGE = "HISTORY_PAGE"
        const val EOI_DOCUMENT_REVIEW = "EOI_DOCUMENT_REVIEW"
        const val EOI_REMARKS_REVIEW = "EOI_REMARKS_REVIEW"
        const val SALE_DOCUMENT_REVIEW = "SALE_DOCUMENT_REVIEW"
        /**
         * These three lines omit the spaces around =, which changes nothing; each value still
         * equals its name.
         */
        const val VAS_SELECT_DAY="VAS_SELECT_DAY"
        const val VAS_SELECT_SLOT="VAS_SELECT_SLOT"
        const val VAS_SELECT_AGENT_BUYER="VAS_SELECT_AGENT_BUYER"
        /**
         * DEV_SALES_MENU, SALES_MENU and AGENT_SALES_MENU are three distinct values, and each
         * compares equal only to itself.
         */
        const val DEV_SALES_MENU = "DEV_SALES_MENU"
        const val SALES_MENU = "SALES_MENU"
        const val AGENT_BUYERS = "AGENT_BUYERS"
        const val AGENT_SALES_MENU = "AGENT_SALES_MENU"

        const val DEV_SALE_STATISTICS = "DEV_SALE_STATISTICS"
        const val DEV_SALE_SUMMARY = "DEV_SALE_SUMMARY"
        const val DEV_SALE_REMARKS_REVIEW = "DEV_SALE_REMARKS_REVIEW"
        const val DEV_SALE_DOCUMENT_REVIEW = "DEV_SALE_DOCUMENT_REVIEW"
        const val AGENT_LEADS_PAGE = "AGENT_LEADS_PAGE"
        const val AGENT_SETTING_PAGE = "AGENT_SETTING_PAGE"
        const val KEY_HANDOVER_DOCUMENTS = "KEY_HANDOVER_DOCUMENTS"
        const val HEATMAP_STACKVIEW = "HEATMAP_STACKVIEW"
        const val LIVE_STACKVIEW = "LIVE_STACKVIEW"
        const val SIGNATURE = "SIGNATURE"

        /**
         * This value and KEY_HANDOVER_DOCUMENTS share the prefix "KEY_HANDOVER_DOCUMENT". A prefix
         * test of that length matches both, while an equality test separates them.
         */
        const val KEY_HANDOVER_DOCUMENT_SIGNING = "KEY_HANDOVER_DOCUMENT_SIGNING"

        const val TEAM_IC_EOI_LISTING = "TEAM_IC_EOI_LISTING"
        const val EOI_LISTING = "EOI_LISTING"
        const val AGENT_EOI = "AGENT_EOI"
        const val AGENT_DETAIL_PAGE = "AGENT_DETAIL_PAGE"
        const val AGENT_SALE = "AGENT_SALE"
        const val MORTGAGE_CALCULATOR = "MORTGAGE_CALCULATOR"
        const val VIDEO = "VIDEO"
        /**
         * DEVELOPER_KEY_HANDOVER_VIEW_DETAILS begins with the whole of DEVELOPER_KEY_HANDOVER, the
         * same prefix pairing as the compare keys, so only equality distinguishes the two.
         */
        const val DEVELOPER_KEY_HANDOVER = "DEVELOPER_KEY_HANDOVER"
        const val DEVELOPER_KEY_HANDOVER_VIEW_DETAILS = "DEVELOPER_KEY_HANDOVER_VIEW_DETAILS"
        const val PROPERTY_DETAIL_UNIT_LISTING_PAGE = "PROPERTY_DETAIL_UNIT_LISTING_PAGE"

        /**
         * PROJECT_TEAM_AGENT_SEARCH likewise extends the text of PROJECT_TEAM.
         */
        const val PROJECT_TEAM = "PROJECT_TEAM"
        const val PROJECT_TEAM_AGENT_SEARCH = "PROJECT_TEAM_AGENT_SEARCH"

        const val BROKER_MY_ACCOUNT = "BROKER_MY_ACCOUNT"
    }
}
