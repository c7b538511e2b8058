/*
 * Collects compile-time constants used across the app: preference file names and keys, intent
 * extra keys, request and result codes, numeric type codes, date patterns, text fragments and API
 * path pieces. Each member is a const val, so Kotlin copies the literal into every place that
 * reads it, and dependent code sees a change only after it is recompiled. Many groups use codes in
 * steps of ten, and the same number recurs in different groups, so a bare Int does not show which
 * group it belongs to.
 */
package com.evlenia.android.util

object Constants {

    /**
     * Private Preferences File Names
     */
    const val CONFIG_FILE = "CONFIG_FILE"
    const val LANGUAGE_FILE = "LANGUAGE_FILE"
    const val AUTH_FILE = "AUTH_FILE"

    /**
     * Private Preferences Keys
     */
    const val IMAGE_SLIDER = "IMAGE_SLIDER"
    const val THREE_D_VIEW = "3D_VIEW"
    const val CAMERA_DRONE = "CAMERA_DRONE"
    const val DISCLAIMER_SHOWN = "DISCLAIMER_SHOWN"
    const val SETTINGS_TO_LOAD = "SETTINGS_TO_LOAD"
    const val PDF_FILE_NAME = "PDF_FILE_NAME"

    /**
     * EXTRA ASSETS
     */
    const val EXTRA_ASSET = "EXTRA_ASSET"
    const val EXTRA_ASSET2 = "EXTRA_ASSET2"
    const val EXTRA_ASSET3 = "EXTRA_ASSET3"
    const val EXTRA_ASSET4 = "EXTRA_ASSET4"
    const val EXTRA_ASSET_PROPERTY = "property"
    const val EXTRA_ASSET_PROPERTY_LAUNCH = "propertyLaunch"
    const val EXTRA_ASSET_UNIT = "unit"
    const val EXTRA_ASSET_EOI = "eoi"

    const val EXTRA_ASSET_ID_STRING = "extra_asset_id_string"
    const val INTENT_BOOKING_STATE = "intent_booking_state"
    const val INTENT_BOOKING_BUNDLE = "intent_booking_bundle"

    /**
     * These codes are compared for equality only. PENDING is 13 while SCHEDULED is 10, so sorting
     * by number does not follow the order listed here.
     */
    const val KEY_HANDOVER_APPOINTMENT_STATUS_PENDING = 13
    const val KEY_HANDOVER_APPOINTMENT_STATUS_SCHEDULED = 10
    const val KEY_HANDOVER_APPOINTMENT_STATUS_SUCCESSFUL = 20
    const val KEY_HANDOVER_APPOINTMENT_STATUS_EXPIRED = 30
    const val KEY_HANDOVER_APPOINTMENT_STATUS_CANCELED = 40

    const val AVAILABILITY_PUBLIC = 10
    const val AVAILABILITY_BROKERS_ALL = 20
    const val AVAILABILITY_BROKERS_TEAM = 30
    const val AVAILABILITY_TEAM_LEADS = 40
    const val AVAILABILITY_DEVELOPER_TEAM = 50

    /**
     * Result codes run without gaps from 1000 to 1010, each distinct so that one result handler
     * can branch on them. A new code needs a value not yet taken, such as 1011. The parentheses
     * around the first eight change nothing.
     */
    const val RESULT_CODE_SIGNATURE = (1000)
    const val RESULT_CODE_DOCUMENT_SIGNING = (1001)
    const val RESULT_CODE_BUYER_ADDED = (1002)
    const val RESULT_CODE_AGENT_ADDED = (1003)
    const val RESULT_CODE_FAMILY_SELECTED = (1004)
    const val RESULT_CODE_GENERAL = (1005)
    const val RESULT_CODE_GENERAL_ABORT = (1006)
    const val RESULT_CODE_BENEFICIARY_ADDED = (1007)
    const val RESULT_CODE_NON_BUYER_PAYEE_ADDED = 1008
    const val RESULT_CODE_WITNESS_ADDED = 1009
    const val RESULT_CODE_OTHER_AML_CFT_ENTITY_ADDED = 1010

