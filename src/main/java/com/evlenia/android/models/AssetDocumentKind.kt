/*
 * Assigns integer codes to asset document kinds as constants in the companion of a source-retained
 * annotation. Each @SerializedName string spells the same number as its constant, for example "54"
 * for BENEFICIARY_PASSPORT = 54. Constants are grouped by meaning, not sorted by value, so a new
 * code must be checked against the whole list for clashes.
 */
package com.evlenia.android.models

import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention

/**
 * Because retention is SOURCE, the annotation cannot be read through reflection at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AssetDocumentKind {
    companion object {
        @SerializedName("54") const val BENEFICIARY_PASSPORT = 54
        @SerializedName("55") const val BENEFICIARY_BIRTH_CERTIFICATE = 55
        @SerializedName("52") const val BENEFICIARY_NRIC_FRONT = 52
        @SerializedName("53") const val BENEFICIARY_NRIC_BACK = 53
        @SerializedName("57") const val BUYER_PHOTO = 57
        @SerializedName("60") const val EXTERNAL_AGENT = 60
        @SerializedName("61") const val LOYALTY_BUYER = 61
        // Forms
        @SerializedName("74") const val BUYER_DECLARATION_FOR_SELF_PAYMENT = 74
        @SerializedName("62") const val CDD_FORM_A1 = 62
        @SerializedName("63") const val CDD_FORM_A2 = 63
        @SerializedName("64") const val CDD_FORM_A3 = 64
        @SerializedName("65") const val CDD_FORM_B = 65
        @SerializedName("66") const val CDD_FORM_C = 66
        /**
         * Letter order does not follow value order: CDD_FORM_D is 75, after CDD_FORM_C at 66 and
         * before CDD_FORM_E at 67, so code cannot assume forms A1 to G are contiguous.
         */
        @SerializedName("75") const val CDD_FORM_D = 75
        @SerializedName("67") const val CDD_FORM_E = 67
        @SerializedName("68") const val CDD_FORM_F = 68
        @SerializedName("69") const val CDD_FORM_F_A2 = 69
        @SerializedName("70") const val CDD_FORM_G = 70
        @SerializedName("72") const val SALES_NOTE = 72
        @SerializedName("71") const val KEY_HANDOVER_COLLECTION = 71

        @SerializedName("59") const val NON_BUYER_PAYEE = 59
        @SerializedName("73") const val CDD_FORMS_CHECK = 73

        @SerializedName("37") const val PROPERTY_DOCUMENT_KIND_SAP_LETTER = 37
        /**
         * Identity and agreement documents use the low codes 1 to 5 and 21 to 33.
         */
        @SerializedName("1") const val NRIC_FRONT = 1
        @SerializedName("2") const val NRIC_BACK = 2
        @SerializedName("3") const val PASSPORT = 3
        @SerializedName("4") const val COMPANY_CERTIFICATE = 4
        @SerializedName("5") const val LETTER_OF_AUTHORIZATION = 5
        @SerializedName("24") const val BUYER_PARTICULARS = 24
        @SerializedName("25") const val SIDE_LETTER = 25
        @SerializedName("26") const val ANEXXES = 26
        @SerializedName("27") const val ANEXXE_A = 27
        @SerializedName("28") const val ANEXXE_B3 = 28
        @SerializedName("29") const val ANEXXE_C = 29
        @SerializedName("30") const val LETTER_OF_AGREEMENT = 30
        @SerializedName("31") const val OTP = 31
        @SerializedName("32") const val AML = 32
        @SerializedName("33") const val BUYER_CONGRATULATIONS_LETTER = 33
        @SerializedName("21") const val BUYER_DECLARATION_FORM = 21
        @SerializedName("22") const val COVER_LETTER_FORM = 22
        @SerializedName("23") const val PDI_FORM = 23
        @SerializedName("51") const val SELECTION_DOCUMENT = 51
        /**
         * OTHER uses 9999, far above every other code, so it stays apart from the numbered kinds.
         */
        @SerializedName("9999") const val OTHER = 9999
    }
}
