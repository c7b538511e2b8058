/*
 * Shows a full-screen registration dialog that collects name, email and phone, and also agency,
 * registration number and NRIC when the registration type marks an agent. onCreate inflates the
 * layout, and initViews binds the views, sets hints, wires the listeners and picks the picker's
 * default country from the app config. Tapping register checks every field, marks each bad one
 * with an inline error, gathers valid values into a parameter map and calls the agent or plain
 * sign-up only when no check failed. While started, the dialog listens on the event bus, where a
 * posted AgencyModel fills the agency button and id. A successful call hides progress, posts a
 * menu update, shows a success dialog and closes this one.
 */
package com.evlenia.android.features.signin.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.eventbus.UpdateLeftMenuEvent
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.SharedPreferencesManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IApiCallback

/**
 * registrationType decides the whole form: the agent value shows the agency, number and NRIC
 * fields, makes the phone mandatory and routes to signUpAgent; any other value uses the plain
 * sign-up.
 */
class SignUpDialog(
    private val mContext: Context,
    private val registrationType: Int
) : Dialog(mContext, R.style.full_screen_dialog),
    IRegistration {

    private val ssBus: SSBus = SSBus.instance
    private var ivCross: ImageView? = null
    private var btnRegister: Button? = null
    private var tvSignIn: TextView? = null
    private var etFirstName: TextInputLayout? = null
    private var etLastName: TextInputLayout? = null
    private var etEmail: TextInputLayout? = null
    private var etContact: TextInputLayout? = null
    private var ccpCountryCode: CountryCodePicker? = null
    private var mAgencyName: Button? = null
    private var etAgentNumber: TextInputLayout? = null
    private var etAgentNric: TextInputLayout? = null
    /**
     * Set only by checkIsAgent, and read by onRegisterClick to choose both the checks and the
     * endpoint.
     */
    private var isAgent: Boolean = false
    /**
     * Stays -1 until getAgencyModel receives an agency; it is only sent when the agency button no
     * longer shows its placeholder text.
     */
    private var mAgencyId: Int = -1
    private val application = mContext.applicationContext as EvleniaApplication

    /**
     * The dialog context can be a wrapper, so scanForActivity unwraps it to reach the Activity
     * that NavigationManager navigates from.
     */
    private val onAgencyNameClick = View.OnClickListener {
        NavigationManager.instance!!.navigateTo(
            Destination("AGENCY_SIGNUP", null),
            scanForActivity(context) as AppCompatActivity
        )
    }

    /**
     * Shared by both sign-up calls; on failure only the progress indicator is hidden, so the
     * dialog stays open with the entered values.
     */
    private val mIApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            ProgressDialogUtil.hide()
            SSBus.instance.post(UpdateLeftMenuEvent())
            RegistrationSuccessfulDialog(context).show()
            dismiss()
        }

        override fun onFail(obj: Any?) {
            ProgressDialogUtil.hide()
        }
    }

    private val onRegisterClick = View.OnClickListener {
        provideAnalyticData(application, "HM_PG_SIGN_UP_USER")
        var isError = false

        val firstName = getTextFromEditText(etFirstName).trim()
        val lastName = getTextFromEditText(etLastName).trim()
        val emailAddress = getTextFromEditText(etEmail).trim()
        val agencyName = mAgencyName?.text.toString().trim()
        val agentNumber = getTextFromEditText(etAgentNumber).trim()
        val mAgentNric = getTextFromEditText(etAgentNric).trim()
        val params = HashMap<String, String>()

        // Every check runs even after an earlier one fails, so all bad fields show errors at once;
        // this first check may set false, while later ones carry isError forward instead of
        // resetting it.
        isError = if (firstName.isEmpty()) {
            setError(etFirstName)
            true
        } else {
            params["user_first_name"] = firstName
            // The display name is filled from the first name, as the form has no separate field
            // for it.
            params["user_display_name"] = firstName
            false
        }

        isError = if (lastName.isEmpty()) {
            setError(etLastName)
            true
        } else {
            params["user_last_name"] = lastName
            isError
        }

        // An empty email gets the generic message built from the field hint, while a non-empty but
        // invalid one gets the specific invalid-email message.
        isError = if (emailAddress.isEmpty()) {
            setError(etEmail)
            true
        } else if (Util.isValidEmail(emailAddress)) {
            params["user_email"] = emailAddress
            isError
        } else {
            setError(etEmail, R.string.please_enter_valid_email_address)
            true
        }

        if (isAgent) {
            // For agents the phone number is mandatory and must be a valid full number for the
            // selected country.
            if (ccpCountryCode != null && ccpCountryCode!!.isValidFullNumber) {
                params["user_phone1"] = ccpCountryCode!!.fullNumberWithPlus
            } else {
                setError(etContact)
                isError = true
            }
            // A button still showing the placeholder text means no agency was chosen; this fails
            // the form without any inline message.
            if (agencyName == mContext.getString(R.string.agency_name)) {
                isError = true
            } else {
                params["broker_agency_id"] = mAgencyId.toString()
            }
            isError = if (agentNumber.isEmpty()) {
                setError(etAgentNumber)
                true
            } else {
                params["broker_reg_no"] = agentNumber
                isError
            }
            isError = if (mAgentNric.isEmpty()) {
                setError(etAgentNric)
                true
            } else {
                params["broker_nric"] = mAgentNric
                isError
            }

        } else {
            // For other users the phone is optional: an empty or invalid number is just left out,
            // with no error.
            if (ccpCountryCode != null && ccpCountryCode!!.isValidFullNumber) {
                params["user_phone1"] = ccpCountryCode?.fullNumberWithPlus ?: ""
            }
        }
        // The device token is added whatever the outcome of the checks.
        params["device_token"] = LoginManager.getDeviceId()

        if (!isError) {
            // Progress is shown only once a request is really sent, and mIApiCallback hides it on
            // both success and failure.
            ProgressDialogUtil.show(context)
            if (isAgent) {
                RetrofitManager.instance!!.signUpAgent(
                    params,
                    mIApiCallback
                )
            } else {
                RetrofitManager.instance!!.signUp(
                    params,
                    mIApiCallback
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_register_screen)
        setCanceledOnTouchOutside(false)
        initViews()
    }

    /**
     * Pairing with the unregister in onStop keeps getAgencyModel receiving events only while the
     * dialog is started.
     */
    override fun onStart() {
        super.onStart()
        ssBus.register(this)
    }

    override fun onStop() {
        ssBus.unregister(this)
        super.onStop()
    }

    /**
     * The bus registration happens in onStart, so an agency chosen later can reach getAgencyModel.
     */
    private fun initViews() {
        ivCross = findViewById(R.id.ivCross)
        btnRegister = findViewById(R.id.btnRegister)
        tvSignIn = findViewById(R.id.tvSignIn)
        etFirstName = findViewById(R.id.viewFirstName)
        etLastName = findViewById(R.id.viewLastName)
        etEmail = findViewById(R.id.viewEmail)
        etContact = findViewById(R.id.countryPhoneNumber)
        ccpCountryCode = findViewById(R.id.ccpCountryCode)
        mAgencyName = findViewById(R.id.agencyName)
        etAgentNumber = findViewById(R.id.agentNumber)
        etAgentNric = findViewById(R.id.agentNRIC)

        // These colours style the country list dialog that the picker opens.
        ccpCountryCode!!.setDialogTextColor(context.resources.getColor(R.color.black))
        ccpCountryCode!!.setDialogSearchEditTextTintColor(context.resources.getColor(R.color.black))
        ccpCountryCode!!.setDialogBackgroundColor(context.resources.getColor(R.color.white))
        if (ccpCountryCode != null) {
            // Linking the contact field lets isValidFullNumber and fullNumberWithPlus read the
            // typed digits together with the chosen country code.
            ccpCountryCode?.registerCarrierNumberEditText(etContact?.editText)
        }
        extractInputFields(etFirstName, mContext.getString(R.string.first_name))
        extractInputFields(etLastName, mContext.getString(R.string.last_name))
        extractInputFields(etEmail, mContext.getString(R.string.email))
        extractInputFields(etContact, mContext.getString(R.string.contact_no))
        extractInputFields(etAgentNumber, mContext.getString(R.string.agent_number))
        // The NRIC hint is the string resource formatted with the label returned by
        // Util.nricOrNationalIdString.
        extractInputFields(
            etAgentNric, mContext.getString(
                R.string.nric_fin_number,
                Util.nricOrNationalIdString(null, true)
            )
        )
        initListeners()
        // checkIsAgent dereferences the agent views with !!, so it must run after they are bound
        // above.
        checkIsAgent()
        val configModel = ApplicationState.instance.configModel
        // The saved server country, or -1 when preferences are unavailable, is looked up in the
        // config; with no config or no match the picker keeps its own default.
        val countryModel = if(configModel != null) {
            val serverCountry = SharedPreferencesManager.getInstance()?.serverCountry ?: -1
            configModel.getCountry(serverCountry)
        } else {
            null
        }

        if(countryModel != null) {
            ccpCountryCode?.setDefaultCountryUsingNameCode(countryModel.iso31662)
            // Setting the default alone does not change the current selection; the reset applies
            // it.
            ccpCountryCode?.resetToDefaultCountry()
        }
    }

    private fun initListeners() {
        btnRegister!!.setOnClickListener(onRegisterClick)
        // The bus is unregistered in onStop, however the dialog is closed.
        ivCross!!.setOnClickListener {
            dismiss()
        }
        tvSignIn!!.setOnClickListener { v ->
            SignInDialog(v.context).show()
            dismiss()
        }
        mAgencyName!!.setOnClickListener(onAgencyNameClick)
    }

    fun checkIsAgent() {
        // 2 is the agent registration type
        if (registrationType == 2) {
            mAgencyName!!.visibility = View.VISIBLE
            etAgentNumber!!.visibility = View.VISIBLE
            etAgentNric!!.visibility = View.VISIBLE
            etContact!!.hint = mContext.getString(R.string.contact_no_required)
            isAgent = true
        } else {
            mAgencyName!!.visibility = View.GONE
            etAgentNumber!!.visibility = View.GONE
            etAgentNric!!.visibility = View.GONE
            etContact!!.hint = mContext.getString(R.string.contact_no)
        }
    }

    private fun showToast(message: String) {
        Util.showToast(message)
    }

    /**
     * Called on the bus for every AgencyModel posted while the dialog is registered, from onStart
     * to onStop.
     */
    @Subscribe
    fun getAgencyModel(agency: AgencyModel) {
        mAgencyId = agency.id
        mAgencyName!!.text = agency.name
    }

    /**
     * With no resource id the message is please_enter_valid formatted with the hint, e.g. hint
     * "Last name" gives that string filled with "Last name"; focus also moves here, so the last
     * failing field checked keeps it.
     */
    private fun setError(view: TextInputLayout?, resourceId: Int? = null) {
        if (view != null) {
            view.error = if (resourceId != null) {
                mContext.resources.getString(resourceId)
            } else {
                mContext.resources.getString(R.string.please_enter_valid, view.hint?.toString() ?: "")
            }
        }
        view?.requestFocus()
    }

    /**
     * Returns an empty string when the layout, its edit text or its text is missing, so callers
     * can trim without null checks.
     */
    private fun getTextFromEditText(view: TextInputLayout?): String {
        if (view?.editText?.text == null)
            return ""
        else
            return view.editText!!.text.toString()
    }

    /**
     * The same view is returned, so a null layout passes through untouched.
     */
    private fun extractInputFields(view: TextInputLayout?, hinttext: String): TextInputLayout? {
        if (view != null) {
            view.hint = hinttext
        }
        return view
    }

    override fun provideAnalyticData(application: EvleniaApplication, loginAnalytics: String) {
        application.analyticsLog(loginAnalytics, null)
    }

    companion object {
        /**
         * Walks down the chain of base contexts until it finds an Activity, and returns null when
         * the chain ends without one.
         */
        private fun scanForActivity(cont: Context?): Activity? {
            if (cont == null) {
                return null
            } else if (cont is Activity) {
                return cont
            } else if (cont is ContextWrapper) {
                return scanForActivity(cont.baseContext)
            }

            return null
        }
    }
}
