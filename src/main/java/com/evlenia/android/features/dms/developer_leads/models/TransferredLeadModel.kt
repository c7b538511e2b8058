/*
 * Records one transfer of a buyer enquiry from one user to another, with optional remarks. Gson
 * fills the nested from and to users as UserModel and the transferred enquiry as a LeadsModel, so
 * a single JSON object yields the whole record. parseTransferredLeadArrayData builds the list the
 * same way LeadsModel does.
 */
package com.evlenia.android.features.dms.developer_leads.models

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.UserModel
import java.io.Serializable

class TransferredLeadModel : Serializable {
    @SerializedName("id")
    @Expose
    var id: Long = 0

    @SerializedName("agency_id")
    @Expose
    var agencyId: Long = 0

    @SerializedName("to_user_id")
    @Expose
    var toUserId: Long = 0

    @SerializedName("from_user_id")
    @Expose
    var fromUserId: Long = 0

    @SerializedName("buyer_enquiry_id")
    @Expose
    var buyerEnquiryId: Long = 0

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

    @SerializedName("from")
    @Expose
    var from: UserModel? = null

    @SerializedName("to")
    @Expose
    var to: UserModel? = null

    /**
     * Stays null when the JSON has no "lead" object; buyerEnquiryId is still read separately.
     */
    @SerializedName("lead")
    @Expose
    var lead: LeadsModel? = null

    var tags = ""

    companion object {
        @JvmStatic
        fun parseTransferredLeadArrayData(jsonArray: JsonArray?): ArrayList<TransferredLeadModel> {
            val list = ArrayList<TransferredLeadModel>()
            try {
                jsonArray?.let {
                    // Parses into an array and copies it into a mutable list; null input or any
                    // parse failure yields an empty list.
                    val array = Gson().fromJson(jsonArray, Array<TransferredLeadModel>::class.java)
                    list.addAll(array)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }
}
