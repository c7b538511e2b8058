/*
 * Exercises RetrofitManager under Robolectric against a BackendStandIn that serves JSON files from
 * a temporary folder. Each test starts a fresh backend first and stops it afterwards. Some tests
 * inspect the recorded request through awaitRequest. Others pump the main looper with awaitMain
 * until a callback has reported.
 */
package com.evlenia.android.managers

import android.os.Looper
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.AppEnvironment
import com.evlenia.backendstandin.BackendStandIn
import com.wg.helperlibrary.interfaces.IApiCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RetrofitManagerTest {

    @get:Rule
    val data = TemporaryFolder()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        com.evlenia.android.onWifi()
        backend = BackendStandIn(data.root)
        backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun serve(path: String, json: String) =
        File(data.root, "GET/$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    /** Runs the main looper (where the app's callbacks land) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // With a 10 000 ms deadline and a 20 ms sleep per pass, the loop runs roughly 500 passes
        // before check throws IllegalStateException.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no answer within 10 s" }
            // Idling the main looper delivers callbacks posted there, which would otherwise never
            // run in a Robolectric test.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Records the error and response from the single onComplete call and sets told so awaitMain
     * knows to stop.
     */
    private class Answer<T> : ICallback<T> {
        var error: Error? = null
        var response: Response<BasicResponseModel<T>>? = null
        var told = false
        override fun onComplete(error: Error?, response: Response<BasicResponseModel<T>>?) {
            this.error = error
            this.response = response
            told = true
        }
    }

    @Test
    fun requestCarriesTheHeadersAndQueryTheInterceptorAdds() {
        serve("language-md5", """{"success":true,"code":200,"data":"md5-1"}""")
        LoginManager.getInstance()!!.authModel = UserModel().also { it.apiToken = "token-1" }

        RetrofitManager.getInstance()!!.getLanguageMd5(Answer())
        // Only the outgoing request matters here, so the test waits on the backend and not on the
        // callback.
        val request = backend.awaitRequest("GET", "language-md5", 10_000)

        val deviceId = LoginManager.getDeviceId()
        assertEquals("application/json", request.header("Accept"))
        assertEquals(AppEnvironment.SS_API_AUTH, request.header("Authorization"))
        // device may be empty because of \S*, while os_version and app_name must be non-empty.
        assertTrue(request.header("Device-Info").matches(Regex("device=\\S*;os=ANDROID;os_version=\\S+;app_name=\\S+;app_version=2\\.5\\.5;app_id=com\\.evlenia\\.android\\.consumer")))
        assertEquals(deviceId, request.header("device_uuid"))
        assertEquals("token-1", request.header("api_token"))
        assertEquals("no-cache", request.header("Cache-Control"))
        assertEquals(deviceId, request.param("device_uuid"))
        assertEquals("token-1", request.param("api_token"))
    }

    @Test
    fun searchTextWithAnAmpersandOrEqualsSignStaysOneParameter() {
        RetrofitManager.getInstance()!!.getAgenciesBySearch("Tan & Co = 1", Answer())
        val request = backend.awaitRequest("GET", "agencies/search", 10_000)

        assertEquals("Tan & Co = 1", request.param("criteria"))
    }

    @Test
    fun successReachesTheCallbackWithTheParsedModel() {
        serve("config", """{"success":true,"code":200,"data":{"assets_bucket":"bucket-1"}}""")
        var result: Any? = null
        var failed = false

        RetrofitManager.getInstance()!!.getApplicationConfig(object : IApiCallback {
            override fun onSuccess(items: Any?) { result = "ok" }
            override fun onFail(error: Any?) { failed = true }
        })
        // Stops on either outcome, so a failure is reported by the assertFalse check instead of a
        // timeout.
        awaitMain { result != null || failed }

        assertFalse(failed)
        // The parsed model is read from ApplicationState, where the success path leaves it; items
        // is not inspected.
        val config = ApplicationState.getInstance().configModel!!
        assertEquals("bucket-1", config.getAssetsBucket())
    }

    @Test
    fun errorAnswerReachesTheErrorPath() {
        // No data file: the stand-in answers 404 with the app's error shape.
        val answer = Answer<String>()

        RetrofitManager.getInstance()!!.getLanguageMd5(answer)
        awaitMain { answer.told }

        assertEquals("No stand-in data for GET language-md5", answer.error.toString())
        assertEquals(404, answer.response!!.code())
    }
}
