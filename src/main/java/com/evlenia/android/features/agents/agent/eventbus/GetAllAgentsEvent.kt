/*
 * Listeners must read error, because totalCount is null both on failure and when a success carries
 * no count. A bare null argument is ambiguous between the two constructors.
 */
package com.evlenia.android.features.agents.agent.eventbus

/**
 * Result of one page of agents; the agents themselves go to the repository. The count constructor
 * leaves error false; the message constructor leaves totalCount null.
 */
class GetAllAgentsEvent {

    var totalCount: Int? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(totalCount: Int?) {
        this.totalCount = totalCount
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }
}
