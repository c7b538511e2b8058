/*
 * Finishes the review screen once an API call completes without an exception. The progress dialog
 * is hidden first, then the code either shows the error text or calls finishAndClearActivity on
 * the fragment.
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

class FinishAfterApiCallback(
    private val fragment: DevSaleRemarksReviewFragment
) : ICallback<JsonObject> {

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<JsonObject>>?
    ) {

        // Hiding before the branch means neither outcome leaves the dialog on screen.
        ProgressDialogUtil.hide()
        // Only mException decides failure, so a null response or an error object with no exception
        // still finishes the activity.
        if (error?.mException != null) {
            // No alert is shown if the fragment is detached when the response arrives.
            val context = fragment.context ?: return
            Util.showAlertMessage(context,fragment.getString(R.string.error),error.toString())
            return
        }

        fragment.finishAndClearActivity()
    }
}
