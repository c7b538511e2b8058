/*
 * Holds a base instrument's payment fields plus two sale-link ids read from JSON. It can take over
 * every shared field from another instrument in place while keeping its own sale ids.
 */
package com.evlenia.android.features.agents.eoi.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BKSalePaymentInstrument : BKInstrument(), Serializable {

    /**
     * Null until it is set or parsed, and updateSalePaymentInstrument never changes it.
     */
    @SerializedName("saleSelectionId")
    @Expose
    var saleSelectionId: Int? = null

    /**
     * Also left untouched by updateSalePaymentInstrument, so it keeps its value across updates.
     */
    @SerializedName("saleSelectionPaymentId")
    @Expose
    var saleSelectionPaymentId: Int? = null


    /**
     * Assigns each listed field from the given instrument and overwrites whatever is already here.
     * saleSelectionId and saleSelectionPaymentId are not touched, so the sale link survives the
     * update.
     */
    fun updateSalePaymentInstrument(intrument: BKInstrument) {
        this.id = intrument.id
        this.name = intrument.name
        this.type = intrument.type
        this.file_uri = intrument.file_uri
        this.property_account_id = intrument.property_account_id
        this.interest_amount = intrument.interest_amount
        this.developer_id = intrument.developer_id
        this.payment_id = intrument.payment_id
        this.bankName = intrument.bankName
        this.accountHolderName = intrument.accountHolderName
        this.instrumentNo = intrument.instrumentNo
        this.amount = intrument.amount
        this.cheque_amount = intrument.cheque_amount
        this.inNameOf = intrument.inNameOf
        this.relationshipWithAccountHolder = intrument.relationshipWithAccountHolder
        this.remarks = intrument.remarks
        this.cheque_date = intrument.cheque_date
        this.bank_in_date = intrument.bank_in_date
        this.isNoName = intrument.isNoName
        this.receiving_date = intrument.receiving_date
        this.creditCardCompany = intrument.creditCardCompany
        this.nonBuyerPayeeId = intrument.nonBuyerPayeeId
        this.isNonBuyerPayee = intrument.isNonBuyerPayee
        this.isOtherBuyer = intrument.isOtherBuyer
        this.isShowRemove = intrument.isShowRemove
    }

}
