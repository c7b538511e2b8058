/*
 * Applies a purchase-mode change after the server replies. The progress dialog is hidden, and an
 * exception is shown as an alert. Otherwise the selected mode's id is written into the manager's
 * sale model, the purchase-mode editor is closed through its cancel button, and a success alert is
 * shown.
 */
package com.evlenia.android.features.dms.developerApplications.views

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.models.config.PurchaseModeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class UpdatePurchaseModeCallback(
    private val fragment: DevSaleRemarksReviewFragment,
    private val purchaseModeModel: PurchaseModeModel
) : ICallback<BKSalesDataModel> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSalesDataModel>>?
    ) {
        ProgressDialogUtil.hide()

        // Only the presence of an exception counts as failure; the response body and HTTP status
        // are not checked.
        if (error?.mException != null) {
            val context = fragment.context ?: return
            Util.showAlertMessage(
                context,
                fragment.getString(R.string.error),
                error.toString()
            )
            return
        }

        // If the manager or its sale model is null, the id is not stored, yet the editor still
        // closes and the success alert still appears.
        fragment.developerSalesManager?.saleModel?.purchase_mode = purchaseModeModel.id

        fragment.binding.btnCancelPurchaseMode.performClick()
        // requireContext throws if the fragment is no longer attached when the reply arrives.
        Util.showAlertMessage(
            fragment.requireContext(),
            fragment.getString(R.string.success),
            fragment.getString(R.string.purchase_mode_updated_successfully)
        )
    }
}
