/*
 * Carries one buyer search outcome: the data constructor leaves error false, while the message
 * constructor sets error to true and keeps the message, which may be null.
 */
package com.evlenia.android.features.booking.searchbuyer.events

import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData

/**
 * Result of a buyer search; on error bkBuyerData stays null.
 */
class GetBuyerSearchEvent {

    var bkBuyerData: BKBuyerData? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(bkBuyerData: BKBuyerData?) {
        this.bkBuyerData = bkBuyerData
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
