/*
 * Forwards the result of a developer user-accounts request to an ICallback and lets Error.error
 * decide whether the response is a failure. Each outcome makes one onComplete call, carrying
 * either the response or an error.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.DeveloperUserAccountsResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeveloperUserAccountsCallback constructor(
    private val iCallback: ICallback<DeveloperUserAccountsResponseModel>
) : Callback<BasicResponseModel<DeveloperUserAccountsResponseModel>> {

    override fun onResponse(
        call: Call<BasicResponseModel<DeveloperUserAccountsResponseModel>>,
        response: Response<BasicResponseModel<DeveloperUserAccountsResponseModel>>
    ) {
        // A null result from Error.error means success, so the response is passed on with a null
        // error. Otherwise the response is withheld and only the error is sent.
        val error = Error.error(response)
        if (error == null) {
            iCallback.onComplete(error, response)
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            iCallback.onComplete(error, null)
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<DeveloperUserAccountsResponseModel>>, t: Throwable) {
        LogUtil.i("Failed:", "getDeveloperUsersAccounts", t)
        // Network failures skip the logout check because there is no response body to read.
        iCallback.onComplete(Error.error(t), null)
    }

}
