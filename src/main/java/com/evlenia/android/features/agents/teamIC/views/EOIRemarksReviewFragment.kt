/*
 * Lets a reviewer accept, reject or return a booking that is either an EOI or a sale, and shows
 * the agent's remarks plus, for sales, a panel of question answers. onCreate reads two flags from
 * the arguments. onViewCreated then fills in the remarks, wires each button to a confirmation
 * dialog, loads the questions and finally adjusts which buttons are visible. Accepting a sale
 * validates the question panel, may post its answers, and then sets the sale status to verified.
 * EOI accept and reject go through CounterBookingManager, and the successful paths end in
 * finishAndClearActivity.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.buyerperticulars.views.OtherDetailsView
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

import retrofit2.Response

/**
 * Every action reads the sale id, EOI id or property from the inherited booking at the moment it
 * runs rather than caching them, so the calls see whatever booking holds then.
 */
class EOIRemarksReviewFragment : BookingBaseFragment() {

    private var btnAccept: Button? = null
    private var btnReject: Button? = null
    private var btnReturn: Button? = null
    private var etRemarks: AnyEditTextView? = null
    private var tvAgentRemarks: AnyTextView? = null

    private var otherDetailsContainerView: LinearLayout? = null
    private var otherDetailsView: OtherDetailsView? = null
    /**
     * When true, the question panel is hidden and only one action button stays visible; the value
     * comes from the arguments key shown in onCreate.
     */
    private var isStandAlone: Boolean = false
    /**
     * Consulted only when isStandAlone is true, to choose Return over Reject as the single visible
     * button.
     */
    private var isForReturn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both flags stay false, so the fragment behaves as the full review
        // screen.
        arguments?.let { bundle ->
            isStandAlone = bundle.getBoolean("extra_asset_id_string", false)
            isForReturn = bundle.getBoolean("EXTRA_ASSET", false)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_eoi_remarks_review, container, false)
        btnAccept = view.findViewById(R.id.btnAccept)
        btnReturn = view.findViewById(R.id.btnReturn)
        btnReject = view.findViewById(R.id.btnReject)
        etRemarks = view.findViewById(R.id.etRemarks)
        tvAgentRemarks = view.findViewById(R.id.tvAgentRemarks)

