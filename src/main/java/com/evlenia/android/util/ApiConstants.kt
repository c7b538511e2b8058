/*
 * Holds shared constants for talking to the server: header names and values, relative endpoint
 * paths, JSON and request field keys, page sizes and two error message texts. They sit in the
 * companion of an interface that has no members, so callers read them as ApiConstants.NAME without
 * creating anything.
 */
package com.evlenia.android.util

interface ApiConstants {
    companion object {
        /**
         * Every constant here is const, so its value is copied into calling code at compile time,
         * and changing one requires recompiling the callers.
         */
        const val TOTAL_NUM_OF_ITEMS = 9000
        const val API_TOKEN = "api_token"
        const val BROKER_NRIC = "broker_nric"
        const val BROKER_AGENCY_ID = "broker_agency_id"
        /**
         * ACCEPT_KEY and ACCEPT_VALUE together form the header Accept: application/json.
         */
        const val ACCEPT_KEY = "Accept"
        const val ACCEPT_VALUE = "application/json"
        const val AUTHORIZATION = "Authorization"
        const val BROKER_REG_NO = "broker_reg_no"
        const val RESPONSE_DATA_NULL = "Response Data is null"
        const val UNEXPECTED_ERROR = "Unexpected error!"

        /**
         * This header name uses a hyphen, unlike the underscored device keys below. They are
         * separate names and are not interchangeable.
         */
        const val DEVICE_INFO = "Device-Info"
        const val DEVICE_UUID = "device_uuid"
        const val DEVICE_TOKEN = "device_token"

        const val MESSAGE = "message"
        /**
         * Endpoint paths are relative and start without a slash, so they only form a URL when
         * joined to a base address. The broker and developer variants differ only in that one
         * segment.
         */
        const val DEVELOPER_DASHBOARD_END_POINT = "sec/developer/dashboard"
        const val AGENT_DASHBOARD_END_POINT = "sec/broker/dashboard"
        const val AGENT_ANALYTICS_END_POINT = "sec/broker/analytics/marketing"
        const val DEVELOPER_ANALYTICS_END_POINT = "sec/developer/analytics/marketing"

        const val JSON_KEY_AGENT = "agent"
        const val JSON_KEY_DEVELOPER = "developer"
        const val JSON_KEY_MEDIA = "media"

        const val JSON_KEY_PROPERTY = "property"
        const val JSON_KEY_DATA = "data"

        const val JSON_KEY_PROPERTIES = "properties"
        const val JSON_KEY_PROJECTS = "projects"


        /**
         * UNITID and PROPERTY_ID are camelCase, unlike UNIT_ID and JSON_KEY_PROPERTY_ID, so each
         * pair yields different keys despite the similar names.
         */
        const val UNITID = "unitId"
        const val PROPERTY_ID = "propertyId"
        const val JSON_KEY_PROPERTY_ID = "property_id"
        const val JSON_KEY_UNITS = "units"
        const val JSON_KEY_UNIT_STATS = "unit_stats"
        const val JSON_KEY_UNIT_STATUSES = "unit_statuses"
        const val JSON_KEY_SQ_TYPE = "sq_type"


        const val JSON_KEY_MIN_BEDROOM = "min_bedroom"
        const val JSON_KEY_MAX_BEDROOM = "max_bedroom"
        const val JSON_KEY_MIN_BATHROOM = "min_bathroom"
        const val JSON_KEY_MAX_BATHROOM = "max_bathroom"
        const val JSON_KEY_MIN_PRICE = "min_price"
        const val JSON_KEY_MAX_PRICE = "max_price"
        const val JSON_KEY_MIN_PSF = "min_psf"
        const val JSON_KEY_MAX_PSF = "max_psf"
        const val JSON_KEY_MIN_SIZE = "min_size"
        const val JSON_KEY_MAX_SIZE = "max_size"
        /**
         * Coordinates use the short keys long and lat.
         */
        const val JSON_KEY_LONGITUDE = "long"
        const val JSON_KEY_LATITUDE = "lat"
        const val ID = "id"
        const val URL = "url"
        const val TYPE = "type"




        /**
         * LIMIT and OFFSET hold the same strings as their JSON_KEY_ twins, so either name produces
         * an identical key.
         */
        const val JSON_KEY_LIMIT = "limit"
        const val LIMIT = "limit"
        const val JSON_KEY_OFFSET = "offset"
        const val OFFSET = "offset"
        const val JSON_KEY_INCLUDE = "include"
        const val JSON_KEY_NEW_LEADS_COUNT = "newLeadsCount"
        const val JSON_KEY_READ_LEADS_COUNT = "readLeadsCount"
        const val JSON_KEY_LEADS = "leads"
        const val JSON_KEY_ENQUIRY = "enquiry"
        const val JSON_KEY_TRANSFERRED_LEADS = "transferred_leads"
        const val JSON_KEY_TRANSFERRED_LEADS_COUNT = "transferred_leads_count"
        /**
         * These values differ from the constant names; the string, not the name, is what ends up
         * as the key.
         */
        const val JSON_KEY_INVESTMENT_PROPERTIES = "property_map"
        const val JSON_KEY_INVESTMENT_PROPERTIES_UNIT = "property_units"

        const val UNIT_STATUS = "unit_status"
        const val JSON_KEY_DISTRICTS = "districts"
        const val UNIT_TYPE = "unit_type"
        /**
         * Same string as JSON_KEY_UNIT_STATS.
         */
        const val UNIT_STATS = "unit_stats"



        const val JSON_KEY_PROPERTY_TYPE = "property_type"

        const val JSON_KEY_COUNT = "count"
        const val JSON_KEY_BUYERS = "buyers"
        const val JSON_KEY_USERS = "users"
        const val JSON_KEY_SOCIAL_MEDIA = "social_media"


        /**
         * Page sizes are Int values, like TOTAL_NUM_OF_ITEMS, rather than strings.
         */
        const val PROPERTIES_PER_PAGE = 20
        const val TEN_ITEMS_PER_PAGE = 10


        const val UNIT_ID = "unit_id"


        const val UNIT_CATEGORIES = "unit_categories"
        const val UNIT_CATEGORY_TO_PLAIN_MAP = "unit_category_to_type_plain_map"
        const val UNIT_TYPES = "unit_types"
        const val UNIT_CATEGORY = "unit_category"



        const val  JSON_KEY_INVESTMENT = "investments"
        const val STACK_ID = "stack_id"
        const val COLUMN_ID= "column_id"

        const val OS_TYPE = "os_type"
        const val SEND_TOTAL_COUNT = "send_total_count"

        const val TABLE_ID = "table_id"
        const val SLIDE = "slide"
        const val TEXT_MESSAGE = "txt_message"
        const val GROUP = "group"
        const val SHARE_CODE = "share_code"

        const val TIME_ZONE = "timezone"

        /**
         * Profile field keys all carry the user_ prefix; USER_ADDRESS_2 maps to user_address2,
         * with no underscore before the digit.
         */
        const val USER_DISPLAY_NAME = "user_display_name"
        const val USER_FIRST_NAME   = "user_first_name"
        const val USER_LAST_NAME    = "user_last_name"
        const val USER_EMAIL        = "user_email"
        const val USER_NATIONALITY  = "user_nationality"
        const val USER_NATIONAL_ID  = "user_national_id"
        const val USER_PASSPORT_NO  = "user_passport_no"
        const val USER_ADDRESS      = "user_address"
        const val USER_ADDRESS_2    = "user_address2"
        const val USER_POSTAL_CODE  = "user_postal_code"
        const val USER_COUNTRY      = "user_country"
        const val USER_PHOTO        = "user_photo"

        const val USER_DESIGNATION  = "user_designation"
        const val USER_PASSWORD     = "user_password"
        const val USER_PASSWORD_CONFIRMATION    = "user_password_confirmation"
        const val USER_PHONE1       = "user_phone1"
        const val USER_PHONE2       = "user_phone2"
        const val USER_GENDER       = "user_gender"
        const val USER_MARITAL_STATUS       = "user_marital_status"
        const val USER_OCCUPATION           = "user_occupation"
        const val USER_OWN_HDB              = "user_own_hdb"
        const val USER_OWN_OTHER_PROPERTY   = "user_own_other_property"
        const val USER_NO_OF_OWN_PROPERTIES = "user_no_of_own_properties"
        /**
         * USER_POSTCODE and USER_POSTAL_CODE are two different keys, user_postcode and
         * user_postal_code.
         */
        const val USER_POSTCODE             = "user_postcode"


        /**
         * The constant name says floor unit, but the key it holds is floorplan_id.
         */
        const val FLOOR_UNIT_ID= "floorplan_id"


    }

}
