/*
 * Gson model joining a unit with its sale, broker, agency and sale details; any part missing from
 * the JSON stays null, so readers must check each field.
 */
package com.evlenia.android.features.agents.teamIC.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import java.io.Serializable

class UnitSaleStatusModel: Serializable {


    @SerializedName("unit")
    @Expose
    var unit: PropertyUnitModel? = null

    @SerializedName("sale")
    @Expose
    var sale: BKSaleModel? = null

    /**
     * The JSON key is "broker" but the field is named agent, so Gson fills this field from
     * "broker".
     */
    @SerializedName("broker")
    @Expose
    var agent: AgentModel? = null

    @SerializedName("agency")
    @Expose
    var agency: AgencyModel? = null

    /**
     * Nested SaleDetailModel holding its own sales and brokers lists, separate from the single
     * sale and broker fields above.
     */
    @SerializedName("sale_details")
    @Expose
    var saleDetails: SaleDetailModel? = null

}
