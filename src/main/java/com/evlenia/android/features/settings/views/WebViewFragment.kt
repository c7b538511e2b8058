/*
 * Shows a web page inside a fragment whose title, URL and share-button flag come from the fragment
 * arguments read in onCreateView. Before loading, it clears all WebView storage, and a
 * WebViewClient shows a progress dialog while pages load. setTitleBar reads mTitle, so the title
 * appears only if it runs after onCreateView has filled that field. The back button passes its
 * clicks to onClick, which hands btnLeft to the activity's back handling.
 */
package com.evlenia.android.features.settings.views

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragmentForActivity
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.util.ProgressDialogUtil

open class WebViewFragment : BaseFragmentForActivity(), View.OnClickListener {

    private var mTitle: String = ""
    private var mUrl: String = ""
    private var showShareButton: Boolean = true

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideButtons()
        // A missing "EXTRA_ASSET" argument leaves the title empty, and then the logo is shown in
        // place of text.
        if (mTitle.isEmpty())
            toolbar.showMiddleLogo(R.drawable.company_logo)
        else
            toolbar.setTxtTitle(mTitle.uppercase())
        // Passing this sends back-button clicks to onClick below.
        toolbar.showBackButton(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_webview, null)
        mTitle = requireArguments().getString("EXTRA_ASSET", "")
        mUrl = requireArguments().getString("extra_asset_id_string", "")
        // Defaults to true, so the share button stays visible unless the arguments set this to
        // false.
        showShareButton = requireArguments().getBoolean("EXTRA_ASSET2", true)

        val btnShare = mFragmentView!!.findViewById<Button>(R.id.btnShare)
        btnShare.visibility = if (showShareButton) View.VISIBLE else View.GONE

        var webStorage: WebStorage = WebStorage.getInstance()
        // WebStorage is shared by the whole process, so this clears stored web data for every
        // origin before the page loads.
        webStorage.deleteAllData()
        var wvUrl = mFragmentView!!.findViewById<EvleNiaWebView>(R.id.wvUrls)
        wvUrl.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This can run once for each navigation or redirect, so the dialog is shown again
                // for each page start.
                ProgressDialogUtil.show(context)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The dialog stays up for 1500 ms after the page finishes and is then hidden on
                // the main thread.
                Handler(Looper.getMainLooper()).postDelayed({ ProgressDialogUtil.hide() }, 1500)
            }
        }
        wvUrl.loadUrl(mUrl, false)
        return mFragmentView
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                val mainActivity = getMainActivity()
                mainActivity!!.onBackPressed()
            }
        }
    }

    companion object {

        /**
         * Returns a fragment with no arguments, so the caller must set them before onCreateView
         * runs, because requireArguments throws when they are missing.
         */
        fun newInstance(): WebViewFragment {
            return WebViewFragment()
        }
    }
}
