/*
 * Routes an incoming view intent to an app screen, falling back to a web view page when a link
 * cannot be handled natively. validateAndExecuteDeepLinkIntent parses the URL into path segments
 * and a query string, then picks the sale buyers documents flow, the selections screen, the share
 * code flow or the web view. The share code flow chains asynchronous calls (track the share link,
 * fetch the property, optionally fetch the unit), and each failure leads to the web view. Data for
 * the target screens is left in ApplicationState fields before navigating. Every navigation casts
 * the context to AppCompatActivity, so callers must pass an activity.
 */
package com.evlenia.android.managers

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitDetailResponseModel
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.properties.eventbus.GetPropertyDetailEvent
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.DeepLinkBuyerDataModel
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.LogUtil
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Response

/**
 * Helper class to process deep link.
 */
object DeepLinkManager {

    private const val UNIT_PARAM_VALUE_INDEX = 4

    /**
     * Expected first path segment of a sale buyers documents link, checked together with
     * DLK_SLAE_BUYERS as the second segment.
     */
    private const val DLK_DOCS = "docs"
    private const val DLK_SLAE_BUYERS = "sale_buyers"
    private const val DLK_SELECTIONS = "selections"

    /**
     *
     * The method will verify deep link with action and open page accordingly.
     *
     * Description :
     * Links on the app host with at least four path segments open the sale buyers documents
     * or the selections.
     *
     * Links carrying a share code are tracked first, then the property is fetched
     * and the unit or property detail page is opened.
     * If that fails, the same deep link is opened in the web view.
     *
     * Every other link is opened in the web view.
     *
     */
    fun validateAndExecuteDeepLinkIntent(context: Context, intent: Intent) {
        // Until the config model is loaded the intent is ignored, not queued, so the link is lost.
        if (ApplicationState.getInstance().configModel != null) {

            val intentAction = intent.action
            val data = intent.dataString

            /* Intent from deep link. */
            if (Intent.ACTION_VIEW == intentAction && !TextUtils.isEmpty(data)) {

                LogUtil.e("DEEPLINK", "action=" + intentAction + " data=" + data)

                // OkHttp's toHttpUrl throws IllegalArgumentException for strings that are not http
                // or https URLs.
                val httpUrl = if (data != null) data.toHttpUrl() else null

                // An empty list keeps the positional reads below in range when there is no URL.
                val pathList: List<String> = httpUrl?.pathSegments ?: ArrayList()
                val uriQueries = httpUrl?.query
                val shareCode = httpUrl?.queryParameter("share_code")

                // Segments are read by position; for example a path of /12/34 gives propertyId
                // "12", unitId "34" and sType null.
                var propertyId = if (pathList.isNotEmpty()) pathList[0] else ""
                var unitId = if (pathList.size > 1) pathList[1] else ""
                var sType = if (pathList.size > 2) pathList[2] else null

                // Only links starting with AppEnvironment.SS_URL are handled natively; every other
                // host goes to the web view.
                if (data != null && data.startsWith(AppEnvironment.SS_URL)) {

                    // With four or more segments only docs followed by sale_buyers opens the
                    // documents flow, and any other first two segments open the selections screen.
                    if (pathList.size >= 4) {
                        if (propertyId == DLK_DOCS && unitId == DLK_SLAE_BUYERS) {
                            // docs deep link here
                            fetchSaleBuyersUnit(context, pathList)
                        } else {
                            openSelectionData(context, pathList)
                        }
                    } else {

                        // Only the presence of share_code picks this branch; its value is read
                        // again from the query string through getQueryMap.
                        if (shareCode != null) {
                            fetchDataToLoadUI(context, propertyId, unitId, uriQueries ?: "", sType, data)

                        } else {

                            /* Show the web view. */
                            openUrlInWebView(context, data)
                        }
                    }
                } else {

                    /* If it is not ss url then open it in the web view. */
                    openUrlInWebView(context, data ?: "")
                }
            }

        }
    }

    /**
     * Shows the progress dialog, then reports the share link for the property with the parsed
     * query. Only a non-null success result continues to checkAndFinish, which hides the dialog
     * after its own call, so the dialog stays up across both requests.
     */
    private fun fetchDataToLoadUI(
        context: Context,
        propertyId: String,
        unitId: String,
        urlParamsStr: String,
        sType: String?,
        originalUrl: String
    ) {
        ProgressDialogUtil.show(context)

        val objectMap = getQueryMap(urlParamsStr)

        RetrofitManager.getInstance()?.trackShareLinkBack(propertyId, objectMap, object : IApiCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    checkAndFinish(context, propertyId, unitId, urlParamsStr, sType, originalUrl)
                }
            }

