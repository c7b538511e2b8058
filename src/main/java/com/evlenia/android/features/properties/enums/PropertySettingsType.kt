/*
 * Groups three enums for property settings, and the outer class only serves as their namespace.
 * ForRoles holds string codes for which roles a setting applies to. AgentCoreTeamRole pairs
 * numeric team-role codes with localized labels and converts codes back to roles. Name lists the
 * setting keys as the strings exchanged in data.
 */
package com.evlenia.android.features.properties.enums

import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication

class PropertySettingsType {
    /**
     * Role codes are strings that step by 10, from "0" for NONE up to "40" for AGENCY_AND_TEAM_IC,
     * so callers compare text rather than numbers.
     */
    enum class ForRoles(@get:JvmName("value") val value: String) {
        NONE("0"),
        AGENTS_AND_BUYERS("10"),
        AGENTS_ONLY("20"),
        CORE_AGENTS_ONLY("30"),
        AGENCY_AND_TEAM_IC("40");

        // Read as value and getValue(); the property keeps a JVM name of its own.
        fun getValue(): String = value
    }


    /**
     * Each constant's label is read from the application's string resources once, when the enum
     * class is first initialized, so the application instance must already exist by then. Later
     * locale changes do not update the labels.
     */
    enum class AgentCoreTeamRole(@get:JvmName("type") val type: Int, val value: String) {

        /**
         * The serialized names "0" to "5" match each constant's type, so Gson turns a JSON value
         * "3" into BROKER.
         */
        @SerializedName("0")
        UNKNOWN(0, EvleniaApplication.sInstance.getString(R.string.others)),

        @SerializedName("1")
        TEAM_LEAD(1, EvleniaApplication.sInstance.getString(R.string.team_lead)),

        @SerializedName("2")
        ASSISTANT_TEAM_LEAD(
            2,
            EvleniaApplication.sInstance.getString(R.string.assistant_team_lead)
        ),

        @SerializedName("3")
        BROKER(3, EvleniaApplication.sInstance.getString(R.string.broker_text)),

        @SerializedName("4")
        TAGGER(4, EvleniaApplication.sInstance.getString(R.string.tagger_text)),

        @SerializedName("5")
        SALES_CONSULTANT(5, EvleniaApplication.sInstance.getString(R.string.sales_consultant))

        ;

        // Read as type and getType(); the property keeps a JVM name of its own.
        fun getType(): Int = type

        companion object {
            /**
             * Builds a new list on every call, so callers may change it freely. It holds five
             * roles in a fixed order and leaves out UNKNOWN, so a picker built from it cannot
             * offer that role.
             */
            fun allAgentRolesArrayList(): ArrayList<AgentCoreTeamRole> {
                val arrayList = ArrayList<AgentCoreTeamRole>()
                arrayList.add(TEAM_LEAD)
                arrayList.add(ASSISTANT_TEAM_LEAD)
                arrayList.add(BROKER)
                arrayList.add(TAGGER)
                arrayList.add(SALES_CONSULTANT)
                return arrayList
            }

            /**
             * Compares the code with each constant's type in turn. For example, 3 gives BROKER,
             * while 0, 6 or -1 all fall through to UNKNOWN, so the result is never null.
             */
            fun agentRoleByType(type: Int): AgentCoreTeamRole {
                return when (type) {
                    TEAM_LEAD.type -> TEAM_LEAD
                    ASSISTANT_TEAM_LEAD.type -> ASSISTANT_TEAM_LEAD
                    BROKER.type -> BROKER
                    TAGGER.type -> TAGGER
                    SALES_CONSULTANT.type -> SALES_CONSULTANT

                    else -> UNKNOWN
                }
            }
        }

        /**
         * Returns the localized label instead of the constant name, so anything that prints a
         * role, such as a list display, shows text like the team-lead string.
         */
        override fun toString(): String {
            return this.value
        }

    }


    /**
     * The key strings do not always follow the constant names. For example, AUTO_CONGRATS_LETTER
     * uses "auto_send_congratulations_letter" and PAYMENT_TYPES_BOOKING uses "payment_types", so
     * look settings up by _name and not by name.
     */
    enum class Name(@get:JvmName("_name") val _name: String) {
        // project
        BOOKING_AGENT("booking_agent"),
        PRICE_VISIBILITY("price_visibility"),
        HIDE_SOLD_UNIT_LIST_PRICE_FOR_BROKER("hide_sold_unit_list_price_for_broker"),
        AUTO_CONGRATS_LETTER("auto_send_congratulations_letter"),
        UNIT_STATS("unit_statistics"),
        STACK_VIEW_VISIBILITY("stack_view_visibility"),
        UNIT_STATS_CIRCLE("unit_statistics_circle"),
        UNIT_RELEASE_CONTROL("unit_release_control"),
        SALE_STATISTICS("sale_statistics_visibility"),
        SELECTIONS_SETTINGS("selections_setting"),

        // booking
        PAYMENT_TYPE("payment_type"),
        VISITOR_APPOINTMENT_SETTINGS("visitor_appointment_settings"),
        MIN_AGE_TO_PURCHASE("min_age_to_purchase"),
        BUYING_IN_TRUST_SETTING("buying_in_trust_setting"),
        GST_SETTING("gst_setting"),
        PP_FORM_REQUIRED_FIELDS("pp_form_required_fields"),
        OTP_SPA("otp_spa"),
        AGENT_BOOKING_DECLARATION("agent_booking_declaration"),
        PAYMENT_TYPES_BOOKING("payment_types"),
        PAYMENT_TYPES_EOI("payment_types_eoi"),
        PP_FORM_REQUIRED_FIELDS_EOI("pp_form_required_fields_eoi"),
        PP_FORM_REQUIRED_FIELDS_NON_BUYER_PAYEE("pp_form_required_fields_non_buyer_payee"),
        NON_BUYER_PAYEE_SETTING("non_buyer_payee_settings"),
        AML_SETTINGS("aml"),
        PP_FORM_REQUIRED_FIELDS_WITNESS("pp_form_required_fields_witness"),
        WITNESS_SETTING("witness_settings"),
        KEY_HANDOVER_SETTINGS("key_handover_settings"),
        TEAM_IC_COUNTER_BOOKING_SETTINGS("team_ic_counter_booking_settings"),
        BUYER_IDENTITY_DOCUMENTS_DISABLED("buyer_identity_documents_disabled"),
        SALE_OTP_REPRESENTATIVE_SETTINGS("sale_otp_representative_settings"),
        DOCUMENT_SIGNING_METHOD("document_signing_method"),
        OTHER_AML_CFT_ENTITY_SETTINGS("other_aml_cft_settings"),
        CORPORATE_PURCHASE_MULTIPLE_SIGNATORIES_SUPPORT("corporate_purchase_multiple_signatories_support"),
        UNIT_PRICE_GST_INCLUSIVE("unit_price_gst_inclusive"),
        ALLOW_UNIT_ALLOCATION_FOR_SUBMITTED_EOIS("allow_unit_allocation_for_submitted_eois"),
        ENABLE_SHOWCASE("enable_showcase"),
        ENABLE_SHOWCASE_ANALYTICS("enable_showcase_analytics");

        // Read as _name and get_name(); the property keeps a JVM name of its own.
        fun get_name(): String = _name
    }


}
