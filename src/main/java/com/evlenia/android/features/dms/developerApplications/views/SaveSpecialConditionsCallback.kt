/*
 * Handles the reply to a special-conditions save. It hides the progress dialog and shows an alert
 * on exception. When the HTTP response is successful, it copies the text from etSpecialConditions
 * into the matching question answer. It then closes the editor through its cancel button and shows
 * a success alert.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.content.Context
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class SaveSpecialConditionsCallback(
    private val fragment: DevSaleRemarksReviewFragment
) : ICallback<JsonObject> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<JsonObject>>?
    ) {
        ProgressDialogUtil.hide()
        if (error?.mException != null) {
            val context = fragment.context ?: return

            Util.showAlertMessage(context,fragment.getString(R.string.error),error.toString())
            return
        }
        // Here success also needs isSuccessful to be true. A null response or a non-2xx status
        // ends with no alert and no local change, with the dialog already hidden.
        if (response?.isSuccessful == true) {
            // The special conditions answer is the one carrying marker 100
            fragment.developerSalesManager?.saleModel?.questionAnswers?.firstOrNull {
                // The first answer whose markers include 100 is updated; if none does, the
                // assignment is skipped. For example, answers with markers [3] and [5, 100] update
                // only the second.
                100 in it.markers
            }?.answerText =
                fragment.binding.etSpecialConditions.text.toString()

            fragment.binding.btnCancelSpecialConditions.performClick()
            val context: Context = fragment.requireContext()
            Util.showAlertMessage(
                context,
                fragment.getString(R.string.success),
                fragment.getString(R.string.special_conditions_updated_successfully)
            )
        }
    }
}
