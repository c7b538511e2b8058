/*
 * Models one payment instrument (cheque, cashier's order, transfer, card, cash and so on) that
 * Gson reads from and writes to JSON, and turns it into request parameters or a validation
 * message. The nested InstrumentType enum fixes the numeric ids that the inherited type field is
 * compared against, and its companion builds the selectable instrument list from the property's
 * allowed ids and the app-wide config. toQueryMap picks the keys to send by type, while
 * isDataCompleted and isEOIPaymentDataCompleted return the first missing-field message or null.
 * Both validators first rewrite the three date fields into dd/MM/yyyy, the form toQueryMap parses.
 * So the fields are changed by validation, not only read.
 */
package com.evlenia.android.features.agents.eoi.models

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evlenia.android.R
import com.evlenia.android.features.common.models.config.InstrumentTypeModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.activities.EvleniaApplication.Companion.getsInstance
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.helpers.BooleanIntDeserializer
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util
import java.io.Serializable

/**
 * Gson builds instances through the no-argument constructor, so the initial values below stay in
 * place for any key the JSON leaves out, for example status stays UNKNOWN and eoiId stays 0.
 */
open class BKInstrument : BaseAssetModel(), Serializable {
    @SerializedName("developer_id")
    @Expose
    var developer_id: Int = 0

    @SerializedName("eoi_id")
    @Expose
    var eoiId: Int = 0

    /**
     * Read through the SerializedName strings on the enum constants, so a JSON status of 100 maps
     * to COMPLETED and 2 maps to BOUNCED.
     */
    @SerializedName("status")
    @Expose
    var status: InstrumentStatus = InstrumentStatus.UNKNOWN

    @SerializedName("cheque_date")
    @Expose
    var cheque_date: String? = null

    @SerializedName("interest_amount")
    @Expose
    var interest_amount: String? = null

    /**
     * Sent as its Double text (1500.0 goes out as "1500.0") or as "0" when null. Only
     * isDataCompleted rejects a null amount; a value of 0.0 passes it.
     */
    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    /**
     * No validator checks this field; toQueryMap only reads it.
     */
    @SerializedName("cheque_amount")
    @Expose
    var cheque_amount: Double? = null

    @SerializedName("in_name_of")
    @Expose
    var inNameOf: String? = null

    @SerializedName("bank_name")
    @Expose
    var bankName: String? = null

    /**
     * Like cheque_date and bank_in_date, this may arrive as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss and
     * is rewritten to dd/MM/yyyy by adjustDatesFormat.
     */
    @SerializedName("receiving_date")
    @Expose
    var receiving_date: String? = null

    @SerializedName("account_holder_name")
    @Expose
    var accountHolderName: String? = null

    @SerializedName("card_company")
    @Expose
    var creditCardCompany: String? = null

    @SerializedName("instrument_no")
    @Expose
    var instrumentNo: String? = null

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("bank_in_date")
    @Expose
    var bank_in_date: String? = null

    /**
     * Both null and 0 count as "not chosen", in validation and in toQueryMap alike.
     */
    @SerializedName("non_buyer_payee_id")
    @Expose
    var nonBuyerPayeeId: Int? = null

    @SerializedName("relationship_with_account_holder")
    @Expose
    var relationshipWithAccountHolder: String? = null

    @SerializedName("payment_id")
    @Expose
    var payment_id: Int = 0

    /**
     * Deserialized through BooleanIntDeserializer. Only the value 1 counts: toQueryMap sends the
     * key only for 1, and isDataCompleted rejects a cheque unless it is 1.
     */
    @SerializedName("cheque_image_reuploaded")
    @Expose
    @JsonAdapter(BooleanIntDeserializer::class)
    var chequeImageReUploaded: Int? = null

    @SerializedName("property_account_id")
    @Expose
    var property_account_id: String? = null

    var isShowRemove = false

    /**
     * When isOtherBuyer is set, this picks what the validators demand: a non-zero nonBuyerPayeeId
     * if true, a relationshipWithAccountHolder if false.
     */
    var isNonBuyerPayee = false