    /**
     * At 850 this lies outside the 1000 to 1010 result-code range, so it cannot be confused with
     * any of those codes.
     */
    const val SOCIAL_INTENT_REQUEST = 850

    const val USER_PREFS_NAME = "USER_PREFS_NAME"
    const val USER_PREFS_USERNAME = "USER_PREFS_USERNAME"
    const val USER_PREFS_PASSWORD = "USER_PREFS_PASSWORD"
    const val USER_PREFS_SOCIAL_ID = "USER_PREFS_SOCIAL_ID"
    const val USER_PREFS_SOCIAL_PLATFORM = "USER_PREFS_SOCIAL_PLATFORM"
    const val USER_PREFS_DEVICE_ID = "USER_PREFS_DEVICE_ID"
    const val USER_PREFS_SHOWCASE_URL_DATA = "USER_PREFS_SHOWCASE_URL_DATA"

    const val DASH_STRING = "-"
    const val SLASH_STRING = "/"
    const val QUESTION_MARK = "?"
    const val SPACE_STRING = " "
    const val EQUAL = "="
    const val AND = "&"
    const val COLON = ":"
    const val COMMA = ","
    const val YOU_TUBE_QUERY_TYPE_1 = "?v="
    const val YOU_TUBE_QUERY_TYPE_2 = "embed/"
    const val ZERO_STRING = "0"
    const val TRUE_STRING = "true"
    const val EMPTY_STRING = ""
    const val NEW_LINE = "\n"

    const val DUMMY_PASSWORD = "12345"

    /**
     * yyy_mm_dd gives a four-digit year, two-digit month and two-digit day joined by dashes. yyy
     * gives only the four-digit year.
     */
    const val yyy_mm_dd = "yyyy-MM-dd"
    const val yyy = "yyyy"
    const val BAHT_SIGN = "฿"
    /**
     * DOLLAR_SIGN is two characters long, while BAHT_SIGN and BULLET_SIGN are one each. This
     * matters wherever a prefix is removed by its length.
     */
    const val DOLLAR_SIGN = "S$"
    const val BULLET_SIGN = "•"
    const val BRACKET_OPEN = "("
    const val BRACKET_CLOSE = ")"

    const val SINGAPORE = "Singapore"
    const val OTHER_TXT = "Other"
    const val OTHERS_TXT = "Others"

    const val LATITUDE = 1.3521
    const val LONGITUDE = 103.8198

    const val USER_HISTORY_LIMIT = 10
    const val BOOKING_PERCENTAGE_DEFAULT_VALUE = 5

    const val KEY_HANDOVER_BUYER_TYPE_MAIN = 10
    const val KEY_HANDOVER_BUYER_TYPE_NOMINEE = 20

    const val INVITE_DISPLAY_NAME = "invite_display_name"
    const val INVITE_EMAIL = "invite_email"
    const val INVITE_ALLOWED_ROLE = "invite_allowed_role"

    /**
     * All three HTTP timeouts are kept equal at 295.
     */
    const val HTTP_CONNECT_TIMEOUT = 295
    const val HTTP_WRITE_TIMEOUT = 295
    const val HTTP_READ_TIMEOUT = 295

    /**
     * Marital Status
     */
    const val MARITAL_STATUS_MARRIED = 2

    /**
     * Rounding Method
     */
    const val ROUND_TO_ONE = 1
    const val ROUND_TO_TEN = 10
    const val ROUND_TO_HUNDRED = 100
    const val ROUND_TO_THOUSAND = 1000
    const val ROUNDING_METHOD_STANDARD = 10
    const val ROUNDING_METHOD_FLOOR = 20
    const val ROUNDING_METHOD_CEIL = 30

    /**
     * ProjectType Preference
     */
    const val PROJECT_PREFERENCE = "ProjectPreference"

