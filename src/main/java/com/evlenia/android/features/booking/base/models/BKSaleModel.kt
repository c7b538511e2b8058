/*
 * Holds one sale record as Gson reads it from JSON: scalar columns, nested relation lists, and a
 * few helpers that derive answers from the loaded data. Gson fills the mutable fields by their
 * serialized names, and any field absent from the JSON keeps its default (null, or 0 for the
 * non-null Int ids). The helpers search paymentPlan clauses for the booking-fee clause, scan
 * property documents for buyer signatures, and parse the raw aml string as a JSON object. Because
 * the class implements Serializable, every nested model held in its fields must also be
 * serializable for Java serialization of a sale to succeed.
 */
package com.evlenia.android.features.booking.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.models.BKLawyerModel
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerModel
import com.evlenia.android.features.agents.eoi.models.BKSaleOTPRepresentativeModel
import com.evlenia.android.features.booking.auth2fa.models.SaleUnitPriceSchedule
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.counterbooking.models.PaymentPlanModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.booking.selections.models.SaleSelectionModel
import com.evlenia.android.features.dms.developerLiveStackView.models.BKSaleHistoryModel
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import org.json.JSONObject
import java.io.Serializable

/**
 * Has only the implicit no-argument constructor, so Gson creates it through that constructor and
 * the property initialisers below supply the defaults for missing keys.
 */
class BKSaleModel: Serializable {

    /**
     * Nested enum of SaleSelectionModel. With Gson's default enum handling, a JSON value matching
     * no constant leaves this null.
     */
    @SerializedName("selections_status")
    @Expose var selectionsStatus: SaleSelectionModel.SaleSelectionStatus? = null

    @SerializedName("aml_scans_modified")
    @Expose
    var amlScansModified: Int? = null

    @SerializedName("allocated_by")
    @Expose
    var allocated_by: Int? = null

    @SerializedName("created_by")
    @Expose
    var created_by: Int? = null

    @SerializedName("assigned_by")
    @Expose
    var assigned_by: Int? = null

    @SerializedName("last_reissued_from_sale_id")
    @Expose
    var last_reissued_from_sale_id: Int? = null

    @SerializedName("pp_form_remarks")
    @Expose
    var pp_form_remarks: String? = null

    @SerializedName("remarks_for_lawyer")
    @Expose
    var remarks_for_lawyer: String? = null

    @SerializedName("sale_discounts")
    @Expose
    var saleDiscounts: ArrayList<SaleDiscountsModel>? = null

    /* Properties */
    @SerializedName("id")
    @Expose
    var id: Int  = 0

    @SerializedName("brokers")
    @Expose
    var brokers: ArrayList<BKAgent>? = null

    @SerializedName("broker_user_id")
    @Expose
    var broker_user_id: Int? = null

    @SerializedName("co_broker_user_id")
    @Expose
    var co_broker_user_id: Int? = null

    @SerializedName("allocation_remarks")
    @Expose
    var allocation_remarks: String? = null

    @SerializedName("assignment_remarks")
    @Expose
    var assignment_remarks: String? = null

    @SerializedName("customer_user_id")
    @Expose
    var customer_user_id: Int? = null

    @SerializedName("payment_plan_id")
    @Expose
    var paymentPlanId: Int? = null

    @SerializedName("price")
    @Expose
    var price: Double? = null

    @SerializedName("unit_price_schedule")
    @Expose
    var unit_price_schedule: SaleUnitPriceSchedule? = null

    /**
     * Non-null with a default of 0, so a sale read without this key reports 0 rather than null;
     * the same holds for eoi_id, agency_id, property_id and unit_id.
     */
    @SerializedName("developer_id")
    @Expose
    var developer_id: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoi_id: Int = 0

    @SerializedName("agency_id")
    @Expose
    var agency_id: Int = 0

    @SerializedName("sale_type")
    @Expose
    var saleType: Int? = null

    @SerializedName("purchase_mode")
    @Expose
    var purchase_mode: Int? = null

    @SerializedName("order_no")
    @Expose
    var order_no: String? = null

    @SerializedName("agency_commission")
    @Expose
    var agency_commission: String? = null

    @SerializedName("agency_commission_type")
    @Expose
    var agency_commission_type: Int? = null

    @SerializedName("agency_commission_value")
    @Expose
    var agency_commission_value: Float? = null

