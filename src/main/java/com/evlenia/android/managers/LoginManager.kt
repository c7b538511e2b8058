/*
 * Keeps the signed-in session for the whole process in one lazily created LoginManager. The user,
 * agency, permissions and agent property list live in memory, while the auth model lives both in
 * memory and in the file AUTH_FILE. Saved credentials, the device id and the Firebase token go
 * through PreferencesManager and are read by companion helpers. The companion also runs one
 * session timer that pings the server every minute while auth exists and an activity is counted;
 * otherwise the timer stops itself. logout clears preferences and models and stops that timer.
 */
package com.evlenia.android.managers

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.UserPermissionsModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.features.properties.models.details.DeveloperModel
import com.evlenia.android.features.signin.enums.SocialPlatformType
import com.wg.helperlibrary.utils.DeviceUtils
import com.wg.helperlibrary.utils.ObjectToFile

import java.util.Locale

import retrofit2.Response

class LoginManager private constructor() : ILoginManager {
    /**
     * Passes the analytics string to EvleniaApplication.analyticsLog, with null as the second
     * argument.
     */
    override fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String) {
        application.analyticsLog(loginAnalytics, null)
    }

    // Callers read and write these both as properties and through get/set functions; the
    // properties keep JVM names of their own so the two forms don't clash.
    @get:JvmName("userModel")
    @set:JvmName("userModel")
    var userModel: UserModel? = null
    var developer: DeveloperModel? = null
    @get:JvmName("agency")
    @set:JvmName("agency")
    var agency: AgencyModel? = null
    @get:JvmName("permissions")
    @set:JvmName("permissions")
    var permissions: ArrayList<UserPermissionsModel>? = null
    /**
     * getAgentProperties replaces this list wholesale, while logout clears it in place. So a list
     * obtained earlier through getmProperties is emptied by logout but not updated by a later
     * fetch.
     */
    @get:JvmName("mProperties")
    @set:JvmName("mProperties")
    var mProperties: MutableList<Property> = ArrayList()

    fun getUserModel(): UserModel? = userModel
    fun setUserModel(userModel: UserModel?) { this.userModel = userModel }
    fun setAgency(agency: AgencyModel?) { this.agency = agency }
    fun setPermissions(permissions: ArrayList<UserPermissionsModel>?) { this.permissions = permissions }
    fun getmProperties(): MutableList<Property> = mProperties
    fun getAuthModel(): UserModel? = authModel

    private var mAuthModel: UserModel? = null
    @get:JvmName("authModel")
    @set:JvmName("authModel")
    var authModel: UserModel?
        get() {
            // The file is read only while the in-memory value is null, so after the first
            // successful read, later gets return the cached object without touching AUTH_FILE.
            if (mAuthModel == null) {
                if (ObjectToFile.exists(EvleniaApplication.getsInstance(), "AUTH_FILE")) {
                    mAuthModel = ObjectToFile.read(EvleniaApplication.getsInstance(), "AUTH_FILE") as UserModel?
                }
            }
            return mAuthModel
        }
        set(value) {
            mAuthModel = value
            // Every set, including null from logout, first replaces the in-memory value, then
            // deletes any existing file before writing the new value.
            if (ObjectToFile.exists(EvleniaApplication.getsInstance(), "AUTH_FILE")) {
                ObjectToFile.delete(EvleniaApplication.getsInstance(), "AUTH_FILE")
            }
            ObjectToFile.write(EvleniaApplication.getsInstance(), value, "AUTH_FILE")
        }

    fun isLoggedIn(): Boolean {
        // Both models are needed. After a restart, authModel can come back from AUTH_FILE while
        // userModel starts null, so isAuthNotNull may be true while this stays false until
        // setUserModel is called.
        return authModel != null && userModel != null
    }

    /**
     * save login credentials
     *
     * @param email valid email
     * @param password valid password
     */
    fun saveLoginCredentials(email: String?, password: String?) {
        PreferencesManager.putString("USER_PREFS_USERNAME", email)
        PreferencesManager.putString("USER_PREFS_PASSWORD", password)
    }

    /**
     * save social login credentials
     *
     * @param email valid email
     * @param socialId social platform user id
     */
    fun saveSocialLoginCredentials(email: String?, socialId: String?, platformType: Int) {
        // Shares the username key with saveLoginCredentials and leaves any saved password in
        // place. After a password login followed by a social one, both credential pairs stay
        // stored.
        PreferencesManager.putString("USER_PREFS_USERNAME", email)
        PreferencesManager.putString("USER_PREFS_SOCIAL_ID", socialId)
        PreferencesManager.putInt("USER_PREFS_SOCIAL_PLATFORM", platformType)
    }

    fun logout() {
        PreferencesManager.clearSharedPreference()
        userModel = null
        // Goes through the authModel setter, which deletes AUTH_FILE if it exists.
        authModel = null
        mProperties.clear()

        // stop user session timer
        stopUserSessionTimer()

        EvleniaApplication.getsInstance().analyticsIsUserLoggedIn(false)
    }

    companion object {
        private var sLoginManager: LoginManager? = null

        /**
         * Creates the single instance on the first call and returns that same one afterwards; the
         * companion helpers below all go through it.
         */
        fun getInstance(): LoginManager? {
            return if (sLoginManager == null) {
                sLoginManager = LoginManager()
                sLoginManager
            } else sLoginManager
        }

        // Callers use both LoginManager.instance and LoginManager.getInstance(); the property
        // keeps a JVM name of its own so the two don't clash.
        @get:JvmName("instance")
        val instance: LoginManager?
            get() = getInstance()

        /**
         * A null userModel makes the safe call yield null, and null == true is false, so no user
         * means not a developer; isAgent follows the same rule.
         */
        fun isDeveloper(): Boolean =
            getInstance()!!.userModel?.isUserRoleType(UserRoleType.DEV) == true

        fun isAgent(): Boolean =
            getInstance()!!.userModel?.isUserRoleType(UserRoleType.AGENT) == true

        fun isAuthNotNull(): Boolean {
            val instance = getInstance()
            return instance?.authModel != null
        }

        fun isLoginCredentialAvailable(): Boolean {
            val userName = PreferencesManager.getString("USER_PREFS_USERNAME", "")
            val userPassword = PreferencesManager.getString("USER_PREFS_PASSWORD", "")
            val socialId = PreferencesManager.getString("USER_PREFS_SOCIAL_ID", "")
            // && binds tighter than ||, so this reads as (username and password) or (username and
            // social id). For example, a stored username with an empty password and a non-empty
            // social id gives true, while a password with no username gives false.
            return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword) || !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(socialId)
        }

        fun isSocialLoginCredentialAvailable(): Boolean {
            val userName = PreferencesManager.getString("USER_PREFS_USERNAME", "")
            val socialId = PreferencesManager.getString("USER_PREFS_SOCIAL_ID", "")
            // Unlike isLoginCredentialAvailable, this also needs a non-empty token from
            // getSocialToken.
            val socialToken: String = getSocialToken()
            return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(socialId) && !TextUtils.isEmpty(socialToken)
        }

        fun getSocialToken(): String {
            // The stored platform int is mapped through SocialPlatformType.searchValueOf, with 0
            // used when nothing was saved.
            when (SocialPlatformType.searchValueOf(PreferencesManager.getInt("USER_PREFS_SOCIAL_PLATFORM", 0))) {
                SocialPlatformType.FACEBOOK -> {
                }
                else -> {
                }
            }
            return ""
        }
        fun getSavedUsername(): String? = PreferencesManager.getString("USER_PREFS_USERNAME", "")
        fun getSavedPassword(): String? = savedPassword

        // Read as LoginManager.savedPassword too.
        @get:JvmName("savedPasswordValue")
        val savedPassword: String?
            get() = PreferencesManager.getString("USER_PREFS_PASSWORD", "")
        fun getSavedSocialId(): String? = PreferencesManager.getString("USER_PREFS_SOCIAL_ID", "")
        fun getSavedSocialPlatform(): Int = PreferencesManager.getInt("USER_PREFS_SOCIAL_PLATFORM", 0)

        fun getDeviceId(): String {
            var deviceId = PreferencesManager.getString("USER_PREFS_DEVICE_ID", "")
            // A missing or empty stored id triggers generation once; every later call returns the
            // stored id without calling DeviceUtils.
            if (TextUtils.isEmpty(deviceId)) {
                // The id is kept and returned in upper case, so the first request sends the same id as the later ones.
                deviceId = DeviceUtils.generateDeviceId(EvleniaApplication.getsInstance()).uppercase(Locale.ROOT)
                PreferencesManager.putString("USER_PREFS_DEVICE_ID", deviceId)
            }
            return deviceId
        }

        var fireBaseToken: String?
            get() = PreferencesManager.getFirebaseToken()
            set(value) {
                PreferencesManager.setFirebaseToken(value)
            }

        /**
         * The one session timer shared by start and stop. null means none is running, and only
         * then can startUserSessionTimer create a new one.
         */
        private var timer: CountDownTimer? = null

        fun startUserSessionTimer() {
            // Does nothing when a timer already exists or no auth model is available, so repeated
            // calls never create a second timer.
            if (timer == null && isAuthNotNull()) {
                // Long.MAX_VALUE as the total time keeps the countdown going until it is
                // cancelled; ticks come every 1 * 60000 = 60000 ms.
                timer = object : CountDownTimer(java.lang.Long.MAX_VALUE, (1 * 60000).toLong()) {
                    // Each tick pings only while auth exists and at least one activity is counted.
                    // The first tick that fails this check cancels the timer, and ticking resumes
                    // only after another startUserSessionTimer call.
                    override fun onTick(millisUntilFinished: Long) {
                        // we dont want to waste api calls!
                        if (isAuthNotNull() && EvleniaApplication.getNumOfActivities() > 0) {
                            val retrofitManager = RetrofitManager.getInstance()
                            retrofitManager?.userSessionPing(object : ICallback<JsonObject?> {
                                override fun onComplete(error: Error?,
                                                        response: Response<BasicResponseModel<JsonObject?>?>?) {
                                }

                            })
                        } else {
                            stopUserSessionTimer()
                        }
                    }

                    override fun onFinish() {
                        timer = null
                        Log.d("okhttp", "onFinish: called")
                    }
                }
                timer?.start()
                Log.d("okhttp", "startUserSessionTimer: called")
            }
        }

        fun stopUserSessionTimer() {
            timer?.cancel()
            timer = null
            Log.d("okhttp", "stopUserSessionTimer: called")
        }

        fun getAgentProperties(callback: ICallback<PropertyResponseModel?>?) {
            // Only an agent user triggers the request; for anyone else no request is made and the
            // callback is never invoked.
            if (getInstance()?.userModel != null && getInstance()?.userModel?.isUserRoleType(UserRoleType.AGENT) == true) {
                RetrofitManager.getInstance()?.getBrokerProperties(object : ICallback<PropertyResponseModel?> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<PropertyResponseModel?>?>?) {
                        // A response with a body replaces mProperties with a new list, which is
                        // empty when the body has no properties. The callback is then called with
                        // the error and response whether or not a body arrived.
                        if (response?.body() != null) {
                            getInstance()?.let { it ->
                                it.mProperties = response.body()?.data?.properties?.toMutableList() ?: ArrayList()
                            }
                        }
                        callback?.onComplete(error, response)
                    }
                })
            }
        }
    }
}
