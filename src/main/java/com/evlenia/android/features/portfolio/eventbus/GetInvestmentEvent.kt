/*
 * Bus event for an investment request. The error constructor sets error and leaves investmentModel
 * null, so readers check error first. @JvmField exposes the model to Java as a plain field.
 */
package com.evlenia.android.features.portfolio.eventbus

import com.evlenia.android.api.responses.GetInvestmentResponseModel

class GetInvestmentEvent {

    var error: Boolean = false
    var errorMessage: String? = null

    @JvmField
    var investmentModel: GetInvestmentResponseModel? = null

    constructor(investments: GetInvestmentResponseModel?) {
        this.investmentModel = investments
    }

    constructor(errorMessage: String?) {
        this.error = true
        this.errorMessage = errorMessage
    }

}
