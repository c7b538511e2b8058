/*
 * Builds the developer settings home screen. It binds its views, sends the invites and admin taps
 * to NavigationManager through string destination keys, and opens the privacy and terms pages in
 * an authenticated custom tab under AppEnvironment.SS_URL. It then passes the root view to three
 * switch managers that set up the environment, language and server-country controls. The title
 * bar's left button is handed off to mainActivity.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentDeveloperSettingsBinding
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.settings.views.AppEnvironmentSwitchManager
import com.evlenia.android.features.settings.views.AppLanguageSwitchManager
import com.evlenia.android.features.settings.views.AppServerCountrySwitchManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

import kotlin.jvm.JvmStatic

class DeveloperSettingsFragment : BaseFragment(),View.OnClickListener {

    private var tvScreenTitle : AnyTextView? = null
    private var vAdmin : DevSettingBox? = null
    private var bViewInvites : Button? = null
    private var bPrivacyPolicy : Button? = null
    private var bTermsOfUse : Button? = null

    /**
     * The binding supplies the root view and tvAppVersion; every other view is looked up by id
     * within that same root.
     */
    private lateinit var binding: FragmentDeveloperSettingsBinding

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeveloperSettingsBinding.inflate(inflater, container, false)
        val view = binding.root

        tvScreenTitle = view.findViewById<View>(R.id.tvScreenTitle) as AnyTextView
        vAdmin = view.findViewById<View>(R.id.vAdmin) as DevSettingBox
        bViewInvites = view.findViewById<View>(R.id.bViewInvites) as Button
        bPrivacyPolicy = view.findViewById<View>(R.id.bPrivacyPolicy) as Button
        bTermsOfUse = view.findViewById<View>(R.id.bTermsOfUSe) as Button

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvScreenTitle!!.text = resources.getString(R.string.settings_text)
        // This two-argument form of setValues takes a label and icon without a colour, unlike the
        // grid cells.
        vAdmin!!.setValues(getString(R.string.admin), R.drawable.developer_profile_admins)
        bViewInvites!!.setOnClickListener {
            val dest = Destination("DEV_VIEW_INVITES", null)
            // The cast requires a host that is an AppCompatActivity and a fragment that is still
            // attached; otherwise it throws.
            NavigationManager.getInstance()!!.navigateTo(dest, context as AppCompatActivity)
        }
        vAdmin!!.setOnClickListener {
            val dest = Destination("DEV_ADMIN_ACCOUNTS", null)
            NavigationManager.getInstance()!!.navigateTo(dest, context as AppCompatActivity)
        }
        bPrivacyPolicy!!.setOnClickListener {
            // The page path is appended directly, so SS_URL has to end with the separating slash.
            openCustomTab(AppEnvironment.SS_URL+"more/privacy-policy")
        }
        bTermsOfUse!!.setOnClickListener {
            openCustomTab(AppEnvironment.SS_URL+"more/terms-of-use")
        }

        // set up app/test environment layout
        AppEnvironmentSwitchManager(view, resources, requireActivity())
        // The managers are created only for the setup they do on construction, and no reference to
        // them is kept.
        AppLanguageSwitchManager(view, resources, requireActivity())
        AppServerCountrySwitchManager(view, resources, requireActivity())
        // The label string is followed by a fixed suffix typed into this line rather than read
        // from a resource.
        binding.tvAppVersion.text = getString(R.string.app_version) + " 2.5.5"
    }

    private fun openCustomTab(url:String) {
        // requireContext throws if the fragment is no longer attached when a button is tapped.
        val context = requireContext()
        Util.openCustomTabWithAuth(context, url)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnLeft -> {
                // The hamburger-styled left button calls performRightBtnOperation, and
                // mainActivity must be non-null at that point.
                mainActivity!!.performRightBtnOperation()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeveloperSettingsFragment {
            return DeveloperSettingsFragment()
        }
    }
}
