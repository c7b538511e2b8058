/*
 * Lists the field names a search can filter on: email, main phone number, national id, passport
 * number and company registration number. The SearchFields StringDef lets lint check annotated
 * String values.
 */
package com.evlenia.android.models

import androidx.annotation.StringDef

class WebApiParametersValues{

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SearchFields.EMAIL,SearchFields.PHONE_NUMBER_MAIN,SearchFields.NRIC,SearchFields.PASSPORT,SearchFields.COMPANY_REGISTRATION_NO)
    annotation class SearchFields {
        companion object {
            const val EMAIL = "email_contact_value"
            const val PHONE_NUMBER_MAIN = "phone1_contact_value"
            const val NRIC = "individual_national_id"
            const val PASSPORT = "individual_passport_no"
            const val COMPANY_REGISTRATION_NO = "company_reg_no"
        }
    }
}
