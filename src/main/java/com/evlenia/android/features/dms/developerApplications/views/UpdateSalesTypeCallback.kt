/*
 * Applies a sale-type change once the server replies. The progress dialog is hidden, and an
 * exception is reported in an alert. Otherwise the chosen type's id is written to saleType on the
 * manager's sale model, the sale-type editor is closed through its cancel button, and a success
 * alert confirms it.
 */
package com.evlenia.android.features.dms.developerApplications.views

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class UpdateSalesTypeCallback(
    private val fragment: DevSaleRemarksReviewFragment,
    private val saleTypeModel: IdNameModel
) : ICallback<BKSalesDataModel> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSalesDataModel>>?
    ) {
        ProgressDialogUtil.hide()

        // Failure is decided solely by mException, so a null response still reaches the success
        // steps.
        if (error?.mException != null) {
            val context = fragment.context ?: return
            Util.showAlertMessage(
                context,
                fragment.getString(R.string.error),
                error.toString()
            )
            return
        }

        // The null-safe chain drops the write when the manager or sale model is missing, but the
        // steps below still run.
        fragment.developerSalesManager?.saleModel?.saleType = saleTypeModel.id

        fragment.binding.btnCancelSalesType.performClick()
        // Unlike the error branch, this uses requireContext, which throws instead of returning
        // when the fragment is detached.
        Util.showAlertMessage(
            fragment.requireContext(),
            fragment.getString(R.string.success),
            fragment.getString(R.string.sale_type_updated_successfully)
        )
    }
}
