/*
 * Builds the settings screen. It inflates the layout through view binding and wires the info
 * buttons to pages under AppEnvironment.SS_URL, which open through Util.openCustomTabWithAuth. It
 * also hands the same root view to the environment, language and server-country switch managers.
 * Views are looked up in onCreateView and listeners are attached in onViewCreated, so the fields
 * are set before use. The terms-of-use link is active only for a logged-in user; otherwise its
 * container is hidden.
 */
package com.evlenia.android.features.settings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentSettingsBinding
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyTextView

class SettingsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentSettingsBinding

    private var tvScreenTitle: AnyTextView? = null
    private var bAboutEvleNia: Button? = null
    private var bPrivacyPolicy: Button? = null
    private var bTermsOfUse: Button? = null
    private var llEula: LinearLayout? = null
    private var bLegal: Button? = null
    private var bFaq: Button? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val view = binding.root

        // Widgets are looked up with findViewById on the binding's root rather than through
        // binding fields, so they are nullable and each use goes through a safe call.
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle)
        bAboutEvleNia = view.findViewById(R.id.bAboutEvleNia)
        bPrivacyPolicy = view.findViewById(R.id.bPrivacyPolicy)
        bTermsOfUse = view.findViewById(R.id.bTermsOfUSe)
        llEula = view.findViewById(R.id.llEula)
        bLegal = view.findViewById(R.id.bLegal)
        bFaq = view.findViewById(R.id.bFaq)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvScreenTitle?.text = resources.getString(R.string.settings_text)
        bAboutEvleNia?.setOnClickListener(onAboutEvleNiaButtonClick)
        bPrivacyPolicy?.setOnClickListener(onPrivacyPolicyButtonClick)

        if (LoginManager.getInstance()!!.isLoggedIn()) {
            bTermsOfUse?.setOnClickListener(onTermsOfUseButtonClick)
        } else {
            llEula?.visibility = View.GONE
        }
        bLegal?.setOnClickListener(onLegalButtonClick)
        bFaq?.setOnClickListener(onFaqButtonClick)

        // The managers are not kept in fields; the language and server-country managers stay
        // reachable through the RadioGroup listeners they register on this view.
        AppEnvironmentSwitchManager(view, resources, requireActivity())
        AppLanguageSwitchManager(view, resources, requireActivity())
        AppServerCountrySwitchManager(view, resources, requireActivity())

        binding.run {
            // The null check covers a nullable binding field, which view binding generates when
            // the view is missing from some layout variant.
            if (tvAppVersion != null) {
                tvAppVersion.text = getString(R.string.app_version) + " 2.5.5"
            }
        }
    }

    override fun onClick(v: View) {
        // Only the title bar's left button, registered with this listener in setTitleBar, is
        // handled; other views passed here are ignored.
        if (v.id == R.id.btnLeft) {
            getMainActivity()?.performRightBtnOperation()
        }
    }

    private fun openCustomTab(url: String) {
        Util.openCustomTabWithAuth(requireContext(), url)
    }

    private val onAboutEvleNiaButtonClick = View.OnClickListener {
        // Each link appends a fixed path to SS_URL; for example, this one is SS_URL followed by
        // more/about-us.
        openCustomTab("${AppEnvironment.SS_URL}more/about-us")
    }

    private val onPrivacyPolicyButtonClick = View.OnClickListener {
        openCustomTab("${AppEnvironment.SS_URL}more/privacy-policy")
    }

    private val onTermsOfUseButtonClick = View.OnClickListener {
        openCustomTab("${AppEnvironment.SS_URL}more/terms-of-use")
    }

    private val onLegalButtonClick = View.OnClickListener {
        openCustomTab("${AppEnvironment.SS_URL}more/legal")
    }

    private val onFaqButtonClick = View.OnClickListener {
        openCustomTab("${AppEnvironment.SS_URL}more/faq")
    }

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }
}
