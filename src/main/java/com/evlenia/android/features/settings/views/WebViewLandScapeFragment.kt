/*
 * Landscape variant of the web page fragment: onCreate forces the hosting activity into landscape,
 * and setTitleBar hides the title bar. onCreateView does not call the parent's version, so this
 * screen skips the storage clearing and the progress dialog. Here "EXTRA_ASSET2" is read as a
 * share-type name, not as a boolean. The share button logs an analytics event and passes the
 * property from ApplicationState, with an optional unit, to Util.share.
 */
package com.evlenia.android.features.settings.views

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlenia.android.R
import com.evlenia.android.features.common.enums.ShareType
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyButton

class WebViewLandScapeFragment : WebViewFragment() {

    private var btnShare: AnyButton? = null
    private var mMainActivity: BaseFragmentActivity? = null
    private var mProperty: Property? = null
    private var mPropertyUnitModel: PropertyUnitModel? = null
    /**
     * Private to this class and separate from the parent's fields of the same name.
     */
    private var mTitle: String = ""
    private var mUrl: String = ""
    private var shareType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMainActivity = getMainActivity()
        // Sets the orientation on the hosting activity as a whole, not only on this fragment.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideButtons()
        toolbar.setTxtTitle(mTitle.uppercase())
        toolbar.showBackButton(this)
        // The title is still set even though the whole bar is hidden.
        toolbar.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_webview, null)
        btnShare = mFragmentView?.findViewById(R.id.btnShare)

        val args = requireArguments()
        mTitle = args.getString("EXTRA_ASSET") ?: ""
        mUrl = args.getString("extra_asset_id_string") ?: ""
        // The parent reads this key as a boolean; Bundle.getString returns null for a value of
        // another type, which becomes an empty string here.
        shareType = args.getString("EXTRA_ASSET2") ?: ""
        // Read once, when the view is created, from shared application state rather than from the
        // arguments.
        mProperty = ApplicationState.getInstance().propertyTempData
        // Null when the "unit" argument is missing, and that null is passed on to Util.share.
        mPropertyUnitModel = args.getSerializable("unit") as PropertyUnitModel?
        mFragmentView!!.findViewById<EvleNiaWebView>(R.id.wvUrls).loadUrl(mUrl, false)
        btnShare?.setOnClickListener {
            getApplication().analyticsLog("HM_PG_PRJ_SHARE", null)
            Util.share(
                requireActivity(),
                mProperty!!,
                mPropertyUnitModel,
                ShareType.enumByName(shareType)
            )
        }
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
         * Creates the fragment without arguments, so the caller must supply them, since
         * onCreateView calls requireArguments.
         */
        fun newInstance(): WebViewLandScapeFragment {
            return WebViewLandScapeFragment()
        }
    }
}
