/*
 * Shows the selection questions for a sale reached through a deep-link sale token, lets the main
 * buyer answer them, and then hands off to document signing. onCreate reads the token and a
 * selection type from the arguments. onViewCreated starts fetchSelectionData, which may first open
 * a verification dialog and retry, then seeds answers, renders rows and loads property details for
 * a second render. Answers live in maps that the row adapter also receives and that each listener
 * callback updates. The Next button leads through confirmation dialogs either to posting the
 * answers or straight to fetchDocumentsFromServer, whose signing screen returns under request code
 * 1005.
 */
package com.evlenia.android.features.deeplink.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.selections.adapters.BookingSelectionsAdapter
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.booking.selections.models.SaleSelectionModel.SaleSelectionStatus.DONE_SELECTION
import com.evlenia.android.features.booking.selections.views.SelectionsSwitchYesNoNAView
import com.evlenia.android.features.booking.selections.views.SelectionsSwitchYesNoView
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.evlenia.android.features.properties.models.PropertySelectionModel.PropertySelectionType
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.DeepLinkSignedDocumentDataModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.io.File
import org.json.JSONObject
import retrofit2.Response

/**
 * Receives every answer change from the row views through ISelectionsQuestionsListener, so all
 * answer state stays in this fragment's maps.
 */
class DLSelectionsFragment : BaseFragment(), ISelectionsQuestionsListener {

    /**
     * Answer per selection, keyed by the selection id as a string: plain text, a JSON array string
     * for checkbox questions, or null once every box is unticked. The map is never cleared, so
     * answers survive a refetch unless they are overwritten.
     */
    private val questionAnswer = HashMap<String, String?>()
    /**
     * Keyed by selection id string; true once the user ticks the skip box. Validation and posting
     * read it, but changing it never redraws the list.
     */
    private val skipSelection = HashMap<String, Boolean>()
    /**
     * Ticked choice names for checkbox questions, keyed by the Int id rather than the string key
     * the other maps use.
     */
    private val multipleQuestionAnswer = HashMap<Int, MutableList<String>>()

    /**
     * Active selections sorted by order; replaced on every successful fetch and used as the source
     * for each redraw.
     */
    private var propertySelections: ArrayList<PropertySelectionModel>? = null
    private var rvSelections: LoadMoreRecyclerView? = null
    private var mAdapter: BookingSelectionsAdapter? = null

    protected var mAbortButton: Button? = null
    protected var mNextButton: Button? = null
    protected var mSaveDraftButton: Button? = null

