/*
 * Gson-mapped link between a property and an agency. It holds commission, incentive and GST terms
 * plus the nested agency, and toString supplies its display text. It is Serializable, so it can be
 * passed by Java serialization.
 */
package com.evlenia.android.features.dms.developer_leads.models

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel

import java.io.Serializable

open class DeveloperAppointedAgencyModel :  Serializable {
    /**
     * Ids are primitives that default to 0 when the JSON omits them. The nullable fields stay null
     * instead, so a 0 id cannot be told apart from a missing one.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("property_id")
    var propertyId: Int = 0

    @SerializedName("agency_id")
    var agencyId: Int = 0

    @SerializedName("agency_commission_type")
    var agencyCommissionType: Int? = null

    @SerializedName("agency_commission_value")
    var agencyCommissionValue: Float? = null

    /**
     * Held as a String, unlike the Int flags used for the other GST fields.
     */
    @SerializedName("agency_company_gst_registered")
    var agencyCompanyGSTRegistered: String? = null

    @SerializedName("agency_commission_gst_inclusive")
    var agencyCommissionGSTInclusive: Int? = null

    @SerializedName("teamlead_commission")
    var teamLeadCommission: Float? = null

    @SerializedName("cobroker_commission")
    var coBrokerCommission: Float? = null

    @SerializedName("eoi_starting_no")
    var eoiStartingNo: String? = null

    @SerializedName("broker_commission")
    var brokerCommission: Float? = null

    @SerializedName("broker_incentives_type")
    var brokerIncentivesType: Int? = null

    @SerializedName("broker_incentives_value")
    var brokerIncentivesValue: Float? = null

    /**
     * The JSON key names the broker company, but it maps to brokerIncentivesGSTRegistered.
     */
    @SerializedName("broker_company_gst_registered")
    var brokerIncentivesGSTRegistered: Int? = null

    @SerializedName("broker_incentives_gst_inclusive")
    var brokerIncentivesGSTInclusive: Int? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("agency")
    var agency: AgencyModel? = null

    /**
     * Returns the agency name, or an empty string when agency is null or gives no name. Components
     * that render items through toString therefore show the agency name.
     */
    override fun toString(): String {
        return agency?.name ?: ""
    }

}
