/*
 * Completes a sale referral update. After hiding the progress dialog, it either shows the
 * exception text or stores the chosen referral type's id into the manager's sale model. It also
 * stores the name and code typed into the referral form there. It then closes the form through its
 * cancel button and confirms with a success alert.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.content.Context
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSalesDataModel
import com.evlenia.android.features.common.models.config.ReferralTypeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

/**
 * The referral type is captured when the request is made, and only its id is used on success.
 */
class SaveReferralInfoCallback(
    private val fragment: DevSaleRemarksReviewFragment,
    private val referralTypeModel: ReferralTypeModel
) : ICallback<BKSalesDataModel> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSalesDataModel>>?
    ) {
        ProgressDialogUtil.hide()
        if (error?.mException != null) {
            val context = fragment.context ?: return
            Util.showAlertMessage(
                context,
                fragment.getString(R.string.error),
                error.toString()
            )
            return
        }

        // Each of the three writes re-walks the null-safe chain, so with no manager or no sale
        // model all three are skipped.
        fragment.developerSalesManager?.saleModel?.referral_type = referralTypeModel.id
        fragment.developerSalesManager?.saleModel?.referral_name =
            fragment.binding.etNameSalesReferralDetail.text?.toString()
        fragment.developerSalesManager?.saleModel?.referral_code =
            fragment.binding.etCodeSalesReferralDetail.text?.toString()

        fragment.binding.btnCancelSalesReferralDetail.performClick()
        // requireContext throws if the fragment has been detached by the time this success path
        // runs.
        val context: Context = fragment.requireContext()
        Util.showAlertMessage(
            context,
            fragment.getString(R.string.success),
            fragment.getString(R.string.sale_referral_updated_successfully)
        )
    }
}
