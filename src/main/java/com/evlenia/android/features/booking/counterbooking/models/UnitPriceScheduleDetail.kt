/*
 * Holds one unit's price within a price schedule, parsed by Gson; unitPriceScheduleId points to
 * the parent schedule and unitId to the priced unit.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UnitPriceScheduleDetail {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("unit_price_schedule_id")
    @Expose
    var unitPriceScheduleId: Int? = null
        private set

    @SerializedName("unit_id")
    @Expose
    var unitId: Int? = null
        private set

    /**
     * A nullable Double, so a missing price reads as null rather than 0.
     */
    @SerializedName("price")
    @Expose
    var price: Double? = null
        private set

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
        private set
}
