/*
 * Shows a sale document for signing in a WebView and reports the outcome to the hosting activity.
 * onCreate reads the buyer and document ids from the arguments, picks a signee token by the role
 * the buyer id matches, and builds the document URL. bindViews then configures the WebView and
 * loads that URL with an Authorization header. The page reports completion through the
 * DocumentSignedEvent bridge, whose postMessage passes the signed flag and both ids back as the
 * activity result and finishes the activity.
 */
package com.evlenia.android.features.booking.documentsigning.views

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
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingSale
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ProgressDialogUtil

import java.util.HashMap

class DocumentSigningFragment : BookingBaseFragment() {
    private var buyer : BKBuyerModel? = null
    private var signeeToken : String? = null
    private var documentUrl: String? = null
    private var webView: WebView? = null
    private var document: BKSaleAsset? = null
    /**
     * Stays -1 when the arguments carry no buyer id; it is still passed to the booking lookups and
     * echoed back in the result.
     */
    private var buyerId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if(args.containsKey("current_buyer_id")){
                buyerId = args.getInt("current_buyer_id")
            }
            if(args.containsKey("current_buyer_document_id")){
                val id = args.getInt("current_buyer_document_id")
                // The cast requires booking to be a BookingSale.
                document = (booking as BookingSale).getSaleDocumentAsset(id)
            }
        }
        try {
            // For a CDD forms check, the token belongs to the current user. Otherwise the buyer id
            // is tried as a non-buyer payee, then a witness, then a buyer, and the first match
            // picks which signee token is used.
            if(document?.documentKind == AssetDocumentKind.CDD_FORMS_CHECK){
                signeeToken = document?.getSigneeByCurrentUser()?.token // signee token for the current user
            } else {
                buyer = booking?.getNonBuyerPayee(buyerId)
                if (buyer != null) {
                    signeeToken = document?.getSigneeByNonBuyerPayeeId()?.token
                } else {
                    buyer = booking?.getWitness(buyerId)
                    if (buyer != null) {
                        signeeToken = document?.getSigneeByWitnessId()?.token
                    } else {
                        buyer = booking?.getBuyer(buyerId)
                        signeeToken = document?.getSigneeBySaleBuyerId()?.token
                    }
                }
            }
            // document!! throws when no document id was given or the lookup found nothing; the
            // catch then logs the error and finishes the activity.
            documentUrl = documentUrlFor(document!!.documentId, signeeToken)
        } catch (ex: Exception){
            Log.e(TAG, "something went totally wrong", ex)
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

    override fun currentRoute(): Booking.Route {
        return Booking.Route.DOCUMENT_SIGNING
    }

    private fun bindViews(){
        webView = requireView().findViewById(R.id.document_signing_webview)
        // The page reports its result by calling DocumentSignedEvent.postMessage with a boolean.
        webView!!.addJavascriptInterface(WebAppInterface(context), "DocumentSignedEvent") // exposed to the page as DocumentSignedEvent
        // Together with LOAD_NO_CACHE below, the document is fetched fresh on every visit.
        webView!!.clearCache(true)
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("WebView", consoleMessage.message())
                // Returning false leaves the default console handling in place after logging.
                return false
            }
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Every page start shows the dialog and every finish hides it, so each navigation
                // inside the WebView shows progress.
                ProgressDialogUtil.show(context)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                ProgressDialogUtil.hide()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only the API's own pages load here, beside the DocumentSignedEvent bridge; a link
                // to any other site opens outside the app.
                if (AppEnvironment.isApiPage(url)) {
                    // Pages loaded here use loadUrl without the Authorization header that
                    // bindViews sends with the first request.
                    view?.loadUrl(url ?: "")
                } else {
                    // With no app able to open the link, the exception is swallowed and the tap
                    // does nothing.
                    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))) } catch (ex: ActivityNotFoundException) { }
                }
                // Returning true means the WebView never navigates on its own; each link goes
                // through one of the two branches above.
                return true
            }
        }
        val webSettings = webView!!.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        val headers = HashMap<String, String>()
        headers["Authorization"] = AppEnvironment.SS_API_AUTH
        // An empty URL is loaded when onCreate failed to build one.
        webView!!.loadUrl(documentUrl ?: "", headers)
    }
    inner class WebAppInterface(var mContext: Context?) {
        /**
         * Script calls arrive on a WebView thread rather than the main thread.
         */
        @JavascriptInterface
        fun postMessage(signed: Boolean) {
            proceedBack(signed)
        }
    }

    /**
     * The result echoes the buyer id and the asset's id, not its documentId, so the caller can
     * tell which buyer and document were handled.
     */
    private fun proceedBack(signed: Boolean){
        val resultIntent = Intent()
        resultIntent.putExtra("documentSigned", signed)
        resultIntent.putExtra("current_buyer_id", buyerId)
        resultIntent.putExtra("current_buyer_document_id", document!!.id)
        requireActivity().setResult(Constants.RESULT_CODE_DOCUMENT_SIGNING, resultIntent)
        requireActivity().finish()
    }

    /**
     * With documentId 42 and token "abc", the result is SS_API_URL +
     * "pub/documents/42?signee_token=abc&api_token=" followed by the login's API token, plus
     * "&__sp=1" when the property's isShowSignaturePad is true. A null value is written as the
     * text null.
     */
    private fun documentUrlFor(documentId: Int?, signeeToken: String?): String{
        return AppEnvironment.SS_API_URL + "pub/documents/${documentId}?signee_token=${signeeToken}&api_token=${LoginManager.getInstance()?.authModel?.apiToken}" + (if(booking?.property?.isShowSignaturePad == true) "&__sp=1" else "")
    }
}
