/*
 * Counts successful sale payment responses in an IntRef shared with sibling callbacks and aborts
 * the fragment when the count reaches totalRequests. Every callback in one batch must therefore
 * share the same IntRef instance and the same total.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil

import kotlin.jvm.internal.Ref

import retrofit2.Response

// Hides the progress dialog and aborts once all shared requests have succeeded.
class PaymentDocumentReviewed3Callback(private val completedRequests: Ref.IntRef, private val totalRequests: Int,

    private val fragment: BookingBuyerDocumentsViewFragment):
    ICallback<SalePaymentResponseModel> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<SalePaymentResponseModel>>?
    ) {
        // A failure hides the dialog without counting, so with totalRequests 3 and one failure,
        // the count stops at 2 and abort never runs.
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
