/*
 * Forwards every broker properties response to the ICallback unchecked, leaving status and body
 * checks to the receiver; transport failures pass an Error built from the throwable with a null
 * response.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.models.PropertyResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBrokerPropertiesCallback(private val callback: ICallback<PropertyResponseModel>): Callback<BasicResponseModel<PropertyResponseModel>> {

    override fun onResponse(call: Call<BasicResponseModel<PropertyResponseModel>>, response: Response<BasicResponseModel<PropertyResponseModel>>) {
        // No logout-alert check runs here, unlike the other callbacks above.
        callback.onComplete(null, response)
    }

    override fun onFailure(call: Call<BasicResponseModel<PropertyResponseModel>>, t: Throwable) {
        callback.onComplete(Error.error(t), null)
        t.printStackTrace()
    }
}
