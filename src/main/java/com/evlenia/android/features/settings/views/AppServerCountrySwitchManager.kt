/*
 * Lets the user switch the server country through a radio group, asking for confirmation before
 * storing the new country code, logging out and relaunching the app. The constructor finds the
 * views and calls setupCheckedChangeListener, which reflects the stored country and reattaches the
 * listener. Each selection goes to showConfirmationPopUp. The dialog's positive button leads to
 * setServerCountryAndRestartApp, and its negative button calls setupCheckedChangeListener again to
 * restore the stored selection. Detaching the listener before every programmatic check is what
 * stops that restore from reopening the dialog.
 */
package com.evlenia.android.features.settings.views

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.SharedPreferencesManager
import com.evlenia.android.util.DialogUtils
import com.wg.helperlibrary.interfaces.IGeneralClickListener
import kotlin.system.exitProcess

class AppServerCountrySwitchManager(
        rootView: View,
        val resources: Resources,
        val activity: FragmentActivity
) : IGeneralClickListener {

    private var isManualSet: Boolean = false
    private var llServerCountry: LinearLayout? = null
    private var btnSwitchServer: Button? = null
    private var rgServers: RadioGroup? = null
    private var rbSingapore: RadioButton? = null
    private var rbThailand: RadioButton? = null
    private var rbAustralia: RadioButton? = null

    init {
        llServerCountry = rootView.findViewById(R.id.llServerCountry)
        btnSwitchServer = rootView.findViewById(R.id.btnSwitchServer)
        rgServers = rootView.findViewById(R.id.rgServers)
        rbSingapore = rootView.findViewById(R.id.rbSingapore)
        rbThailand = rootView.findViewById(R.id.rbThailand)
        rbAustralia = rootView.findViewById(R.id.rbAustralia)

        rgServers?.visibility = View.VISIBLE
        btnSwitchServer?.visibility = View.GONE

        setupCheckedChangeListener()
    }

    private fun showConfirmationPopUp(checkId: Int) {

        // Resolves the tapped button only for its label; any id that matches neither Singapore nor
        // Thailand falls back to the Australia button. If the label is null, the dialog shows an
        // empty country name.
        val selectedCountry = if (rbSingapore != null && checkId == rbSingapore?.id) {
            rbSingapore
        } else if (rbThailand != null && checkId == rbThailand?.id) {
            rbThailand
        } else {
            rbAustralia
        }

        // Server country codes: 702 Singapore, 764 Thailand, 36 Australia
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(activity, resources.getString(R.string.confirmation), resources.getString(R.string.are_you_sure_you_want_to_switch_country_to_s, selectedCountry?.text?.toString() ?: ""), { dialog, _ ->
            when (checkId) {
                // Maps the tapped button id to the code stored in preferences; an id that matches
                // none of the three leaves the positive button with no action.
                R.id.rbSingapore -> setServerCountryAndRestartApp(702, selectedCountry?.text?.toString())
                R.id.rbThailand -> setServerCountryAndRestartApp(764, selectedCountry?.text?.toString())
                R.id.rbAustralia -> setServerCountryAndRestartApp(36, selectedCountry?.text?.toString())
            }
        },
                { dialog, _ ->
                    setupCheckedChangeListener()
                }, R.string.confirm, R.string.no, false)
    }

    private fun setupCheckedChangeListener() {
        // The listener is cleared first so that the check() below does not reach
        // showConfirmationPopUp. For example, cancelling a switch to Thailand while 702 is stored
        // re-checks Singapore silently before the listener is set again.
        rgServers?.setOnCheckedChangeListener(null)

        // Codes other than 702 and 764 select Australia. The current option is disabled, so the
        // user cannot tap it to switch to the country already in use.
        when (SharedPreferencesManager.getInstance()!!.serverCountry) {
            702 -> {
                rgServers?.check(R.id.rbSingapore)
                rbSingapore?.isEnabled = false
            }
            764 -> {
                rgServers?.check(R.id.rbThailand)
                rbThailand?.isEnabled = false
            }
            else -> { //Defaults to Australia
                rgServers?.check(R.id.rbAustralia)
                rbAustralia?.isEnabled = false
            }
        }

        rgServers?.setOnCheckedChangeListener { _, checkedId ->
            showConfirmationPopUp(checkedId)
        }
    }

    private fun setServerCountryAndRestartApp(serverCountryCode: Int, countryName: String?) {
        // The country code and splash message are written before the environment is rebuilt and
        // the user is logged out, and all of this happens before exitProcess ends the current
        // process.
        SharedPreferencesManager.getInstance()!!.serverCountry = serverCountryCode
        SharedPreferencesManager.getInstance()!!.splashMessage = resources.getString(R.string.switching_country_to_s, countryName
                ?: "")
        EvleniaApplication.updateAppEnvironment()
        LoginManager.getInstance()!!.logout()

        val mStartActivity = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(mStartActivity)
        exitProcess(0)
    }

    override fun onGeneralClick(view: View?) {}

    override fun onGeneralClick(fields: Array<String>) {}
}