    /**
     * When true, every validator branch skips the account or card holder name requirement.
     */
    var isNoName = false
    /**
     * Gates both the payee and relationship checks in the validators and whether
     * non_buyer_payee_id and relationship_with_account_holder are sent by toQueryMap.
     */
    var isOtherBuyer = false

    // true when data coming from sales asset.
    var isSaleAssetInstrument = false

    /**
     * The SerializedName strings, not the constructor value, decide how Gson maps JSON to these
     * constants.
     */
    enum class InstrumentStatus(private val value: Int) {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        RECEIVED(1),
        @SerializedName("2")
        BOUNCED(2),
        @SerializedName("100")
        COMPLETED(100);
    }

    /**
     * The id is what the inherited type field holds and what the config lookups take; value is the
     * display label.
     */
    enum class InstrumentType(val id: Int, val value: String) {
        NO_CHEQUE(0, "No Cheque"),
        CHEQUE(1, "Bank Cheque"),
        CASHIERS(2, "Cashier's Order"),
        TELEGRAPHIC_TRANSFER(3, "Telegraphic Transfer (TT)"),
        CASH_IN(4, "Cash-In"),
        GIRO(5, "GIRO"),
        DEBIT_CARD(6, "Debit Card"),
        FAST_CASH(7, "FAST Cash"),
        BANK_TRANSFER(8, "Bank Transfer"),
        PAYNOW_OTHERS(9, "Paynow Others"),
        CREDIT_CARD(10, "Credit Card"),
        CASH(11, "Cash");

        /**
         * Returns the label, so anything that prints the enum, such as a list adapter, shows "Bank
         * Cheque" rather than CHEQUE.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Returns a new list on every call, built from config models looked up by id, so ids
             * the config does not know are silently dropped. The EOI path and the general path
             * read different allowed-id lists from the property. Only the EOI path creates a No
             * Cheque entry itself; the general path takes whatever the config holds.
             */
            fun getInstrumentTypes(
                isEoi: Boolean,
                property: Property?,
            ): MutableList<InstrumentTypeModel> {
                val instrumentTypes = mutableListOf<InstrumentTypeModel>()
                if (isEoi) {
                    val allowedEOIPaymentTypes = property?.allowedEOIPaymentTypes
                    // A null property, a null list and an empty list all fall to the default of No
                    // Cheque, Bank Cheque and Cashier's Order below.
                    if (!allowedEOIPaymentTypes.isNullOrEmpty()) {
                        // No Cheque is built here rather than looked up, and added before the loop
                        // so it always comes first. For allowed ids [1, 0, 3] the result is No
                        // Cheque, then the config models for 1 and 3.
                        if (allowedEOIPaymentTypes.contains(NO_CHEQUE.id)) {
                            val noCheque = InstrumentTypeModel()
                            noCheque.id = 0
                            noCheque.name = NO_CHEQUE.value
                            instrumentTypes.add(noCheque)
                        }
                        for ((index, instrumentId) in allowedEOIPaymentTypes.withIndex()) {
                            ApplicationState.getInstance().configModel?.getInstrumentTypeById(
                                instrumentId
                            )?.let {
                                // Skips id 0 so the entry added above is not duplicated if the
                                // config also holds one.
                                if (it.id != NO_CHEQUE.id) {
                                    instrumentTypes.add(it)
                                }
                            }
                        }
                    } else {
                        // The two config lookups after this may each add nothing if configModel is
                        // null or lacks the id, which leaves No Cheque alone in the list.
                        val noCheque = InstrumentTypeModel()
                        noCheque.id = 0
                        noCheque.name = NO_CHEQUE.value
                        instrumentTypes.add(noCheque)
                        ApplicationState.getInstance().configModel?.getInstrumentTypeById(
                            CHEQUE.id
                        )?.let { instrumentTypes.add(it) }
                        ApplicationState.getInstance().configModel?.getInstrumentTypeById(
                            CASHIERS.id
                        )?.let { instrumentTypes.add(it) }
                    }
                } else {
                    // With no restriction from the property, every config type is offered. A null
                    // configModel yields an empty list.
                    if (property?.allowedPaymentTypes.isNullOrEmpty()) {
                        val allInstrumentTypes =
                            ApplicationState.getInstance().configModel?.instrumentTypes
                                ?: mutableListOf()
                        instrumentTypes.addAll(allInstrumentTypes)
                    } else {
                        // Keeps the property's order and adds nothing for ids missing from the
                        // config.
                        property?.allowedPaymentTypes?.forEachIndexed { index, instrumentId ->
                            ApplicationState.getInstance().configModel?.getInstrumentTypeById(
                                instrumentId
                            )?.let {
                                instrumentTypes.add(it)
                            }
                        }
                    }
                }
                return instrumentTypes
            }

