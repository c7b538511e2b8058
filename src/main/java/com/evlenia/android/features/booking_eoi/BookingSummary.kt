/*
 * Runs the summary step of a booking, for either an expression of interest (EOI) or a sale, and
 * submits it. onCreate builds the presenter and attaches this view, and onViewCreated wires the
 * buttons and calls presenter.init. setData fills the shared eoiListModel and then calls
 * populateData, which builds the adapter, remarks, declaration and questions. Submitting follows a
 * fixed chain: proceedNext checks the declaration, then postQuestionsDataAndUpdateStatus, then
 * checkAndPostRemarks, then submitRemarks, then the base class proceedNext. Each step starts the
 * next one only from its success callback, so a failure stops the chain where it happens.
 */
package com.evlenia.android.features.booking_eoi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentBookingSummaryBinding
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.enums.EOIStatus
import com.evlenia.android.features.agents.eoi.enums.SaleStatus
import com.evlenia.android.features.agents.eoi.models.BKQuestionAnswerData
import com.evlenia.android.features.agents.eoi.models.EOIListResponseModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

/**
 * Acts both as the presenter's view and as the adapter's edit listener, and works on the booking
 * object it inherits from BookingBaseFragment.
 */
class BookingSummary : BookingBaseFragment(), IBookingSummaryView,
    BookingSummaryAdapter.OnEditButtonClickListener {
    /**
     * Holds the full unit list from the last setData call; only its filtered subset reaches the
     * adapter and the booking.
     */
    private var mUnitsList: List<PropertyUnitModel>? = null
    private var mPropertyUnitStats: PropertyUnitsStatsModel? = null
    private lateinit var binding: FragmentBookingSummaryBinding
    private var mAdapter: BookingSummaryAdapter? = null
    private var presenter: BookingSummaryPresenter? = null
    /**
     * A single instance for the fragment's lifetime; every setData call overwrites its lists
     * before it is handed to a new adapter.
     */
    private val eoiListModel = EOIListResponseModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both RetrofitManager.getInstance() and booking must be non-null here, or the !! throws
        // before the view exists.
        presenter =
            BookingSummaryPresenter(
                RetrofitManager.getInstance()!!,
                booking!!
            )
        presenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBookingSummaryBinding.inflate(inflater, container, false)
        // The root is stored in the base class field as well as returned.
        mFragmentView = binding.root
        return mFragmentView
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.SUMMARY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup runs on every view creation, including recreation, so the new views always get
        // their listeners and the presenter is initialised again.
        binding.btnSaveDraft.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        binding.btnClose.visibility = View.GONE
        binding.otherDetailsContainerView.visibility = View.GONE
        binding.btnClose.setOnClickListener {// close bookingmode
            abort()
        }
        binding.btnUpdateOtherDetails.setOnClickListener {
            // Passing true saves only the answers and shows a success dialog instead of continuing
            // to the remarks and status update.
            postQuestionsDataAndUpdateStatus(true)
        }
        // Runs after the buttons are hidden and wired.
        presenter!!.init()
    }

    /**
     * The editable branch needs the flag and also either a DRAFT, WITHDRAWN or REJECTED EOI status
     * or a sale booking. For example, EDIT with a SUBMITTED status ends read-only with Close
     * visible.
     */
    private fun isInEoiEditMode(isInEoiEditMode: Boolean) {
        if (isInEoiEditMode && (booking?.eoi?.eoiStatus == EOIStatus.DRAFT || booking?.eoi?.eoiStatus == EOIStatus.WITHDRAWN || booking?.eoi?.eoiStatus == EOIStatus.REJECTED || booking?.isSale == true)) {
            binding.btnSaveDraft.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.VISIBLE
            binding.btnClose.visibility = View.GONE
            binding.otherDetailsView.updateReadOnly(false)

            // These listeners are set only on this branch; in the other branch the buttons stay
            // hidden, so they need none.
            binding.btnSaveDraft.setOnClickListener { showSaveDraftDialog() }
            binding.btnSubmit.setOnClickListener { proceedNext() }
        } else {
            binding.otherDetailsView.updateReadOnly(true)
            binding.btnSaveDraft.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
            binding.btnClose.visibility = View.VISIBLE
        }

        // Runs after the first block and can turn the fields editable again. An EOI in EDIT state
        // or in TEAMIC_APPLICATION_REVIEW gets editable questions and the Update button even when
        // the block above made them read-only.
        if ((booking!!.isEoi && booking!!.eoiActionState == EOIActionState.EDIT) || booking?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW) {
            binding.otherDetailsView.updateReadOnly(false)
            binding.btnUpdateOtherDetails.visibility = View.VISIBLE
        } else {
            binding.btnUpdateOtherDetails.visibility = View.GONE
        }
    }

    /**
     * Overrides the base navigation, so Submit first requires the declaration box to be ticked.
     */
    override fun proceedNext() {
        if (!binding.userDeclarationCheckbox.isChecked) {
            Util.showAlertMessage(
                requireContext(),
                null,
                resources.getString(R.string.please_accept_terms_to_submit_the_application)
            )
            return
        }

        postQuestionsDataAndUpdateStatus(false)
    }

    /**
     * Answers are saved only when loadQuestions left the container visible; otherwise the chain
     * goes straight to the remarks.
     */
    private fun postQuestionsDataAndUpdateStatus(isOnlyQuestions: Boolean) {
        if (binding.otherDetailsContainerView.visibility == View.VISIBLE) {
            // A non-null value under the "error" key blocks sending and is shown as a warning;
            // other keys do not stop the save.
            val validation = binding.otherDetailsView.validateFields()
            if (validation?.isNotEmpty() == true) {
                val error = validation["error"]
                if (error != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.warning), error)
                    return
                }
            }
            // Shown before either request; each callback hides it first thing.
            ProgressDialogUtil.show(context)
            if (booking != null && booking!!.isEoi) {
                // A missing eoiId is sent as 0.
                RetrofitManager.getInstance()?.updateEOIQuestionAnswersForBroker(
                    booking?.eoiId ?: 0,
                    binding.otherDetailsView.getQuestionAnswerJson(),
                    object : ICallback<BKQuestionAnswerData> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<BKQuestionAnswerData>>?
                        ) {
                            ProgressDialogUtil.hide()

                            // A null response, a failed HTTP status or an empty body ends the
                            // chain here, so the remarks and status are not sent.
                            if (response == null || !response.isSuccessful || response.body() == null) {
                                DialogUtils.showDialog(
                                    context!!,
                                    getString(R.string.error),
                                    getString(R.string.add_eoi_question_failed),
                                    { dialog, _ -> dialog.dismiss() }
                                )
                                return
                            }
                            // With isOnlyQuestions true the chain stops at a success dialog; with
                            // false it continues to the remarks.
                            if (isOnlyQuestions)
                                DialogUtils.showDialog(
                                    context!!,
                                    getString(R.string.success),
                                    getString(R.string.information_updated),
                                    { dialog, _ -> dialog.dismiss() }
                                )
                            else
                                checkAndPostRemarks()
                        }
                    })
            } else {
                // Sale bookings send the same answer JSON against the sale id, and the sale id may
                // be null. Failure and success handling mirror the EOI branch.
                RetrofitManager.getInstance()?.updateSaleQuestionAnswers(
                    booking?.sale?.sale?.id, "50",
                    binding.otherDetailsView.getQuestionAnswerJson(),
                    object : ICallback<JsonObject> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<JsonObject>>?
                        ) {
                            ProgressDialogUtil.hide()
                            if (response == null || !response.isSuccessful || response.body() == null) {
                                DialogUtils.showDialog(
                                    context!!,
                                    getString(R.string.error),
                                    getString(R.string.add_sale_question_failed),
                                    { dialog, _ -> dialog.dismiss() }
                                )
                                return
                            }
                            if (isOnlyQuestions)
                                DialogUtils.showDialog(
                                    context!!,
                                    getString(R.string.success),
                                    getString(R.string.information_updated),
                                    { dialog, _ -> dialog.dismiss() }
                                )
                            else checkAndPostRemarks()
                        }
                    })
            }
        } else {
            // With no questions shown there is nothing to save.
            checkAndPostRemarks()
        }
    }

    /*
    When the buyer is not present, the document signing email is sent before the remarks are submitted
     */
    fun checkAndPostRemarks() {
        // When the buyer is not present, remarks are submitted only after the signing email call
        // returns a successful response whose body reports success. Any failure hides the progress
        // dialog and shows a message.
        if (booking != null && booking!!.buyerNotPresent) {
            // If the sale id is null nothing happens at all: no request, no remarks and no
            // message.
            booking?.sale?.sale?.id?.let {
                ProgressDialogUtil.show(context)
                BookingManager.shared()
                    ?.sendDocumentSigningEmail(object : ICallback<JsonObject> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<JsonObject>>?
                        ) {
                            if (response == null || !response.isSuccessful || response.body()?.success != true) {
                                ProgressDialogUtil.hide()
                                Util.showToast(error?.toString() ?: getString(R.string.error))
                                return
                            }
                            response.body()?.run {
                                if (this.success) submitRemarks()
                            }
                        }
                    }, saleId = booking!!.sale?.sale?.id!!)
            }
        } else submitRemarks()
    }

    /**
     * The typed remarks are copied into the EOI before branching, so the EOI update sends them.
     * When the booking has no EOI, the sale update below sends null remarks.
     */
    private fun submitRemarks() {
        booking?.eoi?.let {
            it.remarks = binding.remarks.text.toString()
        }
        // canSubmitEOI decides between submitting and the "provide all required information" alert
        // below.
        if (booking != null && booking!!.isEoi && booking!!.canSubmitEOI()) {
            ProgressDialogUtil.show(context)
            booking!!.updateEoiStatusAndRemarks(
                EOIStatus.SUBMITTED.status,
                booking?.eoi?.remarks,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        ProgressDialogUtil.hide()
                        // now move to next step
                        super@BookingSummary.proceedNext()
                    }

                    override fun onFail(error: Error?) {
                        ProgressDialogUtil.hide()
                        // The failure only shows a toast; the user stays on the summary and can
                        // retry.
                        Util.showToast("$error")
                    }
                })
        } else if (booking?.isEoi == true) {
            Util.showAlertMessage(
                requireContext(),
                null,
                resources.getString(R.string.please_provide_all_required_information)
            )
        } else {
            // The sale id comes from BookingManager's current booking, not from the local booking;
            // if it is null nothing is sent.
            BookingManager.shared()?.current()?.sale?.sale?.id?.let {
                ProgressDialogUtil.show(context)
                // For example, a buyer who is not present makes the sale PENDING; otherwise it
                // becomes SUBMITTED.
                var status = SaleStatus.SUBMITTED.status
                if (booking != null && booking!!.buyerNotPresent) {
                    status = SaleStatus.PENDING.status
                }
                BookingManager.shared()?.updateSaleStatus(
                    BookingManager.shared()?.current()?.sale?.sale?.id,
                    status,
                    booking?.eoi?.remarks,
                    object : ICallback<JsonObject> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<JsonObject>>?
                        ) {
                            ProgressDialogUtil.hide()
                            // Only a null error moves on. If there is an error, the progress
                            // dialog is hidden and the user stays on this step with no message.
                            if (error == null) {
                                // The booking session is closed before moving to the next step.
                                BookingManager.shared()?.closeBookingSession()
                                // now move to next step
                                super@BookingSummary.proceedNext()
                            }
                        }
                    })
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) ProgressDialogUtil.show(context) else ProgressDialogUtil.hide()
    }

    /**
     * Stores the presenter's data, pushes the selected units and broker profiles into the booking,
     * and rebuilds the adapter's model.
     */
    override fun setData(
        units: List<PropertyUnitModel>?,
        propertyUnitsStats: PropertyUnitsStatsModel?,
        selectedUnits: MutableList<MutableList<PropertyUnitModel?>>?,
        agencies: List<AgencyModel>?,
        brokers: List<AgentModel>?
    ) {
        mUnitsList = units
        mPropertyUnitStats = propertyUnitsStats
        booking?.mTempSelectedUnits = selectedUnits
        booking?.setCompleteBrokerProfiles(brokers?.toMutableList())
        // Requires both booking and booking.eoi to be non-null, or the !! throws.
        eoiListModel.agentEoi = arrayListOf(booking!!.eoi!!)
        eoiListModel.buyers =
            ExtensionMethods.convertToArrayList(booking!!.buyers)
        eoiListModel.brokers =
            ExtensionMethods.convertToArrayList(booking?.brokers)
        eoiListModel.agencies =
            ExtensionMethods.convertToArrayList(agencies)

        // Units are kept only when their id appears in commaSeperatedTemoUnitIds, a JSON list of
        // id lists such as "[[12,34]]". Each id in it is compared whole, so an id never matches
        // inside a longer id.
        eoiListModel.units = if (mUnitsList == null) null else ExtensionMethods.convertToArrayList(
            mUnitsList!!.filter {
                booking!!.commaSeperatedTemoUnitIds.split("[", "]", ",").contains(it.id.toString())
            })

        // Writing the filtered units back to the booking lets later steps see the same list that
        // the summary shows.
        booking?.units = eoiListModel.units
        // A new vertical layout manager is set on each setData call before populateData attaches a
        // new adapter.
        val llm = LinearLayoutManager(activity as Context)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.dataRecyclerView.layoutManager = llm
        populateData()
    }

    override fun populateData() {
        // A new adapter is built on every call, and onResume refreshes whichever adapter was built
        // last.
        mAdapter = BookingSummaryAdapter(
            booking!!.property!!, eoiListModel, booking!!, this,
            mainActivity as AppCompatActivity
        )
        binding.dataRecyclerView.adapter = mAdapter

        // properties in country 36 get the developer-only remarks title
        if (booking?.property?.country == Constants.AUSTRALIA_COUNTRY_CODE) binding.remarksTitle.text =
            getString(R.string.summary_header_unit_remarks_only_to_developer) else binding.remarksTitle.text =
            getString(R.string.summary_header_unit_remarks)

        // Prefills the remarks field with any existing EOI remarks plus a trailing newline;
        // without remarks it starts empty.
        val stringBuilder = StringBuilder()
        if (booking?.eoi?.remarks?.isNotEmpty() == true) {
            stringBuilder.append(booking?.eoi?.remarks).append("\n")
        }

        binding.remarks.setText(stringBuilder)
        // Remarks can be typed only in the EDIT action state.
        binding.remarks.isEnabled =
            booking?.eoiActionState == EOIActionState.EDIT


        // The property's own declaration wins when present. Otherwise the EOI or sale wording is
        // filled with the user's display name, or "" when there is no user.
        if (booking?.isEoi == true)
            binding.userDeclarationCheckbox.text =
                booking?.property?.agentBookingDeclaration ?: String.format(
                    getText(R.string.eoi_user_declaration).toString(),
                    LoginManager.getInstance()?.userModel?.displayName ?: ""
                )
        else binding.userDeclarationCheckbox.text =
            booking?.property?.agentBookingDeclaration ?: String.format(
                getText(R.string.sale_user_declaration).toString(),
                LoginManager.getInstance()?.userModel?.displayName ?: ""
            )

        // Runs before isInEoiEditMode, so the read-only state is applied to the question views
        // that setViews has just built.
        loadQuestions()

        isInEoiEditMode(booking!!.eoiActionState == EOIActionState.EDIT)
    }

    private fun loadQuestions() {
        // Phase is 10 for EOI bookings and 20 otherwise. Active broker questions are kept when
        // their phaseType is null, 0 or equal to that phase; for example, an EOI booking drops a
        // question whose phaseType is 20.
        val phase = if (booking?.isEoi == true) 10 else 20
        val questions = booking?.property?.propertyQuestions?.filter {
            it.isActive == 1 &&
                    it.entityType == Constants.QUESTION_ENTITY_TYPE_BROKER &&
                    (it.phaseType == null || it.phaseType == 0 ||
                            it.phaseType == phase)
        }
        // The container's visibility set here is the switch that postQuestionsDataAndUpdateStatus
        // checks before saving answers.
        if (questions == null || questions.isEmpty()) {
            binding.otherDetailsContainerView.visibility = View.GONE
            return
        }
        binding.otherDetailsContainerView.visibility = View.VISIBLE
        val answersHashMap = HashMap<String, String>()

        // EOI answers are matched to questions by propertyQuestionId and sale answers by a
        // non-null code. Either way they are keyed by the question id as a string, blank answers
        // are skipped, and a later answer for the same question overwrites an earlier one.
        if (phase == 10) {
            booking?.eoi?.questionAnswer?.forEach {
                val question =
                    questions.firstOrNull { question -> question.id == it.propertyQuestionId }
                if (question != null)
                    if (!it.answerText.isNullOrEmpty())
                        answersHashMap[question.id.toString()] = it.answerText!!
            }
        } else {
            booking?.sale?.sale?.questionAnswers?.forEach {
                val question =
                    questions.firstOrNull { question -> question.code != null && question.code == it.code }
                if (question != null)
                    if (!it.answerText.isNullOrEmpty())
                        answersHashMap[question.id.toString()] = it.answerText!!
            }
        }

        binding.otherDetailsView.setViews(
            booking?.property, null, Constants.QUESTION_ENTITY_TYPE_BROKER, null, phase, answersHashMap,
            booking = booking
        )
    }

    /**
     * Finishes the host activity only while it is still attached and alive.
     */
    override fun buyerVerificationFailed(error: Error?) {
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed)
            requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so the presenter holds no reference to a destroyed view.
        presenter?.detachView()
    }

    override fun onEditClick(bookingSummaryHeaderModel: BookingSummaryHeaderModel) {
        // Tapping the header of the current step does nothing; any other route is handed to the
        // base navigation.
        if (bookingSummaryHeaderModel.route !== currentRoute()) {
            proceedNext(bookingSummaryHeaderModel.route)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the existing adapter on return to the screen; no new data is loaded.
        mAdapter?.notifyDataSetChanged()
    }
}
