/*
 * Delivers the user's favourite properties to an ICallback and mirrors them into the default
 * Realm. For a body with data, the caller is notified first, and then every stored
 * UserFavouriteProperties object is replaced by the new one. Other responses pass two nulls after
 * the logout check, and a transport failure passes a wrapped Error.
 */
package com.evlenia.android.managers

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.models.UserFavouriteProperties
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UserFavouritePropertiesCallback(private val callback: ICallback<UserFavouriteProperties>) : Callback<BasicResponseModel<UserFavouriteProperties>> {

    override fun onResponse(call: Call<BasicResponseModel<UserFavouriteProperties>>, response: Response<BasicResponseModel<UserFavouriteProperties>>) {
        if (response.body() != null && response.body()!!.data != null) {
            callback.onComplete(null, response)

            val realm = Realm.getDefaultInstance()
            // Deleting and copying in one transaction means an exception inside it rolls both
            // back, so the old set is never lost without the new one being written.
            realm.executeTransaction(Realm.Transaction { realm ->
                //Delete previous favourite properties
                realm.where(UserFavouriteProperties::class.java).findAll().deleteAllFromRealm()

                // Copy newly coming favourite properties to realm database
                realm.copyToRealm(response.body()!!.data!!)
            })
            // The instance from getDefaultInstance is counted per open, so it is closed once the
            // transaction ends.
            realm.close()

        } else {
            Util.checkAndShowLogoutAlert(response.errorBody()?.string())
            callback.onComplete(null, null)
        }
    }

    override fun onFailure(call: Call<BasicResponseModel<UserFavouriteProperties>>, t: Throwable) {
        callback.onComplete(Error.error(t), null)
        t.printStackTrace()
    }
}
