/*
 * OkHttp interceptor that adds device and session identity to requests before passing them on.
 * Unless the host contains amazonaws, onemap.gov.sg or data.gov.sg, it adds fixed headers plus the
 * device id and any api token from LoginManager, also as query parameters when there is no body.
 * It then rewrites the query, either whole through Util.customBase64Encode when the config in
 * ApplicationState enables it, or pair by pair. Every request fails with an IOException when no
 * network is available.
 */
package com.evlenia.android.managers

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util
import com.wg.helperlibrary.utils.ConnectivityUtils
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class AddCookiesInterceptor(private val mDeviceInfoHeader: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceId: String = LoginManager.getDeviceId()
        var request: Request = chain.request()
        request = checkAndUpdateBody(request)
        var originalHttpUrl = request.url

        val url = originalHttpUrl.newBuilder()
        val requestBuilder = request.newBuilder()

        if (!request.url.host.contains("amazonaws")) {
            if (!request.url.host.contains("onemap.gov.sg") &&
                !request.url.host.contains("data.gov.sg")
            ) {
                // A contentLength of -1, meaning unknown, counts as a body, so such requests carry
                // the identity only in headers.
                if (request.body == null || request.body!!.contentLength() == 0L) {
                    url.addQueryParameter("device_uuid", deviceId)

                    if (LoginManager.getInstance()?.authModel?.apiToken != null) {
                        url.addQueryParameter(
                            "api_token",
                            LoginManager.getInstance()?.authModel?.apiToken!!
                        )
                    }
                }

                requestBuilder.addHeader("Accept", "application/json")
                requestBuilder.addHeader("Authorization", AppEnvironment.SS_API_AUTH)
                requestBuilder.addHeader("Device-Info", mDeviceInfoHeader.replace(" ", ""))
                requestBuilder.addHeader("device_uuid", deviceId)
                if (LoginManager.getInstance()?.authModel?.apiToken != null) {
                    requestBuilder.addHeader(
                        "api_token",
                        LoginManager.getInstance()?.authModel?.apiToken!!
                    )
                }
                requestBuilder.addHeader("Cache-Control", "no-cache")

                // Built here so the parameters just added are part of the query that is encoded or
                // rewritten below.
                originalHttpUrl = url.build()

                if (ApplicationState.getInstance().configModel?.isParamsEncodingEnabled == true) {
                    if (originalHttpUrl.encodedQuery != null) {
                        // encodedQuery is already percent-encoded, so URLEncoder escapes it again:
                        // device_uuid=a%20b becomes device_uuid%3Da%2520b, and that whole text,
                        // passed through customBase64Encode, becomes the new query.
                        val query = originalHttpUrl.encodedQuery.let {
                            URLEncoder.encode(it, "utf-8");
                        }
                        url.encodedQuery(
                            Util.customBase64Encode(query)
                        )
                    }
                } else {
                    // Without encoding, the decoded query is written back pair by pair, which
                    // re-encodes it using OkHttp's own rules; "%" and "+" are escaped first, as
                    // the pairs are added as encoded text, which keeps "&" and "=" escaped too.
                    val escape = { part: String -> part.replace("%", "%25").replace("+", "%2B") }
                    url.query(null)
                    for (i in 0 until originalHttpUrl.querySize) {
                        url.addEncodedQueryParameter(
                            escape(originalHttpUrl.queryParameterName(i)),
                            originalHttpUrl.queryParameterValue(i)?.let(escape)
                        )
                    }
                }
            }
        }
        // For skipped hosts the builder still holds the original URL, so it goes out unchanged.
        requestBuilder.url(url.build())

        //This is extra check done for no internet availability check.
        if (!ConnectivityUtils.isNetworkAvailable(EvleniaApplication.sInstance)) {
            throw IOException(EvleniaApplication.sInstance.getString(R.string.no_internet_msg))
        }

        request = requestBuilder.build()
        return chain.proceed(request)
    }

    /**
     * Buffers the whole body in memory as UTF-8 text; an IOException while writing gives null.
     */
    fun bodyToString(request: RequestBody): String? {
        try {
            val buffer = Buffer()
            request.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return null
        }

    }

    /**
     * Returns its argument unchanged, so intercept sends the body as it came.
     */
    fun checkAndUpdateBody(original: Request): Request {
        return original
    }
}
