/*
 * Carries an EOI action's outcome: its state, success flag and error message.
 */
package com.evlenia.android.features.agents.eoi.models

import com.evlenia.android.features.agents.eoi.enums.EOIActionState

class GetEOIActionEvent(
        var errorMessage: String,
        var isSuccess: Boolean,
        var actionState: EOIActionState
)
