/*
 * Shows a modal two-factor code dialog for one of several booking targets, chosen by which
 * constructor built it: the current agent, a buyer, a family buyer, a deep link, or opening a sale
 * session. On creation it binds its views, asks the server to send a code (or, for family and
 * deep-link targets, only labels where one was sent), and starts a one-minute countdown that keeps
 * the resend links disabled. The server may return a code prefix, kept in codePrefix and prepended
 * to what the user types before verification. Outcomes reach the caller through
 * BookingAuthCallback. Sale-session errors go through resetSessionBy, which can reset the session
 * or ask whether to resume or restart, then request a new code.
 */
package com.evlenia.android.features.booking.auth2fa.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.models.AuthTarget
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.searchbuyer.models.BKBuyerData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.emailWithXXX
import com.evlenia.android.util.ExtensionMethods.nRICOrPassportWithXXX
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

/**
 * Holds the target, channel and request parameters fixed at construction; the dialog cannot be
 * cancelled by back presses or outside touches, so it closes through the cross button or the
 * result of a server call.
 */
class BookingAuthDialog :Dialog {
    /**
     * Shared event bus; initViews registers this dialog on it.
     */
    private val ssBus: SSBus = SSBus.getInstance()

    companion object {
        private const val TAG = "BookingAuthDialog"
        // Sub-codes read from a successful response body: CURRENT_USER accepts 0 and 200000 as
        // success, START_SESSION only 0; 3 and 4 end with failure on both paths; any other
        // sub-code leaves the dialog open for the user to type a code.
        private const val SESSION_OPEN_SUCCESS_CODE = 0
        private const val SESSION_OPEN_SUCCESS_CODE_2 = 200000
        private const val SESSION_OPEN_FAILED = 3
        private const val SESSION_OPEN_FAILED_2 = 4
        private const val SESSION_OPEN_2FA_2_REQUIRED_CODE = 2
        private const val SESSION_OPEN_2FA_REQUIRED_CODE = 1

        private const val PROMO_CODE_KEY = "promotion_code"
        private const val SALE_KEY = "sale"
    }

    private lateinit var title: TextView
    private var tvCodePrefix: TextView? = null
    private lateinit var description: TextView
    private lateinit var tvDidNotReceive: TextView
    private lateinit var otpEditText: EditText

    /**
     * Channel the code goes to, "email" or "phone"; it is var because the resend-other link flips
     * it and a buyer with no phone is forced to email. Labels and icon treat any value other than
     * "email" as phone.
     */
    private var authMethod:String
    /**
     * Prefix shown before the input and joined to the typed code; the literal "----" marks that no
     * prefix is in use.
     */
    private var codePrefix:String = "----"
    private val authTarget: AuthTarget
    /**
     * May be null, in which case results are still handled but no caller is notified.
     */
    private val callback: BookingAuthCallback?
    private val parameters = HashMap<String, Any?>()

    /**
     * Non-null while a countdown runs; startTimer checks it so repeated prefix updates never stack
     * timers.
     */
    var timer: CountDownTimer? = null

    var tvTimer: TextView? = null
    var tvResend: TextView? = null
    var tvResendOther: TextView? = null
    private var ivIcon: AppCompatImageView? = null
    private var ivCross: ImageButton? = null

    /**
     * Base constructor every other one delegates to; it fixes the target and channel. The
     * overloads are told apart only by parameter types and order, e.g. (Int, Int, String) opens a
     * sale session while (Int, String?, String) targets a buyer.
     */
    constructor(context: Context, target: AuthTarget, authMethod:String, callback: BookingAuthCallback?):super(context){
        this.authMethod = authMethod
        this.authTarget = target
        this.callback = callback
        // Back presses cannot close the dialog; together with setCanceledOnTouchOutside in
        // onCreate, closing depends on the cross button or a server result.
        setCancelable(false)

    }

    /**
     * Family buyer: requestForCode makes no call for this target, so the sending address and
     * prefix supplied here are what the dialog shows.
     */
    constructor(context: Context, authMethod:String, familyBuyerId: Int, buyerAuthSendingAddress: String?, codePrefix:String, callback: BookingAuthCallback?):this(context, AuthTarget.FAMILY, authMethod, callback) {
        parameters["buyerId"] = familyBuyerId
        buyerAuthSendingAddress?.let { parameters["buyerAuthSendingAddress"] = it }
        this.codePrefix = codePrefix
    }

