/*
 * Gson model for a sale email's details: a documents list of BKSaleAsset entries and a nested
 * EmailRecipients object that groups address lists by party, namely buyer, developer, broker,
 * property lawyer, buyer lawyer and teamic. Every list and the recipients object stay null when
 * their key is absent, so readers must check before use.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import java.io.Serializable

class SaleEmailDetailsResponseDataModel : Serializable {
    @Expose
    @SerializedName("documents")
    var documents: ArrayList<BKSaleAsset>? = null

    @Expose
    @SerializedName("recipients")
    var recipients: EmailRecipients? = null

    class EmailRecipients : Serializable {
        @Expose
        @SerializedName("buyer_emails")
        var buyer_emails: ArrayList<String>? = null

        @Expose
        @SerializedName("developer_emails")
        var developer_emails: ArrayList<String>? = null

        @Expose
        @SerializedName("broker_emails")
        var broker_emails: ArrayList<String>? = null

        @Expose
        @SerializedName("property_lawyer_emails")
        var property_lawyer_emails: ArrayList<String>? = null

        @Expose
        @SerializedName("buyer_lawyer_emails")
        var buyer_lawyer_emails: ArrayList<String>? = null

        @Expose
        @SerializedName("teamic_emails")
        var teamic_emails: ArrayList<String>? = null

    }
}