            override fun onFail(message: Any?) {
                ProgressDialogUtil.hide()
                // A failure message is shown as a String, or a generic error text when it is null.
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.error),
                    if (message != null) message as String else context.getString(R.string.some_error_msg)
                )
            }
        })
    }

    /**
     * Check and open the correct detail page.
     *
     * If the app is unable to open the property or unit page then opens the deep link in a web appearance.
     *
     */
    private fun checkAndFinish(
        context: Context,
        propertyId: String,
        unitId: String,
        urlParamsStr: String,
        sType: String?,
        originalUrl: String
    ) {
        // The map is rebuilt from the same query string and is also handed to the unit page.
        val objectMap = getQueryMap(urlParamsStr)

        RetrofitManager.getInstance()!!
            .getPropertyDetail(propertyId, objectMap, object : IApiCallback {
                override fun onSuccess(data: Any?) {
                    ProgressDialogUtil.hide()
                    if (data != null) {

                        /* The property fetch returned an error event. */
                        if (data is GetPropertyDetailEvent && data.errorMessage != null) {
                            /* Show the web view. */
                            openUrlInWebView(context, originalUrl)

                        } else if (unitId.isNotEmpty() && isUnitId(unitId)) {
                            // The unit page is chosen only when the second segment is a name that
                            // ShareType.enumByName maps to ShareType.PROJECT; the result is then
                            // used as a Property.
                            openUnitDetailPage(
                                context,
                                data as Property,
                                unitId,
                                objectMap,
                                sType,
                                originalUrl
                            )

                        } else {
                            // A loaded Property supplies its own id; otherwise the id from the
                            // link path is used. share_code and slide come from the query map and
                            // may be null.
                            if (data is Property) {
                                openPropertyDetailPage(
                                    context,
                                    data.id.toString(),
                                    unitId,
                                    objectMap["share_code"],
                                    objectMap["slide"]
                                )
                            } else {
                                openPropertyDetailPage(
                                    context,
                                    propertyId,
                                    unitId,
                                    objectMap["share_code"],
                                    objectMap["slide"]
                                )
                            }
                        }
                    }
                }

                // Any failure of the property request falls back to the web view with the
                // untouched original URL.
                override fun onFail(error: Any?) {
                    /* Show the web view. */
                    openUrlInWebView(context, originalUrl)
                }
            })
    }

    /**
     * Called only when the path has at least four segments, so indexes 2 and 3 exist: segment 2 is
     * the id sent to the server and segment 3 is passed on to the next screen.
     */
    private fun fetchSaleBuyersUnit(context: Context, urlPathSegments: List<String>) {
        ProgressDialogUtil.show(context)

        RetrofitManager.getInstance()?.getSaleBuyersUnit(urlPathSegments[2], object : ICallback<DeepLinkBuyerDataModel> {
            override fun onComplete(
                error: Error?,
                response: retrofit2.Response<BasicResponseModel<DeepLinkBuyerDataModel>>?
            ) {
                ProgressDialogUtil.hide()
                val data = response?.body()?.data
                if( data != null ) {
                    // The buyer data is kept in ApplicationState for the signing screen to read
                    // after navigation.
                    ApplicationState.getInstance().dlBuyerDataTempData = response?.body()?.data
                    // A pending count of zero clears the stored data and shows an alert instead of
                    // navigating; a null count becomes -1 and continues.
                    if ((ApplicationState.getInstance().dlBuyerDataTempData?.documentsPendingCount ?: -1) == 0) {
                        ApplicationState.getInstance().dlBuyerDataTempData = null
                        Util.showAlertMessage(
                            context,
                            "", context.getString(R.string.all_documents_are_already_signed)
                        )
                        return
                    }

                    /* Open the document signing tutorial page. */
                    val bundleForDest: HashMap<String, Any?> = HashMap()
                    // For a path /docs/sale_buyers/77/abc this puts "abc" in EXTRA_ASSET and "77"
                    // in EXTRA_ASSET2.
                    bundleForDest["EXTRA_ASSET"] = urlPathSegments[3]
                    bundleForDest["EXTRA_ASSET2"] = urlPathSegments[2]
                    val destination = Destination(
                        "DL_DOCUMENTS_SIGNING_TUTORIAL",
                        bundleForDest,
                        1005
                    )
                    // When the response has no data only the dialog is hidden and no screen opens.
                    NavigationManager.getInstance()?.navigateTo(destination, context as AppCompatActivity)
                }
            }
        })
    }

    /**
     * Opens the selections screen without any network call, passing the fourth path segment.
     */
    private fun openSelectionData(context: Context, urlPathSegments: List<String>) {
        val bundleForDest: HashMap<String, Any?> = HashMap()
        bundleForDest["EXTRA_ASSET"] = urlPathSegments[3]
        // contains matches whole segments, so /a/b/all/5 sends only EXTRA_ASSET "5", while
        // /a/b/x/5 also sets EXTRA_ASSET2 to 51.
        if( !urlPathSegments.contains("all") ) {
            bundleForDest["EXTRA_ASSET2"] = 51
        }
        val destination = Destination(
            "DL_SELECTIONS",
            bundleForDest,
            1005
        )
        NavigationManager.getInstance()?.navigateTo(destination, context as AppCompatActivity)
    }

    private fun isUnitId(unitId: String): Boolean {
        return ShareType.enumByName(unitId) == ShareType.PROJECT
    }

    /**
     * Splits a raw query string on '&' and each pair on '='; values are stored as given, without
     * decoding. For "share_code=X1&slide=2" the map is {share_code=X1, slide=2}. An empty string
     * gives an empty map.
     */
    fun getQueryMap(urlParamsStr: String): MutableMap<String, String> {
        val objectMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(urlParamsStr)) {
            val urlSegments = urlParamsStr.split("&")
            if (urlSegments.isNotEmpty()) {
                for (paramsStr in urlSegments) {
                    val paramsSegments = paramsStr.split("=")
                    // Pairs without '=' are dropped, "a=" stores an empty value, "a=b=c" keeps
                    // only "b", and a repeated key keeps its last value.
                    if (paramsSegments.size > 1) {
                        objectMap[paramsSegments[0]] = paramsSegments[1]
                    }
                }
            }
        }
        return objectMap
    }


    /**
     * Fetches the unit with an empty parameter map and, on success, stores the property and the
     * query map in ApplicationState before opening the unit detail page, so that screen can read
     * them.
     */
    private fun openUnitDetailPage(
        context: Context,
        property: Property,
        unitId: String,
        objectMap: Map<String, String>?,
        sType: String?,
        originalUrl: String
    ) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()!!
            .getUnitBy(property.id, unitId, HashMap(), object :
                ICallback<PropertyUnitDetailResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<PropertyUnitDetailResponseModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    // Both a request error and a response without a unit fall back to the web view
                    // with the original link.
                    if (error == null) {
                        val unit = response?.body()?.data?.propertyUnit
                        if (unit != null) {
                            ApplicationState.getInstance().propertyTempData = property
                            ApplicationState.getInstance().hashMapForUnitDetail = objectMap!!

                            /* Open unit detail page. */
                            val bundleForDest: HashMap<String, Any?> = HashMap()
                            bundleForDest["extra_asset_id_string"] = unitId
                            bundleForDest["EXTRA_ASSET"] = unit
                            bundleForDest["EXTRA_ASSET2"] = sType
                            val destination =
                                Destination("PROPERTY_UNIT_DETAIL_PAGE", bundleForDest)
                            NavigationManager.getInstance()!!
                                .navigateTo(destination, context as AppCompatActivity)
                        } else {
                            /* Show the web view. */
                            openUrlInWebView(context, originalUrl)
                        }

                    } else {
                        /* Show the web view. */
                        openUrlInWebView(context, originalUrl)
                    }
                }
            })
    }

    /**
     * The slide value selects the initial tab and is parsed with toInt; when absent the tab is 0.
     */
    private fun openPropertyDetailPage(
        context: Context,
        propertyId: String,
        unitId: String,
        shareCode: String?,
        tabIndex: String?
    ) {
        /* Open property detail page. */
        val bundleForDest: HashMap<String, Any?> = HashMap()
        bundleForDest["extra_asset_id_string"] = propertyId
        bundleForDest["EXTRA_ASSET"] = tabIndex?.toInt() ?: 0
        bundleForDest["EXTRA_ASSET2"] = unitId
        bundleForDest["EXTRA_ASSET3"] = shareCode
        val destination = Destination("PROPERTY_DETAIL_PAGE", bundleForDest)
        NavigationManager.getInstance()!!.navigateTo(destination, context as AppCompatActivity)
    }

    /**
     * Shared fallback for every path that cannot open a native screen; it also serves links
     * outside AppEnvironment.SS_URL. The URL goes in extra_asset_id_string, with an empty
     * EXTRA_ASSET and false for EXTRA_ASSET2.
     */
    fun openUrlInWebView(context: Context, url: String) {
        /* Show the web view. */
        val objectMap: HashMap<String, Any?> = HashMap()
        objectMap["extra_asset_id_string"] = url
        objectMap["EXTRA_ASSET"] = ""
        objectMap["EXTRA_ASSET2"] = false

        val destination = Destination("WEB_VIEW_PAGE", objectMap)
        NavigationManager.getInstance()!!.navigateTo(destination, context as AppCompatActivity)
    }
}
