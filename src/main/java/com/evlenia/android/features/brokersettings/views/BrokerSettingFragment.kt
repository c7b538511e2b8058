/*
 * Shows the broker settings screen: it inflates the layout, looks up a title and three buttons,
 * and then in onViewCreated wires two buttons to open policy pages in an authenticated custom tab
 * and one to launch ProjectManagementActivity. It also hands the root view to three switch
 * managers and writes the version label. The nullable view fields are filled in onCreateView and
 * dereferenced with !! in onViewCreated, so onCreateView must run first. The title bar's left
 * button sends its clicks back to this fragment's onClick.
 */
package com.evlenia.android.features.brokersettings.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBrokerSettingsBinding
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.settings.views.AppEnvironmentSwitchManager
import com.evlenia.android.features.settings.views.AppLanguageSwitchManager
import com.evlenia.android.features.settings.views.AppServerCountrySwitchManager
import com.evlenia.android.features.settings.views.ProjectManagementActivity
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

class BrokerSettingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Passing this fragment as the listener is what makes onClick receive the R.id.btnLeft clicks.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    private lateinit var binding: FragmentBrokerSettingsBinding
    private var tvScreenTitle: AnyTextView? = null
    private var bPrivacyPolicy: Button? = null
    private var bTermsOfUse: Button? = null
    private var bProjectManagement: Button? = null

    companion object {
        @JvmStatic
        fun newInstance() = BrokerSettingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBrokerSettingsBinding.inflate(inflater, container, false)

        // These lookups return null if an id is missing from the inflated layout, and the !! in
        // onViewCreated would then throw.
        tvScreenTitle = binding.root.findViewById(R.id.tvScreenTitle)
        bPrivacyPolicy = binding.root.findViewById(R.id.bPrivacyPolicy)
        bTermsOfUse = binding.root.findViewById(R.id.bTermsOfUSe)
        bProjectManagement = binding.root.findViewById(R.id.bProjectManagement)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvScreenTitle!!.text = resources.getString(R.string.settings_text)
        bPrivacyPolicy!!.setOnClickListener {
            // Open the privacy policy in a custom tab
            val url = AppEnvironment.SS_URL + "more/privacy-policy"
            // Each page URL is built by appending a relative path to AppEnvironment.SS_URL, so
            // both pages follow whichever base URL that holds.
            openCustomTab(url)
        }

        bTermsOfUse!!.setOnClickListener {
            // Open the terms of use in a custom tab
            val url = AppEnvironment.SS_URL + "more/terms-of-use"
            openCustomTab(url)
        }

        bProjectManagement!!.setOnClickListener {
            val intent = Intent(activity, ProjectManagementActivity::class.java)
            startActivity(intent)
        }

        // Each manager gets the root view, resources and host activity, and is built only once the
        // view exists; the instances are not kept in fields.
        AppEnvironmentSwitchManager(view, resources, requireActivity())
        AppLanguageSwitchManager(view, resources, requireActivity())
        AppServerCountrySwitchManager(view, resources, requireActivity())

        // Show the app version
        var appVersion = getString(R.string.app_version) + " 2.5.5"
        // The label is the app_version string followed by the fixed suffix written in the line
        // above.
        binding.tvAppVersion.text = appVersion
    }

    /*
    * Open the provided url in custom tab with authentication
    * */
    private fun openCustomTab(url: String) {
        // Both policy buttons go through this helper, so they get the same authenticated
        // custom-tab handling from Util.
        Util.openCustomTabWithAuth(requireContext(), url)
    }

    override fun onClick(v: View) {
        val id = v.id
        // Only the left title bar button is handled; a click from any other id falls through the
        // when and does nothing.
        when (id) {
            R.id.btnLeft -> {
                // Open hamburger menu
                getMainActivity()!!.performRightBtnOperation()
            }
        }
    }
}
