/*
 * A dialog that lets the user send a developer sale back for amendments, either to booking or to
 * Team IC, with optional remarks. onCreate inflates the view binding and then calls onBind, which
 * wires the two radio buttons to a shared note text, Cancel to dismiss and Return to the manager's
 * returnDevSale request. The request's callback hides the progress dialog, then shows an alert on
 * error or reports success through iApiCallback.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DevSaleReturnForAmendmentsDialogBinding
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response

class DevSaleReturnForAmendmentsDialog(
    context: Context,
    val developerSalesManager: DeveloperSalesManager?,
    val iApiCallback: IApiCallback?
) : Dialog(context, R.style.Dialog_90) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws.
     */
    private lateinit var binding: DevSaleReturnForAmendmentsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DevSaleReturnForAmendmentsDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Must come after the binding is inflated, since every listener set up in onBind reads it.
        onBind()
    }

    fun onBind(){

        // The note stays hidden until a radio button is checked. Both listeners act only when
        // isChecked is true, so later changes just replace the text and never hide the note again.
        binding.tvReturnForBookingNote.visibility = View.GONE

        binding.rbReturnToBooking.setOnCheckedChangeListener { buttonView, isChecked -> when {

            isChecked -> {

                binding.tvReturnForBookingNote.visibility = View.VISIBLE
                binding.tvReturnForBookingNote.text = context.getText(R.string.note_please_note_in_this_case_the_buyer_will_need_to_resign_all_the_documents_and_resubmit_for_team_ic_verification)
            }
        }
        }

        binding.rbReturnToTeamIC.setOnCheckedChangeListener { buttonView, isChecked -> when {

            isChecked -> {

                binding.tvReturnForBookingNote.visibility = View.VISIBLE
                binding.tvReturnForBookingNote.text = context.getText(R.string.sale_will_be_returned_back_to_team_ic_for_any_corrections_and_resubmission)
            }

        }
        }

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnReturn.setOnClickListener { when {

            // With neither option chosen, only a toast is shown and no request is made.
            !binding.rbReturnToBooking.isChecked && !binding.rbReturnToTeamIC.isChecked -> Util.showToast(context.getString(R.string.please_select_an_option))
            else -> {

                val status = when{

                    // Booking maps to DRAFT and any other checked case to SUBMITTED, so if both
                    // buttons were ever checked, booking would win.
                    binding.rbReturnToBooking.isChecked -> SaleStatus.DRAFT.status
                    else -> SaleStatus.SUBMITTED.status
                }

                // Null when the text field holds no text. An empty string is passed on as it is.
                val comments = binding.etRemarks.text?.toString()

                ProgressDialogUtil.show(context)

                // Nothing is sent when the manager is null. The sale id comes from the manager's
                // saleModel and may itself be null.
                developerSalesManager?.returnDevSale(developerSalesManager.saleModel?.id, comments, status, object : ICallback<JsonObject>{

                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>>?
                    ) {

                        // Runs first, so the progress dialog closes on both the error path and the
                        // success path.
                        ProgressDialogUtil.hide()

                        // Any error, with or without an exception, shows the alert and stops here.
                        error?.let {

                            Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                            return
                        }

                        // Only null is passed on, so the caller gets no data from the response
                        // body.
                        iApiCallback?.onSuccess(null)
                    }
                })
            }
        } }
    }
}