    @SerializedName("agency_commission_gst_inclusive")
    var agencyCommissionGSTInclusive: Int? = null

    @SerializedName("gst_value")
    @Expose
    var gst_value: Float? = null

    @SerializedName("broker_incentives_value")
    var brokerIncentivesValue: Float? = null

    @SerializedName("broker_incentives_type")
    var brokerIncentivesType: Int? = null

    @SerializedName("broker_incentives_gst_inclusive")
    var brokerIncentivesGSTInclusive: Int? = null

    @SerializedName("broker_commission")
    var brokerCommission: Float? = null

    @SerializedName("cobroker_commission")
    var coBrokerCommission: Float? = null

    @SerializedName("teamlead_commission")
    var teamLeadCommission: Float? = null

    @SerializedName("promotion_code")
    @Expose
    var promotion_code: String? = null

    @SerializedName("referral_name")
    @Expose
    var referral_name: String? = null

    @SerializedName("referral_code")
    @Expose
    var referral_code: String? = null

    @SerializedName("referral_type")
    @Expose
    var referral_type: Int? = null

    @SerializedName("payment_progress")
    @Expose
    var payment_progress: Float? = null

    /**
     * Parsed into the SaleStatus enum. Under default enum handling an unrecognised status string
     * yields null, so null can mean either absent or unknown.
     */
    @SerializedName("status")
    @Expose
    var status: SaleStatus? = null

    @SerializedName("staff_id")
    @Expose
    var staff_id: String? = null

    @SerializedName("otp_no")
    @Expose
    var otp_no: String? = null

    @SerializedName("otp_date")
    @Expose
    var otp_date: String? = null

    @SerializedName("otp_aborted_date")
    @Expose
    var otp_aborted_date: String? = null

    @SerializedName("abort_reason")
    @Expose
    var abort_reason: String? = null

    @SerializedName("spa_date")
    @Expose
    var spa_date: String? = null

    @SerializedName("property_id")
    @Expose
    var property_id: Int = 0

    @SerializedName("unit_id")
    @Expose
    var unit_id: Int = 0

    @SerializedName("reissued")
    @Expose
    var reissued: String? = null

    @SerializedName("reissued_from_sale_id")
    @Expose
    var reissued_from_sale_id: Int? = null

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("is_management_sale")
    @Expose
    var is_management_sale: Int? = null

    @SerializedName("promotion_code_id")
    @Expose
    var promotion_code_id: Int? = null

    @SerializedName("buyer_enquiry_id")
    @Expose
    var buyer_enquiry_id: Int? = null

    @SerializedName("tele_sales_no")
    @Expose
    var tele_sales_no: String? = null

    @SerializedName("added_from_import")
    @Expose
    var added_from_import: Int? = null

    @SerializedName("has_subsale")
    @Expose
    var has_subsale: Int? = null

    @SerializedName("is_standard_answer")
    @Expose
    var isStandardAnswer: Int? = null

    @SerializedName("reissue_steps_status")
    @Expose
    var reissue_steps_status: Int? = null

    /**
     * Raw JSON text rather than a parsed object; amlMatchFound reads the match_found flag from it
     * on each call.
     */
    @SerializedName("aml")
    @Expose
    var aml: String? = null

    @SerializedName("aml_scan_other_entities")
    @Expose
    var otherAMLCFTEntities: ArrayList<OtherAMLCFTEntityModel>? = null

    @SerializedName("official_address_buyer_id")
    @Expose
    var official_address_buyer_id: Int? = null

    /* Relations */
    @SerializedName("payment_plan")
    @Expose
    var paymentPlan: PaymentPlanModel? = null

    @SerializedName("sale_buyers")
    @Expose
    var sale_buyers: ArrayList<BKSaleBuyerModel>? = null

    @SerializedName("question_answers")
    @Expose
    var questionAnswers: ArrayList<BKQuestionAnswerModel>? = null

    /**
     * The JSON key is documents. This is the only list isAnySaleDocumentSignedByBuyer scans;
     * documentsHistory holds the same element type but is not checked.
     */
    @SerializedName("documents")
    @Expose
    var saleAssetsDocuments: ArrayList<BKSaleAsset>? = null

    @SerializedName("documents_history")
    @Expose
    var documentsHistory: ArrayList<BKSaleAsset>? = null

