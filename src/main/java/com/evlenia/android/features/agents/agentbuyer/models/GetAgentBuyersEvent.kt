/*
 * Only the message constructor sets error, so a null list passed to the other constructor still
 * reads as success. A bare null argument matches both constructors and is ambiguous.
 */
package com.evlenia.android.features.agents.agentbuyer.models

/**
 * Result of the agent's buyers fetch; on error bkBuyersListModel stays null.
 */
class GetAgentBuyersEvent {

    var bkBuyersListModel: BKBuyersListModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(bkBuyersListModel: BKBuyersListModel?) {
        this.bkBuyersListModel = bkBuyersListModel
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
