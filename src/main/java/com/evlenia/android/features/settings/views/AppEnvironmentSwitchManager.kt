/*
 * Drives the settings section that moves the app between backend environments. On construction it
 * checks the radio button for the stored environment and disables it. If the stored environment
 * differs from the build default, the group is shown with only the current and default
 * environments. Otherwise the switch button opens a sign-in dialog; its credentials go to a verify
 * request, and a successful reply lists the allowed environments, which decide which radio buttons
 * are visible. Picking any radio button stores that environment, logs out, relaunches the launcher
 * activity and ends the process.
 */
package com.evlenia.android.features.settings.views

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.FragmentActivity

import com.evlenia.android.BuildConfig
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.settings.models.AppEnvironmentResponseModel
import com.evlenia.android.features.settings.views.dialogs.EnvironmentSignInDialog
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.SharedPreferencesManager
import com.evlenia.android.util.AppEnvironmentEnum
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IGeneralClickListener

import kotlin.system.exitProcess

import retrofit2.Response

class AppEnvironmentSwitchManager(
  rootView: View,
  val resources: Resources,
  val activity: FragmentActivity
) : IGeneralClickListener {
  private var llAppEnvironment: LinearLayout? = rootView.findViewById<LinearLayout>(R.id.llAppEnvironment)
  private var btnSwitchEnvironment: Button? =
    rootView.findViewById<Button>(R.id.btnSwitchEnvironment)
  private var rgAppEnvironment: RadioGroup? = rootView.findViewById<RadioGroup>(R.id.rgAppEnvironment)
  private var rbInternal: RadioButton? = rootView.findViewById<RadioButton>(R.id.rbInternal)
  private var rbStage: RadioButton? = rootView.findViewById<RadioButton>(R.id.rbStage)
  private var rbSandbox: RadioButton? = rootView.findViewById<RadioButton>(R.id.rbSandbox)
  private var rbProd: RadioButton? = rootView.findViewById<RadioButton>(R.id.rbProd)
  /**
   * True when the stored environment differs from the build default; it makes the button reset to
   * the default instead of opening the sign-in dialog.
   */
  private var isEnvironmentSwitched = false
  /**
   * Created on each non-reset button click; the verify callback dismisses it, so a verify request
   * that runs before any such click throws on this lateinit.
   */
  private lateinit var environmentSignInDialog: EnvironmentSignInDialog

  init {
    // The saved selection is restored before the change listener is attached at the end of init,
    // so it does not trigger a restart. Values matching none of the four cases leave the group
    // unchecked and every button enabled.
    when (SharedPreferencesManager.getInstance()!!.appEnvironment) {
      AppEnvironmentEnum.INTERNAL.value -> {
        rgAppEnvironment!!.check(R.id.rbInternal)
        rbInternal!!.setEnabled(false)
      }
      AppEnvironmentEnum.STAGE.value -> {
        rgAppEnvironment!!.check(R.id.rbStage)
        rbStage!!.setEnabled(false)
      }
      AppEnvironmentEnum.SANDBOX.value -> {
        rgAppEnvironment!!.check(R.id.rbSandbox)
        rbSandbox!!.setEnabled(false)
      }
      AppEnvironmentEnum.LIVE.value -> {
        rgAppEnvironment!!.check(R.id.rbProd)
        rbProd!!.setEnabled(false)
      }
    }

    if (BuildConfig.APP_DEFAULT_ENVIRONMENT != SharedPreferencesManager.getInstance()!!.appEnvironment) {
      btnSwitchEnvironment!!.text = resources.getString(R.string.reset)
      isEnvironmentSwitched = true
      // Passes the current and default names joined by a comma, so only those two radio buttons
      // stay visible. The call also hides the switch button, so returning to the default goes
      // through its radio button.
      checkAndAllowedEnvironments(AppEnvironmentEnum.environmentNameById(SharedPreferencesManager.getInstance()!!.appEnvironment) + ", " + AppEnvironmentEnum.environmentNameById(BuildConfig.APP_DEFAULT_ENVIRONMENT))
    }

    // The reset path passes an empty label for the splash message. The other path builds a new
    // dialog with this manager as its listener.
    btnSwitchEnvironment!!.setOnClickListener {
      if (isEnvironmentSwitched) {
        setAppEnvironmentAndRestartApp(BuildConfig.APP_DEFAULT_ENVIRONMENT, "")
      } else {
        environmentSignInDialog = EnvironmentSignInDialog(activity, this)
        environmentSignInDialog.show()
      }
    }

    // Any selection change restarts at once; each label string fills the splash message.
    rgAppEnvironment?.setOnCheckedChangeListener { group, checkedId ->
      when (checkedId) {
        R.id.rbInternal -> {
          setAppEnvironmentAndRestartApp(AppEnvironmentEnum.INTERNAL.value, resources.getString(R.string.internal))
        }
        R.id.rbStage -> {
          setAppEnvironmentAndRestartApp(AppEnvironmentEnum.STAGE.value, resources.getString(R.string.staging))
        }
        R.id.rbSandbox -> {
          setAppEnvironmentAndRestartApp(AppEnvironmentEnum.SANDBOX.value, resources.getString(R.string.sandbox))
        }
        R.id.rbProd -> {
          setAppEnvironmentAndRestartApp(AppEnvironmentEnum.LIVE.value, resources.getString(R.string.live))
        }
      }
    }
  }

  /**
   * The environment and splash message are saved before the restart so the new process reads them.
   * The CLEAR_TOP and CLEAR_TASK flags replace the task, and exitProcess(0) ends the old process.
   */
  private fun setAppEnvironmentAndRestartApp(appEnvironmentValue: Int, environment: String) {
    SharedPreferencesManager.getInstance()!!.appEnvironment = appEnvironmentValue
    SharedPreferencesManager.getInstance()!!.splashMessage = resources.getString(R.string.switching_environment_to_s, environment)
    EvleniaApplication.updateAppEnvironment()
    LoginManager.getInstance()!!.logout()

    val context = activity
    val packageManager: PackageManager = context.packageManager
    // Null when the package has no launcher activity, in which case no flags are added.
    var i: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)
    if (i != null) {
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    context.startActivity(i)
    exitProcess(0)
  }

  /**
   * Shows a progress dialog while the credentials are sent; the callback hides it first, whatever
   * the outcome.
   */
  private fun appEnvironmentSwitchVerify(username: String, password: String) {
    ProgressDialogUtil.show(activity)
    RetrofitManager.getInstance()!!.appEnvironmentSwitchVerify(username, password, object : ICallback<AppEnvironmentResponseModel> {
      override fun onComplete(error: Error?, response: Response<BasicResponseModel<AppEnvironmentResponseModel>>?) {
        ProgressDialogUtil.hide()
        if (error == null) {
          // Success needs a non-null, successful HTTP reply whose body also reports success. The
          // body and its account model are then unwrapped with !!, which throws if either is
          // missing.
          if (response != null && response.isSuccessful && response.body()!!.success) {
            environmentSignInDialog.dismiss()
            val allowedEnvironments = (response.body()!!.data as AppEnvironmentResponseModel).appEnvironmentAccountModel!!.allowedEnvironments
            checkAndAllowedEnvironments(allowedEnvironments)
          } else {
            // An error body goes to the logout-alert helper. A failure without one shows nothing
            // and leaves the dialog open.
            if (response != null && response.errorBody() != null) {
              Util.checkAndShowLogoutAlert(response.errorBody()!!.string())
            }
          }
        } else {
          // A transport error shows an alert with its text, and the sign-in dialog stays open.
          Util.showAlertMessage(activity, resources.getString(R.string.error), error.toString())
        }
      }
    })
  }

  /**
   * Shows the group, hides the switch button, then shows each radio button whose environment name
   * occurs anywhere in the string, using a case-sensitive substring test. If the string holds two
   * of the four names, those two buttons are visible and the other two are GONE.
   */
  private fun checkAndAllowedEnvironments(allowedEnvironments: String) {
    rgAppEnvironment!!.visibility = View.VISIBLE
    btnSwitchEnvironment!!.visibility = View.GONE
    if (allowedEnvironments.contains(AppEnvironmentEnum.INTERNAL.environmentName)) {
      rbInternal!!.visibility = View.VISIBLE
    } else {
      rbInternal!!.visibility = View.GONE
    }
    if (allowedEnvironments.contains(AppEnvironmentEnum.STAGE.environmentName)) {
      rbStage!!.visibility = View.VISIBLE
    } else {
      rbStage!!.visibility = View.GONE
    }
    if (allowedEnvironments.contains(AppEnvironmentEnum.SANDBOX.environmentName)) {
      rbSandbox!!.visibility = View.VISIBLE
    } else {
      rbSandbox!!.visibility = View.GONE
    }
    if (allowedEnvironments.contains(AppEnvironmentEnum.LIVE.environmentName)) {
      rbProd!!.visibility = View.VISIBLE
    } else {
      rbProd!!.visibility = View.GONE
    }
  }

  override fun onGeneralClick(fields: Array<String>) {
    // Index 0 is read as the username and index 1 as the password; an array with fewer than two
    // entries throws.
    appEnvironmentSwitchVerify(fields[0], fields[1])
  }

  /**
   * View clicks are ignored; only the field-array callback drives verification.
   */
  override fun onGeneralClick(view: View?) {
  }
}