    @SerializedName("reissued_from_sale")
    @Expose
    var reissuedFromSale: ReIssuedFomSalesModel? = null

    @SerializedName("sale_otp_representative")
    @Expose
    var saleOtpRepresentative: BKSaleOTPRepresentativeModel? = null

    @SerializedName("lawyers")
    @Expose
    var lawyers: ArrayList<BKLawyerModel>? = null

    @SerializedName("non_buyer_payees")
    @Expose
    var nonBuyerPayees: ArrayList<BKBuyerModel>? = null

    @SerializedName("witnesses")
    @Expose
    var witnesses: ArrayList<BKBuyerModel>? = null

    @SerializedName("history")
    @Expose
    var history: ArrayList<BKSaleHistoryModel>? = null

    @SerializedName("payments")
    @Expose
    var payments: ArrayList<SalePaymentModel>? = null

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at: String? = null

    @SerializedName("sale_gst_detail")
    @Expose
    var saleGstDetail: SaleGSTDetailModel? = null

    @SerializedName("marketing_scheme")
    @Expose
    var marketingScheme: Int? = null
    @SerializedName("household_type")
    @Expose
    var householdType: Int? = null
    @SerializedName("declared_household_type")
    @Expose
    var declaredHouseholdType: Int? = null
    @SerializedName("eligibility_scheme")
    @Expose
    var eligibilityScheme: Int? = null
    @SerializedName("race")
    @Expose
    var race: String? = null

    @SerializedName("beneficiaries")
    @Expose
    var beneficiaries: ArrayList<BeneficiaryModel>? = null

    // Callers read these as properties too; they keep JVM names of their own.
    @get:JvmName("paymentTypePercentageValue") val paymentTypePercentage: Int? get() = getPaymentTypePercentage()
    @get:JvmName("isPaymentTypeAmountValue") val isPaymentTypeAmount: Boolean get() = isPaymentTypeAmount()

    /**
     * Uses the first clause whose paymentType equals the BOOKING_FEE value and returns its
     * amountPercentage. For example, with clauses of another type followed by a booking-fee clause
     * of 10, it returns 10. It returns null when there is no plan, no clause list, no booking-fee
     * clause, or that clause has no percentage.
     */
    fun getPaymentTypePercentage(): Int? {
        return this.paymentPlan?.payment_plan_clauses?.find { it.paymentType == SalePaymentModel.PaymentType.BOOKING_FEE.value }?.amountPercentage
    }
    /**
     * Runs the same first-match search as getPaymentTypePercentage. It is true only when that
     * clause's amountType equals PropertyDiscountAmountTypeEnum.VALUE.intVal. A missing plan,
     * clause list, clause or amountType gives false, so false does not prove that the fee is a
     * percentage.
     */
    fun isPaymentTypeAmount(): Boolean {
        val insertedAs = this.paymentPlan?.payment_plan_clauses?.find { it.paymentType == SalePaymentModel.PaymentType.BOOKING_FEE.value }?.amountType
        return  insertedAs != null && insertedAs == PropertyDiscountAmountTypeEnum.VALUE.intVal
    }

    /**
     * Keeps only documents of type PROPERTY with format 3, then is true if any of them reports a
     * signature from any buyer. A null list, an empty list, or no matching document all give
     * false.
     */
    fun isAnySaleDocumentSignedByBuyer(): Boolean = saleAssetsDocuments?.filter { it.type == BKSaleAsset.Type.PROPERTY && it.format == 3 }
            ?.any { it.isSignedByAnyBuyer() } ?: false

    /**
     * Check if the aml json string has found any match
     */
    fun amlMatchFound(): Boolean {
        // run makes the string the receiver. The outer elvis covers a null aml, so every path
        // returns a non-null Boolean.
        return aml?.run {
            // Only text that is non-empty and begins with "{" reaches the JSONObject constructor,
            // so an empty string or plain text returns false instead of being parsed.
            if(this.isNotEmpty() && this.startsWith("{")) {
                // optBoolean returns the false fallback when match_found is missing or cannot be
                // read as a boolean. For example, {"match_found":true} gives true and {} gives
                // false.
                JSONObject(this).optBoolean("match_found", false)
            }
            else {
                // Any non-empty aml that does not start with "{" falls through here and counts as
                // no match.
                false
            }
        } ?: false
    }
}