    /**
     * Time Format
     */
    const val API_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    /**
     * In a Java date pattern, digits and colons are not pattern letters. This pattern therefore
     * writes the date followed by the fixed text 12:00:00, whatever the actual time.
     */
    const val API_TIME_FORMAT_12 = "yyyy-MM-dd 12:00:00"
    /**
     * The quotes make T and Z literal text, so Z is matched as a character and not read as a zone
     * offset.
     */
    const val API_TIME_FORMAT_WITH_T_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Build Environment Type
     */
    const val BUILD_ENVIRONMENT_TYPE_STAGE = "STAGE"
    const val BUILD_ENVIRONMENT_TYPE_DEV = "DEV"
    const val BUILD_ENVIRONMENT_TYPE_PLAYSTORE = "PLAYSTORE"
    const val BUILD_ENVIRONMENT_TYPE_SANDBOX = "SANDBOX"

    /**
     * Property Document Format Type
     */
    const val PROPERTY_DOCUMENT_FORMAT_PDF = 1
    const val PROPERTY_DOCUMENT_FORMAT_IMG = 2
    const val PROPERTY_DOCUMENT_FORMAT_HTML = 3

    /**
     * Property Document Phase
     */
    const val PROPERTY_DOCUMENT_PHASE_EOI = 10
    const val PROPERTY_DOCUMENT_PHASE_BOOKING = 20
    const val PROPERTY_DOCUMENT_PHASE_OTP = 30

    /**
     * Question Group Type
      */
    const val QUESTION_GROUP_INDIVIDUAL = 10
    const val QUESTION_GROUP_COMPANY = 20
    const val QUESTION_GROUP_SIGNATORY = 30
    const val QUESTION_GROUP_INDIVIDUAL_COMPANY = 40
    const val QUESTION_GROUP_INDIVIDUAL_SIGNATORY = 50

    /**
     * Question Marker Types
     */
    const val QUESTION_MARKER_ELITE_MEMBERSHIP_APPLICATION_FORM = 20
    const val QUESTION_MARKER_SPECIAL_CONDITIONS = 100
    const val QUESTION_MARKER_AML_RISK_ASSESSMENT_LEVEL = 80
    const val QUESTION_MARKER_AML_RISK_ASSESSMENT_REMARKS = 90
    const val QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN = 140
    const val QUESTION_MARKER_IDENTITY_TYPE_SINGAPOREAN_PR = 150
    const val QUESTION_MARKER_IDENTITY_TYPE_FOREIGNER = 160

    /**
     * EOI Type
     */
    const val EOI_TYPE_SINGLE_PURCHASE = 10
    const val EOI_TYPE_MULTIPLE_PURCHASE = 20

    /**
     * Registration Type
     */
    const val REGISTRATION_TYPE_BUYER = 1
    const val REGISTRATION_TYPE_AGENT = 2

    /**
     * Country Code
     */
    const val SINGAPORE_COUNTRY_CODE = 702
    const val THAILAND_COUNTRY_CODE = 764
    const val AUSTRALIA_COUNTRY_CODE = 36

    /**
     * Resident Status Type
     */
    const val residentStatusSingaporean = "Singaporean"
    const val residentStatusSingaporeanPR = "Singapore PR"
    const val residentStatusForeigner = "Foreigner"

    /**
     * Question Phase Type
     */
    const val QUESTION_PHASE_EOI = 10
    const val QUESTION_PHASE_BOOKING = 20

    /**
     * Question Entity Type
     */
    const val QUESTION_ENTITY_TYPE_BUYER = 10
    const val QUESTION_ENTITY_TYPE_NON_BUYER_PAYEE = 20
    const val QUESTION_ENTITY_TYPE_BROKER_TEAM_LEAD = 30
    const val QUESTION_ENTITY_TYPE_DEVELOPER = 40
    const val QUESTION_ENTITY_TYPE_BROKER = 50

