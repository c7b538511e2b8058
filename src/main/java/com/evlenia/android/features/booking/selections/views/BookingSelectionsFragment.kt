/*
 * Runs the selections step of a sale booking. It filters the booking's property selections down to
 * those that apply to the sale's unit, shows them in a list and collects answers through the
 * ISelectionsQuestionsListener callbacks. Answers are kept in questionAnswer, keyed by selection
 * id as a string, and checkbox answers are stored there as a JSON array built from
 * multipleQuestionAnswer; per-selection skip flags are kept in skipSelection, and both maps are
 * handed to the adapter. A child selection is displayed only while its parent's answer matches its
 * parent_selection_answer, so answering a parent rebuilds the displayed list. On proceedNext the
 * answers are validated and posted, and the selection payment data is fetched before the base
 * class advances; a resumed booking loads its saved sale selections and payment data and then
 * advances the same way.
 */
package com.evlenia.android.features.booking.selections.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.manager.BookingSale
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.selections.adapters.BookingSelectionsAdapter
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyTextView
import java.io.File
import retrofit2.Response
import androidx.recyclerview.widget.RecyclerView

class BookingSelectionsFragment : BookingBaseFragment(), ISelectionsQuestionsListener {

    private var cbSkip: AppCompatCheckBox? = null
    private var rvSelections: LoadMoreRecyclerView? = null
    private var mAdapter: BookingSelectionsAdapter? = null
    private var tvSelectionsExpiredMsg: AnyTextView? = null
    private var propertySelections: List<PropertySelectionModel>? = null
    /**
     * Answer per selection id string. A missing key or null value counts as unanswered in
     * validateFields and is left out of the posted body.
     */
    private val questionAnswer = HashMap<String, String?>()
    /**
     * Skip flag per selection id string. Entries are never removed, so ids of selections that are
     * no longer displayed stay in it and count toward its size in onSkipSelectionCheckChange.
     */
    private val skipSelection = HashMap<String, Boolean>()
    /**
     * Ticked choice names for each Checkbox-type selection, keyed by the Int id; every change is
     * mirrored into questionAnswer as JSON.
     */
    private val multipleQuestionAnswer = HashMap<Int, MutableList<String>>()

    /**
     * Rebuilt in place by updateViews; the adapter is created with this same list instance.
     */
    private val selectionsToDisplay = ArrayList<PropertySelectionModel>()

    /**
     * Set just before code changes cbSkip itself, so the listener ignores that one change instead
     * of copying it onto every selection's skip flag.
     */
    private var isAuto = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finish the activity if the current booking is not a sale
        if (booking?.isSale != true) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_booking_selections, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate only asks the activity to finish, so the view is still created; returning here
        // leaves it unbound for non-sale bookings.
        if (booking?.isSale != true) {
            return
        }

        // Initialising views
        cbSkip = view.findViewById(R.id.cbSkip)
        tvSelectionsExpiredMsg = view.findViewById(R.id.tvSelectionsExpiredMsg)
        rvSelections = view.findViewById(R.id.rvSelections)

        cbSkip?.let {
            // Disabled skip check-box if the selection duration is expired against the project
            it.isEnabled = !(booking?.property?.isProjectSelectionExpired() ?: false)
        }

        // Handling the ui based on the above condition
        if (cbSkip?.isEnabled == true) {
            tvSelectionsExpiredMsg?.visibility = View.GONE
        } else {
            tvSelectionsExpiredMsg?.visibility = View.VISIBLE
        }

        // When selections are required during booking, the global skip box is hidden and no
        // listener is attached, so no selection can be skipped through it.
        if (booking?.property?.isProjectSelectionRequiredDuringBooking == true) {
            cbSkip?.visibility = View.GONE
        } else {
            cbSkip?.visibility = View.VISIBLE
            // A user tick or untick is copied onto the skip flag of every displayed selection, and
            // then the rows are redrawn.
            cbSkip?.setOnCheckedChangeListener { _, isChecked ->
                if (isAuto) {
                    isAuto = false
                    return@setOnCheckedChangeListener
                }
                selectionsToDisplay.forEach { selection ->
                    skipSelection[selection.id.toString()] = isChecked
                }
                // RecyclerView throws if notified while it is computing layout; in that case, or
                // while scrolling, the rows are not refreshed for this change.
                if (rvSelections?.isComputingLayout == false && rvSelections?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter?.notifyDataSetChanged();
                }
            }
        }

        // SetUp LayoutManager
        val llManager = LinearLayoutManager(context)
        llManager.orientation = LinearLayoutManager.VERTICAL
        rvSelections?.layoutManager = llManager

