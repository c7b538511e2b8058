/*
 * Gson maps the JSON users array to userModels, with the annotation linking the field to that key.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.UserModel

class DeveloperUserAccountsResponseModel {

    @Expose
    @SerializedName("users")
    var userModels:List<UserModel>?=null
}