    /**
     * Buyer: requestForCode later casts buyerId as non-null, which holds because it is always
     * stored here; the address is stored only when given.
     */
    constructor(context: Context, buyerId: Int, buyerAuthSendingAddress: String?, authMethod:String, callback: BookingAuthCallback?):this(context, AuthTarget.BUYER, authMethod, callback) {
        parameters["buyerId"] = buyerId
        buyerAuthSendingAddress?.let { parameters["buyerAuthSendingAddress"] = it }
    }

    /**
     * Sale session: both ids are sent when opening, verifying and resetting the session.
     */
    constructor(context: Context, eoiId: Int, unitId: Int, authMethod:String, callback: BookingAuthCallback?):this(context, AuthTarget.START_SESSION, authMethod, callback) {
        parameters["eoiId"] = eoiId
        parameters["unitId"] = unitId
    }

    /**
     * Current agent: needs no parameters; the labels come from LoginManager's logged-in user
     * model.
     */
    constructor(context: Context, authMethod:String, callback: BookingAuthCallback?):this(context, AuthTarget.CURRENT_USER, authMethod, callback)

    /**
     * Constructor with sending address
     * @param context Context
     * @param codePrefix Code prefix
     * @param buyerAuthSendingAddress Buyer auth sending address
     * @param authMethod Auth method
     * @param callback Callback
     */
    constructor(context: Context, codePrefix:String, buyerAuthSendingAddress: String, authMethod:String, callback: BookingAuthCallback?):this(context, AuthTarget.DEEPLINK, authMethod, callback) {
        // Deep link: as with FAMILY, no code is requested by this dialog; only the given address
        // and prefix are displayed.
        this.codePrefix = codePrefix
        parameters["buyerAuthSendingAddress"] = buyerAuthSendingAddress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_booking_auth)
        setCanceledOnTouchOutside(false)
        // Views must be bound before requestForCode, which writes to title and description
        // immediately on the FAMILY and DEEPLINK paths.
        initViews()
        // The request is asynchronous, so update2faPrefix below first shows the constructor's
        // prefix and starts the 60-second countdown; a prefix returned by the server later
        // replaces the text without restarting the running timer.
        requestForCode()
        update2faPrefix(codePrefix)
    }

    private fun initViews(){
        ssBus.register(this)

        ivCross = findViewById(R.id.ivCross)
        otpEditText = findViewById(R.id.otp_textField)
        title = findViewById(R.id.txt_title)
        tvCodePrefix = findViewById(R.id.tvCodePrefix)
        description = findViewById(R.id.txt_description)

        tvTimer = findViewById(R.id.tvTimer)
        tvResend = findViewById(R.id.tv_resend_code)
        tvResendOther = findViewById(R.id.tvResendOther)
        tvDidNotReceive = findViewById(R.id.tvDidNotReceive)
        ivIcon = findViewById(R.id.ivIcon)

        // The spinner shown here is hidden by dismissWithSuccess, dismissWithFail, showErrorPopup
        // or resetSessionBy, depending on how verification ends.
        findViewById<Button>(R.id.btn_proceed).setOnClickListener {
            ProgressDialogUtil.show(context)
            proceed2faVerification()
        }

        // Resend stays disabled while the countdown runs; it repeats the request on the current
        // channel and tells the caller through authResend. For FAMILY and DEEPLINK requestForCode
        // only relabels, so no new countdown starts.
        tvResend?.setOnClickListener {
            requestForCode()
            callback?.authResend(authMethod, dialog = this)
        }

        tvResendOther?.setOnClickListener {
            // Flips the channel before requesting: "email" becomes "phone", and any other value
            // becomes "email".
            authMethod = if (authMethod == "email") "phone" else "email"
            requestForCode()
            callback?.authResend(authMethod, dialog = this)
        }

        ivCross?.setOnClickListener {
            // Closing with the cross reports a failure with no error object.
            dismissWithFail(null);
        }
    }

    /**
     * Sends or labels the code for the constructor's target. CURRENT_USER, START_SESSION and BUYER
     * call the server and on success set the texts and the prefix; FAMILY and DEEPLINK only fill
     * the texts from the stored address. Called from onCreate, both resend links,
     * requestSessionReset and the resume/restart choice.
     */
    private fun requestForCode(){
        when(authTarget){
            AuthTarget.CURRENT_USER ->{
                val instance = RetrofitManager.getInstance()!!
                instance.requestCurrentUser2fa(object : ICallback<JsonObject>{
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        // A body is required; anything else, including a failed call, goes to the
                        // error popup.
                        if(response != null && response.isSuccessful && response.body() != null){
                            // Phone and any unrecognised channel produce the same mobile wording
                            // built from the logged-in user's phone1.
                            if (authMethod == "phone") {
                                val userName = LoginManager.getInstance()?.userModel?.toString() ?: ""
                                title.setText(context.getString(R.string.one_time_password_sent_agent_mobile, userName))
                                description.setText(
                                    String.format(
                                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_mobile_number),
                                        "<" + (LoginManager.getInstance()?.userModel?.phone1?.nRICOrPassportWithXXX() ?: "") + ">"
                                    )
                                )
                            }else if(authMethod == "email") {
                                val userName = LoginManager.getInstance()?.userModel?.toString() ?: ""
                                title.setText(context.getString(R.string.one_time_password_sent_agent_email, userName))
                                description.setText(
                                    String.format(
                                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_email),
                                        "<" + LoginManager.getInstance()?.userModel?.email.emailWithXXX() + ">"
                                    )
                                )
                            }else{
                                val userName = LoginManager.getInstance()?.userModel?.toString() ?: ""
                                title.setText(context.getString(R.string.one_time_password_sent_agent_mobile, userName))
                                description.setText(
                                    String.format(
                                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_mobile_number),
                                        "<" + LoginManager.getInstance()?.userModel?.phone1.nRICOrPassportWithXXX() + ">"
                                    )
                                )
                            }
                            // A missing prefix_2fa key yields null, which update2faPrefix turns
                            // into "----", so the typed code is sent unprefixed.
                            update2faPrefix(response.body()?.data?.get("prefix_2fa")?.asString)
                            // Sub-codes 0 and 200000 close with success before any code is typed;
                            // 3 and 4 close with failure carrying the body's message and sub-code;
                            // others leave the dialog waiting.
                            when (response.body()?.subCode) {
                                SESSION_OPEN_SUCCESS_CODE, SESSION_OPEN_SUCCESS_CODE_2 -> {
                                    dismissWithSuccess(null)
                                }
                                SESSION_OPEN_FAILED, SESSION_OPEN_FAILED_2 ->{
                                    dismissWithFail(Error.error(response.body()?.message ?: "", response.body()?.subCode!!))
                                }
                            }
                        }else{
                            showErrorPopup(error)
                        }
                    }

                })
            }
            AuthTarget.START_SESSION -> {
                // The START_SESSION constructor always stores both ids; action exists only after
                // the resume/restart choice in resetSessionBy and then stays in parameters for
                // every later request.
                val eoiId = parameters["eoiId"] as Int?
                val unitId = parameters["unitId"] as Int?
                val action = parameters["action"] as String?
                val params = hashMapOf(
                    "unit_id" to unitId.toString(),
                    "eoi_id" to eoiId.toString())
                // Only the email channel is named in the request; phone sends no 2fa_method field.
                if (authMethod == "email") {
                    params["2fa_method"] = authMethod
                }
                // An empty action is left out just like a missing one.
                if(action != null && action.isNotEmpty()){
                    params["action"] = action
                }

                val instance = RetrofitManager.getInstance()!!
                instance.openSaleSession(
                    params,
                    object : ICallback<OpenSaleSessionResponse> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<OpenSaleSessionResponse>>?
                        ) {
                            if (response != null && response.isSuccessful && response.body() != null) {
                                // Unlike CURRENT_USER, the address shown is the one the response
                                // reports as the destination.
                                val sentTo = response.body()?.data?.sentTo
                                when (authMethod) {
                                    "phone" ->{
                                        title.setText(context.getString(R.string.one_time_password_sent_agent_mobile, LoginManager.getInstance()?.userModel?.toString() ?: ""))
                                        description.setText(
                                            String.format(
                                                context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_mobile_number),
                                                "<" + (sentTo ?: "") + ">"
                                        ))
                                    }
                                    "email" ->{
                                        title.setText(context.getString(R.string.one_time_password_sent_agent_email, LoginManager.getInstance()?.userModel?.toString() ?: ""))
                                        description.setText(String.format(
                                            context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_email),
                                            "<" + (sentTo ?: "") + ">"
                                        ))
                                    }
                                    else -> {
                                        title.setText(context.getString(R.string.one_time_password_sent_agent_mobile, LoginManager.getInstance()?.userModel?.toString() ?: ""))
                                        description.setText(String.format(
                                            context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_mobile_number),
                                            "<" + (sentTo ?: "") + ">"
                                        ))
                                    }
                                }
                                update2faPrefix(response.body()?.data?.prefix2fa)
                                when (response.body()?.subCode) {
                                    // Only sub-code 0 closes with success here, passing the
                                    // session data to the caller; 200000 is not checked on this
                                    // path.
                                    SESSION_OPEN_SUCCESS_CODE -> {
                                        dismissWithSuccess(response.body()?.data)
                                    }
                                    SESSION_OPEN_FAILED, SESSION_OPEN_FAILED_2 ->{
                                        dismissWithFail(null)
                                    }
                                }
                            }else{
                                // The error body decides what happens next; a null id becomes 0
                                // for the reset call.
                                resetSessionBy(response, unitId ?: 0, eoiId ?: 0, error)
                            }
                        }
                    },
                    isOnlyLogoutAlert = true
                )
            }
            AuthTarget.BUYER ->{
                // Non-null cast holds because the BUYER constructor always stores buyerId.
                val buyerId = parameters["buyerId"] as Int

                val instance = RetrofitManager.getInstance()!!
                instance.requestBuyerAccess(buyerId, authMethod, object : ICallback<BKBuyerData>{
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKBuyerData>>?
                    ) {
                        // A successful response with no body or data returns silently, leaving the
                        // layout's default texts.
                        if(response != null && response.isSuccessful){
                            if(response.body() != null && response.body()?.data != null){
                                val model = response.body()?.data?.buyer
                                var phone = response.body()?.data?.sentTo
                                if(model != null){
                                    // Email is used when requested or when the buyer has no phone
                                    // value; in the latter case the channel is forced to email and
                                    // the switch link is hidden, as there is no phone to switch
                                    // to.
                                    if(authMethod == "email" || model.phone1ContactInfo?.value == null){
                                        authMethod = "email"
                                        if(model.phone1ContactInfo?.value == null){
                                            tvResendOther?.visibility = View.GONE
                                        }
                                        // The response's sentTo is preferred over the buyer's
                                        // stored email, then an empty string.
                                        var email = model.emailContact?.value
                                        title.setText(context.getString(R.string.one_time_password_sent_buyer_email))
                                        description.setText(String.format(
                                            context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_Buyer_s_email), "<${phone ?: email  ?: ""}>"
                                        ))
                                    }else{
                                        var phoneNumber = model.phone1ContactInfo?.value
                                        title.setText(context.getString(R.string.one_time_password_sent_buyer_mobile))
                                        description.setText(String.format(
                                            context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_Buyer_s_mobile_number), "<${phone ?: phoneNumber  ?: ""}>"
                                        ))
                                    }
                                    // Runs only when the buyer model is present, so a response
                                    // without one keeps the current prefix and countdown.
                                    update2faPrefix(response.body()?.data?.prefix2fa)
                                }
                            }
                            return
                        }
                        // Reached for unsuccessful or missing responses.
                        Log.d("dev", error.toString())
                        showErrorPopup(error)
                    }

                })
            }
            AuthTarget.FAMILY ->{
                // FAMILY makes no request; the address is inserted without the angle brackets the
                // other targets add, and a channel other than phone or email leaves the texts
                // unset.
                val buyerAddress = parameters["buyerAuthSendingAddress"] as String? ?: ""
                if(authMethod == "phone"){
                    title.setText(context.getString(R.string.one_time_password_sent_buyer_mobile))
                    description.setText(String.format(
                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_Buyer_s_mobile_number), buyerAddress
                    ))
                    return
                }

                if (authMethod == "email"){
                    title.setText(context.getString(R.string.one_time_password_sent_buyer_email))
                    description.setText(String.format(
                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_Buyer_s_email), buyerAddress
                    ))
                }
            }

            // DEEPLINK also makes no request and uses agent wording with the stored address; its
            // title is the same for both channels.
            AuthTarget.DEEPLINK ->{
                val buyerAddress = parameters["buyerAuthSendingAddress"] as? String ?: ""
                title.setText(context.getString(R.string.twofa_authentication))
                if(authMethod == "phone"){
                    description.setText(String.format(
                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_mobile_number),
                        "<$buyerAddress>"
                    ))
                    return
                }

                if (authMethod == "email"){
                    description.setText(String.format(
                        context.getString(R.string.a_6_digit_verification_code_has_been_sent_to_the_agent_s_email),
                        "<$buyerAddress>"
                    ))
                }
            }
        }
    }

    /**
     * Called once from onCreate and after code requests that return data. Null becomes the "----"
     * marker. startTimer does nothing while a countdown runs, so only the first call after a
     * finished countdown restarts it; the icon and switch label are refreshed for the current
     * channel.
     */
    fun update2faPrefix(prefix2fa: String?){
        codePrefix = prefix2fa ?: "----"
        tvCodePrefix?.text = codePrefix
        startTimer(60000)
        updateUIData()
    }

    fun get2FACode(code: String): String {
        // Example: prefix "AB" and typed "123456" give "AB123456"; with "----" the typed "123456"
        // is sent as it is.
        return if (codePrefix == "----") code else "$codePrefix$code"
    }

    /**
     * Picks the verify call by target; BUYER, FAMILY and DEEPLINK share the buyer verification
     * call.
     */
    private fun proceed2faVerification(){
        // The prefix is joined at send time, so a prefix that changed after typing still applies.
        val enteredOTP = get2FACode(otpEditText.text.toString())

        when(authTarget){
            AuthTarget.BUYER, AuthTarget.FAMILY, AuthTarget.DEEPLINK ->{
                val instance = RetrofitManager.getInstance()!!
                instance.verifyBuyer2fa(enteredOTP, object : ICallback<JsonObject>{
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        // Success needs only an HTTP success; no sub-code is checked here, unlike
                        // when requesting the code.
                        if(response != null && response.isSuccessful){
                            dismissWithSuccess(null)
                            return
                        }
                        showErrorPopup(error)
                    }

                })
            }
            AuthTarget.CURRENT_USER -> {
                val instance = RetrofitManager.getInstance()!!
                instance.verifyCurrentUser2fa(enteredOTP, 4, object : ICallback<JsonObject>{
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        if(response != null && response.isSuccessful){
                            dismissWithSuccess(null)
                            return
                        }
                        showErrorPopup(error)
                    }
                })
            }
            AuthTarget.START_SESSION ->{
                // Non-null casts hold because the START_SESSION constructor always stores both
                // ids.
                val eoiId = parameters["eoiId"] as Int
                val unitId = parameters["unitId"] as Int
                val instance = RetrofitManager.getInstance()!!
                instance.verifySaleSession2fa(enteredOTP, 3,
                    unitId, eoiId,
                    object : ICallback<OpenSaleSessionResponse> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<OpenSaleSessionResponse>>?,
                        ) {
                            if (response != null && response.isSuccessful && response.body() != null) {
                                // Session data goes to the caller; failures get the same handling
                                // as when opening the session, so a locked or stale session can be
                                // reset from here too.
                                dismissWithSuccess(response.body()?.data)
                            } else {
                                resetSessionBy(response, unitId, eoiId, error)
                            }
                        }
                    }, isOnlyLogoutAlert = true
                )
            }
        }
    }

    /**
     * Asks the server to reset the sale session, then reopens it through requestForCode, which
     * asks for a new code. A returned prefix is applied first; the JSON null check keeps a null
     * prefix_2fa from being read as a string.
     */
    fun requestSessionReset(unitId: Int, eoiId: Int) {
        val instance = RetrofitManager.getInstance()
        instance?.resetSaleSession(
            unitId, eoiId,
            object : ICallback<JsonObject> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                    if (response != null && response.isSuccessful && response.body() != null ) {
                        if(response?.body()?.data != null && response?.body()?.data?.get("prefix_2fa") != null
                            && !response?.body()?.data?.get("prefix_2fa")!!.isJsonNull) {
                            update2faPrefix(response?.body()?.data?.get("prefix_2fa")?.asString);
                        }

                        // Runs whether or not the reset reply carried a prefix.
                        requestForCode()
                        return;
                    }
                    showErrorPopup(error)
                }
            }
        )
    }

    /**
     * Interprets a failed sale-session open or verify. The error body is parsed as a
     * BasicResponseModel; when the error or its body is null, Gson returns null and the plain
     * error popup is shown.
     */
    fun resetSessionBy(
        response: Response<BasicResponseModel<OpenSaleSessionResponse>>?,
        unitId: Int,
        eoiId: Int,
        error: com.evlenia.android.features.common.models.error.Error?,
    ) {
        // The spinner Proceed showed would otherwise stay over the dialog through the reset and the new code.
        ProgressDialogUtil.hide()
        val basicResponseModel: BasicResponseModel<*>? = Gson().fromJson(error?.mErrorBody, BasicResponseModel::class.java)

        if (basicResponseModel != null) {
            // 305006: reset the session at once and request a new code.
            if (basicResponseModel.subCode == 305006) {
                requestSessionReset(unitId, eoiId)
            } else if (basicResponseModel.subCode == 305002) {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                    context.getString(R.string.session_locked),
                    context.getText(R.string.another_agent_is_currently_accessing_this_sale),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        requestSessionReset(
                            unitId,
                            eoiId
                        )
                    },
                    null,
                    R.string.yes, R.string.no)
            } else if (basicResponseModel.subCode == 305034) {
                    // 305034: an earlier booking for this unit exists. The choice is stored on the
                    // current booking and in parameters["action"], which requestForCode then sends
                    // when reopening the session.
                    DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                        context.getString(R.string.attention),
                        context.getText(R.string.we_have_found_that_there_was_another_booking_created_previously_by_you_for_this_unit_do_you_want_to_resume_the_booking_or_want_to_restart_fresh),
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            // Resume booking action here
                            BookingManager.shared()?.current()?.setResumeBooking(true)
                            parameters["action"] = "resume"
                            requestForCode()
                        },
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            // Restart booking action here
                            BookingManager.shared()?.current()?.setResumeBooking(false)
                            parameters["action"] = "restart"
                            requestForCode()
                        },
                        R.string.resume, R.string.restart)
            } else {
                // Any other sub-code shows the server message, or a generic one when it has none,
                // together with the body's code.
                val msg = if (basicResponseModel.message != null) basicResponseModel.message else context.getString(
                    R.string.some_error_msg)
                showErrorPopup(Error.error(msg as String, basicResponseModel.code as Int))
            }
        } else {
            showErrorPopup(error)
        }
    }

    /**
     * Hides the spinner first so the alert is not covered; the dialog itself stays open for
     * another try.
     */
    private fun showErrorPopup(error: Error?) {
        ProgressDialogUtil.hide()
        Util.showAlertMessage(
            context,
            context.getString(R.string.error),
            error?.toString()
        )
    }

    /**
     * The spinner is hidden and the caller notified before the dialog closes; data is non-null
     * only on the START_SESSION paths.
     */
    private fun dismissWithSuccess(data: OpenSaleSessionResponse?){
        ProgressDialogUtil.hide()
        callback?.authSuccess(data)
        dismiss()
    }

    /**
     * Failure counterpart; error is null for the cross button and for the START_SESSION refusal
     * sub-codes.
     */
    private fun dismissWithFail(error: Error?){
        ProgressDialogUtil.hide()
        callback?.authFailed(error)
        dismiss()
    }

    /**
     * Counts down in one-second ticks; e.g. 60000 ms gives about 60 updates of tvTimer. Both
     * resend links stay disabled for the whole count.
     */
    private fun startTimer(timeinMillis: Long){
        if(timer == null){
            tvResend?.isEnabled = false
            tvResendOther?.isEnabled = false
            timer = object : CountDownTimer(timeinMillis, 1000){
                override fun onFinish() {
                    tvTimer?.text = ""
                    // Clearing the field lets the next update2faPrefix start a fresh countdown.
                    timer = null
                    tvResend?.isEnabled = true
                    tvResendOther?.isEnabled = true
                }

                override fun onTick(time: Long) {
                    tvTimer?.text = Util.getRemainingTimeForOTP(time)
                }

            }
            timer?.start()
        }

    }

    /**
     * The switch link offers the other channel and the icon matches the current one; anything but
     * "email" counts as phone.
     */
    private fun updateUIData() {
        if (authMethod == "email") {
            tvResendOther?.text = context.getString(R.string.resend_otp_via_sms)
            ivIcon?.setImageResource(R.drawable.opt_email)
        } else {
            tvResendOther?.text = context.getString(R.string.resend_otp_via_email)
            ivIcon?.setImageResource(R.drawable.opt_sms)
        }
    }
}
