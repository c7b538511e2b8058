/*
 * Holds one account record that Gson deserializes, with snake_case JSON keys mapped by
 * @SerializedName. The switch manager reads allowedEnvironments and looks for environment names in
 * it as plain substrings.
 */
package com.evlenia.android.features.settings.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppEnvironmentAccountModel {
  @SerializedName("id")
  @Expose
  var id: Int = 0

  @SerializedName("is_enabled")
  @Expose
  var is_enabled: Int = 0

  @SerializedName("username")
  @Expose
  var username: String = ""

  @SerializedName("allowed_environments")
  @Expose
  var allowedEnvironments: String = ""

  @SerializedName("created_at")
  @Expose
  var created_at: String = ""

  @SerializedName("updated_at")
  @Expose
  var updated_at: String = ""

}
