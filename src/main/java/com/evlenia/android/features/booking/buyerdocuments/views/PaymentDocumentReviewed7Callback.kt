/*
 * Counts error-free sale documents responses in an IntRef shared across a batch and aborts the
 * fragment when the count matches totalRequests.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil

import kotlin.jvm.internal.Ref

import retrofit2.Response

// Hides the progress dialog and aborts once all shared requests have succeeded.
class PaymentDocumentReviewed7Callback(private val completedRequests: Ref.IntRef, private val totalRequests: Int,

    private val fragment: BookingBuyerDocumentsViewFragment):
    ICallback<BKSaleDocumentsData> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSaleDocumentsData>>?
    ) {
        // The response body is ignored, so only error being null counts. With totalRequests 3, the
        // third success hides the dialog and aborts.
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