    /**
     * YouTube API Key and Related Constants
     */
    const val YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"
    /**
     * The base URL ends with a slash, so a relative path can be appended to it directly.
     */
    const val YOUTUBE_BASE_URL = "https://www.googleapis.com/youtube/v3/"
    const val YOUTUBE_PART_PARAM = "part"
    const val YOUTUBE_MAX_RESULTS_PARAM = "maxResults"
    const val YOUTUBE_PAGE_TOKEN = "pageToken"
    const val YOUTUBE_KEY_PARAM = "key"
    const val YOUTUBE_PLAYLIST_ID_PARAM = "playlistId"
    const val YOUTUBE_SNIPPET = "snippet"
    const val YOUTUBE_COUNT_PER_PAGE = 10

    /**
     * Tool Page and Maintenance File Paths
     */
    const val PAYMENT_SCHEDULE_URL = "/tools/general-payment-schedule"
    const val SIBOR_GUIDE_URL = "/tools/sibor-guide"
    /**
     * MAINTENANCE_FILE_NAME is the last path segment of MAINTENANCE_FILE_URL, so the two must be
     * changed together.
     */
    const val MAINTENANCE_FILE_URL = "messages/android.json"
    const val MAINTENANCE_FILE_NAME = "android.json"

    /**
     * Appointment File Type
     */
    const val APPOINTMENT_FILE_TYPE_LETTER_OF_AUTHORISATION = 10
    const val APPOINTMENT_FILE_TYPE_NRIC_FRONT = 20
    const val APPOINTMENT_FILE_TYPE_NRIC_BACK = 30
    const val APPOINTMENT_FILE_TYPE_PASSPORT = 40
    const val APPOINTMENT_FILE_TYPE_OTHERS = 100

    // PreSigned Image Path Constants
    const val PRESIGNED_FIELD_NRIC_FRONT_URI = "nric_front_uri"
    const val PRESIGNED_FIELD_NRIC_BACK_URI = "nric_back_uri"
    const val PRESIGNED_FIELD_AUTHORIZATION_LETTER_URI = "authorisation_letter_uri"

    // Related resources to include in sale, EOI and buyer requests
    const val SALE_INCLUDES =
        "eois, properties, units, brokers, agencies, sale_buyers, question_answers, documents,documents.document_signees, payments, history, lawyers, sale_discounts, sale_gst_detail, sale_selections, payment_plans, unit_price_schedule, beneficiaries, beneficiaries.primary_address, occupiers, sale_otp_representative,non_buyer_payees,aml_scans_modified,witnesses,aml_scan_other_entities"
    const val EOI_INCLUDES =
        "property_launch,property,brokers,buyers,instruments,families,documents,sale_status,units,lawyers,question_answers,users,promotion_codes,promotion_code,eoi_discounts,eoi_units,beneficiaries,beneficiaries.primary_address, occupiers,payment_plans,history,non_buyer_payees,aml_scans,witnesses,aml_scan_other_entities"
    const val BUYERS_INCLUDE =
        "individual,company,primary_address,mailing_address,email_contact,phone1_contact,phone2_contact,documents"

    const val TERMS_OF_USAGE_URL = "misc/app_tnc.htm"

    const val aboutEvleNiaUrl = "more/about-us"
    const val legalUrl = "more/legal"
    const val faqUrl = "more/faq"
    const val privacyPolicyUrl = "more/privacy-policy"
    const val termsOfUseUrl = "more/terms-of-use"

    const val INTENT_PROPERTY_NAME = "intent_property_name"
    const val INTENT_SERIALIZED_EOI_DATA = "intent_serialized_eoi_data"

    const val EXTRA_CURRENT_BUYER_ID = "current_buyer_id"
    const val EXTRA_CURRENT_DOCUMENT_ID = "current_buyer_document_id"
    const val EXTRA_COOPERATE_BUYER_ID = "cooperate_buyer_id"

    /**
     * 1.3333334f is 4 divided by 3, rounded to float precision.
     */
    const val COVER_THUMBNAIL_ASPECT = 1.3333334f
}
