/*
 * Gson fills the lawyer and the firm from separate keys, so the lawyer's own email and phones sit
 * beside the firm's. id stays 0 when absent, while buyerId and every text field are null;
 * Serializable lets the model travel in an Intent or Bundle.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The lawyer a buyer appoints; code names the config law firm, empty for one typed in.
 */
class BKLawyerModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("buyer_id")
    @Expose
    var buyerId: Int? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone1")
    @Expose
    var phone1: String? = null

    @SerializedName("phone2")
    @Expose
    var phone2: String? = null

    /**
     * Firm fields are read independently of code; nothing here fills them from the config.
     */
    @SerializedName("law_firm_name")
    @Expose
    var lawFirmName: String? = null

    @SerializedName("law_firm_address")
    @Expose
    var lawFirmAddress: String? = null

    @SerializedName("law_firm_fax_no")
    @Expose
    var lawFirmFaxNo: String? = null

    @SerializedName("law_firm_phone1")
    @Expose
    var lawFirmPhone1: String? = null

    @SerializedName("law_firm_email")
    @Expose
    var lawFirmEmail: String? = null

    @SerializedName("law_firm_ref_no")
    @Expose
    var lawFirmRefNo: String? = null
}
