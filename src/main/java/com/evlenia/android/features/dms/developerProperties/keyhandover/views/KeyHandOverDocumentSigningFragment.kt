/*
 * Shows a document for signing in a WebView and reports the outcome back to the launching
 * activity. onCreate reads a buyer or developer id from the arguments and takes the property and
 * document from ApplicationState. It then picks the matching signee token and builds the page URL
 * with documentUrlFor. bindViews sets up the WebView clients, settings and a JavaScript bridge
 * before the first load. When the page calls postMessage, proceedBack sets result code 1001 with
 * the signed flag and ids, then finishes the activity.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evlenia.android.R
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.ProgressDialogUtil

class KeyHandOverDocumentSigningFragment : BaseFragment() {
    /**
     * -1 means not supplied; mBuyerId decides which signee lookup runs and which id proceedBack
     * returns.
     */
    private var mBuyerId = -1
    private var mDeveloperId = -1
    private var mWebView: WebView? = null
    private var property: Property? = null
    private var mDocument: BKSaleAsset? = null
    private var mDocumentUrl: String? = null
    private var mSigneeToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("current_buyer_id"))
                mBuyerId = bundle.getInt("current_buyer_id", -1)
            if (bundle.containsKey("extra_asset_id_string"))
                // Read with getInt under the key extra_asset_id_string; a missing or non-int value
                // leaves -1.
                mDeveloperId = bundle.getInt("extra_asset_id_string", -1)
        }

        try {
            property = ApplicationState.instance.propertyTempData
            mDocument = ApplicationState.instance.keyHandoverSigningTempDocument

            // A buyer id other than -1 takes precedence; otherwise the developer id is used, even
            // when it is also -1.
            mSigneeToken = when {
                mBuyerId != -1 ->
                    mDocument?.getSigneeByKeyHandoverBuyerId(mBuyerId)?.token

                else ->
                    mDocument?.getSigneeByDeveloperUserId(mDeveloperId)?.token
            }

            // mDocument!! throws when no temporary document is stored, and the catch below then
            // finishes the activity, leaving mDocumentUrl null.
            mDocumentUrl = documentUrlFor(mDocument!!.documentId, mSigneeToken, property)
        } catch (e: Exception) {
            Log.e(TAG, "something went totally wrong", e)
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_document_signing, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton {
            requireActivity().finish()
        }
        toolbar.showMiddleLogo(true)
    }

    private fun bindViews() {
        mWebView = requireView().findViewById(R.id.document_signing_webview)
        // Registered before loading so page scripts can reach WebAppInterface as the global
        // DocumentSignedEvent from the start.
        mWebView!!.addJavascriptInterface(WebAppInterface(context), "DocumentSignedEvent")
        mWebView?.clearCache(true)
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("WebView", consoleMessage.message())
                // Returning false keeps the default console handling in addition to this log line.
                return false
            }
        }
        mWebView?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A progress dialog is shown on each page start and hidden on each finish below.
                ProgressDialogUtil.show(context)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                ProgressDialogUtil.hide()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only the API's own pages stay inside this WebView; a link to any other site opens
                // outside the app. These later loads send no Authorization header; only the first
                // load below adds it.
                if (AppEnvironment.isApiPage(url)) {
                    view?.loadUrl(url ?: "")
                } else {
                    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))) } catch (ex: ActivityNotFoundException) { }
                }
                // Returning true means the WebView never navigates by itself; every link goes
                // through the branch above.
                return true
            }
        }
        // Enable Javascript
        val webSettings: WebSettings = mWebView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        // Together with clearCache(true) above, each visit fetches the document fresh rather than
        // from cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true

        // load the URL
        val hashMap = hashMapOf(
            "Authorization" to AppEnvironment.SS_API_AUTH
        )
        // If building the URL failed in onCreate, an empty URL is loaded.
        mWebView!!.loadUrl(mDocumentUrl ?: "", hashMap)
    }

    //Class that implements JavaScript Interface
    inner class WebAppInterface(var mContext: Context?) {
        @JavascriptInterface
        fun postMessage(signed: Boolean) {
            // Bridge methods are not called on the UI thread, so the check and result are posted
            // to the WebView, whose url must be read there.
            val webView = mWebView ?: return
            webView.post {
                // Calls made while a non-API page is showing are ignored.
                if (AppEnvironment.isApiPage(webView.url)) {
                    proceedBack(signed)
                }
            }
        }
    }

    private fun proceedBack(isSigned: Boolean) {

        val intent = Intent().apply {
            putExtra("documentSigned", isSigned)
            // With no buyer, the developer id goes under the same current_buyer_id key, so the
            // caller receives one id either way.
            putExtra("current_buyer_id", if (mBuyerId == -1) mDeveloperId else mBuyerId)
            putExtra("current_buyer_document_id", mDocument!!.id)
        }
        requireActivity().setResult(1001, intent)
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun documentUrlFor(documentId: Int?, signeeToken: String?, property: Property?): String {
            // Example: documentId 42, token abc and the signature pad flag set give SS_API_URL +
            // "pub/documents/42?signee_token=abc&api_token=" + the login token + "&__sp=1";
            // without the flag the suffix is omitted.
            val sp = if (property?.isShowSignaturePad == true) "&__sp=1" else ""
            return AppEnvironment.SS_API_URL + "pub/documents/" + documentId + "?signee_token=" + signeeToken + "&api_token=" + LoginManager.instance?.authModel?.apiToken + sp
        }
    }
}
