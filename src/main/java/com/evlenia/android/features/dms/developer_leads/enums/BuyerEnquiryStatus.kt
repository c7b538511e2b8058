/*
 * Maps integer status codes to named enquiry stages and back, so a stored or received number can
 * be turned into a stage.
 */
package com.evlenia.android.features.dms.developer_leads.enums

enum class BuyerEnquiryStatus (val intValue : Int) {
    CREATED(10),
    VERIFIED(11),
    ASSIGNED_TO_AGENT(20),
    ASSIGNED_TO_AGENCY(21),
    VIEWED(30),
    BOOKED(40),
    APPROVED(41),
    EXERCISED(50),
    COMMISSION_PAID(60);

    companion object {
        /**
         * Looks up the constant whose intValue matches. Any unmatched number, such as 0 or 99,
         * falls back to CREATED rather than null, so callers cannot tell an unknown code from 10.
         */
        fun enumById(intValue: Int) =
            when (intValue) {
                CREATED.intValue -> CREATED
                VERIFIED.intValue -> VERIFIED
                ASSIGNED_TO_AGENT.intValue -> ASSIGNED_TO_AGENT
                ASSIGNED_TO_AGENCY.intValue -> ASSIGNED_TO_AGENCY
                VIEWED.intValue -> VIEWED
                BOOKED.intValue -> BOOKED
                APPROVED.intValue -> APPROVED
                EXERCISED.intValue -> EXERCISED
                COMMISSION_PAID.intValue -> COMMISSION_PAID
                else -> CREATED
            }
    }
}
