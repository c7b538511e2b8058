/*
 * Receives the result of removing a buyer's lawyer and does nothing with either the error or the
 * response.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel

import retrofit2.Response

internal class RemoveBuyerLawyerCallback : ICallback<JsonObject> {
    override fun onComplete(
        error: com.evlenia.android.features.common.models.error.Error?,
        response: Response<BasicResponseModel<JsonObject?>?>?,
    ) {}
}
