/*
 * Turns Retrofit responses from the property, portfolio and developer-lead endpoints into models
 * and delivers them. Delivery is either an event posted on the shared SSBus or, where a caller
 * passes a callback, a call to that callback instead. Most methods follow one path: check
 * response.isSuccessful, read the "data" object from the Gson body, and build a model inside a try
 * block whose exceptions are only printed or logged. They then post a success event, or an event
 * built from the text "Unexpected error!" when the response or its "data" is missing. Property
 * pages are written to PropertyRepository before their event is posted, and getMessage and
 * getErrorMessage pull text out of success and error bodies.
 */
package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.DeveloperLeadsResponseModel
import com.evlenia.android.api.responses.GetAgenciesResponseData
import com.evlenia.android.api.responses.GetInvestmentResponseModel
import com.evlenia.android.api.responses.GetPropertiesResponseData
import com.evlenia.android.api.responses.GetPropertyDetailResponseData
import com.evlenia.android.eventbus.GetAgenciesEvent
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.common.eventbus.GetSearchPropertyResultEvent
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developer_leads.eventbus.GetDeveloperLeadsEvent
import com.evlenia.android.features.dms.developer_leads.models.LeadsModel
import com.evlenia.android.features.dms.developer_leads.models.TransferredLeadModel
import com.evlenia.android.features.portfolio.eventbus.ClearHistoryListEvent
import com.evlenia.android.features.portfolio.eventbus.GetInvestmentEvent
import com.evlenia.android.features.portfolio.eventbus.GetPropertiesListEvent
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.eventbus.GetPropertiesEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.eventbus.GetPropertyUnitStatsEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.repositories.AgencyRepository
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IApiCallback
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds no state besides the bus handle, so every instance parses and posts the same way.
 */
