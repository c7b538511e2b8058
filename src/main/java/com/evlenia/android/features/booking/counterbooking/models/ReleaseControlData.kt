/*
 * Holds a release-control record parsed by Gson, linking a unit and agency project to an agency
 * and payment plan, with every property publicly writable except the raw lock flag.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agency.models.AgencyModel

class ReleaseControlData {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("agency_project_id")
    var agencyProjectId: Int? = null

    @Expose
    @SerializedName("unit_id")
    var unitId: Int? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    @Expose
    @SerializedName("agency")
    var agency: AgencyModel? = null

    @Expose
    @SerializedName("payment_plan_id")
    var paymentPlanId: Int? = null

    @Expose
    @SerializedName("for_reissue")
    var forReissue: Int? = null

    @Expose
    @SerializedName("remarks")
    var remarks: String? = null

    @Expose
    @SerializedName("lock_payment_plan")
    private var lock_payment_plan: Int? = null

    /**
     * True only when the raw flag is exactly 1; null, 0 or 2 all read as false.
     */
    val lockPaymentPlan: Boolean
        get() = lock_payment_plan != null && lock_payment_plan == 1
}