    /**
     * Refilled in place by updateViews. The same list instance goes to the adapter when it is
     * created, and later posting and validation walk only these visible rows.
     */
    private var selectionsToDisplay = ArrayList<PropertySelectionModel>()
    private var deepLinkSelectionsModel: DeepLinkSelectionsModel? = null
    private var propertyData: Property? = null
    /**
     * Sale token from the "EXTRA_ASSET" argument, or empty when it is missing; every request made
     * here sends it.
     */
    var saleToken: String = ""
    /**
     * Forwarded unchanged to the documents request and the signing screen; -1 when the
     * "EXTRA_ASSET2" argument is missing.
     */
    var selectionType: Int = -1
    private var tvTitle: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Elvis fallback also covers a fragment created without an arguments bundle.
        saleToken = arguments?.getString("EXTRA_ASSET", "") ?: ""
        selectionType = arguments?.getInt("EXTRA_ASSET2", -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_dl_selections, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle = view.findViewById(R.id.tvTitle)
        rvSelections = view.findViewById(R.id.rvSelections)

        // The layout manager is set up front; the adapter is attached only once updateViews has
        // rows to show.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvSelections?.layoutManager = layoutManager

        // false keeps the other-buyer alert quiet on the first load; only the refetch started from
        // proceedNext passes true.
        fetchSelectionData( false)

        mAbortButton = view.findViewById(R.id.bookingToolbarAbortButton)
        mNextButton = view.findViewById(R.id.bookingToolbarNextButton)
        mSaveDraftButton = view.findViewById(R.id.bookingToolbarSaveDraftButton)

        // Only Next is used on this screen.
        mAbortButton?.visibility = View.GONE
        mSaveDraftButton?.visibility = View.GONE

        mNextButton?.setOnClickListener {
            proceedNext()
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.setTxtTitle(getString(R.string.booking_selections_short_title))
        // Closes the hosting activity without setting a result, unlike the all-signed path in
        // fetchDocumentsFromServer.
        toolbar.showRightButton({
            activity?.finish()
        }, R.drawable.cross_button, -1)
    }

    /**
     * Requests a secure link for the selection's document, and continues only when both the
     * returned url and the selection's file_uri are present. The local file name comes from
     * file_uri. A file already stored under that name opens directly, and anything else is
     * downloaded first. An error response shows nothing.
     */
    private fun downloadAndShowPDFFile (selection: PropertySelectionModel) {
        RetrofitManager.getInstance()!!.getSecureLinkForDoc(AssetModelType.PROPERTY_SELECTIONS_DOCUMENT, selection.id, object : ICallback<BKSecureDocumentModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?) {
                if (response?.body()?.data?.url != null && selection.file_uri != null) {
                    val fileName = Util.getFileNamefromUrl(selection.file_uri!!)
                    val relativeUrl = response.body()?.data?.url

                    val file = Util.storeDownloadedFiles(mainActivity!!, fileName)

                    if (!file.exists()) {
                        downloadAndShowData(relativeUrl!!, file);
                    } else {
                        Util.showPDFFile(mainActivity!!, file)
                    }
                }
            }
        })
    }

    /**
     * Returns without any message when the storage permission check fails. Otherwise it downloads
     * the url into the file's path under a progress dialog, then opens the PDF or shows a generic
     * error; both outcomes hide the progress dialog first.
     */
    internal fun downloadAndShowData(url: String, file: File) {
        if (!Util.isStoragePermissionGranted(requireActivity())) {
            return
        }
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.downloadFileWithDynamicUrlSync(url, file.absolutePath, object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                ProgressDialogUtil.hide()
                Util.showPDFFile(mainActivity!!, file)
            }

            override fun onFail(obj: Any?) {
                ProgressDialogUtil.hide()
                Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.some_error_msg))
            }
        })
    }

    /**
     * showOtherBuyerAlert enables the alert for a non-main buyer whose selections are unfinished,
     * and openNext continues to documents when they are finished. authMethod is sent with the
     * request and defaults to "phone".
     */
    fun fetchSelectionData(showOtherBuyerAlert: Boolean, openNext: Boolean = false, authMethod: String = "phone") {
        ProgressDialogUtil.show(context)
        BookingManager.shared()?.getDLSelectionsData(saleToken, authMethod, object : ICallback<DeepLinkSelectionsModel?> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSelectionsModel?>>?) {
                ProgressDialogUtil.hide()
                if (error != null) {
                    // A sent verification code comes back as an error. The body's "data" object
                    // supplies the dialling prefix (default "----") and the destination (default
                    // empty) shown in the dialog. A failed verification closes the activity.
                    // Success or resend refetches with openNext forced to false, and resend also
                    // switches to the method the user picked.
                    if (Util.checkIfVerifyCodeSend(error)) {
                        val mErrorBody = error.mErrorBody
                        val jsonObject = JSONObject(mErrorBody)
                        val diallingCode = jsonObject.optJSONObject("data")?.optString("prefix_2fa","----") ?: "----"
                        val sentTo = jsonObject.optJSONObject("data")?.optString("sent_to") ?: ""
                        BookingAuthDialog(context!!, diallingCode, sentTo, authMethod, object : BookingAuthCallback {
                            override fun authFailed(error: Error?) {
                                activity?.finish()
                            }

                            override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                                fetchSelectionData(showOtherBuyerAlert, false)
                            }

                            override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
                                bookingAuthDialog.dismiss()
                                fetchSelectionData(showOtherBuyerAlert,false, authMethod)
                            }
                        }).show()
                        return
                    }
                    // Any other error is shown as an alert, and the current data and views stay as
                    // they were.
                    Util.showAlertMessage(context!!, getString(R.string.error), error.toString())
                    return
                }

                response?.body()?.data?.let {
                    deepLinkSelectionsModel = response.body()?.data
                    // Only selections with is_active equal to 1 are kept; a missing list becomes
                    // an empty ArrayList.
                    propertySelections = deepLinkSelectionsModel?.selections?.filter {
                        it.is_active == 1
                    }?.let { ExtensionMethods.convertToArrayList(it) } ?: ArrayList()

                    propertySelections?.let {
                        if (it.size > 1) {
                            // Sorts in place by ascending order, so list position, the numbering
                            // in validation messages and the property lookup all follow this
                            // order.
                            it.sortBy {
                                it.order
                            }
                        }
                    }

                    propertySelections?.forEach { propertySelectionModel ->
                        val deepLinkSaleSelectionModel = deepLinkSelectionsModel?.saleSelection?.firstOrNull {
                            it.selectionId == propertySelectionModel.id
                        }
                        if (deepLinkSaleSelectionModel != null) {
                            questionAnswer[propertySelectionModel.id.toString()] = deepLinkSaleSelectionModel.selection_answer_text
                        } else {
                            // Adding Default Answer
                            propertySelectionModel.choices.forEachIndexed { _, model ->
                                if (model.isDefaultChoice) {
                                    if (propertySelectionModel.type == PropertySelectionType.Checkbox) {
                                        checkAndUpdateMultipleAnswerData(model.name ?: "", propertySelectionModel, true)
                                    } else {
                                        questionAnswer[propertySelectionModel.id.toString()] = model.name
                                    }
                                }
                            }
                        }
                    }

                    // The title is the first buyer's data as text; with no buyers it becomes null
                    // and the view shows no text.
                    tvTitle?.text = deepLinkSelectionsModel?.saleBuyers?.firstOrNull()?.getData()?.toString()

                    // Renders now with whatever property details are held; fetchPropertyData
                    // renders again once they arrive.
                    updateViews()
                    fetchPropertyData()

                    // A non-main buyer whose sale selections are not done can only view them, and
                    // is told so only when the caller asked for the alert.
                    if (deepLinkSelectionsModel?.saleBuyers?.first()?.isMainBuyer == false
                            && deepLinkSelectionsModel?.sales?.first()?.selectionsStatus != DONE_SELECTION) {
                        if (showOtherBuyerAlert) {
                            Util.showAlertMessage(context!!, getString(R.string.error), getString(R.string.please_contact_main_buyer_to_verify_select_selections))
                        }
                    }

                    // Reached through proceedNext's refetch, which passes openNext as true, when
                    // the sale's selections are by now complete.
                    if (deepLinkSelectionsModel?.saleBuyers?.first()?.isMainBuyer == false && deepLinkSelectionsModel?.sales?.first()?.selectionsStatus == DONE_SELECTION) {
                        if (openNext) {
                            // Already done selections. Here you go with the next button click
                            fetchDocumentsFromServer()
                        }
                    }
                }
            }
        })
    }

    /**
     * Looks up the property of the first sorted selection and does nothing when no selections are
     * active. Success stores the result only when it is a Property and redraws in every case.
     * Failure just hides progress and keeps the earlier propertyData.
     */
    fun fetchPropertyData(){
        if(propertySelections != null && !propertySelections.isNullOrEmpty()){
            ProgressDialogUtil.show(context)
            val propertyId = propertySelections?.get(0)?.property_id?.toString()
            RetrofitManager.getInstance()!!.getPropertyDetail(propertyId, HashMap(), object: IApiCallback{
                override fun onSuccess(obj: Any?) {
                    ProgressDialogUtil.hide()
                    if (obj is Property){
                        propertyData = obj
                    }

                    updateViews()
                }

                override fun onFail(obj: Any?) {
                    ProgressDialogUtil.hide()
                }
            })
        }
    }

    /**
     * Top-level selections (parent_selection_id 0) are always shown. A child is shown when its
     * parent's stored answer matches parent_selection_answer, ignoring case. Example: parent 12
     * answered "yes" shows a child expecting "Yes". An unanswered parent (null) matches only a
     * null expected answer, because String?.equals treats two nulls as equal.
     */
    private fun updateViews() {
        selectionsToDisplay.clear()
        propertySelections?.forEach {
            if (it.parent_selection_id == 0) {
                selectionsToDisplay.add(it)
            } else {
                if (questionAnswer[it.parent_selection_id.toString()].equals(it.parent_selection_answer, true)) {
                    selectionsToDisplay.add(it)
                }
            }
        }

        // With nothing to show, the adapter is neither created nor updated, so the list keeps its
        // previous rows.
        if (selectionsToDisplay.size > 0) {
            if (mAdapter == null) {
                // The list is read-only unless the first buyer is flagged as main buyer; a missing
                // flag also counts as read-only. Both flags are computed only when the adapter is
                // created, so later property data changes only what updateData passes.
                val isReadOnly = !(deepLinkSelectionsModel?.saleBuyers?.first()?.isMainBuyer ?: false)
                val isSelectionMandatoryQuestin = propertyData?.isProjectSelectionRequiredDuringBooking ?: false
                mAdapter = BookingSelectionsAdapter(selectionsToDisplay, this, questionAnswer, skipSelection, propertyData, isReadOnly, isSelectionMandatoryQuestin)
                rvSelections?.adapter = mAdapter!!
            } else {
                mAdapter?.updateData(selectionsToDisplay, propertyData)
            }
        }
    }

    /**
     * A non-main buyer always gets the confirmation dialog. Confirming refetches when the sale
     * looks done, or goes to documents otherwise, and Skip always goes to documents. A main buyer
     * with finished selections goes straight to documents. Otherwise confirming posts the answers,
     * and Skip goes to documents without saving.
     */
    private fun proceedNext() {
        // Without loaded data the alert is shown and the flow stops here.
        if (deepLinkSelectionsModel == null) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.some_error_msg))
            return
        }

        // The return below keeps a non-main buyer from reaching the posting branch.
        if (deepLinkSelectionsModel?.saleBuyers?.first()?.isMainBuyer == false) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(requireContext()
                    , getString(R.string.confirmation)
                    , getString(R.string.skip_deeplink_selection_confirmation_msg)
                    , { _, _ ->
                if (deepLinkSelectionsModel?.sales?.first()?.selectionsStatus == DONE_SELECTION) {
                    // Fetch Latest Selection VAlues and if its valid normally PROCEEDS
                    // Let's re-hit the API which's write to fetch the latest data
                    fetchSelectionData(true, true)
                } else {
                    fetchDocumentsFromServer()
                }
            }
                    , { _, _ ->
                fetchDocumentsFromServer()
            }, R.string.yes_i_am_sure, R.string.skip)
            return
        }

        if (deepLinkSelectionsModel?.sales?.first()?.selectionsStatus == DONE_SELECTION) {
            fetchDocumentsFromServer()
        } else {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(requireContext()
                    , getString(R.string.confirmation)
                    , getString(R.string.skip_deeplink_selection_confirmation_msg)
                    , { _, _ ->
                postSelectionData()
            }
                    , { _, _ ->
                fetchDocumentsFromServer()
            }, R.string.yes_i_am_sure, R.string.skip)
        }
    }

    /**
     * Sends one [id, answer] pair per visible selection. A skipped selection sends an empty answer
     * even if it holds one, and an unanswered one that is not skipped is left out. Example: 5
     * skipped, 7 answered "Oak", 9 unanswered gives [["5",""],["7","Oak"]]. Documents are fetched
     * only after a successful response with a body; otherwise progress just hides.
     */
    private fun postSelectionData() {
        val validationCheck = validateFields()
        if (validationCheck.isNotEmpty()) {
            Util.showAlertMessage(requireContext(), getString(R.string.incomplete_parameters), validationCheck)
            return
        }
        ProgressDialogUtil.show(context)
        val hashMap = HashMap<String, Any>()
        val answerList = ArrayList<ArrayList<String>>()
        selectionsToDisplay.forEach { propertySelectionModel ->
            if (skipSelection[propertySelectionModel.id.toString()] == true) {
                val selectionList = ArrayList<String>()
                selectionList.add(propertySelectionModel.id.toString())
                selectionList.add("")
                answerList.add(selectionList)
            } else {
                questionAnswer[propertySelectionModel.id.toString()]?.let {
                    val selectionList = ArrayList<String>()
                    selectionList.add(propertySelectionModel.id.toString())
                    selectionList.add(it)
                    answerList.add(selectionList)
                }
            }
        }

        hashMap["body"] = answerList
        RetrofitManager.getInstance()?.postDLSelections(saleToken, hashMap, object : ICallback<JsonObject>{
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                ProgressDialogUtil.hide()
                if (response != null && response.isSuccessful && response.body() != null) {
                    fetchDocumentsFromServer()
                }
            }
        })
    }

    /**
     * Uses the first sale's id, or -1 when there is none, and always sends "phone" as the method.
     * When no documents are left to sign, it confirms, returns RESULT_OK and closes. Otherwise it
     * opens the signing screen with the id, token and type under the extras keys and request code
     * 1005. A response without data does nothing beyond hiding progress.
     */
    private fun fetchDocumentsFromServer() {
        ProgressDialogUtil.show(context)
        val id: Int = deepLinkSelectionsModel?.sales?.first()?.id ?: -1

        BookingManager.shared()?.getDLSaleBuyerData(saleToken, id, selectionType, "phone", object : ICallback<DeepLinkSignedDocumentDataModel?>{
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSignedDocumentDataModel?>>?) {
                ProgressDialogUtil.hide()
                response?.body()?.data?.let {
                    // The Elvis operator binds tighter than ==, so a missing document list counts
                    // as zero documents.
                    if (response.body()?.data?.saleDocuments?.size ?: 0 == 0) {
                        DialogUtils.showDialog(context!!
                                , ""
                                , "${getString(R.string.all_documents_are_already_signed)}"
                                , { _, _ ->
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        })

                        return
                    }

                    val hashMap = HashMap<String, Any>()
                    hashMap["EXTRA_ASSET"] = id
                    hashMap["EXTRA_ASSET2"] = saleToken
                    hashMap["EXTRA_ASSET3"] = selectionType
                    val destination = Destination("DL_DOCUMENTS_SIGNING", hashMap, 1005)

                    // Navigation needs the fragment's context to be an AppCompatActivity host.
                    NavigationManager.getInstance()?.navigateTo(destination, context as AppCompatActivity)
                }
            }
        })
    }

    /**
     * Returns an empty string when every visible required selection is answered or skipped, and
     * otherwise a message listing the positions still open.
     */
    private fun validateFields(): String {
        val stringBuilder = StringBuilder()
        selectionsToDisplay.forEachIndexed { index, propertySelectionModel ->
            if (questionAnswer[propertySelectionModel.id.toString()] == null) {
                // Required selections not marked as skipped are reported, also those whose skip
                // box was never touched. Numbers are 1-based positions in the visible list, e.g.
                // "…1, 3".
                if (propertySelectionModel.is_required == 1 && skipSelection[propertySelectionModel.id.toString()] != true) {
                    if (stringBuilder.isEmpty()) {
                        stringBuilder.append(resources.getString(R.string.please_select_the_selection_no_s, (index + 1).toString()))
                    } else {
                        stringBuilder.append(", ${index + 1}")
                    }
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * This and the other single-answer callbacks below overwrite the stored answer. The list is
     * rebuilt only when another selection depends on this one.
     */
    override fun onTextChange(text: String, selection: PropertySelectionModel) {
        questionAnswer[selection.id.toString()] = text
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onCheckedChanged(view: SelectionsSwitchYesNoView, checked: String, selection: PropertySelectionModel) {
        questionAnswer[selection.id.toString()] = checked
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onCheckedChanged(view: SelectionsSwitchYesNoNAView, checked: String, selection: PropertySelectionModel) {
        questionAnswer[selection.id.toString()] = checked
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onItemSelected(text: String, selection: PropertySelectionModel) {
        questionAnswer[selection.id.toString()] = text
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    override fun onCheckChange(view: RadioButton, text: String, selection: PropertySelectionModel) {
        questionAnswer[selection.id.toString()] = text
        checkChildQuestionsAndUpdateViews(selection.id)
    }

    /**
     * Checkbox ticks go through the list tracker so the stored answer stays a JSON array.
     */
    override fun onCheckChange(view: CheckBox, text: String, selection: PropertySelectionModel, isChecked: Boolean) {
        checkAndUpdateMultipleAnswerData(text, selection, isChecked)
    }

    override fun onShowPdfClick(view: View, selection: PropertySelectionModel) {
        downloadAndShowPDFFile(selection)
    }

    /**
     * Only records the flag; validation and posting read it later.
     */
    override fun onSkipSelectionCheckChange(view: View, selection: PropertySelectionModel, isChecked: Boolean) {
        skipSelection[selection.id.toString()] = isChecked
    }

    /**
     * Rebuilding is skipped when no selection names this id as its parent, so answers without
     * dependants cost no redraw.
     */
    private fun checkChildQuestionsAndUpdateViews(id: Int) {
        val list = propertySelections?.filter {
            it.parent_selection_id == id
        }

        if (list != null && list.isNotEmpty()) {
            updateViews()
        }
    }

    /**
     * Ticking adds the name and stores the list as JSON, so ticking "Oak" then "Pine" stores
     * ["Oak","Pine"]. Unticking removes the name, and an emptied list turns the answer into null
     * so validation sees it as unanswered. Unticking a question with no recorded list leaves its
     * answer unchanged.
     */
    private fun checkAndUpdateMultipleAnswerData(text: String, selection: PropertySelectionModel, isChecked: Boolean) {
        if (isChecked) {
            val list: MutableList<String> = if (multipleQuestionAnswer.containsKey(selection.id)) {
                multipleQuestionAnswer[selection.id]!!
            } else {
                ArrayList()
            }
            // A name is listed once, as a redrawn row ticks its boxes again.
            if (!list.contains(text)) list.add(text)
            // The same list instance is kept in multipleQuestionAnswer, so later ticks extend it
            // in place.
            questionAnswer[selection.id.toString()] = Gson().toJson(list)
            multipleQuestionAnswer[selection.id] = list
        } else {
            val list: MutableList<String>? = multipleQuestionAnswer[selection.id]
            list?.let {
                it.remove(text)
                if (it.size > 0) {
                    questionAnswer[selection.id.toString()] = Gson().toJson(it)
                } else {
                    questionAnswer[selection.id.toString()] = null
                }
            }
        }

        checkChildQuestionsAndUpdateViews(selection.id)
    }

    /**
     * Only a RESULT_OK from the signing screen (request 1005) closes this screen; any other result
     * leaves the selections open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            activity?.finish()
        }
    }
}