            /**
             * Never returns null. When the config is absent or lacks the id, it returns a fresh No
             * Cheque model with id 0, so an unknown id such as 42 is shown as "No Cheque".
             */
            fun getInstrumentById(instrumentId: Int): InstrumentTypeModel {
                return ApplicationState.getInstance().configModel?.getInstrumentTypeById(instrumentId)
                    ?: InstrumentTypeModel().apply {
                        id = 0
                        name = NO_CHEQUE.value
                    }
            }
        }
    }

    /**
     * Builds the form parameters for saving this instrument. The type-specific keys are added only
     * when their field is non-empty (TextUtils.isEmpty treats null and "" alike, which keeps the
     * !! that follows from throwing). The keys after the type branches are added for every type. A
     * type matching no branch, such as NO_CHEQUE (0), sends only those common keys.
     */
    fun toQueryMap(): HashMap<String, String> {
        val params = HashMap<String, String>()
        // Only the cheque branch sends cheque_image_reuploaded. Cheque, cashier's order,
        // telegraphic transfer, Cash-In, FAST Cash, Paynow Others and bank transfer send file_uri.
        if (type == InstrumentType.CHEQUE.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            // Expects cheque_date in dd/MM/yyyy, the form adjustDatesFormat leaves, and passes
            // that pattern with yyyy-MM-dd to ExtensionMethods.getDate.
            if (!TextUtils.isEmpty(cheque_date)) params["cheque_date"] = ExtensionMethods.getDate(
                cheque_date.toString(),
                "dd/MM/yyyy",
                "yyyy-MM-dd"
            )
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            if (!TextUtils.isEmpty(bank_in_date)) params["bank_in_date"] =
                ExtensionMethods.getDate(bank_in_date.toString(), "dd/MM/yyyy", "yyyy-MM-dd")
            if (chequeImageReUploaded == 1) params["cheque_image_reuploaded"] =
                chequeImageReUploaded.toString()
            if (!TextUtils.isEmpty(file_uri)) params["file_uri"] = file_uri!!
            // The payee id is sent only for another buyer and only when it is neither null nor 0.
            // The relationship below is also sent only for another buyer, but whether it is empty
            // is checked on its own.
            if (nonBuyerPayeeId != null && nonBuyerPayeeId != 0 && isOtherBuyer) {
                params["non_buyer_payee_id"] = nonBuyerPayeeId.toString()
            }
            if (!TextUtils.isEmpty(relationshipWithAccountHolder) && isOtherBuyer) {
                params["relationship_with_account_holder"] = relationshipWithAccountHolder!!
            }
        } else if (type == InstrumentType.CASHIERS.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(cheque_date)) params["cheque_date"] = ExtensionMethods.getDate(
                cheque_date.toString(),
                "dd/MM/yyyy",
                "yyyy-MM-dd"
            )
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            if (!TextUtils.isEmpty(bank_in_date)) params["bank_in_date"] =
                ExtensionMethods.getDate(bank_in_date.toString(), "dd/MM/yyyy", "yyyy-MM-dd")
            if (!TextUtils.isEmpty(file_uri)) params["file_uri"] = file_uri!!
        } else if (type == InstrumentType.TELEGRAPHIC_TRANSFER.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            if (!TextUtils.isEmpty(file_uri)) params["file_uri"] = file_uri!!
        } else if (type == InstrumentType.CASH_IN.id) {
            if (!TextUtils.isEmpty(file_uri)) params["file_uri"] = file_uri!!
        } else if (type == InstrumentType.GIRO.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
        } else if (type == InstrumentType.DEBIT_CARD.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            if (nonBuyerPayeeId != null && nonBuyerPayeeId != 0 && isOtherBuyer) {
                params["non_buyer_payee_id"] = nonBuyerPayeeId.toString()
            }
            if (!TextUtils.isEmpty(relationshipWithAccountHolder) && isOtherBuyer) {
                params["relationship_with_account_holder"] = relationshipWithAccountHolder!!
            }
        } else if (type == InstrumentType.FAST_CASH.id || type == InstrumentType.PAYNOW_OTHERS.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            if (!TextUtils.isEmpty(file_uri)) params["file_uri"] = file_uri!!
            if (nonBuyerPayeeId != null && nonBuyerPayeeId != 0 && isOtherBuyer) {
                params["non_buyer_payee_id"] = nonBuyerPayeeId.toString()
            }
            if (!TextUtils.isEmpty(relationshipWithAccountHolder) && isOtherBuyer) {
                params["relationship_with_account_holder"] = relationshipWithAccountHolder!!
            }
        } else if (type == InstrumentType.CASH.id) {
            // Cash has no type-specific fields.
        } else if (type == InstrumentType.BANK_TRANSFER.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            // Unlike the other date fields, which pass through toString, receiving_date is read
            // with !!. That is safe only because the isEmpty check just before rules out null.
            if (!TextUtils.isEmpty(receiving_date)) params["receiving_date"] =
                ExtensionMethods.getDate(receiving_date!!, "dd/MM/yyyy", "yyyy-MM-dd")
            if (!TextUtils.isEmpty(file_uri)) params["file_uri"] = file_uri!!
            if (nonBuyerPayeeId != null && nonBuyerPayeeId != 0 && isOtherBuyer) {
                params["non_buyer_payee_id"] = nonBuyerPayeeId.toString()
            }
            if (!TextUtils.isEmpty(relationshipWithAccountHolder) && isOtherBuyer) {
                params["relationship_with_account_holder"] = relationshipWithAccountHolder!!
            }
        } else if (type == InstrumentType.CREDIT_CARD.id) {
            if (!TextUtils.isEmpty(bankName)) params["bank_name"] = bankName!!
            if (!TextUtils.isEmpty(instrumentNo)) params["instrument_no"] = instrumentNo!!
            if (!TextUtils.isEmpty(creditCardCompany)) params["card_company"] =
                creditCardCompany!!
            if (!TextUtils.isEmpty(accountHolderName)) params["account_holder_name"] =
                accountHolderName!!
            if (nonBuyerPayeeId != null && nonBuyerPayeeId != 0 && isOtherBuyer) {
                params["non_buyer_payee_id"] = nonBuyerPayeeId.toString()
            }
            if (!TextUtils.isEmpty(relationshipWithAccountHolder) && isOtherBuyer) {
                params["relationship_with_account_holder"] = relationshipWithAccountHolder!!
            }
        }
        // eoi_id is always present, so an unset eoiId goes out as "0".
        params["eoi_id"] = eoiId.toString()
        // amount?.toString() is empty only when amount is null, so this check is in effect a null
        // test.
        if (!TextUtils.isEmpty(amount?.toString())) {
            params["amount"] = amount.toString()
        } else {
            params["amount"] = "0"
        }
        // A null cheque_amount is sent as "0", so the key is never missing.
        if (!TextUtils.isEmpty(cheque_amount?.toString())) {
            params["cheque_amount"] = cheque_amount.toString()
        } else {
            params["cheque_amount"] = "0"
        }
        if (!TextUtils.isEmpty(inNameOf)) params["in_name_of"] = inNameOf!!
        if (!TextUtils.isEmpty(remarks)) params["remarks"] = remarks!!
        // id and type are always sent as text, whatever branch ran above.
        params["id"] = id.toString()
        params["type"] = type.toString()
        return params
    }

    /**
     * Converts cheque, bank-in and receiving dates given as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to "dd/MM/yyyy".
     */
    private fun adjustDatesFormat() {
        // The length test runs first. A 19-character "yyyy-MM-dd HH:mm:ss" value takes the
        // date-time pattern, a 10-character value with dashes takes the date-only pattern, and a
        // value already in dd/MM/yyyy has no dash and is left as is. That makes a second call a
        // no-op.
        if (cheque_date != null && cheque_date?.isNotEmpty() == true) {
            if (cheque_date!!.length > 10) {

                cheque_date = Util.getDate(
                    cheque_date!!,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy")

            } else if (cheque_date!!.contains("-")) {

                // Any other string of 10 characters or fewer that contains a dash is also handed
                // to Util.getDate with the yyyy-MM-dd pattern.
                cheque_date = Util.getDate(cheque_date!!, "yyyy-MM-dd", "dd/MM/yyyy")
            }
        }
        if (bank_in_date != null && bank_in_date?.isNotEmpty() == true) {
            if (bank_in_date!!.length > 10) {
                bank_in_date = Util.getDate(
                    bank_in_date!!,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy"
                )

            } else if (bank_in_date!!.contains("-")) {

                bank_in_date = Util.getDate(bank_in_date!!, "yyyy-MM-dd", "dd/MM/yyyy")
            }
        }
        if (receiving_date != null && receiving_date?.isNotEmpty() == true) {
            if (receiving_date!!.length > 10) {
                receiving_date = Util.getDate(
                    receiving_date!!,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy"
                )

            } else if (receiving_date!!.contains("-")) {

                receiving_date = Util.getDate(receiving_date!!, "yyyy-MM-dd", "dd/MM/yyyy")
            }
        }
    }

    /**
     * Returns the localized message for the first failed check, or null when the instrument is
     * complete. The order of checks decides which single message the user sees. Messages come from
     * the application instance's resources, so that instance must exist when this runs.
     */
    fun isDataCompleted(): String? {
        // Must run first, because the date checks below parse cheque_date and bank_in_date as
        // dd/MM/yyyy. This call also changes those fields on the object.
        adjustDatesFormat()
        if (type == InstrumentType.CHEQUE.id || type == InstrumentType.CASHIERS.id) {
            // The image is checked before anything else, so a cheque with no file reports the
            // missing image even if every other field is empty too.
            if (TextUtils.isEmpty(file_uri)) {
                return if (type == InstrumentType.CHEQUE.id) {
                    getsInstance().resources.getString(R.string.payment_cheque_image_is_missing)
                } else {
                    getsInstance().resources.getString(R.string.payment_cashiers_order_image_is_missing)
                }
            }

            // Applies to cheques only. A cashier's order skips this flag check.
            if (chequeImageReUploaded != 1 && type == InstrumentType.CHEQUE.id) {
                return getsInstance().resources.getString(R.string.please_upload_the_correct_cheque_image)
            }
            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_account_holder_name_is_missing)
            }

            // An empty cheque date returns here, which is what makes the cheque_date!! calls below
            // safe. A date that fails Util.isPostCurrentTime in dd/MM/yyyy returns the not-future
            // message.
            if (TextUtils.isEmpty(cheque_date)) {
                return getsInstance().resources.getString(R.string.payment_cheque_date_is_missing)
            } else if (!Util.isPostCurrentTime(
                    cheque_date!!,
                    "dd/MM/yyyy"
                )
            ) {
                return getsInstance().resources.getString(
                    R.string.payment_cheque_date_is_not_future
                )
            }
            // The bank-in date is optional. When it is given, the message is returned if
            // Util.isPreGivenTime is true for the bank-in date against the cheque date, both read
            // as dd/MM/yyyy.
            if (!TextUtils.isEmpty(bank_in_date)) {
                if (Util.isPreGivenTime(
                        bank_in_date!!,
                        cheque_date!!,
                        "dd/MM/yyyy",
                        "dd/MM/yyyy"
                    )
                ) {
                    return getsInstance().resources.getString(R.string.bank_in_date_cannot_be_earlier_than_cheque_date)

                }
            }
            if (TextUtils.isEmpty(instrumentNo)) {
                return if (type == InstrumentType.CHEQUE.id) {
                    getsInstance().resources.getString(R.string.payment_cheque_no_is_missing)
                } else {
                    getsInstance().resources.getString(R.string.payment_cashiers_order_is_missing)
                }
            }

            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }

            // This unbraced if governs the whole if/else-if pair below it. Cashier's orders
            // therefore skip the payee and relationship checks entirely, and for cheques they
            // apply only when isOtherBuyer is true.
            if (isOtherBuyer && type == InstrumentType.CHEQUE.id)
                if (isNonBuyerPayee) {
                    if (nonBuyerPayeeId == null || nonBuyerPayeeId == 0) {
                        return getsInstance().resources.getString(R.string.payment_non_buyer_payee_is_missing)
                    }
                } else if (TextUtils.isEmpty(relationshipWithAccountHolder)) {
                    return getsInstance().resources.getString(
                        R.string.please_select,
                        getsInstance().resources.getString(R.string.relationship)
                    )
                }
        } else if (type == InstrumentType.TELEGRAPHIC_TRANSFER.id
            || type == InstrumentType.GIRO.id
        ) {
            // Telegraphic transfer and GIRO check bank, transaction number and holder name, but
            // never payee or relationship, even for another buyer.
            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }
            if (TextUtils.isEmpty(instrumentNo)) {
                return getsInstance().resources.getString(R.string.payment_transaction_no_is_missing)
            }
            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_account_holder_name_is_missing)
            }
        } else if (type == InstrumentType.FAST_CASH.id || type == InstrumentType.PAYNOW_OTHERS.id
            || type == InstrumentType.BANK_TRANSFER.id
        ) {

            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }

            if (TextUtils.isEmpty(instrumentNo)) {
                return getsInstance().resources.getString(R.string.payment_transaction_no_is_missing)
            }

            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_account_holder_name_is_missing)
            }


            // With isNonBuyerPayee true, only the payee id is required. Otherwise the relationship
            // is required, and its message fills the please_select format with the relationship
            // label.
            if (isOtherBuyer) {
                if (isNonBuyerPayee) {
                    if (nonBuyerPayeeId == null || nonBuyerPayeeId == 0) {
                        return getsInstance().resources.getString(R.string.payment_non_buyer_payee_is_missing)
                    }
                } else if (TextUtils.isEmpty(relationshipWithAccountHolder)) {
                    return getsInstance().resources.getString(
                        R.string.please_select,
                        getsInstance().resources.getString(R.string.relationship)
                    )
                }
            }
        } else if (type == InstrumentType.CASH_IN.id) {
            // Cash-In needs no extra fields.
        } else if (type == InstrumentType.DEBIT_CARD.id || type == InstrumentType.CREDIT_CARD.id) {
            // Credit cards reuse the debit-card number message. creditCardCompany is not checked
            // here, although toQueryMap sends it.
            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }
            if (TextUtils.isEmpty(instrumentNo)) {
                return getsInstance().resources.getString(R.string.payment_debit_card_no_is_missing)
            }
            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_card_holder_name_is_missing)
            }
            if (isOtherBuyer) {
                if (isNonBuyerPayee) {
                    if (nonBuyerPayeeId == null || nonBuyerPayeeId == 0) {
                        return getsInstance().resources.getString(R.string.payment_non_buyer_payee_is_missing)
                    }
                } else if (TextUtils.isEmpty(relationshipWithAccountHolder)) {
                    return getsInstance().resources.getString(
                        R.string.please_select,
                        getsInstance().resources.getString(R.string.relationship)
                    )
                }
            }
        }

        // Reached by every type, including Cash-In, Cash and No Cheque, once its branch passes. So
        // a missing amount is always the last problem reported.
        if (amount == null) {
            return EvleniaApplication.getsInstance().resources.getString(R.string.payment_amount_is_missing)
        }
        return null
    }

    /**
     * Returns the first missing-field message for the EOI payment flow, or null. Compared with
     * isDataCompleted, it checks cheques and cashier's orders in a different order (bank, number,
     * holder, then image). It has no re-upload, cheque-date, bank-in-date or amount check, and it
     * returns null for Cash-In, Cash and No Cheque.
     */
    fun isEOIPaymentDataCompleted(): String? {
        // Still rewrites the date fields to dd/MM/yyyy, even though no date is checked in this
        // method.
        adjustDatesFormat()
        if (type == InstrumentType.CHEQUE.id || type == InstrumentType.CASHIERS.id) {
            // Bank name comes first here, so an instrument missing both bank and image reports the
            // bank, while isDataCompleted would report the image.
            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }

            if (TextUtils.isEmpty(instrumentNo)) {
                return if (type == InstrumentType.CHEQUE.id) {
                    getsInstance().resources.getString(R.string.payment_cheque_no_is_missing)
                } else {
                    getsInstance().resources.getString(R.string.payment_cashiers_order_is_missing)
                }
            }


            if (TextUtils.isEmpty(accountHolderName) && !isNoName) {
                return getsInstance().resources.getString(R.string.payment_account_holder_name_is_missing)
            }
            if (TextUtils.isEmpty(file_uri)) {
                return if (type == InstrumentType.CHEQUE.id) {
                    getsInstance().resources.getString(R.string.payment_cheque_image_is_missing)
                } else {
                    getsInstance().resources.getString(R.string.payment_cashiers_order_image_is_missing)
                }
            }

            // As in isDataCompleted, the unbraced if covers both the payee and the relationship
            // checks, and only for cheques of another buyer.
            if (isOtherBuyer && type == InstrumentType.CHEQUE.id)
                if (isNonBuyerPayee) {
                    if (nonBuyerPayeeId == null || nonBuyerPayeeId == 0) {
                        return getsInstance().resources.getString(R.string.payment_non_buyer_payee_is_missing)
                    }
                } else if (TextUtils.isEmpty(relationshipWithAccountHolder)) {
                    return getsInstance().resources.getString(
                        R.string.please_select,
                        getsInstance().resources.getString(R.string.relationship)
                    )
                }
        } else if (type == InstrumentType.TELEGRAPHIC_TRANSFER.id
            || type == InstrumentType.GIRO.id
        ) {
            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }

            if (TextUtils.isEmpty(instrumentNo)) {
                return getsInstance().resources.getString(R.string.payment_transaction_no_is_missing)
            }
            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_account_holder_name_is_missing)
            }
        } else if (type == InstrumentType.FAST_CASH.id || type == InstrumentType.PAYNOW_OTHERS.id
            || type == InstrumentType.BANK_TRANSFER.id
        ) {

            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }

            if (TextUtils.isEmpty(instrumentNo)) {
                return getsInstance().resources.getString(R.string.payment_transaction_no_is_missing)
            }
            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_account_holder_name_is_missing)
            }


            if (isOtherBuyer) {
                if (isNonBuyerPayee) {
                    if (nonBuyerPayeeId == null || nonBuyerPayeeId == 0) {
                        return getsInstance().resources.getString(R.string.payment_non_buyer_payee_is_missing)
                    }
                } else if (TextUtils.isEmpty(relationshipWithAccountHolder)) {
                    return getsInstance().resources.getString(
                        R.string.please_select,
                        getsInstance().resources.getString(R.string.relationship)
                    )
                }
            }
        } else if (type == InstrumentType.DEBIT_CARD.id || type == InstrumentType.CREDIT_CARD.id) {

            if (TextUtils.isEmpty(bankName)) {
                return getsInstance().resources.getString(R.string.payment_bank_name_is_missing)
            }
            if (TextUtils.isEmpty(instrumentNo)) {
                return getsInstance().resources.getString(R.string.payment_debit_card_no_is_missing)
            }
            if (!isNoName && TextUtils.isEmpty(accountHolderName)) {
                return getsInstance().resources.getString(R.string.payment_card_holder_name_is_missing)
            }
            if (isOtherBuyer) {
                if (isNonBuyerPayee) {
                    if (nonBuyerPayeeId == null || nonBuyerPayeeId == 0) {
                        return getsInstance().resources.getString(R.string.payment_non_buyer_payee_is_missing)
                    }
                } else if (TextUtils.isEmpty(relationshipWithAccountHolder)) {
                    return getsInstance().resources.getString(
                        R.string.please_select,
                        getsInstance().resources.getString(R.string.relationship)
                    )
                }
            }
        }
        // A null amount passes here, so callers needing an amount must check it separately.
        return null
    }

    fun deepCopy(): BKInstrument {
        val gson: Gson = Gson()
        val json: String? = gson.toJson(this)
        return gson.fromJson(json, BKInstrument::class.java)
    }
}
