/*
 * Completes a request for sale documents data by hiding the progress dialog whatever the outcome;
 * neither the error nor the response body is inspected.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil

import retrofit2.Response

class CheckTeamICReviewCallback: ICallback<BKSaleDocumentsData?> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSaleDocumentsData?>>?
    ) {
        ProgressDialogUtil.hide()
    }
}
