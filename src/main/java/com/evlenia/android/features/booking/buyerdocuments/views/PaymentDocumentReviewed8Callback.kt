/*
 * Increments an IntRef shared by one batch for each error-free sale documents response and aborts
 * the fragment when it reaches totalRequests.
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
class PaymentDocumentReviewed8Callback(private val completedRequests: Ref.IntRef, private val totalRequests: Int,

    private val fragment: BookingBuyerDocumentsViewFragment):
    ICallback<BKSaleDocumentsData> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSaleDocumentsData>>?
    ) {
        // An error hides the dialog but leaves the count unchanged, so a batch with any failure
        // never reaches abort through these callbacks.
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
