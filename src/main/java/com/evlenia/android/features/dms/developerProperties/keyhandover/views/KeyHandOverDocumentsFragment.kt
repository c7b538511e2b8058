/*
 * Lists the key-handover documents for one appointment and lets each buyer sign them. It then
 * polls the server until the signed files come back. onCreate reads the ids from the arguments,
 * and bindViews wires the buttons and calls getDocuments, which fills the adapter with buyers and
 * documents. Adapter clicks either open a finished PDF or launch the signing screen with request
 * code 1001. A signing result marks the document pending in two maps guarded by mMutex, and
 * processMonitoringDocs asks the server for those ids. onComplete merges the answer and
 * reschedules the check every 1.5 seconds. Resigning clears the pending state and reloads with a
 * new generation date.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.views

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.dms.developerProperties.keyhandover.adapters.KeyHandOverDocumentsAdapter
import com.evlenia.android.features.dms.developerProperties.keyhandover.dialogs.KeyHandOverDocumentGenerateDateDialog
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverBuyerModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverDocumentsResponseModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.ITransferCallback

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response

/**
 * The fragment is itself the callback for the polling requests. The initial and resign loads use
 * their own anonymous callback instead.
 */
class KeyHandOverDocumentsFragment : BaseFragment(), KeyHandOverDocumentsAdapter.BookingKeyHandOverDocumentsAdapterInterface, ICallback<KeyHandOverDocumentsResponseModel> {

    private var keyHandoverAppointmentId: Int? = null
    private var propertyId: Int? = null
    private var buyers: MutableList<KeyHandOverBuyerModel>? = null
    private var documents: ArrayList<BKSaleAsset>? = null
    /**
     * Keys are ids of signed documents still waiting for their signed file. Values are only ever
     * set to true, and only the key set is sent to the server.
     */
    private val mDocumentsSigningPending = HashMap<Int?, Boolean>()
    /**
     * Maps a buyer id to the document id that buyer last signed. An entry is removed when that
     * document gets a file or is resigned.
     */
    private val mDocumentsSigningPendingForBuyer = HashMap<Int?, Int?>()
    /**
     * Sent with the next full load and cleared when it completes, so only one request carries it.
     */
    private var documentGenerationDate: String? = null

    private var mAdapter: KeyHandOverDocumentsAdapter? = null
    private var rvDocuments: LoadMoreRecyclerView? = null
    private var mAbortButton: Button? = null
    private var mNextButton: Button? = null
    private var mSaveDraftButton: Button? = null
    /**
     * Guards the pending maps and the documents list across onSignedDocument,
     * processMonitoringDocs and updateDocumentStatus.
     */
    private val mMutex = Any()