        if (booking?.isSale == true) {
            // Starting Timer
            startTimer(booking?.sessionRemainingTimeInMillis ?: 0)
        }

        setViews()

        // A resumed booking loads the saved selections, which leads to getSelectionPaymentData
        // and, on success, moves past this step.
        if (booking?.shouldResumeBooking == true) {
            getSaleSelections(booking?.sale?.sale?.id ?: 0)
        }

    }

    /**
     * The cached file name comes from selection.file_uri, not from the secure URL. A cached file
     * is opened directly; otherwise the file is downloaded first. Nothing happens if the response
     * has no URL or the selection has no file_uri.
     */
    private fun downloadAndShowPDFFile(selection: PropertySelectionModel) {
        RetrofitManager.getInstance()!!.getSecureLinkForDoc(AssetModelType.PROPERTY_SELECTIONS_DOCUMENT, selection.id,object : ICallback<BKSecureDocumentModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?) {
                response?.body()?.data?.url?.let { url ->
                    if (selection.file_uri == null) return
                    val fileName = Util.getFileNamefromUrl(selection.file_uri!!)
                    mainActivity!!.let {
                        val file = Util.storeDownloadedFiles(it,fileName)
                        if (!file.exists()) {
                            downloadAndShowData(url, file)
                        } else {
                            Util.showPDFFile(it,file)
                        }
                    }
                }
            }

        })
    }


    /**
     * Does nothing if storage permission is not granted. The progress dialog is hidden in both the
     * success and the failure callback.
     */
    fun downloadAndShowData(url: String, file: File) {
        this.requireActivity().let {
            if (Util.isStoragePermissionGranted(it)) {
                ProgressDialogUtil.show(context)

                val retrofitManagerInstance = RetrofitManager.getInstance()
                retrofitManagerInstance?.let { retrofitManager ->
                    retrofitManager.downloadFileWithDynamicUrlSync(url, file.absolutePath, object : IApiCallback {

                        override fun onSuccess(response: Any?) {
                            ProgressDialogUtil.hide()
                            Util.showPDFFile(mainActivity!!,file)
                        }

                        override fun onFail(error: Any?) {
                            //Showing alert message here
                            ProgressDialogUtil.hide()
                            Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.some_error_msg))
                        }

                    })
                }
            }
        }
    }

    /**
     * Throws if booking is null or not a BookingSale.
     */
    private val sale: BookingSale
        get() = booking as BookingSale

    fun setViews() {
        // Filter Selections which are active
        propertySelections = booking?.selections
            ?.filter {
                // Keeps only active selections with phase_ind null or 20 whose units list is null,
                // empty or contains the sale's unit. For example, units [5, 7] keeps the selection
                // for unit 7 and drops it for unit 9.
                it.is_active == 1
                        && (it.phase_ind == null || it.phase_ind == 20)
                        && ((it.units?.isEmpty() ?: true) || (it.units?.contains(sale.saleUnitId) ?: true))
            }
            ?.sortedBy { it.order }

        // Set Selections Default Value
        propertySelections?.let {
            for (selection in it) {
                // Selections with id 0 receive no default answer.
                if (selection.id == 0) continue
                for (item in selection.choices) {
                    if (item.isDefaultChoice) {
                        // Every default choice of a Checkbox selection is added to its list. For
                        // other types each default overwrites the previous one, so the last
                        // default wins.
                        if (selection.type == PropertySelectionModel.PropertySelectionType.Checkbox) {
                            checkAndUpdateMultipleAnswerData((item.name ?: ""), selection, true)
                        } else {
                            questionAnswer.put(selection.id.toString(), item.name)
                        }
                    }
                }
            }
        }

        updateViews()
    }

    private fun updateViews() {
        selectionsToDisplay.clear()
        propertySelections?.let {
            for (selection in it) {
                // Check parent id is null OR not
                if (selection.parent_selection_id == null || selection.parent_selection_id == 0) {
                    // Parent selection
                    selectionsToDisplay.add(selection)
                } else {
                    // Child Selection (Check the user answer against the parent selection answer)
                    if (questionAnswer.get(selection.parent_selection_id.toString()).equals(selection.parent_selection_answer, true)) {
                        selectionsToDisplay.add(selection)
                    }
                }
            }
        }

        // When nothing is displayed, the expired-message view is reused to tell the user to
        // proceed, and the skip box is hidden.
        if (selectionsToDisplay.size > 0) {
            if (mAdapter == null) {
                // Create new adapter instance
                mAdapter = BookingSelectionsAdapter(selectionsToDisplay, this, questionAnswer, skipSelection, booking?.property, booking?.property?.isProjectSelectionExpired()?: false, booking?.property?.isProjectSelectionRequiredDuringBooking?:false)
                rvSelections?.adapter = mAdapter
            } else {
                // Just update the data set
                mAdapter?.updateData(selectionsToDisplay, booking?.property)
            }
        } else {
            tvSelectionsExpiredMsg?.visibility = View.VISIBLE
            tvSelectionsExpiredMsg?.text = getString(R.string.no_selections_available_against_this_unit_please_proceed_next)
            cbSkip?.visibility = View.GONE
        }
    }

    // ############## //
    // Proceed Next
    // ############## //
    override fun proceedNext() {
        val errorMessage = validateFields()
        // validateFields returns an empty string when every required displayed selection is
        // answered or skipped.
        if (errorMessage.isNotEmpty()) {
            Util.showAlertMessage(requireContext(), getString(R.string.incomplete_parameters), errorMessage)
        } else {
            // Without a sale id in saleData, nothing is posted and the user stays on this step.
            sale.saleData?.sale?.id?.let {
                postSelectionData(it)
            }
        }

    }

    /**
     * Sends params["body"] as a list of [id, answer] pairs over the displayed selections. A
     * skipped selection is sent with an empty answer, and an unskipped, unanswered one is left
     * out. For example, 3 skipped, 4 answered "Oak" and 5 unanswered gives [["3",""],["4","Oak"]].
     */
    private fun postSelectionData(saleId: Int) {

        ProgressDialogUtil.show(context)

        val params = HashMap<String, Any>()
        val bodyParams = ArrayList<Any>()
        for (selection in selectionsToDisplay) {
            if (cbSkip?.isChecked ?: false || skipSelection.get(selection.id.toString()) == true) {
                bodyParams.add(arrayListOf(selection.id.toString(), ""))
            } else if (questionAnswer.get(selection.id.toString()) != null) {
                bodyParams.add(arrayListOf(selection.id.toString(), questionAnswer.get(selection.id.toString()).orEmpty()))
            }
        }
        params.put("body", bodyParams)

        val retrofitManagerInstance = RetrofitManager.getInstance()
        retrofitManagerInstance?.let {
            it.postSaleSelections(saleId, params, object : ICallback<DeepLinkSelectionsModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSelectionsModel>>?) {
                    // On success the dialog stays up, because getSelectionPaymentData hides it. On
                    // failure it is hidden with no message shown.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        // An empty list replaces the stored sale selections when the response
                        // carries none.
                        booking?.saleSelections = response.body()?.data?.saleSelection ?: arrayListOf()
                        getSelectionPaymentData(saleId)
                    } else {
                        ProgressDialogUtil.hide()
                    }
                }
            })
        }

    }

    private fun getSelectionPaymentData(saleId: Int) {
        booking?.getSelectionPaymentData(saleId, object : ICallback<SaleSelectionPaymentDataModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?) {
                // The dialog is hidden either way; on failure the user stays on this screen.
                ProgressDialogUtil.hide()
                if (response != null && response.isSuccessful && response.body() != null) {
                    proceedToNextStep()

                }
            }
        })
    }

    /**
     * Shows its own progress dialog and hides it before chaining to getSelectionPaymentData, which
     * runs without one.
     */
    private fun getSaleSelections(saleId: Int) {
        ProgressDialogUtil.show(context)
        BookingManager.shared()?.getSaleSelections(saleId, object : ICallback<DeepLinkSelectionsModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSelectionsModel>>?) {
                ProgressDialogUtil.hide()
                // Only an error carrying an exception is reported.
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error!!.toString())
                } else {
                    // Both saleSelection and selections must be present; otherwise nothing further
                    // happens and the user stays on this screen.
                    response?.body()?.data?.saleSelection?.let { saleSelections ->
                        response?.body()?.data?.selections?.let { selections ->
                            booking?.saleSelections = saleSelections
                            getSelectionPaymentData(saleId)
                        }
                    }
                }
            }
        })
    }

    /**
     * Calls the base implementation directly, skipping this class's validation and posting.
     */
    private fun proceedToNextStep() {
        super.proceedNext()
    }

    // ############## //
    // Validate Fields
    // ############## //
    private fun validateFields(): String {
        val errorMessages = StringBuilder("")
        selectionsToDisplay.forEachIndexed { index, propertySelection ->
            if ((!(cbSkip?.isChecked ?: false) && skipSelection[propertySelection.id.toString()] != true) || booking?.property == null || booking?.property?.isProjectSelectionRequiredDuringBooking == true) {
                // Only selections with is_required == 1 produce an error.
                if (questionAnswer[propertySelection.id.toString()] == null && propertySelection.is_required == 1) {
                    if (errorMessages.isEmpty()) {
                        errorMessages.append(resources.getString(R.string.please_select_the_selection_no_s, (index + 1).toString()))
                    } else {
                        errorMessages.append(", " + (index + 1))
                    }
                }
            }
        }
        return errorMessages.toString()
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.SELECTIONS
    }


    /**
     * The single-answer callbacks below all store the value as given, replacing any earlier
     * answer. A rebuild then shows or hides the children of this selection.
     */
    override fun onTextChange(text: String, selection: PropertySelectionModel) {
        // Update selected text
        questionAnswer[selection.id.toString()] = text
        // Update the child selection if any
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onCheckedChanged(view: SelectionsSwitchYesNoView, checked: String, selection: PropertySelectionModel) {
        // Update selected text
        questionAnswer[selection.id.toString()] = checked
        // Update the child selection if any
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onCheckedChanged(view: SelectionsSwitchYesNoNAView, checked: String, selection: PropertySelectionModel) {
        // Update selected text
        questionAnswer[selection.id.toString()] = checked
        // Update the child selection if any
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onItemSelected(text: String, selection: PropertySelectionModel) {
        // Update selected text
        questionAnswer[selection.id.toString()] = text
        // Update the child selection if any
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onCheckChange(view: RadioButton, text: String, selection: PropertySelectionModel) {
        // Update selected text
        questionAnswer[selection.id.toString()] = text
        // Update the child selection if any
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    /**
     * Checkbox answers go through the list in multipleQuestionAnswer instead of being stored
     * directly.
     */
    override fun onCheckChange(view: CheckBox, text: String, selection: PropertySelectionModel, isChecked: Boolean) {
        checkAndUpdateMultipleAnswerData(text, selection, isChecked)
    }

    override fun onShowPdfClick(view: View,selection: PropertySelectionModel) {
        downloadAndShowPDFFile(selection)
    }

    /**
     * Keeps the global box in step with the per-selection flags. With 3 selections displayed and
     * all three flags true, the box is ticked, and isAuto stops the listener from reapplying the
     * tick. If the box is ticked and any flag is false, it is unticked, and the individual flags
     * stay as they are.
     */
    override fun onSkipSelectionCheckChange(view: View, selection: PropertySelectionModel, isChecked: Boolean) {
        skipSelection[selection.id.toString()] = isChecked
        if (cbSkip?.isChecked == false) {
            // isAuto takes the same condition as the next line, so it is true exactly when that
            // assignment ticks the box and fires the listener.
            isAuto = skipSelection.size == selectionsToDisplay.size && skipSelection.containsValue(false).not()
            cbSkip?.isChecked = skipSelection.size == selectionsToDisplay.size && skipSelection.containsValue(false).not()
        } else if (skipSelection.size != selectionsToDisplay.size || skipSelection.containsValue(false)) {
            isAuto = true
            cbSkip?.isChecked = false
        }
    }

    private fun checkChildQuestionsAndUpdateViews(id: Int) {
        // Looks only at the filtered selections, and rebuilds only when at least one of them names
        // this id as its parent.
        val childSelections = propertySelections?.filter { it.parent_selection_id != null && id == it.parent_selection_id }
        if(childSelections.isNullOrEmpty().not()) {
            updateViews()
        }
    }

    /**
     * Ticking "Oak" and then "Ash" stores ["Oak","Ash"] as the answer. Unticking a name that has
     * no list yet changes nothing, apart from the child check at the end.
     */
    private fun checkAndUpdateMultipleAnswerData(text: String, selection: PropertySelectionModel, isChecked: Boolean) {
        if (isChecked) {
            val questionAnswerList = multipleQuestionAnswer.get(selection.id) ?: mutableListOf()
            if (!questionAnswerList.contains(text)) questionAnswerList.add(text)
            questionAnswer[selection.id.toString()] = Gson().toJson(questionAnswerList)
            multipleQuestionAnswer[selection.id] = questionAnswerList
        } else {
            multipleQuestionAnswer.get(selection.id)?.let {
                it.remove(text)
                // A name is listed once however often its box reports a tick (a redrawn row
                // ticks its boxes again), so unticking removes it.
                if (it.size > 0) {
                    questionAnswer[selection.id.toString()] = Gson().toJson(it)
                } else {
                    // When no names are left, the answer is cleared, so the selection counts as
                    // unanswered in validation and is left out of the post.
                    questionAnswer["${selection.id}"] = null
                }
            }
        }
        // Check child selection if any and update view
        checkChildQuestionsAndUpdateViews(selection.id)
    }
}
