/*
 * Shows the app-language radio group with the current locale preselected and its option greyed
 * out, and turns any new selection into a locale change followed by a full app relaunch. The
 * constructor does all the work. It looks up the views, reflects the locale read from resources,
 * and only then installs the change listener, so the initial check does not trigger a restart. The
 * selection handler passes a language code and a display name to setAppLanguageAndRestartApp,
 * which saves the locale, leaves a splash message and ends the process.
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
import com.evlenia.android.managers.SharedPreferencesManager
import com.evlenia.android.util.LocaleManager
import com.wg.helperlibrary.interfaces.IGeneralClickListener
import java.util.Locale
import kotlin.system.exitProcess

class AppLanguageSwitchManager(
    rootView: View,
    val resources: Resources,
    val activity: FragmentActivity
) : IGeneralClickListener {

    private var llAppLanguage: LinearLayout? = null
    private var btnSwitchLanguage: Button? = null
    private var rgAppLanguage: RadioGroup? = null
    private var rbEnglish: RadioButton? = null
    private var rbChinese: RadioButton? = null
    private var rbThai: RadioButton? = null

    init {
        llAppLanguage = rootView.findViewById(R.id.llAppLanguage)
        btnSwitchLanguage = rootView.findViewById(R.id.btnSwitchLanguage)
        rgAppLanguage = rootView.findViewById(R.id.rgAppLanguage)
        rbEnglish = rootView.findViewById(R.id.rbEnglish)
        rbChinese = rootView.findViewById(R.id.rbChinese)
        rbThai = rootView.findViewById(R.id.rbThai)

        // Any locale other than Locale.ENGLISH or Locale.CHINESE lands in the Thai branch.
        val locale = LocaleManager.getLocale(resources)
        if (locale == Locale.ENGLISH) {
            rgAppLanguage?.check(R.id.rbEnglish)
            rbEnglish?.isEnabled = false
        } else if (locale == Locale.CHINESE) {
            rgAppLanguage?.check(R.id.rbChinese)
            rbChinese?.isEnabled = false
        } else { //Thai
            rgAppLanguage?.check(R.id.rbThai)
            rbThai?.isEnabled = false
        }

        rgAppLanguage?.visibility = View.VISIBLE
        btnSwitchLanguage?.visibility = View.GONE

        // This listener is registered after the check above; registering it earlier would fire it
        // for the preselected button and restart the app at once.
        rgAppLanguage?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbEnglish -> setAppLanguageAndRestartApp("en", resources.getString(R.string.english))
                R.id.rbChinese -> setAppLanguageAndRestartApp("zh", resources.getString(R.string.chinese))
                R.id.rbThai -> setAppLanguageAndRestartApp("th", resources.getString(R.string.thai))
            }
        }
    }

    private fun setAppLanguageAndRestartApp(locale: String, language: String) {
        // When there is no locale manager, the safe call skips the locale change, but the splash
        // message and the restart still happen.
        EvleniaApplication.getLocaleManager()?.setNewLocale(activity, locale)
        SharedPreferencesManager.getInstance()!!.splashMessage = resources.getString(R.string.switching_laguage_to_s, language)

        val mStartActivity = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(mStartActivity)
        // The current process ends right after the launcher activity is requested with a cleared
        // task, so the app comes back up under the new locale.
        exitProcess(0)
    }

    override fun onGeneralClick(view: View?) {}

    override fun onGeneralClick(fields: Array<String>) {}
}
