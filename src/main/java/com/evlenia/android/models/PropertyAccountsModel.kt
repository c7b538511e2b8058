/*
 * Holds one bank account linked to a property. Gson fills it from snake_case JSON keys, and Realm
 * can store it, which is why the class is open and extends RealmObject. Serializable lets the same
 * instance be put into an Intent or Bundle. Most fields are nullable strings that stay null when
 * their key is absent, while id, propertyId and type default to 0.
 */
package com.evlenia.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class PropertyAccountsModel : RealmObject(), Serializable {

    @SerializedName("account_name")
    @Expose
    var accountName: String? = null

    @SerializedName("account_no")
    @Expose
    var accountNo: String? = null

    @SerializedName("bank_code")
    @Expose
    var bankCode: String? = null

    @SerializedName("bank_name")
    @Expose
    var bankName: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    /**
     * Kept as the raw Int from JSON; isDefaultCreditingAccount counts any positive value as
     * default, so null, 0 or a negative number all read as false.
     */
    @SerializedName("default_crediting_account")
    @Expose
    var defaultCreditingAccount: Int? = null

    /**
     * Not mapped to JSON, so Gson never sets it; it is read from defaultCreditingAccount each time,
     * as that is filled only after construction.
     */
    var isDefaultCreditingAccount: Boolean = false
        get() = if (defaultCreditingAccount != null) defaultCreditingAccount!! > 0 else false

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("property_id")
    @Expose
    var propertyId: Int = 0

    @SerializedName("qrc_uri")
    @Expose
    var qrcUri: String? = null

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("account_type")
    @Expose
    var type: Int = 0

    @SerializedName("uen")
    @Expose
    var uen: String? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
}
