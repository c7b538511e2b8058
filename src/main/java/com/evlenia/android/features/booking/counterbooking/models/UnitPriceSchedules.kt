/*
 * Holds a price schedule for a property as parsed by Gson, with its per-unit prices nested in
 * unitPriceScheduleDetails; each detail's unitPriceScheduleId refers back to this schedule's id.
 * All setters are private, so the object is read-only outside deserialization.
 */
package com.evlenia.android.features.booking.counterbooking.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UnitPriceSchedules {
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("property_id")
    @Expose
    var propertyId: Int? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("status")
    @Expose
    var status: Int? = null
        private set

    @SerializedName("enforce_on_reserved_units")
    @Expose
    var enforceOnReservedUnits: Int? = null
        private set

    /**
     * Kept as a raw string, so any date comparison needs parsing first.
     */
    @SerializedName("valid_from")
    @Expose
    var validFrom: String? = null
        private set

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null
        private set

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
        private set

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
        private set

    @SerializedName("unit_price_schedule_details")
    @Expose
    var unitPriceScheduleDetails: ArrayList<UnitPriceScheduleDetail>? = null
        private set
}
