/*
 * Holds one buyer enquiry (lead) from the server, filled by Gson from the annotated JSON keys,
 * plus plain fields that have no server key annotation. The derived checks read the status, type
 * and ids: canTransfer depends only on the enquiry status, and canDelete adds the logged-in user's
 * role and ownership on top of canTransfer. commissionString chooses one of three localized
 * messages from the commission type and value. parseLeadArrayData turns a JSON array into a
 * mutable list and gives an empty list on null or unparsable input.
 */
package com.evlenia.android.features.dms.developer_leads.models

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.dms.developer_leads.enums.BuyerEnquiryStatus
import com.evlenia.android.features.dms.developer_leads.enums.BuyerEnquiryType
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.managers.LoginManager
import java.io.Serializable

class LeadsModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Long = 0

    /**
     * Typed Any?, so Gson fills it with its generic form of the JSON value, such as a Double for a
     * number or a map for an object.
     */
    @SerializedName("link_callbacks_id")
    @Expose
    var linkCallbacksId: Any? = null

    @SerializedName("property_id")
    @Expose
    var propertyId: Int = 0

    @SerializedName("developer_id")
    @Expose
    var developerId: Int = 0

    @SerializedName("broker_id")
    @Expose
    var brokerId: String? = null

    @SerializedName("unit_id")
    @Expose
    var unitId: Long = 0

    @SerializedName("customer_user_id")
    @Expose
    var customerUserId: Long = 0

    @SerializedName("txt_message")
    @Expose
    var txtMessage: String? = null

    @SerializedName("read_status")
    @Expose
    var readStatus: Long = 0

    @SerializedName("agency_id")
    @Expose
    var agencyId: Int? = null

    @SerializedName("broker_user_id")
    @Expose
    var brokerUserId: Int? = null

    @SerializedName("buyer_id")
    @Expose
    var buyerId: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int = 0

    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("evlenia_commission_type")
    @Expose
    var evleniaCommissionType: Int? = null

    @SerializedName("evlenia_commission_value")
    @Expose
    var evleniaCommissionValue: Int? = null

    @SerializedName("evlenia_commission_amount")
    @Expose
    var evleniaCommissionAmount: Int? = null

    @SerializedName("amp_commission_type")
    @Expose
    var ampCommissionType: Int? = null

    @SerializedName("amp_commission_value")
    @Expose
    var ampCommissionValue: Int? = null

    @SerializedName("amp_commission_amount")
    @Expose
    var ampCommissionAmount: Int? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    var propertyName: String? = null
    var userName: String? = null
    var phoneNumber: String? = null
    var floorNumber = 0
    var unitNo = ""
    var email: String? = null
    var tags = ""

    /**
     * Any nonzero readStatus counts as read, for example 1 or 2; only 0 is unread.
     */
    val isRead: Boolean
        get() = readStatus != 0L

    /**
     * A null type, or any type outside these four, hides the badge.
     */
    val isBadgeVisible: Boolean
        get() = type == BuyerEnquiryType.GENERAL.intValue ||
                type == BuyerEnquiryType.THIRDPARTY.intValue ||
                type == BuyerEnquiryType.INTERNALTYPE.intValue ||
                type == BuyerEnquiryType.BUYER.intValue

    /**
     * Returns false once the enquiry has reached booking or a later stage (BOOKED, APPROVED,
     * EXERCISED, COMMISSION_PAID); any other value from enumById gives true.
     */
    fun canTransfer(): Boolean {
        return when (BuyerEnquiryStatus.enumById(status)) {
            BuyerEnquiryStatus.BOOKED, BuyerEnquiryStatus.APPROVED, BuyerEnquiryStatus.EXERCISED, BuyerEnquiryStatus.COMMISSION_PAID -> false
            else -> true
        }
    }

    fun canDelete(): Boolean {
        // With no logged-in user model, or a role that is neither AGENT nor DEV, control falls
        // through to false.
        LoginManager.instance?.userModel?.let { userModel ->
            if (userModel.isUserRoleType(UserRoleType.AGENT)) {
                // An agent may delete only a transferable BROKER-type lead whose brokerUserId
                // equals their own user id; a null brokerUserId blocks deletion.
                return canTransfer() &&
                        brokerUserId != null &&
                        brokerUserId == userModel.id &&
                        type == BuyerEnquiryType.BROKER.intValue
            } else if (userModel.isUserRoleType(UserRoleType.DEV)) {
                // Local val shadows the field, which is why the comparison below reads
                // this.developerId explicitly.
                val developerId: Int? = LoginManager.instance?.developer?.id
                // When the logged-in developer id is null the ownership check is skipped, so any
                // lead's developerId passes; the lead must still be DEVELOPER type with no agency
                // or broker attached.
                return canTransfer() &&
                        (developerId == null || this.developerId == developerId) &&
                        type == BuyerEnquiryType.DEVELOPER.intValue &&
                        agencyId == null &&
                        brokerUserId == null
            }
        }
        return false
    }

    fun commissionString(context: Context): String {
        // Compares against the CommissionType server codes; for example type 10 with value 5
        // formats the percentage message with "5".
        return if (evleniaCommissionType == CommissionType.PERCENTAGE.intVal && evleniaCommissionValue != null) {
            context.getString(
                R.string.this_is_a_evlenia_referral_lead_there_will_be_a_commission_of_percentage_payable_from_your_commission_to_evlenia_upon_successful_transaction,
                (evleniaCommissionValue ?: "").toString()
            )
        } else if (evleniaCommissionType == CommissionType.AMOUNT.intVal && evleniaCommissionValue != null) {
            context.getString(
                R.string.this_is_a_evlenia_referral_lead_there_will_be_a_commission_of_amount_payable_from_your_commission_to_evlenia_upon_successful_transaction,
                (evleniaCommissionValue ?: "").toString()
            )
        } else {
            // Reached when the type is null or unknown, or the value is null, so the message gives
            // no figure.
            context.getString(R.string.this_is_a_evlenia_referral_lead_there_may_be_a_commission_payable_from_your_commission_to_evlenia_upon_successful_transaction)
        }
    }

    /**
     * Server codes for the commission type, compared against evleniaCommissionType; 10 means
     * percentage, 20 a fixed amount.
     */
    enum class CommissionType(val intVal: Int) {
        PERCENTAGE(10), AMOUNT(20),
    }

    companion object {

        @JvmStatic
        fun parseLeadArrayData(jsonArray: JsonArray?): ArrayList<LeadsModel> {
            val list = ArrayList<LeadsModel>()
            try {
                jsonArray?.let {
                    // Gson parses into an array first; copying it into the ArrayList gives callers
                    // a mutable list.
                    val array = Gson().fromJson(jsonArray, Array<LeadsModel>::class.java)
                    list.addAll(array)
                }
            } catch (e: Exception) {
                // Any parse failure is printed and swallowed; since addAll runs only after
                // fromJson succeeds, the caller gets an empty list.
                e.printStackTrace()
            }
            return list
        }
    }
}