        otherDetailsContainerView = view.findViewById(R.id.otherDetailsContainerView)
        otherDetailsView = view.findViewById(R.id.otherDetailsView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remark shown depends on the booking type. A null booking takes the sale branch, and
        // a missing remark falls back to the "none" string.
        if (booking?.isEoi() == true) {
            tvAgentRemarks?.text = booking?.eoi?.remarks ?: getString(R.string.none)
        } else {
            tvAgentRemarks?.text = booking?.sale?.sale?.remarks ?: getString(R.string.none)
        }

        btnAccept?.setOnClickListener {
                if (booking?.isSale() == true) {
                    // validateFields may return null or a map. Only an "error" entry stops the
                    // flow, so a non-empty map without that key still goes on to the confirmation
                    // dialog.
                    otherDetailsView!!.validateFields()?.let { responses ->
                        if (responses.isNotEmpty()) {
                            responses["error"]?.let { msg ->
                                Util.showAlertMessage(
                                    requireContext(), getString(R.string.warning), msg
                                )
                                // Leaves the click listener before any dialog is shown, so an
                                // invalid sale can never reach postQuestionsDataAndUpdateStatus.
                                return@setOnClickListener
                            }
                        }
                    }
                }

            // Sales get a plain confirmation. EOIs ask the reviewer to confirm the AML/CFT report
            // before the status is set to VERIFIED.
            if (booking?.isSale() == true) {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context = context,
                    title = getString(R.string.accept),
                    msg = getString(R.string.do_you_want_to_accept_this_application),
                    positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                        postQuestionsDataAndUpdateStatus()
                    },
                    negativeClickListener = null,
                    positiveResourceId = R.string.accept,
                    negativeResourceId = R.string.cancel
                )
            } else {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context = context,
                    title = getString(R.string.accept),
                    msg = getString(R.string.please_confirm_that_you_have_read_the_aml_cft_report_do_you_really_want_to_accept_this_eoi),
                    positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                        updateEoiStatusAndRemarks(
                            eoiStatus = EOIStatus.VERIFIED,
                            remarks = etRemarks?.text?.toString()
                        )
                    },
                    negativeClickListener = null,
                    positiveResourceId = R.string.accept,
                    negativeResourceId = R.string.cancel
                )
            }
        }

        btnReturn?.setOnClickListener {
            // Both title and message depend on isStandAlone. The standalone wording warns that the
            // booking must restart and the buyer must sign again.
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context = context,
                title = getString(if (isStandAlone) R.string.warning else R.string.return_for_amendments),
                msg = getString(if (isStandAlone) R.string.your_buyer_have_not_signed_or_completed_the_signing_process_if_you_return_now_your_agent_ic_will_need_to_start_the_booking_process_again_and_buyer_will_need_to_re_sign_all_the_documents_are_you_sure_you_want_to_proceed else R.string.do_you_really_want_to_return_this_application),
                positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                    ProgressDialogUtil.show(context)
                    // Sends the sale id and remarks. No question answers are posted on this path.
                    BookingManager.shared()?.returnSale(
                        booking?.sale?.sale?.id,
                        etRemarks?.text?.toString(),
                        object : ICallback<JsonObject> {
                            override fun onComplete(
                                error: Error?,
                                response: Response<BasicResponseModel<JsonObject>>?
                            ) {
                                ProgressDialogUtil.hide()
                                // On error the progress dialog is hidden and the screen stays
                                // open; no message is shown here.
                                if (error == null)
                                    finishAndClearActivity()
                            }
                        }
                    )
                },
                negativeClickListener = null,
                positiveResourceId = R.string.return_text,
                negativeResourceId = R.string.cancel
            )
        }

        btnReject?.setOnClickListener {
            if (booking?.isSale() == true) {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context = context,
                    title = getString(R.string.reject),
                    msg = getString(R.string.do_you_want_to_reject_this_application),
                    positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                        ProgressDialogUtil.show(context)
                        // Uses the same call as accepting a sale, but with the REJECTED status.
                        // Question answers are neither validated nor posted.
                        BookingManager.shared()?.updateSaleStatus(
                            booking?.sale?.sale?.id,
                            SaleStatus.REJECTED.status,
                            etRemarks?.text?.toString(),
                            object : ICallback<JsonObject> {
                                override fun onComplete(
                                    error: Error?,
                                    response: Response<BasicResponseModel<JsonObject>>?
                                ) {
                                    ProgressDialogUtil.hide()
                                    if (error == null)
                                        finishAndClearActivity()
                                }
                            }
                        )
                    },
                    negativeClickListener = null,
                    positiveResourceId = R.string.reject,
                    negativeResourceId = R.string.cancel
                )
            } else {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context = context,
                    title = getString(R.string.reject),
                    msg = getString(R.string.do_you_really_want_to_reject_this_eoi),
                    positiveClickListener = DialogInterface.OnClickListener { _, _ ->
                        updateEoiStatusAndRemarks(
                            eoiStatus = EOIStatus.REJECTED,
                            remarks = etRemarks?.text?.toString()
                        )
                    },
                    negativeClickListener = null,
                    positiveResourceId = R.string.reject,
                    negativeResourceId = R.string.cancel
                )
            }
        }
        // loadQuestionsData runs before the standalone block, so that block's hiding of the
        // question panel always wins.
        loadQuestionsData()
        // Only sales force Return to be visible here. For an EOI, Return keeps the visibility it
        // was inflated with unless the standalone block changes it.
        if (booking?.isSale() == true)
            btnReturn?.visibility = View.VISIBLE

        // Hides every button, then shows exactly one: Return when isForReturn is true, otherwise
        // Reject. Accept is never visible in standalone mode.
        if (isStandAlone) {
            btnAccept?.visibility = View.GONE
            btnReject?.visibility = View.GONE
            btnReturn?.visibility = View.GONE
            otherDetailsContainerView?.visibility = View.GONE
            if(isForReturn)
                btnReturn?.visibility = View.VISIBLE
            else
                btnReject?.visibility = View.VISIBLE
        }
    }

    /**
     * The panel's visibility tells this method whether questions were loaded. For example, a
     * property with no active questions leaves the panel GONE, so the status is updated straight
     * away without posting answers.
     */
    private fun postQuestionsDataAndUpdateStatus() {
        if (otherDetailsContainerView?.visibility == View.VISIBLE) {
            ProgressDialogUtil.show(context)
            RetrofitManager.getInstance()!!
                .updateSaleQuestionAnswers(
                    booking?.sale?.sale?.id, "30",
                    otherDetailsView?.getQuestionAnswerJson(), object : ICallback<JsonObject?> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<JsonObject?>>?
                        ) {
                            ProgressDialogUtil.hide()
                            // Continues only when the response is an HTTP success and has a body.
                            // Otherwise an error dialog is shown and the sale status is left
                            // unchanged.
                            if (response?.isSuccessful == true && response.body() != null) {
                                updateSaleStatus()
                                return
                            }
                            DialogUtils.showDialog(
                                context = context!!,
                                title = getString(R.string.error),
                                msg = getString(R.string.add_sale_question_failed),
                                clickListener = DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                }
                            )
                        }
                    })
        } else
            updateSaleStatus()
    }

    /**
     * Sets the sale to VERIFIED with the current remarks and shows its own progress dialog. On
     * success it finishes the activity; on error the screen stays open.
     */
    private fun updateSaleStatus() {
        ProgressDialogUtil.show(context)
        BookingManager.shared()?.updateSaleStatus(
            booking?.sale?.sale?.id,
            SaleStatus.VERIFIED.status,
            etRemarks?.text?.toString(),
            object : ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (error == null)
                        finishAndClearActivity()
                }
            }
        )
    }

    /**
     * Decides whether the question panel is shown and, if so, prefills it with the sale's saved
     * answers, keyed by question id.
     */
    private fun loadQuestionsData() {
        otherDetailsContainerView?.visibility = View.GONE
        if (booking?.isSale() == true && !isStandAlone) {
            // Only active questions of entity type 30 are shown
            val list = booking?.property?.propertyQuestions?.filter {
                it.isActive == 1 && it.entityType == 30 }

            // A null or empty filtered list hides the panel and returns before setViews, so the
            // panel stays empty.
            if (list.isNullOrEmpty()) {
                otherDetailsContainerView?.visibility = View.GONE
                return
            } else {
                otherDetailsContainerView?.visibility = View.VISIBLE
            }

            val questionAnswerMap = HashMap<String, String>()
            val questionAnswers = booking?.sale?.sale?.questionAnswers
            if (!questionAnswers.isNullOrEmpty()) {
                questionAnswers.forEach {
                    // Each saved answer is matched to the first active question with the same
                    // non-null code. For example, question id 7 with code "A" and a saved answer
                    // coded "A" with text "Yes" gives map["7"] = "Yes". Answers with empty text
                    // are skipped, and a later answer with the same code overwrites an earlier
                    // one.
                    list.firstOrNull { question ->
                        question.code != null
                                && question.code == it.code
                    }?.let { question ->
                        if (!it.answerText.isNullOrEmpty())
                            questionAnswerMap[question.id.toString()] = it.answerText!!
                    }
                }
            }
            // Passes the property, the values 30 and 20, and the prefilled map. The other
            // arguments are null.
            otherDetailsView?.setViews(booking?.property, null, 30, null, 20, questionAnswerMap, booking = booking)
        } else
            otherDetailsContainerView?.visibility = View.GONE
    }

    private fun updateEoiStatusAndRemarks(
        eoiStatus: EOIStatus,
        remarks: String?
    ) {
        // The EOI id is stringified from the booking and becomes "-1" when the booking is null.
        // resolveConflict defaults to false.
        CounterBookingManager.updateEOIStatus(
            eoiId = booking?.let { it.eoiId.toString() } ?: "-1", propertyId = booking?.property?.id,
            status = eoiStatus.status, remarks, booking?.resolveConflict ?: false,
            object : ICallback<EOIResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<EOIResponseModel>>?
                ) {
                    // Success here means a non-null data payload, not just the absence of an
                    // error. Otherwise an alert shows the error's text or a generic message, and
                    // the screen stays open.
                    if (response?.body()?.data != null)
                        finishAndClearActivity()
                    else
                        Util.showAlertMessage(
                            context = context!!,
                            getString(R.string.error), error?.toString()
                                ?: getString(R.string.some_error_msg)
                        )
                    // Runs after either branch. This path itself never shows the progress dialog.
                    ProgressDialogUtil.hide()
                }
            })
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.CONFIRMATION
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    /**
     * The back button in the title bar finishes the activity without setting the result code that
     * finishAndClearActivity sets.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                activity?.let { it.finish() }
            }
        }
    }

    /**
     * Sets result code 1005 before finishing. The caller therefore receives it only after a
     * completed accept, reject or return, not after the back button.
     */
    internal fun finishAndClearActivity() {
        activity?.setResult(1005)
        activity?.finish()
    }

    /**
     * Returns false for every item, so menu selections are not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        /**
         * No arguments are attached, so both flags stay false unless the caller sets arguments
         * itself.
         */
        fun newInstance(): EOIRemarksReviewFragment {
            return EOIRemarksReviewFragment()
        }
    }
}
