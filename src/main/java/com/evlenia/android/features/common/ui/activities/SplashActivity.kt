/*
 * Runs the app's startup sequence behind a splash screen and ends by opening MainActivity. The
 * steps are chained through callbacks. It asks for notification permission, loads the remote
 * configuration, downloads and validates a maintenance file, calls getMe, compares the language
 * MD5, optionally loads agent properties, pages through all projects, loads favourites, and then
 * launches MainActivity. isConfigSuccess, alreadyCallMe and pageNumber carry state between these
 * callbacks. The deep link fields hold the intent data that is later copied onto the MainActivity
 * intent.
 */
package com.evlenia.android.features.common.ui.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.enums.UserRoleType
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.PreferencesManager
import com.evlenia.android.managers.PushNotificationManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.SharedPreferencesManager
import com.evlenia.android.models.UserFavouriteProperties
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.ApiConstants
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IGeneralClickListener
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.AnimationUtil
import com.wg.helperlibrary.utils.ConnectivityUtils
import com.wg.helperlibrary.utils.permissionUtis.PermissionCallback

import java.io.File

import retrofit2.Response

/**
 * The Splash Activity class.
 * <p>
 * This is used to show the splash screen of the application whenever open the application
 */
class SplashActivity : AppCompatActivity(), IGeneralClickListener {
    //region VARIABLES
    private var ivLogo: ImageView? = null
    /**
     * The layout must contain this view, because onCreate dereferences it with !! to start the
     * zoom animation.
     */
    private var ivSplashLogo: View? = null
    private var tvAppVersion: TextView? = null
    private var tvUserMessage: TextView? = null


    /**
     * Set by remoteConfigurationCallback before the maintenance download starts. Both transfer
     * callbacks call getMe only when it is true, so a failed configuration stops the startup chain
     * after the download.
     */
    private var isConfigSuccess = false
    /**
     * Checked and set only in onTransferError, so a repeated transfer error cannot call getMe a
     * second time.
     */
    private var alreadyCallMe = false
    /**
     * Zero-based page index used by initServiceData, which increments it until the reported count
     * is covered.
     */
    private var pageNumber = 0
    /**
     * Captured by checkForDeepLinkData from the launching or a later intent, and copied onto the
     * MainActivity intent by updateIntentWithDeepLinkData.
     */
    private var mDeepLinkAction: String? = null
    private var mDeepLinkData: Uri? = null

    //endregion
    //region OVERRIDE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bus registration is paired with the unregister call in onDestroy.
        SSBus.instance.register(this)

        setContentView(R.layout.layout_splash)
        ivLogo = findViewById(R.id.ivLogo)
        ivSplashLogo = findViewById(R.id.ivSplashLogo)
        tvUserMessage = findViewById(R.id.tvUserMessage)
        tvAppVersion = findViewById(R.id.tvAppVersion)

        AnimationUtil.startZoomInAnimation(ivSplashLogo!!)

        if (tvAppVersion != null) {
            // The label reads as the app_version string, the version, and then the build type in
            // parentheses when there is one.
            var strAppVersion = getString(R.string.app_version) + " 2.5.5"
            strAppVersion = appendBuildType(strAppVersion)
            tvAppVersion!!.text = strAppVersion
        }

        // Remove stored property records
        if (PropertyRepository.getInstance()!!.getProperties().isNotEmpty()) {
            // Cached property records are cleared so that the paged project loading in
            // initServiceData starts from an empty store.
            PropertyRepository.getInstance()!!.removeProperties()
        }

        // The deep link is read before any network step, so it survives until toLaunchMain builds
        // the next intent.
        checkForDeepLinkData(intent)

        Glide.with(this)
                .load(R.drawable.ss_loader)
                .into(ivLogo!!)

        // Recomputed in onActivityResult when request code 1122 returns.
        EvleniaApplication.ISGoogleApiAvailable = Util.isGooglePlayServicesAvailable(this)

        if (tvUserMessage != null)
            // The stored splash message is shown once and then cleared on the next line, so it
            // appears only on this launch.
            tvUserMessage!!.text = SharedPreferencesManager.getInstance()?.splashMessage ?: ""
        SharedPreferencesManager.getInstance()?.splashMessage = ""

        // Clearing already saved showcase data
        PreferencesManager.remove("USER_PREFS_SHOWCASE_URL_DATA")

