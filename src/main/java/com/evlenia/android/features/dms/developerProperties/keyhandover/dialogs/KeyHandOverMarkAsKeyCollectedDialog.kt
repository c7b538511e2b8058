/*
 * Lets the user record the date a property's keys were collected and sends it to the server as a
 * key handover status update. The date field defaults to today and is edited through a date
 * picker. Continue validates it, shows a progress indicator and calls updateKeyHandOverStatus with
 * the appointment and property ids. On a successful response a success dialog is shown, and its OK
 * button removes the dismiss listener, dismisses this dialog and reports onSuccess(null). Every
 * other dismissal, including the one from the cross, goes through the dismiss listener and reports
 * onFail(null).
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Response

class KeyHandOverMarkAsKeyCollectedDialog(
    context: Context,
    val property: Property?,
    private val keyHandOverAppointmentModel: KeyHandOverAppointmentModel?,
    val iApiCallback: IApiCallback?,
) : Dialog(context) {


    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var tvSetCollectionDate: TextView? = null
    private var btnContinue: Button? = null
    /**
     * Keeps picked dates in dd/MM/yyyy, the same form that updateStatus parses.
     */
    private val updateOptionDate = { date: Date ->
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        tvSetCollectionDate?.text = format.format(date.time)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_keyhandover_mark_as_key_collected)
        this.ivCross = findViewById(R.id.ivCross)
        this.tvTitle = findViewById(R.id.tvTitle)
        this.tvMessage = findViewById(R.id.tvMessage)
        this.tvSetCollectionDate = findViewById(R.id.tvSetCollectionDate)
        this.btnContinue = findViewById(R.id.btnContinue)

        ivCross?.setOnClickListener {
            dismiss()
        }
        btnContinue?.setOnClickListener {
            updateStatus()
        }
        Util.setDatePickerOnTouch(
            tvSetCollectionDate,
            context,
            updateOptionDate
        )
        // Today's date is set after the picker is wired, so Continue works without the user ever
        // opening the picker.
        tvSetCollectionDate?.text = Util.getCurDateStr("dd/MM/yyyy")
        // Each dismissal reports onFail(null), except the one after a successful update.
        setOnDismissListener {
            iApiCallback?.onFail(null)
        }
    }

    /**
     * Validates the date field, converts it and sends the collected status. If the field is empty,
     * it shows an error alert and makes no request.
     */
    private fun updateStatus() {
        if (tvSetCollectionDate?.text.isNullOrEmpty().not()) {
            ProgressDialogUtil.show(context)

            var date = tvSetCollectionDate?.text?.toString()?.let {
                // The output pattern fixes the time part at 12:00:00 instead of taking it from the
                // picked value.
                ExtensionMethods.getDate(it, "dd/MM/yyyy", "yyyy-MM-dd 12:00:00")
            }

            RetrofitManager.getInstance()?.updateKeyHandOverStatus(
                keyHandOverAppointmentModel?.id,
                property?.id,
                collectionDate = date,
                status = 20, // for collected.
                object : ICallback<JsonObject?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject?>>?
                    ) {
                        // The progress indicator is hidden for every outcome. When the response is
                        // missing or unsuccessful, nothing else happens and this dialog stays open
                        // so the user can retry.
                        ProgressDialogUtil.hide()
                        if (response?.isSuccessful == true) {
                            DialogUtils.showDialogWithCustomPositiveButtonName(
                                context,
                                context.getString(R.string.success),
                                context.getString(R.string.appointment_updated_successfully),
                                { o, i ->
                                    setOnDismissListener(null)
                                    // The dismiss listener was removed just before this, so this
                                    // dismissal reports only onSuccess and not onFail as well.
                                    dismiss()
                                    iApiCallback?.onSuccess(null)
                                }, R.string.ok, false
                            )
                        }
                    }
                }
            )

        } else {
            Util.showAlertMessage(
                context,
                context.getString(R.string.error),
                context.getString(R.string.please_select, context.getString(R.string.collection_date))
            )
        }
    }

}
