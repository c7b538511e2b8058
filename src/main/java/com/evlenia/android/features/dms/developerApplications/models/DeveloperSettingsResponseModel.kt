/*
 * Holds named developer settings read from JSON and decodes particular entries on demand: integer
 * country lists for the FATF blacklist and CBI/RBI checks, and a nested flag for mandatory
 * document clicks. Each lookup searches the list by name on every call, and a missing entry or a
 * parse failure becomes an empty list or false.
 */
package com.evlenia.android.features.dms.developerApplications.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.json.JSONObject

class DeveloperSettingsResponseModel : Serializable {

    @SerializedName("developer_settings")
    var developerSettings: ArrayList<DeveloperSettingsModel>? = null

    fun getFATFBlackListCountries(): ArrayList<Int> {
        val developerSettingsModel =
            this.developerSettings?.firstOrNull { it.name == "fatf_blacklist_countries" }
        if (developerSettingsModel != null) {
            try {
                val gson = Gson()
                // A null value becomes an empty string, which Gson parses to null, so the elvis
                // gives an empty list; malformed JSON throws and falls through to the empty list.
                return gson.fromJson<ArrayList<Int>>(
                    developerSettingsModel.value ?: "",
                    object : TypeToken<ArrayList<Int>>() {}.type
                ) ?: ArrayList()
            } catch (ex: Exception) {
                //ignore exception
            }
        }
        return ArrayList()
    }

    /**
     * Reparses the setting on every call; a null code returns false without parsing.
     */
    fun isFATFCountry(countryCode: Int?): Boolean =
        countryCode != null && getFATFBlackListCountries().contains(countryCode)

    fun isDevSaleDocumentReviewMandatoryClick(): Boolean {

        val developerSettingsModel = this.developerSettings
            ?.firstOrNull { it.name == "sale_review_settings" }
        try {
            if (!developerSettingsModel?.value.isNullOrEmpty()) {
                // Expects text such as {"developer":{"mandatory_documents_click":1}}, which
                // returns true; a missing key defaults to 0, and malformed text throws and is
                // swallowed, so both give false.
                val jsonObject =
                    JSONObject(developerSettingsModel?.value!!).optJSONObject("developer")
                if (jsonObject != null && jsonObject.optInt("mandatory_documents_click", 0) == 1)
                    return true
            }
        } catch (ex: Exception) {

        }

        return false
    }

    fun getCBIRBICountries(): ArrayList<Int> {
        val developerSettingsModel =
            this.developerSettings?.firstOrNull { it.name == "cbi_rbi_countries" }
        if (developerSettingsModel != null) {
            try {
                val gson = Gson()
                return gson.fromJson<ArrayList<Int>>(
                    developerSettingsModel.value ?: "",
                    object : TypeToken<ArrayList<Int>>() {}.type
                ) ?: ArrayList()
            } catch (ex: Exception) {
            }
        }
        return ArrayList()
    }

}
