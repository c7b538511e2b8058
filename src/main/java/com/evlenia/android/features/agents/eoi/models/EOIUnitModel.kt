/*
 * Holds one unit record tied to an EOI, which Gson fills through the serialized field names, and
 * reports whether its status counts as selected. A null status is treated as selected, and the
 * nested enum supplies the integer codes that the check compares against.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EOIUnitModel : Serializable {

    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("eoi_id")
    var eoiId: Int? = null

    @Expose
    @SerializedName("unit_id")
    var unitId: Int? = 0

    @Expose
    @SerializedName("price")
    var price: Double? = null

    @Expose
    @SerializedName("payment_plan_id")
    var paymentPlanId: Int? = 0

    @Expose
    @SerializedName("allocated_by")
    var allocatedBy: Int? = 0

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    @Expose
    @SerializedName("status")
    var status: Int? = 0

    @Expose
    @SerializedName("allocation_remarks")
    var allocationRemarks: String? = null

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

    // Callers read it as a property too; it keeps a JVM name of its own.
    @get:JvmName("isSelectedValue") val isSelected: Boolean get() = isSelected()

    fun isSelected(): Boolean {
        // Example: status 20 gives false, while a null status falls back to 10 and gives true.
        return (status ?: SelectedUnitStatus.SELECTED.intValue) == SelectedUnitStatus.SELECTED.intValue
    }

    enum class SelectedUnitStatus(val intValue: Int) {
        SELECTED(10),
        COMPLETED(20)
    }
}
