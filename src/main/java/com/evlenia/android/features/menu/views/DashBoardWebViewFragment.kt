/*
 * Shows a titled web page inside a fragment. onCreateView reads a title and a URL from the
 * fragment arguments, adds the login token to the URL when a user is logged in, and loads the
 * result into the web view. The title bar is reduced to a centred logo and a back button that
 * closes the host activity.
 */
package com.evlenia.android.features.menu.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import com.evlenia.android.features.common.ui.fragments.BaseFragmentForActivity
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.managers.LoginManager

class DashBoardWebViewFragment : BaseFragmentForActivity(), View.OnClickListener {

    private var mMainActivity: BaseFragmentActivity? = null
    private var mTitle: String? = ""
    private var mUrl: String? = ""

    companion object {
        fun newInstance(): DashBoardWebViewFragment {
            return DashBoardWebViewFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMainActivity = getMainActivity()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // The back button finishes the whole host activity rather than popping this fragment. The
        // activity null check keeps requireActivity from throwing once the fragment is detached.
        toolbar.showBackButton {
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_dashboard_webview, null)
        // requireArguments throws IllegalStateException when no arguments were set. A missing key
        // falls back to an empty title or URL.
        mTitle = requireArguments().getString("EXTRA_ASSET") ?: ""
        mUrl = requireArguments().getString("extra_asset_id_string") ?: ""

        // When logged in, the API token and mobile_mode=1 are appended with "?", or with "&" when
        // the stored URL already has a query string.
        if (LoginManager.getInstance()!!.isLoggedIn()) {
            val separator = if (mUrl!!.contains("?")) "&" else "?"
            mUrl = "$mUrl${separator}api_token=${LoginManager.getInstance()!!.authModel!!.apiToken}&mobile_mode=1"
        }

        val tvTitle: TextView = mFragmentView!!.findViewById(R.id.tvTitle)
        val wvUrls: EvleNiaWebView = mFragmentView!!.findViewById(R.id.wvUrls)
        tvTitle.text = mTitle
        // The second argument is passed through to EvleNiaWebView.loadUrl; its meaning is
        // defined there.
        wvUrls.loadUrl(mUrl!!, true)

        return mFragmentView
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                // Delegates the back press to the host activity.
                getMainActivity()!!.onBackPressed()
            }
        }
    }
}