class RetrofitResponseParser {
    /**
     * Every event below goes through this one SSBus instance, taken once when the parser is
     * constructed.
     */
    private val ssBus: SSBus = SSBus.getInstance()
    /**
     * Reads "count" and saves "properties" into PropertyRepository, passing isFirstPage through to
     * saveProperties. Example: data {"count": 42, "properties": [...]} saves the page and posts
     * 42. If building the properties throws, the count already read is still posted as 42. With no
     * "count" key, null is posted.
     */
    fun onParsePropertiesResponse(isFirstPage: Boolean, response: Response<BasicResponseModel<JsonObject>>) {
        var count: Int? = null
        if (response.isSuccessful) {
            try {
                val rootJsonObject = response.body()?.data
                if (rootJsonObject != null) {
                    if (rootJsonObject.has("count")) count = rootJsonObject.getAsJsonPrimitive("count").asInt

                    if (rootJsonObject.has("properties")) {
                        val getPropertiesResponseData = GetPropertiesResponseData(rootJsonObject.getAsJsonArray("properties"))
                        PropertyRepository.getInstance()!!.saveProperties(getPropertiesResponseData.properties, isFirstPage)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Sits outside the try, so a successful response posts the count event even when
            // parsing threw part way.
            ssBus.post(GetPropertiesEvent(count))
        } else {
            // An unsuccessful response stores nothing in the repository and only posts the error
            // text.
            ssBus.post(GetPropertiesEvent("Unexpected error!"))
        }
    }

    /**
     * Keeps the page of agencies in AgencyRepository (an agency already kept is updated) and posts
     * the total count; a missing page posts an error.
     */
    fun onParseAgenciesResponse(agenciesResponseData: GetAgenciesResponseData?) {
        if (agenciesResponseData == null) {
            ssBus.post(GetAgenciesEvent("Unexpected error!"))
            return
        }
        AgencyRepository.instance.saveAgencies(agenciesResponseData.agencies, false)
        ssBus.post(GetAgenciesEvent(agenciesResponseData.count))
    }

    /**
     * Delegates, so favourites get exactly the history behaviour, including the
     * GetPropertiesListEvent they post.
     */
    fun onParseFavouriteProperties(response: Response<JsonObject>): GetPropertiesResponseData? {
        return onParseHistoryProperties(response)
    }

    /**
     * Has no isSuccessful check: Retrofit gives a null body for an unsuccessful response, and that
     * lands in the error branch. Returns the parsed data after posting it. When "data" has no
     * "properties", or parsing throws, it returns null and posts nothing.
     */
    fun onParseHistoryProperties(response: Response<JsonObject>): GetPropertiesResponseData? {
        val rootJsonObject = response.body()
        var getPropertiesResponseData: GetPropertiesResponseData? = null

        if (rootJsonObject != null && rootJsonObject.has("data")) {
            try {
                val dataJsonObject: JsonObject = rootJsonObject.getAsJsonObject("data")

                if (dataJsonObject.has("properties")) {
                    getPropertiesResponseData = GetPropertiesResponseData(dataJsonObject.getAsJsonArray("properties"))
                    ssBus.post(GetPropertiesListEvent(getPropertiesResponseData.properties))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            ssBus.post(GetPropertiesListEvent("Unexpected error!"))
        }
        return getPropertiesResponseData
    }

    /**
     * Expects a non-null body and a non-null field; field is passed back inside the event. The
     * message is read with toString, so a JSON string keeps its quotes: "Cleared" arrives as
     * \"Cleared\". A body without "message" posts nothing.
     */
    fun onParseClearHistory(response: Response<JsonObject>, field: String?) {
        if (response.body()!!.has("message")) {
            val resString = response.body()!!["message"].toString()
            if (resString.isNotEmpty()) {
                try {
                    ssBus.post(ClearHistoryListEvent(true, resString, field!!))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                ssBus.post(ClearHistoryListEvent("Unexpected error!", field!!))

            }
        }
    }

    /**
     * Starts from an empty GetPropertyDetailResponseData, so a missing "data" or "property", or a
     * parse error, still delivers whatever property that empty object holds rather than an error.
     * The result goes to iApiCallback when one is given, otherwise to the bus, never both.
     */
    fun onParsePropertyDetailResponse(response: Response<JsonObject>, iApiCallback: IApiCallback?) {
        if (response.isSuccessful) {
            var getPropertyDetailResponseData = GetPropertyDetailResponseData()

            val rootJsonObject = response.body()
            if (rootJsonObject != null && rootJsonObject.has("data")) {
                try {
                    val dataJsonObject = rootJsonObject.getAsJsonObject("data")
                    if (dataJsonObject != null)
                        if (dataJsonObject.has("property"))
                            getPropertyDetailResponseData = GetPropertyDetailResponseData(dataJsonObject.getAsJsonObject("property"))

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }

            if (iApiCallback != null) {
                iApiCallback.onSuccess(getPropertyDetailResponseData.property)
            } else {
                ssBus.post(GetPropertyDetailEvent(getPropertyDetailResponseData.property))
            }
        } else {
            iApiCallback?.onSuccess(GetPropertyDetailEvent("Unexpected error!")) ?: ssBus.post(GetPropertyDetailEvent("Unexpected error!"))
        }
    }

    /**
     * A default PropertyUnitsStatsModel stands in when "data" is absent or unparsable, and it is
     * still reported as success. A given callback replaces the bus event. On failure, the callback
     * receives the localized some_error_msg string, while the bus path gets the fixed "Unexpected
     * error!" text.
     */
    fun onParsePropertyUnitStatsResponse(response: Response<JsonObject>, callback: CallbackOnResponse<in PropertyUnitsStatsModel>?) {
        val event: Any?
        if (response.isSuccessful) {
            var propertyUnitsStatsModel = PropertyUnitsStatsModel()
            val rootJsonObject = response.body()
            if (rootJsonObject != null && rootJsonObject.has("data")) {
                try {
                    val dataJsonObject = rootJsonObject.getAsJsonObject("data")
                    if (dataJsonObject != null) {
                        propertyUnitsStatsModel = PropertyUnitsStatsModel.fromJsonObjectToPropertyUnitsStatsModel(dataJsonObject)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            if (callback != null) {
                callback.onSuccess(propertyUnitsStatsModel)
            } else {
                event = GetPropertyUnitStatsEvent(propertyUnitsStatsModel)
                ssBus.post(event)
            }
        } else {
            if (callback != null) {
                callback.onError(EvleniaApplication.getsInstance().getString(R.string.some_error_msg))
            } else {
                event = GetPropertyUnitStatsEvent("Unexpected error!")
                ssBus.post(event)
            }
        }
    }

    /**
     * Only the "investments" object inside "data" is parsed. Without it, or on a parse error, an
     * empty GetInvestmentResponseModel is posted as success. A body without "data" posts the error
     * event.
     */
    fun onParseMyInvestmentsResponse(response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val rootJsonObject = response.body()
            if (rootJsonObject != null && rootJsonObject.has("data")) {
                var getInvestmentResponseModel = GetInvestmentResponseModel()
                try {
                    val dataJsonObject = rootJsonObject.getAsJsonObject("data")
                    if (dataJsonObject != null && dataJsonObject.has("investments"))
                        getInvestmentResponseModel = GetInvestmentResponseModel(dataJsonObject.getAsJsonObject("investments"))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                ssBus.post(GetInvestmentEvent(getInvestmentResponseModel))
            } else {
                ssBus.post(GetInvestmentEvent("Unexpected error!"))
            }
        }
    }

    /**
     * Delegates, so favourite units share the history parsing, the posted GetInvestmentEvent and
     * the returned value.
     */
    fun onParseFavouriteUnitsResponse(response: Response<JsonObject>): GetInvestmentEvent? {
        return onParseHistoryAndFavouriteResponse(response)
    }

    /**
     * Unlike onParseMyInvestmentsResponse, the whole "data" object goes to
     * GetInvestmentResponseModel. The event returned is the same instance that was posted; it is
     * null when the response failed or had no "data". Parse errors are logged through LogUtil, and
     * the default model is still posted.
     */
    fun onParseHistoryAndFavouriteResponse(response: Response<JsonObject>): GetInvestmentEvent? {
        var getInvestmentEvent: GetInvestmentEvent? = null

        if (response.isSuccessful) {
            val rootJsonObject = response.body()

            if (rootJsonObject != null && rootJsonObject.has("data")) {
                var getInvestmentResponseModel = GetInvestmentResponseModel()
                try {
                    val dataJsonObject = rootJsonObject.getAsJsonObject("data")
                    if (dataJsonObject != null)
                        getInvestmentResponseModel = GetInvestmentResponseModel(dataJsonObject)
                } catch (exception: Exception) {
                    LogUtil.d("History/Favourite Prase", exception.toString())
                }
                getInvestmentEvent = GetInvestmentEvent(getInvestmentResponseModel)
                ssBus.post(getInvestmentEvent)
            } else {
                ssBus.post(GetInvestmentEvent("Unexpected error!"))
            }
        }

        return getInvestmentEvent
    }

    /**
     * Posts the parsed properties as GetSearchPropertyResultEvent; unlike
     * onParsePropertiesResponse it stores nothing in PropertyRepository.
     */
    fun onParseSearchPropertiesResponse(response: Response<JsonObject>) {
        if (response.isSuccessful) {
            val rootJsonObject = response.body()
            var getPropertiesResponse: GetPropertiesResponseData? = null
            if (rootJsonObject != null && rootJsonObject.has("data")) {
                try {
                    val dataJsonObject = rootJsonObject.getAsJsonObject("data")
                    if (dataJsonObject != null && dataJsonObject.has("properties")) {
                        val jsonArray = dataJsonObject.getAsJsonArray("properties")

                        getPropertiesResponse = GetPropertiesResponseData(jsonArray)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
            // A missing "data" or "properties", or a parse failure, leaves this null, and the
            // error event is posted in those cases.
            if (getPropertiesResponse != null) {
                ssBus.post(GetSearchPropertyResultEvent(getPropertiesResponse.properties))
            } else {
                ssBus.post(GetSearchPropertyResultEvent("Unexpected error!"))
            }
        } else {
            ssBus.post(GetSearchPropertyResultEvent("Unexpected error!"))
        }
    }

    /**
     * Returns the "message" text of a successful body, read with asString, so it comes without the
     * JSON quotes that toString would keep. Returns null for an unsuccessful response or a body
     * without "message".
     */
    fun getMessage(response: Response<JsonObject>): String? {
        if (response.isSuccessful) {
            val rootJsonObject = response.body()
            if (rootJsonObject != null && rootJsonObject.has("message")) {
                return rootJsonObject["message"].asString
            }
        }
        return null
    }

    /**
     * Builds readable text from an error body string: each value of the "data" object on its own
     * line, else "message", else an empty string. Example:
     * {"data":{"email":"taken","phone":"invalid"}} gives "taken\ninvalid\n", in the order keys()
     * yields them. A null input parses as "{}" and gives "". Malformed JSON or a non-object "data"
     * throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun getErrorMessage(response: String?): String {
        val jsonObject = JSONObject(response ?: "{}")
        val message = StringBuilder()
        if (jsonObject.has("data")) {
            val details = jsonObject.getJSONObject("data")
            val keys: Iterator<*> = details.keys()
            while (keys.hasNext()) {
                message.append(details.optString(keys.next() as String) + "\n")
            }
        } else if (jsonObject.has("message")) {
            message.append(jsonObject["message"].toString())
        }
        return message.toString()
    }

    /**
     * Fills a DeveloperLeadsResponseModel from "data": the three counts, the leads and
     * transferred-leads arrays, and the projects, properties, buyers, users and units maps. Each
     * of those maps, and the transferred list, falls back to empty when its key is absent; leads
     * and the counts keep whatever the model's constructor set. The model is null when the body
     * has no "data", and that null is still delivered as success.
     */
    fun onParseDeveloperLeadsResponse(response: Response<JsonObject>, callback: IApiCallback? = null) {
        if (response.isSuccessful) {
            val jsonObject = response.body()
            var developerLeadsResponseModel: DeveloperLeadsResponseModel? = null
            if (jsonObject != null && jsonObject.has("data")) {
                try {
                    // Created before anything is read, so an exception part way through still
                    // delivers the fields filled so far.
                    developerLeadsResponseModel = DeveloperLeadsResponseModel()
                    val dataJsonObject = jsonObject.getAsJsonObject("data")
                    if (dataJsonObject != null) {
                        if (dataJsonObject.has("newLeadsCount")) {
                            val newLeadsCount = dataJsonObject["newLeadsCount"].asInt
                            developerLeadsResponseModel.newLeadsCount = newLeadsCount
                        }

                        if (dataJsonObject.has("readLeadsCount")) {
                            val readLeadsCount = dataJsonObject["readLeadsCount"].asInt
                            developerLeadsResponseModel.readLeadsCount = readLeadsCount
                        }

                        if (dataJsonObject.has("transferred_leads_count")) {
                            val readLeadsCount = dataJsonObject["transferred_leads_count"].asInt
                            developerLeadsResponseModel.transferredLeadsCount = readLeadsCount
                        }

                        if (dataJsonObject.has("leads")) {
                            val leadsArray = dataJsonObject.getAsJsonArray("leads")
                            val leads = LeadsModel.parseLeadArrayData(leadsArray)
                            developerLeadsResponseModel.leads = leads
                        }

                        if (dataJsonObject.has("transferred_leads")) {
                            val transferredLeadsArray = dataJsonObject.getAsJsonArray("transferred_leads")
                            val transferredLead = TransferredLeadModel.parseTransferredLeadArrayData(transferredLeadsArray)
                            developerLeadsResponseModel.transferredLeads = transferredLead
                        } else {
                            developerLeadsResponseModel.transferredLeads = ArrayList()
                        }

                        if (dataJsonObject.has("projects")) {
                            // Maps each key of the "projects" object to its parsed IdNameModel. A
                            // null parse result throws here, which skips the later keys
                            // (properties, buyers, users, units) by way of the outer catch.
                            val hashMap = HashMap<String, IdNameModel>()
                            val projectsJsonObject = dataJsonObject.get("projects").asJsonObject
                            for (mutableEntry in projectsJsonObject.entrySet()) {
                                val key = mutableEntry.key
                                val value = mutableEntry.value
                                if (!hashMap.containsKey(key)) {
                                    hashMap[key] = IdNameModel.parseIdNameModel(value.asJsonObject)!!
                                }
                            }
                            developerLeadsResponseModel.projects = hashMap
                        } else {
                            developerLeadsResponseModel.projects = HashMap()
                        }

                        if (dataJsonObject.has("properties")) {
                            var map = HashMap<String, Property>()
                            // Only JSONException is caught here, leaving an empty map and letting
                            // the remaining keys parse; other exceptions reach the outer catch.
                            try {
                                map = Property.parseToPropertyMap(dataJsonObject, "properties")
                            } catch (exception: JSONException) {
                                exception.printStackTrace()
                            }
                            developerLeadsResponseModel.properties = map
                        } else {
                            developerLeadsResponseModel.properties = HashMap()
                        }

                        if (dataJsonObject.has("buyers")) {
                            var buyers = HashMap<String, BKBuyerModel>()
                            try {
                                buyers = BKBuyerModel.parseToBuyerMap(dataJsonObject, "buyers")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            developerLeadsResponseModel.buyers = buyers
                        } else {
                            developerLeadsResponseModel.buyers = HashMap()
                        }
                        if (dataJsonObject.has("users")) {
                            val users = UserModel.parseToUserMap(dataJsonObject, "users")
                            developerLeadsResponseModel.users = users
                        } else {
                            developerLeadsResponseModel.users = HashMap()
                        }
                        if (dataJsonObject.has("units")) {
                            val usits = PropertyUnitModel.parseToUnitModelMap(dataJsonObject, "units")
                            developerLeadsResponseModel.units = usits
                        } else {
                            developerLeadsResponseModel.units = HashMap()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (callback != null) {
                callback.onSuccess(developerLeadsResponseModel)
            } else {
                ssBus.post(GetDeveloperLeadsEvent(developerLeadsResponseModel))
            }
        } else {
            // The callback path reports failure through onFail with code 0, while the bus path
            // posts the plain error text.
            if (callback != null) {
                callback.onFail(Error.error("Unexpected Error!", 0))
            } else {
                ssBus.post(GetDeveloperLeadsEvent("Unexpected error!"))
            }
        }
    }
}
