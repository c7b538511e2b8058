/*
 * Loads a properties resource bundled with the app and copies one environment's values into the
 * mutable companion fields that other code reads. init must run before any field is read, and
 * SharedPreferencesManager must already have an instance, because init reads the stored
 * environment id from it. For the live environment, the saved server country further picks a
 * regional key set. In every branch, SS_URL prefers the appUrl of ApplicationState's config model
 * over the default in the properties. isApiPage compares against SS_API_URL, so its answers only
 * mean something once init has run.
 */
package com.evlenia.android.util

import android.net.Uri
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.SharedPreferencesManager
import java.util.Properties

class AppEnvironment {

    companion object {

        /**
         * A single Properties object serves every call; calling init again loads the file into it
         * again, so a repeated key takes the newly read value.
         */
        private val props = Properties()

        fun getProps(): Properties {
            return props
        }

        /**
         * These stay empty until init runs, and an environment id that matches none of the four
         * branches leaves them unchanged.
         */
        var APP_NAME: String = ""
        var BUILD_ENVIRONMENT_TYPE: String = ""
        var HOCKEY_APP_KEY: String = ""
        var SS_API_AUTH: String = ""
        var SS_API_URL: String = ""
        var SS_API_BASE_URL: String = ""
        var SS_URL: String = ""
        var YOUTUBE_API_KEY = ""

        /** Whether [url] is served from the API's own scheme, host and port. */
        fun isApiPage(url: String?): Boolean {
            // A null URL never counts as an API page.
            if (url == null) return false
            val page = Uri.parse(url)
            val api = Uri.parse(SS_API_URL)
            return page.scheme.equals(api.scheme, ignoreCase = true) &&
                page.host?.equals(api.host, ignoreCase = true) == true &&
                page.port == api.port
        }

        fun init() {
            val loader = this.javaClass.classLoader
            val inputStream = loader?.getResourceAsStream("assets/environment.properties")
            // If the resource is not found, inputStream is null and Properties.load throws, so
            // init fails before any field is set.
            getProps().load(inputStream)

            // The !! throws if the preferences manager has not been created yet.
            setAppEnvironment(SharedPreferencesManager.instance!!.appEnvironment)
        }

        private fun setAppEnvironment(environmentEnum: Int) {

            // Each lookup is cast with "as String", so a key missing from the file makes the cast
            // throw partway through a branch, which leaves the fields set so far in this call
            // holding their new values and the rest holding their old ones.
            if (environmentEnum == AppEnvironmentEnum.INTERNAL.value) {
                // internal dev environment:
                APP_NAME = props.get("APP_NAME_DEV") as String
                BUILD_ENVIRONMENT_TYPE = props.get("BUILD_ENVIRONMENT_TYPE_DEV") as String
                HOCKEY_APP_KEY = props.get("HOCKEY_APP_KEY_DEV") as String
                SS_API_AUTH = props.get("SS_API_DEV_AUTH") as String
                SS_API_URL = props.get("SS_API_DEV_URL") as String
                SS_API_BASE_URL = props.get("SS_API_DEV_BASE_URL") as String

                val configModel = ApplicationState.instance.configModel
                // The cast applies only to the fallback, so the properties value is used when
                // either configModel or its appUrl is null.
                SS_URL = configModel?.appUrl ?: props.get("SS_BASE_DEV_URL") as String
                // Every environment reads the same YouTube key.
                YOUTUBE_API_KEY = props.get("YOUTUBE_API_KEY") as String

            } else if (environmentEnum == AppEnvironmentEnum.STAGE.value) {

                // stage environment:
                APP_NAME = props.get("APP_NAME_STAGE") as String
                BUILD_ENVIRONMENT_TYPE = props.get("BUILD_ENVIRONMENT_TYPE_STAGE") as String
                HOCKEY_APP_KEY = props.get("HOCKEY_APP_KEY_STAGE") as String
                SS_API_AUTH = props.get("SS_API_STAGE_AUTH") as String
                SS_API_URL = props.get("SS_API_STAGE_URL") as String
                SS_API_BASE_URL = props.get("SS_API_STAGE_BASE_URL") as String

                val configModel = ApplicationState.instance.configModel
                SS_URL = configModel?.appUrl ?: props.get("SS_BASE_STAGE_URL") as String
                YOUTUBE_API_KEY = props.get("YOUTUBE_API_KEY") as String

            } else if (environmentEnum == AppEnvironmentEnum.SANDBOX.value) {

                // sandbox environment:
                APP_NAME = props.get("APP_NAME_SANDBOX") as String
                BUILD_ENVIRONMENT_TYPE = props.get("BUILD_ENVIRONMENT_TYPE_SANDBOX") as String
                HOCKEY_APP_KEY = props.get("HOCKEY_APP_KEY_STAGE") as String
                SS_API_AUTH = props.get("SS_API_SANDBOX_AUTH") as String
                SS_API_URL = props.get("SS_API_SANDBOX_URL") as String
                SS_API_BASE_URL = props.get("SS_API_SANDBOX_BASE_URL") as String

                val configModel = ApplicationState.instance.configModel
                SS_URL = configModel?.appUrl ?: props.get("SS_BASE_SANDBOX_URL") as String
                YOUTUBE_API_KEY = props.get("YOUTUBE_API_KEY") as String

            } else if (environmentEnum == AppEnvironmentEnum.LIVE.value) {

                // live environment:
                APP_NAME = props.get("APP_NAME_PROD") as String
                BUILD_ENVIRONMENT_TYPE = props.get("BUILD_ENVIRONMENT_TYPE_PLAYSTORE") as String

                // 764: Thailand server
                if (SharedPreferencesManager.instance?.serverCountry == Constants.THAILAND_COUNTRY_CODE) {

                    HOCKEY_APP_KEY = props.get("HOCKEY_APP_KEY_THAI") as String
                    SS_API_AUTH = props.get("SS_API_THAI_AUTH") as String
                    SS_API_URL = props.get("SS_API_THAI_URL") as String
                    SS_API_BASE_URL = props.get("SS_API_THAI_BASE_URL") as String

                    val configModel = ApplicationState.instance.configModel
                    SS_URL = configModel?.appUrl ?: props.get("SS_BASE_THAI_URL") as String

                // 36: Australia server
                } else if (SharedPreferencesManager.instance?.serverCountry == Constants.AUSTRALIA_COUNTRY_CODE) {
                    HOCKEY_APP_KEY = props.get("HOCKEY_APP_KEY_AUSTRALIA") as String
                    SS_API_AUTH = props.get("SS_API_AUSTRALIA_AUTH") as String
                    SS_API_URL = props.get("SS_API_AUSTRALIA_URL") as String
                    SS_API_BASE_URL = props.get("SS_API_AUSTRALIA_BASE_URL") as String

                    val configModel = ApplicationState.instance.configModel
                    SS_URL = configModel?.appUrl ?: props.get("SS_BASE_AUSTRALIA_URL") as String

                } else {

                    HOCKEY_APP_KEY = props.get("HOCKEY_APP_KEY_PROD") as String
                    SS_API_AUTH = props.get("SS_API_PROD_AUTH") as String
                    SS_API_URL = props.get("SS_API_PROD_URL") as String
                    SS_API_BASE_URL = props.get("SS_API_PROD_BASE_URL") as String

                    val configModel = ApplicationState.instance.configModel
                    SS_URL = configModel?.appUrl ?: props.get("SS_BASE_PROD_URL") as String
                }

                // This assignment follows the regional branches, so it applies whichever server
                // country is selected.
                YOUTUBE_API_KEY = props.get("YOUTUBE_API_KEY") as String
            }
        }
    }
}
