/*
 * Handles the Retrofit result of a property-units request and reports it twice: through the
 * CallbackOnResponse and then as a GetPropertyDetailsUnitListingEvent on the manager's ssBus. Both
 * receivers are notified on success, on error and on network failure, rather than one being
 * chosen. A success carries the unit list and the count from the response data.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailsUnitListingEvent
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CompletePropertyUnitsCallback constructor(
    private val callback: CallbackOnResponse<in List<PropertyUnitModel>>,
    private val manager: RetrofitManager
) : Callback<BasicResponseModel<PropertyUnitListingResponseModel>> {


    override fun onResponse(
        call: Call<BasicResponseModel<PropertyUnitListingResponseModel>>,
        response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>
    ) {
        // A non-2xx status and a 2xx status with no data take identical error steps, and each ends
        // in the same bus message.
        if (response.isSuccessful) {
            if (response.body()?.data != null) {
                val data = response.body()!!.data!!
                val units = data.propertyUnits!!
                val count = data.count
                callback.onSuccess(units)
                // The bus event gets its own mutable copy of the units list, separate from the
                // list handed to onSuccess.
                manager.ssBus.post(GetPropertyDetailsUnitListingEvent(units.toMutableList(), count))
            } else {
                Util.checkAndShowLogoutAlert(response.errorBody()?.string())
                callback.onError(response.message())
                manager.ssBus.post(GetPropertyDetailsUnitListingEvent("Property Units Response Data is null"))
            }
        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onError(response.message())
            manager.ssBus.post(GetPropertyDetailsUnitListingEvent("Property Units Response Data is null"))
        }
    }

    override fun onFailure(
        call: Call<BasicResponseModel<PropertyUnitListingResponseModel>>,
        t: Throwable
    ) {
        // The bus event carries the throwable's message, which may be null, while the callback
        // gets fixed text.
        manager.ssBus.post(GetPropertyDetailsUnitListingEvent(t.message))
        callback.onError("Failed to retrieve data")
        LogUtil.e("getPropertyUnits Error", t.message)
        t.printStackTrace()
    }

}
