/*
 * Handles the reply to a buyer-notification request: it hides the progress dialog, and on a
 * successful response shows an SMS or email confirmation, then dismisses the fragment's
 * resend-documents dialog.
 */
package com.evlenia.android.features.agents.teamIC.views

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

internal class NotifyBuyerCallback(private val mode: String?, private val fragment: ApplicationsListingFragment) : ICallback<JsonObject> {
    override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
        // Runs before the success check, so the dialog is hidden on failures and null responses
        // too.
        ProgressDialogUtil.hide()
        if (response != null && response.isSuccessful) {
            // Any mode other than "sms", including null, gets the email message.
            if (mode == "sms") Util.showAlertMessage(fragment.context!!, null, fragment.getString(R.string.an_sms_has_been_sent_to_the_buyer_for_document_signing))
            else Util.showAlertMessage(fragment.context!!, null, fragment.getString(R.string.an_email_has_been_sent_to_the_buyer_for_document_signing))
            fragment.resendDocumentsDialog?.dismiss()
        }
    }
}
