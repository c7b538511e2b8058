package com.evlenia.android.managers

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.DeveloperProfileResponseModel
import com.evlenia.android.api.services.IWebservices
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developer_leads.eventbus.GetDeveloperLeadsEvent
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperProfile
import com.evlenia.android.features.dms.developersettings.model.GetDeveloperUserInvitesEvent
import com.evlenia.android.features.notification.model.GetNotificationEvent
import com.evlenia.android.features.notification.model.NotificationsResponseModel
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Sends webservice requests and hands the results to the event bus or to the
// caller's callback.
class RetrofitManager {

	companion object {
		/**
		 * This lazy creation is not synchronized. The first access builds the service from the
		 * RetrofitBuilder instance.
		 */
		fun getInstance(): RetrofitManager {
			if(instance == null) {
				instance = RetrofitManager()
			}
			return instance!!
		}
		private var instance: RetrofitManager? = null
	}

	private var mApiService: IWebservices? = null

	init {
		mApiService = RetrofitBuilder.getInstance().mRetrofit.create(IWebservices::class.java)
	}

	// Event bus instance.
	@Suppress("MemberVisibilityCanBePrivate")
	protected val ssBus: SSBus = SSBus.getInstance()
	val mRetrofitResponseParser = RetrofitResponseParser()

	/**
	 * Fetches a page of transferred developer leads; results go to [callback] if given,
	 * otherwise to the event bus.
	 */
	fun getDeveloperTransferredLeads(pageNumber: Int, limit: Int, callback: IApiCallback? = null) {
		// Proceeds if any one of stored credentials, social credentials or an in-memory auth model
		// exists; only when all three are absent is the request refused, and nothing is enqueued.
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			if(callback != null) {
				// The login error goes to exactly one place: the callback when one is given,
				// otherwise the event bus, matching how the response is later delivered.
				callback.onFail(Error.error(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first), 0))
			} else {
				ssBus.post(GetDeveloperLeadsEvent(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first)))
			}
			return
		}

		LogUtil.i("RetrofitManager", "getAgentLeads")
		val includeFields = pageNumber == 0
		// Offset is items skipped, not a page index: page 2 with limit 20 starts at offset 40.
		// Field metadata is requested only with the first page, so later pages rely on what page 0
		// returned.
		val call = mApiService!!.getDeveloperTransferredLeads(pageNumber * limit, limit, "{\"updated_at\": \"desc\"}", includeFields)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				// The parser receives the same optional callback, so success and server errors
				// follow the same callback-or-bus routing as the early return.
				mRetrofitResponseParser.onParseDeveloperLeadsResponse(response, callback)
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				if(callback != null) {
					callback.onFail(Error.error(t))
				} else {
					ssBus.post(GetDeveloperLeadsEvent(t.message))
				}
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun deleteDeveloperLead(leadId: Long, callback: ICallback<JsonObject>) {
		val call = mApiService!!.deleteDeveloperLead(leadId)
		call.enqueue(defaultCallback("deleteDeveloperLead", callback))
	}

	/**
	 * Fetches a page of broker leads and posts the result to the event bus.
	 */
	@Suppress("unused")
	fun getAgentLeads(pageNumber: Int, limit: Int) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			// Unlike the callback-aware variants, this message is a fixed string rather than the
			// localized resource.
			ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
			return
		}

		LogUtil.i("RetrofitManager", "getAgentLeads")
		val includeFields = pageNumber == 0
		val call = mApiService!!.getBrokerLeads(pageNumber * limit, limit, includeFields)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				// No callback is passed here, so results of this call always reach listeners
				// through the event bus.
				mRetrofitResponseParser.onParseDeveloperLeadsResponse(response)
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				ssBus.post(GetDeveloperLeadsEvent(t.message))
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun getAgentTransferredLeads(pageNumber: Int, limit: Int, callback: IApiCallback? = null) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			if(callback != null) {
				callback.onFail(Error.error(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first), 0))
			} else {
				ssBus.post(GetDeveloperLeadsEvent(EvleniaApplication.getsInstance().getString(R.string.please_logged_in_first)))
			}
			return
		}

		LogUtil.i("RetrofitManager", "getAgentLeads")
		val includeFields = pageNumber == 0
		val call = mApiService!!.getBrokerTransferredLeads(pageNumber * limit, limit, "{\"updated_at\": \"desc\"}", includeFields)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				mRetrofitResponseParser.onParseDeveloperLeadsResponse(response, callback)
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				if(callback != null) {
					callback.onFail(Error.error(t))
				} else {
					ssBus.post(GetDeveloperLeadsEvent(t.message))
				}
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun deleteBrokerLead(leadId: Long, callback: ICallback<JsonObject>) {
		val call = mApiService!!.deleteBrokerLead(leadId)
		call.enqueue(defaultCallback("deleteBrokerLead", callback))
	}

	/**
	 * Fetches a page of notifications; a group or type of -1 means no filter.
	 */
	fun getAgentNotification(pageNumber: Int, group: Int, type: Int) {
		val queryMap = HashMap<String, String>()
		// Page size is fixed at 20 here, so page 3 maps to offset 60 regardless of any caller
		// preference.
		queryMap["offset"] = (pageNumber * 20).toString()
		queryMap["limit"] = "20"
		// Filters are sent only when set; -1 leaves the key out of the query entirely rather than
		// sending it as a value.
		if (group != -1) queryMap["group"] = group.toString()
		if (type != -1) queryMap["type"] = type.toString()

		LogUtil.i("RetrofitManager", "getAgentNotification")
		val call = mApiService!!.getAgentNotifications(queryMap)
		call.enqueue(object : Callback<BasicResponseModel<NotificationsResponseModel>> {
			override fun onResponse(call: Call<BasicResponseModel<NotificationsResponseModel>>, response: Response<BasicResponseModel<NotificationsResponseModel>>) {
				if (response.isSuccessful) {
					// A successful status is assumed to carry a body; a 2xx with an empty body
					// fails on this dereference.
					val responseData = response.body()!!.data
					ssBus.post(GetNotificationEvent(responseData))
				} else {
					// The error body is a one-shot stream, so it is read once here and the text is
					// what the logout check inspects.
					val responseData = response.errorBody()
					Util.checkAndShowLogoutAlert(responseData?.string())
					// Listeners get the HTTP status message, not the server's error text from the
					// body.
					ssBus.post(GetNotificationEvent(response.message()))
				}
			}

			override fun onFailure(call: Call<BasicResponseModel<NotificationsResponseModel>>, t: Throwable) {
				ssBus.post(GetNotificationEvent(t.message))
				LogUtil.e("getAgentNotification Error", t.message)
			}
		})
	}

	fun markDeveloperLeadsRead(ids: ArrayList<String>?, iApiCallback: IApiCallback?) {
		// Joins the ids into one comma-separated string, then follows the same path as the string
		// overload.
		markDeveloperLeadsRead(Util.convertListToCommaSeparatedString(ids), iApiCallback)
	}

	fun markDeveloperLeadsRead(ids: String?, iApiCallback: IApiCallback?) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			// A missing login is reported on the leads event bus, not to the given callback, so a
			// caller relying only on the callback hears nothing.
			ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
			return
		}

		LogUtil.i("RetrofitManager", "markDeveloperLeadsRead")
		// Falls back to an empty token when no auth model is present. The ids must be non-null by
		// this point, or the call throws before any request is made.
		val call = mApiService!!.markDeveloperLeadsRead(LoginManager.getInstance()?.authModel?.apiToken
				?: "", ids!!)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				if (response.isSuccessful) {
					iApiCallback?.onSuccess(mRetrofitResponseParser.getMessage(response))
				} else {
					val responseData = response.errorBody()?.string()
					Util.checkAndShowLogoutAlert(responseData)
					iApiCallback?.onFail(mRetrofitResponseParser.getErrorMessage(responseData))
				}
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				iApiCallback?.onFail(t.message)
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun transferDeveloperLead(leadId: Long, params: HashMap<String, String>, iCallback: ICallback<String>) {
		val call = mApiService!!.transferDeveloperLead(leadId, params)
		call.enqueue(defaultCallback("transferDeveloperLead", iCallback))
	}

	fun markBrokerLeadsRead(ids: String?, iApiCallback: IApiCallback?) {
		if (!LoginManager.isLoginCredentialAvailable() && !LoginManager.isSocialLoginCredentialAvailable() && LoginManager.getInstance()!!.authModel == null) {
			ssBus.post(GetDeveloperLeadsEvent("Please Logged in first"))
			return
		}

		LogUtil.i("RetrofitManager", "markBrokerLeadsRead")
		val call = mApiService!!.markBrokerLeadsRead(LoginManager.getInstance()?.authModel?.apiToken
				?: "", ids!!)
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				if (response.isSuccessful) {
					iApiCallback?.onSuccess(mRetrofitResponseParser.getMessage(response))
				} else {
					// This path reads the error body without running the logout check that the
					// developer variant performs.
					iApiCallback?.onFail(mRetrofitResponseParser.getErrorMessage(response.errorBody()?.string()))
				}
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				iApiCallback?.onFail(t.message)
				LogUtil.e("getAgentLeads Error", t.message)
			}
		})
	}

	fun transferBrokerLead(leadId: Long, params: HashMap<String, String>, iCallback: ICallback<String>) {
		val call = mApiService!!.transferBrokerLead(leadId, params)
		call.enqueue(defaultCallback("transferBrokerLead", iCallback))
	}

	fun markAsReadNotification(ids: String?, callback: IApiCallback) {
		LogUtil.i("RetrofitManager", "markAsReadNotification")
		// No login check happens here; an absent auth model sends an empty token and leaves
		// rejection to the server.
		val call = mApiService!!.markNotificationAsRead(LoginManager.getInstance()?.authModel?.apiToken
				?: "", ids!!, "1")
		call.enqueue(object : Callback<JsonObject> {
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				if (response.isSuccessful) {
					callback.onSuccess(mRetrofitResponseParser.getMessage(response))
				} else {
					val responseData = response.errorBody()?.string()
					Util.checkAndShowLogoutAlert(responseData)
					callback.onFail(mRetrofitResponseParser.getErrorMessage(responseData))
				}
			}

			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				LogUtil.i("Failed: markAsReadNotification", t.message)
				callback.onFail(t.message)
			}
		})
	}

	/**
	 * Reading this property starts a request each time it is accessed; it returns nothing, and the
	 * result arrives later as a GetDeveloperProfile event.
	 */
	val developerProfile: Unit
		get() {
			val call = mApiService!!.getDeveloperProfile(LoginManager.getInstance()?.authModel?.apiToken
					?: "")
			call.enqueue(object : Callback<BasicResponseModel<DeveloperProfileResponseModel>> {
				override fun onResponse(call: Call<BasicResponseModel<DeveloperProfileResponseModel>>, response: Response<BasicResponseModel<DeveloperProfileResponseModel>>) {
					val loginManager: LoginManager?
					if (response.isSuccessful && response.body()?.data != null) {
						loginManager = LoginManager.getInstance()
						// The cached developer on LoginManager is updated before listeners are
						// notified, so handlers of the event see the new value.
						loginManager?.developer = response.body()?.data?.developer
						ssBus.post(GetDeveloperProfile(response.body()!!.data!!))
					} else {
						val responseData = response.errorBody()
						Util.checkAndShowLogoutAlert(responseData?.string() ?: null)
						ssBus.post(GetDeveloperProfile(response.message()))
					}
				}

				override fun onFailure(call: Call<BasicResponseModel<DeveloperProfileResponseModel>>, t: Throwable) {
					LogUtil.i("Failed: getDeveloperProfile", t.message)
					ssBus.post(GetDeveloperProfile(t.message))
				}
			})
		}

	/**
	 * Each access sends a request with both numeric arguments as 0, and the result arrives as a
	 * GetDeveloperUserInvitesEvent.
	 */
	val developerUserInvites: Unit
		get() {
			val call = mApiService!!.getUserInvites(LoginManager.getInstance()?.authModel?.apiToken
					?: "", 0, 0);
			call.enqueue(object : Callback<BasicResponseModel<DeveloperUserInviteData>> {
				override fun onResponse(call: Call<BasicResponseModel<DeveloperUserInviteData>>, response: Response<BasicResponseModel<DeveloperUserInviteData>>) {
					if (response.isSuccessful) {
						// Unlike the profile request, null data on a 2xx is forwarded as is, but a
						// missing body throws.
						ssBus.post(GetDeveloperUserInvitesEvent(response.body()!!.data))
					} else {
						val responseData = response.errorBody()
						Util.checkAndShowLogoutAlert(responseData?.string())
						ssBus.post(GetDeveloperUserInvitesEvent(response.message()))
					}
				}

				override fun onFailure(call: Call<BasicResponseModel<DeveloperUserInviteData>>, t: Throwable) {
					LogUtil.i("Failed: getDeveloperProfile", t.message)
					ssBus.post(GetDeveloperUserInvitesEvent(t.message))
				}
			})
		}

}
