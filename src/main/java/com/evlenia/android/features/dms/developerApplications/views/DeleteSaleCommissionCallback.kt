/*
 * Handles the result of deleting a sale commission for DevSaleRemarksReviewFragment. On an
 * exception it hides the progress dialog and shows the error text. Otherwise it clears the
 * fragment's selected commission and reloads the commission list.
 */
package com.evlenia.android.features.dms.developerApplications.views

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class DeleteSaleCommissionCallback(private val fragment: DevSaleRemarksReviewFragment): ICallback<JsonObject> {

    override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
        // Failure is judged only by the exception inside the error, so an error object without an
        // exception takes the success path.
        if (error?.mException != null) {
            ProgressDialogUtil.hide()
            val context = fragment.context ?: return
            Util.showAlertMessage(context, fragment.getString(R.string.error), error.toString())
            return
        }

        // This path does not hide the progress dialog before starting the reload.
        fragment.selectedSaleCommission = null
        fragment.fetchSaleCommissionsData()
    }
}
