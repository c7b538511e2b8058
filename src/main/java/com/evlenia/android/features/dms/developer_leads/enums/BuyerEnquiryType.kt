/*
 * Names enquiry types, each paired with an integer code in steps of ten.
 */
package com.evlenia.android.features.dms.developer_leads.enums

enum class BuyerEnquiryType(val intValue: Int) {

    GENERAL(10),
    DEVELOPER(20),
    BROKER(30),
    THIRDPARTY(40),
    INTERNALTYPE(50),
    BUYER(60);

}
