/*
 * Carries a verification-email request's outcome: success flag and message.
 */
package com.evlenia.android.features.agents.agentbuyer.models

class GetAgentBuyerVerificationEvent(
    var message: String,
    var isSuccess: Boolean
)