    /**
     * Used by viewSignedDocument: once the download finishes, the file is opened as a PDF if the
     * activity is still there.
     */
    private val downloadFileCallBack: ITransferCallback = object : ITransferCallback {
        override fun onTransferDone(tag: Any?, file: File?) {
            if (mainActivity != null && file != null) {
                Util.showPDFFile(mainActivity!!, file)
            }
        }

        override fun onTransferError(tag: Any?, file: File?, e: java.lang.Exception?) {
            // The progress dialog is hidden one second after the failure rather than at once.
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogUtil.hide()
            }, 1000)
            // The tag is treated as a file path; when it names an existing file, that leftover
            // file is deleted.
            var f = File((tag as String?) ?: "")
            if (f.exists()) {
                f.delete()
            }
        }

        override fun onProgressChanged(progress: Int) {
            // At 100 the dialog closes; any other value, such as 40, shows the downloading text
            // followed by "40%".
            if (progress == 100) {
                ProgressDialogUtil.hide()
            } else {
                // Stops silently when the fragment is no longer attached to an activity.
                val act = activity ?: return
                ProgressDialogUtil.show(act, "${getString(R.string.downloading)} ${progress}%")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EXTRA_ASSET gives the property id, EXTRA_ASSET2 the appointment id and EXTRA_ASSET3 the
        // generation date. A missing key leaves its field null, and that null is sent with the
        // request.
        arguments?.let {
            if (it.containsKey("EXTRA_ASSET")) {
                propertyId = it.getInt("EXTRA_ASSET")
            }
            if (it.containsKey("EXTRA_ASSET2")) {
                keyHandoverAppointmentId = it.getInt("EXTRA_ASSET2")
            }
            if (it.containsKey("EXTRA_ASSET3")) {
                documentGenerationDate = it.getString("EXTRA_ASSET3")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_key_handover_documents, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        // Back closes the whole activity, not just this fragment.
        toolbar.showBackButton {
            requireActivity().finish()
        }
        toolbar.showMiddleLogo(true)
    }

    private fun bindViews() {
        mAbortButton = requireView().findViewById(R.id.bookingToolbarAbortButton)
        mNextButton = requireView().findViewById(R.id.bookingToolbarNextButton)
        mSaveDraftButton = requireView().findViewById(R.id.bookingToolbarSaveDraftButton)
        rvDocuments = requireView().findViewById(R.id.rvDocuments)
        rvDocuments?.layoutManager = LinearLayoutManager(context)

        // The list arrives in one response, so no load-more footer is shown.
        rvDocuments?.addLoadMoreView = false

        setupButtons()

        // Must run after rvDocuments is found, because the response handler attaches the adapter
        // to it.
        getDocuments()
    }

    /**
     * regenerateDocumentIds names documents the server should regenerate; it is empty for the
     * first load. The empty third argument is where processMonitoringDocs passes its pending ids
     * instead.
     */
    private fun getDocuments(regenerateDocumentIds: ArrayList<Int> = ArrayList()) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getKeyHandOverDocument(keyHandoverAppointmentId, propertyId, ArrayList(), documentGenerationDate, regenerateDocumentIds, object : ICallback<KeyHandOverDocumentsResponseModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<KeyHandOverDocumentsResponseModel>>?) {
                ProgressDialogUtil.hide()
                // Cleared whether the call failed or not, so later loads and polls never resend
                // the date.
                documentGenerationDate = null

                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                    return
                }

                // A missing or empty document list shows an alert that cannot be dismissed; its OK
                // button finishes the activity.
                if (response?.body()?.data?.documents.isNullOrEmpty()) {
                    DialogUtils.showDialogWithCustomPositiveButtonName(context, getString(R.string.alert), getString(R.string.no_document_is_available_to_sign), { _, _ ->
                        requireActivity().finish()
                    }, R.string.ok, false)
                } else {
                    buyers = response?.body()?.data?.buyers
                    documents = response?.body()?.data?.documents

                    // The adapter and divider are created only on the first load, so reloads after
                    // a resign do not stack extra dividers.
                    if (mAdapter == null) {
                        mAdapter = KeyHandOverDocumentsAdapter(this@KeyHandOverDocumentsFragment)
                        rvDocuments?.adapter = mAdapter
                        rvDocuments?.addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL))
                    }

                    // The adapter receives the same map objects, so later changes to them show up
                    // on the next reload.
                    mAdapter?.updateData(buyers, documents, mDocumentsSigningPending, mDocumentsSigningPendingForBuyer)
                }
            }
        })

    }

    private fun setupButtons() {
        mSaveDraftButton?.visibility = View.GONE

        mAbortButton?.text = getString(R.string.cancel)
        mNextButton?.text = getString(R.string.done)

        mAbortButton?.setOnClickListener {
            requireActivity().finish()
        }

        mNextButton?.setOnClickListener {
            proceedNext()
        }
    }

    /**
     * Redraws from the current fields without any network call.
     */
    private fun reload() {
        mAdapter?.updateData(buyers, documents, mDocumentsSigningPending, mDocumentsSigningPendingForBuyer)
    }

    /**
     * For example, buyer 5 signing document 12 leaves pending as {12=true} and the buyer map as
     * {5=12}; then polling starts.
     */
    private fun onSignedDocument(docId: Int, currentBuyerId: Int) {
        synchronized(mMutex) {
            mDocumentsSigningPending[docId] = true
            mDocumentsSigningPendingForBuyer[currentBuyerId] = docId
            reload()
        }
        processMonitoringDocs()
    }

    private fun processMonitoringDocs() {
        synchronized(mMutex) {
            // An empty pending map ends the polling loop, because nothing new is requested or
            // rescheduled.
            if (mDocumentsSigningPending.size == 0)
                return

            // The ids are copied into a new list, so later changes to the map do not alter the
            // request.
            val list = mDocumentsSigningPending.keys.toTypedArray().asList()
            // Passing this routes the answer to onComplete; no generation date or regeneration ids
            // are sent here.
            RetrofitManager.getInstance()?.getKeyHandOverDocument(keyHandoverAppointmentId, propertyId, ArrayList(list), null, ArrayList(), this)
        }
    }

    /**
     * Replaces the list entry with the same id by the server copy and returns whether one was
     * found. Ids not in the list are ignored.
     */
    private fun updateDocumentStatus(doc: BKSaleAsset): Boolean {
        synchronized(mMutex) {
            var updated = false
            for (index in 0 until documents?.size!!) {
                val d = documents!![index]
                if (d.id == doc.id) {
                    documents!![index] = doc
                    updated = true
                    // A file means the signed document is ready, so it is no longer pending
                    if (!doc.fileUri.isNullOrEmpty()) {
                        mDocumentsSigningPending.remove(doc.id)

                        // Matching keys are collected first and removed afterwards, so the map is
                        // not changed while its keys are iterated.
                        var keyset = mDocumentsSigningPendingForBuyer.keys
                        var toRemove = ArrayList<Int?>()
                        for (key in keyset) {
                            if (mDocumentsSigningPendingForBuyer[key] == doc.id) {
                                toRemove.add(key)
                            }
                        }
                        for (key in toRemove) {
                            mDocumentsSigningPendingForBuyer.remove(key)
                        }
                    }
                    // Only the first document with a matching id is replaced.
                    break
                }
            }
            return updated
        }
    }

    override fun onComplete(error: Error?, response: Response<BasicResponseModel<KeyHandOverDocumentsResponseModel>>?) {
        // Polls are posted with a delay and can return after the screen has closed; such answers
        // are dropped.
        if (activity == null || (requireActivity().isDestroyed || requireActivity().isFinishing)) {
            return
        }

        if (error?.mException != null) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
            return
        }

        // A response without documents schedules no further poll, so the loop stops there.
        if (response?.body()?.data?.documents != null) {
            var updated = false
            val docs: ArrayList<BKSaleAsset>? = response?.body()?.data?.documents
            docs?.let {
                for (doc in docs!!) {
                    if (updateDocumentStatus(doc)) {
                        updated = true
                    }
                }
            }
            // The list is redrawn only when at least one returned document matched.
            if (updated) {
                reload()
            }
            // Keep polling while documents are still waiting for their signed file
            Handler(Looper.getMainLooper()).postDelayed({
                processMonitoringDocs()
            }, 1500)
        }
    }

    private fun viewSignedDocument(doc: BKSaleAsset) {

        // A document without a file URI is not downloaded, and nothing is shown.
        if (!doc.fileUri.isNullOrEmpty()) {
            Util.downloadFileFromServer(requireActivity(), doc.fileUri!!, downloadFileCallBack)
        }

    }

    override fun onClickReadAndSign(doc: BKSaleAsset?, buyer: KeyHandOverBuyerModel?) {
        // A document that already has a file is opened as a PDF; otherwise the signing screen is
        // started.
        if (!doc?.fileUri.isNullOrEmpty()) {
            viewSignedDocument(doc!!)
        } else {
            val options = HashMap<String, Any?>()
            // With a buyer, that buyer's id is passed; without one, the logged-in user's id goes
            // under a different key.
            if (buyer != null) {
                options["current_buyer_id"] = buyer?.id
            } else {
                options["extra_asset_id_string"] = LoginManager.getInstance()?.userModel?.id
            }
            // The document reaches the signing screen through ApplicationState, not through the
            // options map.
            ApplicationState.getInstance().keyHandoverSigningTempDocument = doc
            // Request code 1001 is the one onActivityResult checks.
            NavigationManager.getInstance()?.navigateTo(Destination("KEY_HANDOVER_DOCUMENT_SIGNING", options, 1001), activity as AppCompatActivity);
        }
    }

    override fun onClickResign(doc: BKSaleAsset?) {
        // The dialog reports the chosen date as a String through onSuccess. onFail does nothing,
        // so the pending state stays as it was.
        KeyHandOverDocumentGenerateDateDialog(requireContext(), object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                // Clearing the pending state first stops polling from asking about the document
                // being regenerated.
                mDocumentsSigningPending.remove(doc?.id)

                var keyset = mDocumentsSigningPendingForBuyer.keys
                var toRemove = ArrayList<Int?>()
                for (key in keyset) {
                    if (mDocumentsSigningPendingForBuyer[key] == doc?.id) {
                        toRemove.add(key)
                    }
                }
                for (key in toRemove) {
                    mDocumentsSigningPendingForBuyer.remove(key)
                }

                // getDocuments uses this date and then clears it.
                documentGenerationDate = obj as String

                // For document 12 the regenerate list is [12]; a null id gives an empty list.
                getDocuments(ArrayList(listOfNotNull(doc?.id)))
            }

            override fun onFail(obj: Any?) {
            }
        }, true).show()

    }

    /**
     * Intentionally a no-op; this screen does not track buyers who are absent.
     */
    override fun onClickBuyerNotPresent(buyer: KeyHandOverBuyerModel?, present: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            data?.let {
                // Only a signing screen that reports documentSigned counts; missing buyer or
                // document ids default to 0.
                if (it.getBooleanExtra("documentSigned", false)) {
                    val currentBuyerId = it.getIntExtra("current_buyer_id", 0)
                    val currentDocId = it.getIntExtra("current_buyer_document_id", 0)
                    onSignedDocument(currentDocId, currentBuyerId)
                }
            }
        }
    }

    /**
     * Stops at the first document not signed by everyone and shows a toast. When every document is
     * signed, or the list was never loaded, the activity finishes.
     */
    fun proceedNext() {
        if (documents != null) {
            for (docIndex in documents?.withIndex()!!) {
                if (!docIndex.value.isSignedByAll()) {
                    Toast.makeText(context, getString(R.string.sign_all_documents_first), Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        requireActivity().finish()
    }
}
