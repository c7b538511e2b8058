/*
 * Gson wrapper that maps the reply's app_environment_account object to a nullable account model,
 * which stays null when the key is absent.
 */
package com.evlenia.android.features.settings.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppEnvironmentResponseModel {
  @SerializedName("app_environment_account")
  @Expose
  var appEnvironmentAccountModel: AppEnvironmentAccountModel? = null
}
