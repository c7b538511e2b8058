/*
 * Tallies successful sale selection payment responses in an IntRef shared by one batch of
 * callbacks and aborts the fragment when the tally equals totalRequests.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.util.ProgressDialogUtil

import kotlin.jvm.internal.Ref

import retrofit2.Response

// Hides the progress dialog and aborts once all shared requests have succeeded.
class PaymentDocumentReviewed6Callback(private val completedRequests: Ref.IntRef, private val totalRequests: Int,

                                       private val fragment: BookingBuyerDocumentsViewFragment):
    ICallback<SaleSelectionPaymentDataModel> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?
    ) {
        // Only error-free responses increment the shared count, so with totalRequests 2, one
        // success and one failure leave the count at 1, and the dialog is hidden without aborting.
        if (error == null) {
            completedRequests.element++
            if (completedRequests.element == totalRequests) {
                ProgressDialogUtil.hide()
                fragment.abort()
            }
        } else
            ProgressDialogUtil.hide()
    }
}