        // Asking for the notification permissions
        checkAndRequestNotificationsPermission()
    }

    /**
     * On Android 13 and later the POST_NOTIFICATIONS runtime permission is requested. Granting and
     * refusing both continue to getConfigData, so the answer never blocks startup. Older versions
     * go straight to getConfigData.
     */
    private fun checkAndRequestNotificationsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationPermission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            Util.permissionDialog(this, notificationPermission, object : PermissionCallback {
                override fun permissionGranted() {
                    getConfigData()
                }

                override fun permissionRefused(permanentlyDenied: Set<String>) {
                    // Continue loading even when the permission is refused
                    getConfigData()
                }
            })
        } else getConfigData()
    }

    private fun getConfigData() {
        // When offline, an alert is shown and the activity finishes when it is dismissed. Nothing
        // retries the request.
        if (ConnectivityUtils.isNetworkAvailable(this))
            RetrofitManager.getInstance()!!.getApplicationConfig(remoteConfigurationCallback)
        else
            Util.showAlertMessage(
                    this@SplashActivity,
                    resources.getString(R.string.no_internet_title),
                    getString(R.string.no_internet_msg)
            ) { finish() }
    }


    private fun downloadMaintenanceFile() {
        // The outcome is delivered to downloadFileCallBack, which decides whether startup
        // continues.
        Util.downloadMaintenanceFileFromServer(this, "messages/android.json", downloadFileCallBack)
    }

    override fun onDestroy() {
        super.onDestroy()
        SSBus.instance.unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1122) {
            EvleniaApplication.ISGoogleApiAvailable = Util.isGooglePlayServicesAvailable(this)
        }
    }
    //endregion

    //region PRIVATE METHODS

    private fun appendBuildType(appVersion: String): String {
        val buildType = Util.getBuildEnvironmentType()
        // An empty build type leaves the text unchanged. Otherwise "X" becomes "X (type)".
        if (buildType.equals("", ignoreCase = true)) {
            return appVersion
        }
        return "$appVersion ($buildType)"
    }

    private fun checkForDeepLinkData(intent: Intent?) {
        // Both fields are stored only when the intent has data and a non-empty action. An intent
        // without them leaves earlier values in place. PushNotificationManager still receives
        // every intent.
        if (
                intent != null &&
                intent.data != null &&
                !TextUtils.isEmpty(intent.action)
        ) {
            mDeepLinkAction = intent.action
            mDeepLinkData = intent.data
        }
        PushNotificationManager.updateData(intent)

    }

    private fun updateIntentWithDeepLinkData(intent: Intent?) {
        // The action and data are copied only if both were captured, so an ordinary launch passes
        // a plain intent.
        if (
                intent != null &&
                mDeepLinkData != null &&
                !TextUtils.isEmpty(mDeepLinkAction)
        ) {
            intent.action = mDeepLinkAction
            intent.data = mDeepLinkData
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This only updates the stored deep link and does not restart the startup chain. The new
        // values are used when toLaunchMain eventually runs.
        checkForDeepLinkData(intent)
    }

    private fun initServiceData() {
        RetrofitManager.getInstance()!!
                .getAllProjects(pageNumber, object : ICallback<JsonObject> {
                    // Pages are fetched one after another by recursion, each request starting from
                    // this callback.
                    override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        var totalCount = 0
                        // The total is read from a "count" field in the response data. A missing
                        // field, failed call or null response gives 0, which ends paging after the
                        // current page.
                        totalCount =
                                if ((response?.body()?.data?.has(
                                                "count"
                                        ) == true)
                                )
                                    response.body()?.data?.getAsJsonPrimitive("count")?.asInt ?: 0
                                else
                                    0

                        // Example with a page size of 20 and a count of 45: page 0 gives 45 > 20,
                        // so page 1 is fetched; 45 > 40, so page 2 is fetched; 45 > 60 is false,
                        // so paging stops.
                        if (totalCount > (pageNumber + 1) * ApiConstants.PROPERTIES_PER_PAGE) {
                            pageNumber++
                            initServiceData()
                        } else {
                            // Favourite properties, then favourite units, then the user's
                            // favourite properties (only when login credentials exist) are
                            // requested in sequence. Each onComplete ignores its error and
                            // response and moves to the next step.
                            RetrofitManager.getInstance()!!
                                    .getFavouriteProperties(object : ICallback<JsonObject> {
                                        override fun onComplete(
                                                error: Error?,
                                                response: Response<BasicResponseModel<JsonObject>>?
                                        ) {
                                            RetrofitManager.getInstance()!!.getFavouriteUnits(object : ICallback<JsonObject> {
                                                override fun onComplete(
                                                        error: Error?,
                                                        response: Response<BasicResponseModel<JsonObject>>?
                                                ) {
                                                    if (LoginManager.isLoginCredentialAvailable()) {

                                                        RetrofitManager.getInstance()!!
                                                                .getUserFavouriteProperties(object : ICallback<UserFavouriteProperties> {
                                                                    override fun onComplete(
                                                                            error: Error?,
                                                                            response: Response<BasicResponseModel<UserFavouriteProperties>>?
                                                                    ) {
                                                                        (application as EvleniaApplication).analyticsIsUserLoggedIn(true)
                                                                        // The logged-in analytics flag is set before
                                                                        // launching, whatever this request returned.
                                                                        toLaunchMain()
                                                                    }
                                                                })
                                                    } else {
                                                        (application as EvleniaApplication).analyticsIsUserLoggedIn(false)
                                                        toLaunchMain()
                                                    }
                                                }
                                            })
                                        }
                                    })
                        }
                    }
                })
    }

    internal fun toLaunchMain() {
        // Finishing after startActivity removes the splash from the back stack.
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        updateIntentWithDeepLinkData(intent)
        startActivity(intent)
        finish()
    }

    //endregion
    //region INTERFACE METHODS
    override fun onGeneralClick(view: View?) {
        // Runs the maintenance download again. This activity is passed as the click listener to
        // checkAndValidateMaintenanceData.
        downloadMaintenanceFile()
    }

    override fun onGeneralClick(fields: Array<String>) {
    }
    //endregion
    //region SUB CLASSES


    private val remoteConfigurationCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            // The flag is set before the download starts, so the transfer callbacks see it.
            isConfigSuccess = true
            downloadMaintenanceFile()
        }

        override fun onFail(obj: Any?) {
            isConfigSuccess = false
            // The failure object is shown as the message only when it is a String. Otherwise the
            // config_error_msg text is used.
            var strError = obj as? String ?: this@SplashActivity.getString(R.string.config_error_msg)
            Util.showAlertMessage(this@SplashActivity, getString(R.string.error), strError)
            // The download still runs after a failure, but with isConfigSuccess false neither
            // transfer callback calls getMe.
            downloadMaintenanceFile()
        }
    }

    private val downloadFileCallBack = object : ITransferCallback {
        override fun onProgressChanged(progress: Int) {
            super.onProgressChanged(progress)
        }

        override fun onTransferDone(obj: Any?, file: File?) {
            val absolutePath = file?.absolutePath ?: ""
            Log.d("FILE_DOWNLOAD", absolutePath)

            // A true result from the maintenance check stops the chain here. A false result
            // continues to getMe when the configuration loaded.
            if (!Util.checkAndValidateMaintenanceData(this@SplashActivity, "android.json", this@SplashActivity)) {
                if (isConfigSuccess) {
                    RetrofitManager.getInstance()!!.getMe(mIApiCallback)
                }
            }
        }

        override fun onTransferError(obj: Any?, file: File?, ex: Exception?) {
            // Any partially written file is deleted before startup continues.
            if (file != null && file.exists()) {
                file.delete()
            }
            if (!alreadyCallMe) {
                // Call getMe only once, and only after the configuration loaded
                if (isConfigSuccess) {
                    alreadyCallMe = true
                    RetrofitManager.getInstance()!!.getMe(mIApiCallback)
                }
            }
        }
    }

    /**
     * The language data result is ignored, and both outcomes go on to launchNextActivity.
     */
    private val mLanguageDataCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            launchNextActivity()
        }

        override fun onFail(obj: Any?) {
            launchNextActivity()
        }
    }

    private fun launchNextActivity() {
        // When no auth data exists, the user is logged out before the user model is checked.
        if (!LoginManager.isAuthNotNull()) {
            LoginManager.getInstance()!!.logout()
        }

        if (LoginManager.getInstance()!!.userModel != null) {
            val loginManager = LoginManager.getInstance()

            // Agents first load their properties. That result is ignored and initServiceData
            // follows in every case.
            if (loginManager?.userModel != null && loginManager?.userModel?.isUserRoleType(UserRoleType.AGENT) == true) {
                LoginManager.getAgentProperties(object : ICallback<PropertyResponseModel?> {
                    override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<PropertyResponseModel?>>?
                    ) {
                        initServiceData()
                    }
                })

            } else
                initServiceData()

        } else
            initServiceData()

    }

    /**
     * The getMe result is ignored, and both outcomes continue to the language MD5 check.
     */
    private val mIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            RetrofitManager.getInstance()?.getLanguageMd5(languageMd5Callback)
        }

        override fun onFail(obj: Any?) {
            RetrofitManager.getInstance()?.getLanguageMd5(languageMd5Callback)
        }
    }
    private val languageMd5Callback =
            ICallback<String> { error, response ->

                if (response != null) {
                    // The cached language list MD5 is compared with the server value. When they
                    // differ, including when nothing is cached, the language data is fetched
                    // before launchNextActivity. A null response skips the check.
                    val storedLanguageMd5 = ApplicationState.getInstance().languageListResponseModel?.md5
                    val languageMD5 = response.body()?.data
                    if (storedLanguageMd5 != languageMD5) {
                        RetrofitManager.getInstance()?.getLanguageData(mLanguageDataCallback)
                    } else {
                        launchNextActivity()
                    }
                } else {
                    launchNextActivity()
                }

            }
    //endregion

}
