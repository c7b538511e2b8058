/*
 * Shows a dialog that generates, or regenerates, a sale's document of one of two kinds, chosen by
 * the property's isSAPDocument flag. onCreate binds the views, sets up the mode, fills the
 * document spinner and, in new-generation mode, starts a timer that pings a sale lock every 4
 * seconds while the dialog is showing. Continue sends either generateOTP or generateSPA through
 * RetrofitManager. A successful call reports through iApiCallback.onSuccess. Any other dismissal
 * reports onFail(null) through the dismiss listener. For SPA, developer user accounts are loaded,
 * and at least one must be picked once that list is shown.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.DeveloperUserAccountsResponseModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.adapters.DevGenerateSPAUsersAdapter
import com.evlenia.android.features.dms.developerApplications.models.GenerateOTPResponseModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ExtensionMethods.getDate
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import retrofit2.Response

/**
 * property supplies the documents and the SPA flag. selectedSaleModel supplies the sale id, the
 * payment plan, the current otp_date and earlier sale documents. regenerate switches the layout to
 * a confirmation with the current date shown.
 */
class GenerateOTPDialog(
    context: Context,
    val property: Property?,
    private val selectedSaleModel: BKSaleModel?,
    val regenerate: Boolean,
    val iApiCallback: IApiCallback?
) :
    Dialog(context) {

    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var tvPaymentPlan: TextView? = null
    private var spOTPDocument: Spinner? = null
    private var llSaleDocument: LinearLayout? = null
    private var llSetOptionDate: LinearLayout? = null
    private var llCurrentOptionDate: LinearLayout? = null
    private var tvCurrentOptionDate: TextView? = null
    private var tvSetOptionDate: TextView? = null
    private var sendEmail: CheckBox? = null
    private var llUsers: LinearLayout? = null
    private var tvRadioGroupTitle: TextView? = null
    private var rvUsers: RecyclerView? = null
    private var btnLater: Button? = null
    private var btnContinue: Button? = null

    /**
     * Assigned in onCreate before the spinner adapter is attached, and never left empty, because a
     * placeholder is added; the spinner position indexes straight into it.
     */
    private lateinit var otpDocuments: ArrayList<PropertyDocumentModel>
    /**
     * Holds at most one running ping timer; startPingTimer creates one only when this is null.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set only by the spinner listener, so it stays null until the spinner reports a selection.
     */
    private var selectedDocumentId: Int? = null
    /**
     * Decides the request sent on Continue, the document kind filter (37 or 31), the email
     * handling and whether developer users are loaded.
     */
    private var isSAPDocument = false
    /**
     * The same instance is handed to the users adapter and later sent as developerUserIds, so
     * generateSPA sees only what ends up in this list.
     */
    private var selectedUsers = ArrayList<Int>()


    /**
     * requestWindowFeature has to run before setContentView, and every view must be bound before
     * the listeners and mode setup below use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_otp_generate)

        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        tvMessage = findViewById(R.id.tvMessage)
        tvPaymentPlan = findViewById(R.id.tvPaymentPlan)
        spOTPDocument = findViewById(R.id.spOTPDocument)
        llSaleDocument = findViewById(R.id.llSaleDocument)
        llSetOptionDate = findViewById(R.id.llSetOptionDate)
        llCurrentOptionDate = findViewById(R.id.llCurrentOptionDate)
        tvCurrentOptionDate = findViewById(R.id.tvCurrentOptionDate)
        tvSetOptionDate = findViewById(R.id.tvSetOptionDate)
        sendEmail = findViewById(R.id.sendEmail)
        llUsers = findViewById(R.id.llUsers)
        tvRadioGroupTitle = findViewById(R.id.tvRadioGroupTitle)
        rvUsers = findViewById(R.id.rvUsers)
        btnLater = findViewById(R.id.btnLater)
        btnContinue = findViewById(R.id.btnContinue)

        ivCross?.setOnClickListener { dismiss() }
        btnLater?.setOnClickListener { dismiss() }

        // The lambda reads isSAPDocument when the button is clicked, so it sees the value assigned
        // a few lines later.
        btnContinue?.setOnClickListener {
            if (isSAPDocument) {
                generateSPA()
            } else {
                generateOTP()
            }
        }

        isSAPDocument = property?.isSAPDocument == true
        // Spinner positions match otpDocuments indexes because the adapter is built on this same
        // list after sorting.
        spOTPDocument?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                selectedDocumentId = otpDocuments[p2].id
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        // Defaults to today; in regenerate mode this is overwritten by the sale's otp_date.
        tvSetOptionDate?.text = Util.getCurDateStr("dd/MM/yyyy")

        // For OTP, the date picker is attached only with DMS_SALE_OTP_DATE_SET. Without it the
        // field stays disabled on its preset date and is hidden when regenerating. SPA always gets
        // the picker.
        if (!isSAPDocument) {
            if (Util.hasPermission("DMS_SALE_OTP_DATE_SET")) {
                tvSetOptionDate?.isEnabled = true
                Util.setDatePickerOnTouch(tvSetOptionDate, context, updateOptionDate)
            } else {
                tvSetOptionDate?.isEnabled = false
                if (regenerate) {
                    llSetOptionDate?.visibility = View.GONE
                }
            }
        } else {
            Util.setDatePickerOnTouch(tvSetOptionDate, context, updateOptionDate)
        }

        // Document kind: 37 for SPA documents, 31 for OTP documents
        val type = if (isSAPDocument) {
            37
        } else {
            31
        }

        // A null property or missing document list yields an empty list, which the next step
        // handles.
        otpDocuments = property?.propertyDocuments?.filter { it.assetDocumentKind == type }
            ?.convertToArrayList() ?: ArrayList()
        if (otpDocuments.isEmpty()) {
            // The placeholder has only its name set, so the spinner always has one item to show.
            otpDocuments.add(PropertyDocumentModel().also { it.name = context.getString(R.string.default_text) })
        }

        if (otpDocuments.size > 1) {
            // An order of 0 sorts last. For example, orders 0, 2, 1 become 1, 2, 0; equal orders
            // keep their relative order.
            otpDocuments.sortBy { if (it.order == 0) Int.MAX_VALUE else it.order }
        }

        // The spinner text for each item comes from the model's toString.
        spOTPDocument?.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, otpDocuments)

        tvPaymentPlan?.let {
            // Falls back to "----" when there is no sale or no payment plan.
            it.text = selectedSaleModel?.paymentPlan?.name ?: "----"
        }

        if (regenerate) {
            tvTitle?.text = context.getString(R.string.confirmation)
            llCurrentOptionDate?.visibility = View.VISIBLE
            sendEmail?.visibility = View.GONE
            // Both date fields show the sale's current otp_date, and they stay null when the sale
            // has none.
            val otpDate = selectedSaleModel?.otp_date?.let {
                it.getLocalDate(format = "dd/MM/yyyy")
            }
            tvCurrentOptionDate?.text = otpDate
            tvSetOptionDate?.text = otpDate
            btnContinue?.text = context.getString(R.string.continue_)
            btnLater?.visibility = View.GONE

            if (isSAPDocument) {
                // The checkbox is hidden but forced on, so an SPA regeneration always asks for the
                // email.
                sendEmail?.isChecked = true
                sendEmail?.visibility = View.GONE
                tvMessage?.text = context.getString(R.string.are_you_sure_you_want_to_re_generate_spa)
            } else {
                tvMessage?.text = context.getString(R.string.are_you_sure_you_want_to_re_generate_otp)
            }

            // Preselects the document used before: the first sale document of the same kind gives
            // a propertyDocumentId. If no spinner item has that id, indexOfFirst returns -1 and
            // the first item stays selected.
            if (selectedSaleModel?.saleAssetsDocuments?.isNotEmpty() == true) {
                val propertyDocumentId =
                    selectedSaleModel.saleAssetsDocuments?.firstOrNull { it.documentKind == type }?.propertyDocumentId
                val position = otpDocuments.indexOfFirst { it.id == propertyDocumentId }
                if (position > -1) {
                    spOTPDocument?.setSelection(position)
                }
            }
        } else {
            // New-generation mode shows Later and the email checkbox, and hides the current-date
            // row.
            btnContinue?.text = context.getString(R.string.generate)
            btnLater?.visibility = View.VISIBLE
            sendEmail?.visibility = View.VISIBLE
            llCurrentOptionDate?.visibility = View.GONE
            if (isSAPDocument) {
                tvTitle?.text = context.getString(R.string.generate_spa)
                // As with regeneration, SPA always sends the email and does not offer the choice.
                sendEmail?.isChecked = true
                sendEmail?.visibility = View.GONE
            } else {
                tvTitle?.text = context.getString(R.string.generate_otp)
            }

            // Only new generation keeps the lock pinged; regeneration never starts the timer.
            startPingTimer()
        }

        // Any dismissal reports onFail(null), except the dismiss() inside the success dialogs.
        setOnDismissListener {
            iApiCallback?.onFail(null)
        }

        if (isSAPDocument) {
            // The users section appears only if this request returns a non-empty list.
            getDeveloperUserAccounts()
        }
    }

    /**
     * Formats picked dates with the same dd/MM/yyyy pattern that generateOTP and generateSPA parse
     * back, with an English locale so the digits stay ASCII.
     */
    private val updateOptionDate: (Date) -> Unit = { date ->
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        tvSetOptionDate?.text = sdf.format(date)
    }

    /**
     * Pings lock type 20 for the sale on each timer tick. The timer stops once the dialog is no
     * longer showing or the server answers unsuccessfully. A null response, as on a network error,
     * leaves it running.
     */
    private fun pingLockCall() {
        DeveloperSalesManager.pingLock(saleId = selectedSaleModel?.id,
            lockType = 20,
            iCallback = object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?, response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    if (isShowing == false) {
                        stopPingTimer()
                    }
                    if (response?.isSuccessful == false) {
                        stopPingTimer()
                    }
                }
            })
    }

    /**
     * Sends fixed paging (limit 100, offset 0) plus the shown filter flags, so at most the first
     * page of accounts is listed. An error carrying an exception shows an alert. An unsuccessful
     * or empty response leaves the section hidden without a message.
     */
    private fun getDeveloperUserAccounts() {
        ProgressDialogUtil.show(context)
        val dataMap = HashMap<String, String>()
        dataMap["limit"] = 100.toString()
        dataMap["offset"] = 0.toString()
        dataMap["send_total_count"] = 1.toString()
        dataMap["status"] = 1.toString()
        dataMap["include_me"] = 1.toString()

        RetrofitManager.getInstance()?.getDeveloperUserAccounts(dataMap,
            object : ICallback<DeveloperUserAccountsResponseModel?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DeveloperUserAccountsResponseModel?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            context, context.getString(R.string.error), error.toString()
                        )
                        return
                    }
                    if (response?.isSuccessful == true) {
                        if (response.body()?.data != null) {
                            val userModels = response.body()?.data?.userModels
                            if (!userModels.isNullOrEmpty()) {
                                setupUsersView(userModels)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Making llUsers visible is also what turns on the mandatory-user check in generateSPA.
     */
    private fun setupUsersView(userModels: List<UserModel>?) {
        llUsers?.visibility = View.VISIBLE
        tvRadioGroupTitle?.text = context.getString(R.string.developer_user_mandatory)
        rvUsers?.layoutManager = LinearLayoutManager(context)
        rvUsers?.adapter = DevGenerateSPAUsersAdapter(userModels ?: ArrayList(), selectedUsers)
    }

    private fun generateOTP() {
        // An empty date text blocks the request. This can happen when regenerating a sale whose
        // otp_date is null.
        if (tvSetOptionDate?.text.isNullOrEmpty()) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(R.string.please_select, context.getString(R.string.set_option_date))
            )
            return
        }
        ProgressDialogUtil.show(context)
        // Parses the dd/MM/yyyy text and reformats it as yyyy-MM-dd with the time fixed at
        // 12:00:00.
        val optionDate = tvSetOptionDate?.text?.toString()?.getDate("dd/MM/yyyy", "yyyy-MM-dd 12:00:00")
        RetrofitManager.getInstance()?.generateOTP(saleId = selectedSaleModel?.id,
            sendEmail = sendEmail?.isChecked == true,
            otpDate = optionDate,
            documentId = selectedDocumentId,
            regenerate = regenerate,
            object : ICallback<GenerateOTPResponseModel?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<GenerateOTPResponseModel?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    // Only success is handled. On failure the progress hides and this dialog stays
                    // open for another try.
                    if (response?.isSuccessful == true) {
                        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                            context.getString(R.string.success),
                            context.getString(R.string.option_to_purchase_is_generated),
                            { _, _ ->
                                setOnDismissListener(null)
                                dismiss()
                                iApiCallback?.onSuccess(response.body()?.data)
                            },
                            { _, _ ->
                                setOnDismissListener(null)
                                dismiss()
                                iApiCallback?.onSuccess(null)
                            },
                            R.string.print,
                            R.string.ok,
                            false
                        )
                    }
                }
            })
    }

    /**
     * Same date check as generateOTP, plus a user check that applies only when the users list is
     * visible. If loading the accounts failed, SPA generation goes ahead with an empty user list.
     */
    private fun generateSPA() {
        if (tvSetOptionDate?.text.isNullOrEmpty()) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(R.string.please_select, context.getString(R.string.set_option_date))
            )
            return
        } else if (selectedUsers.isEmpty() && llUsers?.visibility == View.VISIBLE) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(R.string.please_select, tvRadioGroupTitle?.text?.toString())
            )
            return
        }
        ProgressDialogUtil.show(context)
        // Same conversion as in generateOTP: dd/MM/yyyy text becomes yyyy-MM-dd with the time
        // fixed at 12:00:00.
        val optionDate = tvSetOptionDate?.text?.toString()?.getDate("dd/MM/yyyy", "yyyy-MM-dd 12:00:00")
        RetrofitManager.getInstance()?.generateSPA(saleId = selectedSaleModel?.id,
            sendEmail = sendEmail?.isChecked == true,
            otpDate = optionDate,
            documentId = selectedDocumentId,
            developerUserIds = selectedUsers,
            regenerate = regenerate,
            object : ICallback<GenerateOTPResponseModel?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<GenerateOTPResponseModel?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    // Success offers only OK, which clears the dismiss listener and reports
                    // onSuccess(null). A failure leaves the dialog open.
                    if (response?.isSuccessful == true) {
                        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                            context.getString(R.string.success),
                            context.getString(R.string.spa_is_generated),
                            { _, _ ->
                                setOnDismissListener(null)
                                dismiss()
                                iApiCallback?.onSuccess(null)
                            },
                            null,
                            R.string.ok,
                            null,
                            false
                        )
                    }
                }
            })
    }

    private fun startPingTimer() {
        if (timer == null) {
            // A Long.MAX_VALUE duration with 4000 ms ticks makes the timer run until it is
            // cancelled. The first ping comes from the first tick.
            timer = object : CountDownTimer(Long.MAX_VALUE, 4000) {

                override fun onTick(millisUntilFinished: Long) {
                    if (isShowing) {
                        pingLockCall()
                    } else {
                        stopPingTimer()
                    }
                }

                override fun onFinish() {
                    // Clears the field so a later startPingTimer can create a new timer.
                    timer = null
                }
            }.start()
        }
    }

    /**
     * Public so that callers can stop pinging too. Nulling the field lets startPingTimer create a
     * fresh timer later.
     */
    fun stopPingTimer() {
        timer?.cancel()
        timer = null
    }
}
