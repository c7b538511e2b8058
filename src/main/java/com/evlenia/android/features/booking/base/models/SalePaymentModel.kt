/*
 * Gson data model for one payment on a sale: its amounts, waiver details, dates, stage type,
 * status, instruments and payment-plan settings. Both nested enums are read and written as numeric
 * strings through their @SerializedName values. The class has only a no-argument constructor, so
 * Gson keeps each field's initializer when a key is missing. @Expose only matters when Gson is
 * built with excludeFieldsWithoutExposeAnnotation, and every field here carries it.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.eoi.models.BKInstrument

class SalePaymentModel {

    /**
     * Stage a payment belongs to; value mirrors the serialized name, so DEPOSIT is "2" with value
     * 2. Gson reads enum tokens as strings, so JSON 2 or "2" both give DEPOSIT.
     */
    enum class PaymentType(val value: Int) {
        @SerializedName("0")
        UNKNOWN(0),

        @SerializedName("1")
        BOOKING_FEE(1),

        @SerializedName("2")
        DEPOSIT(2),

        @SerializedName("3")
        FOUNDATION(3),

        @SerializedName("4")
        CONCRETE_FRAMEWORK(4),

        @SerializedName("5")
        BRICK_WALLS(5),

        @SerializedName("6")
        CEILING(6),

        @SerializedName("7")
        INTERNAL_WORKS_ONE(7),

        @SerializedName("8")
        INTERNAL_WORKS_TWO(8),

        @SerializedName("9")
        EXTERNAL_WORKS(9),

        @SerializedName("10")
        NOTICE_OF_VACANT_POSSESSION(10),

        @SerializedName("11")
        COMPLETION(11),

        @SerializedName("12")
        REFUND(12),
    }

    /**
     * Lifecycle state of a payment, matched the same way by its numeric string.
     */
    enum class PaymentStatus(val value: Int) {
        @SerializedName("0")
        UNKNOWN(0),

        @SerializedName("1")
        PENDING(1),

        @SerializedName("2")
        RECEIVED(2),

        @SerializedName("3")
        PROCESSING(3),

        @SerializedName("4")
        DONE(4),

        @SerializedName("5")
        DELETED(5),
    }

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("agency_id")
    var agency_id: Int = 0

    @Expose
    @SerializedName("sale_id")
    var sale_id: Int = 0

    @Expose
    @SerializedName("amount")
    var amount: Double = 0.0

    /**
     * Stays null when the server omits it, unlike amount, which falls back to 0.0.
     */
    @Expose
    @SerializedName("due_amount")
    var due_amount: Double? = null

    @Expose
    @SerializedName("interest_paid_amount")
    var interest_paid_amount: Float? = null

    @Expose
    @SerializedName("overpayment_amount")
    var overpayment_amount: Float? = null

    @Expose
    @SerializedName("waiver_amount")
    var waiver_amount: Float? = null

    /**
     * Dates are kept as the raw strings from the server and are not parsed here.
     */
    @Expose
    @SerializedName("waiver_date")
    var waiver_date: String? = null

    @Expose
    @SerializedName("waiver_created_by")
    var waiver_created_by: Int? = null

    @Expose
    @SerializedName("waiver_remarks")
    var waiver_remarks: String? = null

    @Expose
    @SerializedName("expiry_date")
    var expiry_date: String? = null

    @Expose
    @SerializedName("exercise_date")
    var exercise_date: String? = null

    @Expose
    @SerializedName("tracking_no")
    var tracking_no: String? = null

    /**
     * Stays UNKNOWN when the key is absent.
     */
    @Expose
    @SerializedName("type")
    var type: PaymentType = PaymentType.UNKNOWN

    @Expose
    @SerializedName("status")
    var status: PaymentStatus = PaymentStatus.UNKNOWN

    @Expose
    @SerializedName("payment_instrument_id")
    var payment_instrument_id: Int? = null

    @Expose
    @SerializedName("stage_payment_amount")
    var stage_payment_amount: Float? = null

    @Expose
    @SerializedName("serving_letter_uri")
    var serving_letter_uri: String? = null

    @Expose
    @SerializedName("interest_rate_name")
    var interest_rate_name: String? = null

    @Expose
    @SerializedName("developer_id")
    var developer_id: Int = 0

    @Expose
    @SerializedName("created_by")
    var created_by: Int = 0

    @Expose
    @SerializedName("customer_user_id")
    var customer_user_id: Int = 0

    /**
     * Left null, not empty, when the response has no instruments key.
     */
    @Expose
    @SerializedName("instruments")
    var instruments: ArrayList<BKInstrument>? = null

    @Expose
    @SerializedName("created_at")
    var created_at: String? = null

    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null

    /**
     * These nullable fields start at 0, so a missing key gives 0 but an explicit JSON null gives
     * null.
     */
    @Expose
    @SerializedName("payment_plan_clause_id")
    var payment_plan_clause_id: Int? = 0

    @Expose
    @SerializedName("grace_period")
    var grace_period: Int? = 0

    @Expose
    @SerializedName("interest_rate")
    var interest_rate: Float? = 0f

    @Expose
    @SerializedName("working_days")
    var working_days: String? = null

    /**
     * An Int rather than a Boolean, so the flag arrives as a number such as 0 or 1.
     */
    @Expose
    @SerializedName("observe_public_holidays")
    var observe_public_holidays: Int? = 0
}
