/*
 * Wraps another ICallback and forwards each completion to it.
 */
package com.evlenia.android.features.dms.developerApplications

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error

import retrofit2.Response

class CallDevSaleStatusCallback(val iCallback: ICallback<JsonObject>): ICallback<JsonObject> {

    /**
     * Passes the error and response on unchanged. Either may be null, as the signature allows.
     */
    override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
        iCallback.onComplete(error, response)
    }

}
