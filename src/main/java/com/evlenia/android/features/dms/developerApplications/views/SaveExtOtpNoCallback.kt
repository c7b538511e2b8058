/*
 * Applies a saved ExOTP number to the local sale once the API call returns. The progress dialog is
 * hidden and an exception is shown as an alert. On success, the typed number is copied into the
 * sale model, the editor is closed and a success alert appears.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.content.Context
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class SaveExtOtpNoCallback(
    private val fragment: DevSaleRemarksReviewFragment
) : ICallback<BKSalesDataModel> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSalesDataModel>>?
    ) {
        ProgressDialogUtil.hide()
        if (error?.mException != null) {
            val context = fragment.context ?: return

            Util.showAlertMessage(context,fragment.getString(R.string.error),error.toString())
            return
        }

        // The value is read back from the input field, not from the response body, so the field
        // must still hold what was sent. If the manager or sale model is null, the null-safe chain
        // skips the write.
        fragment.developerSalesManager?.saleModel?.order_no = fragment.binding.etExOTPNo.text.toString()
        // A programmatic click on the cancel button runs whatever that button's listener does to
        // close the editor.
        fragment.binding.btnCancelExOTPNo.performClick()
        // requireContext throws if the fragment is detached, whereas the error path returns
        // quietly in that case.
        val context: Context = fragment.requireContext()
        Util.showAlertMessage(
            context,
            fragment.getString(R.string.success),
            fragment.getString(R.string.ex_otp_no_updated_successfully)
        )
    }
}
