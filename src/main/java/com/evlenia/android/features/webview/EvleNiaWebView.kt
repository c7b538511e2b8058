/*
 * WebView subclass that configures its settings once in every constructor and adds a loadUrl
 * overload. That overload can send an Authorization header and can strip a toolbar element from
 * the first page that finishes loading. hideToolbarQuery is shared between loadUrl, which sets it,
 * and the page-finished callback, which clears it.
 */
package com.evlenia.android.features.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evlenia.android.util.AppEnvironment

class EvleNiaWebView : WebView {

    /**
     * One-shot flag. It is true only between a loadUrl call that asks for hiding and the next
     * finished page.
     */
    private var hideToolbarQuery:Boolean = false

    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWebView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initWebView()
    }


    private fun initWebView() {
        // A plain WebChromeClient is installed so that browser UI features such as JavaScript
        // dialogs have a handler.
        webChromeClient = WebChromeClient()
        with(settings) {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Compatibility mode lets some insecure content load on secure pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * hideUnnecessaryContent defaults to false, so two-argument calls never install the
     * toolbar-hiding client.
     */
    fun loadUrl(url: String, useEvleNiaAuth: Boolean, hideUnnecessaryContent : Boolean = false) {
        hideToolbarQuery = hideUnnecessaryContent
        if (hideToolbarQuery){
            // Once installed, this client stays in place for later loads. The flag keeps it from
            // acting again.
            initializeWebviewClient()
        }
        if (useEvleNiaAuth) {
            // The header is sent only with this initial request, not with later requests the page
            // makes.
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Authorization"] = AppEnvironment.SS_API_AUTH
            super.loadUrl(url, extraHeaders)
        } else super.loadUrl(url)
    }


    private fun initializeWebviewClient() {

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (hideToolbarQuery){
                    // The flag is cleared before the script runs, so later pages or redirects that
                    // finish loading are left alone.
                    hideToolbarQuery =false
                    // The injected script removes the first element whose role attribute is
                    // toolbar.
                    view?.loadUrl("javascript:(function() {document.querySelector('[role=\"toolbar\"]').remove();})()")
                }
            }
        }

    }
}
