/*
 * Shows the documents of an EOI booking for review in two lists, a vertical list of PDF rows and a
 * horizontal list of image documents, and opens a chosen PDF inside the fragment. When setData
 * receives the buyer profiles, filterImageBasedDocuments builds both lists from the booking.
 * fetchSecureURLForAllDocuments then requests a secure link for each document that needs one. Each
 * request raises webserviceCount and each onComplete lowers it, so finishLoading binds fresh
 * adapters only when every response is in. Tapping a PDF row downloads its URL into a single local
 * file and shows it. A countdown started in onResume refetches all secure links every 280 seconds
 * until onDetach cancels it.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pdfview.PDFView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.teamIC.adapters.EOIBuyerDocumentReviewAdapter
import com.evlenia.android.features.agents.teamIC.adapters.EOIImageDocumentReviewAdapter
import com.evlenia.android.features.agents.teamIC.interfaces.IEOIDocumentReviewView
import com.evlenia.android.features.agents.teamIC.presenters.EOIDocumentReviewPresenter
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import java.io.File
import java.io.InputStream
import java.net.URL

import retrofit2.Response

/**
 * Acts as the presenter's review view and as the callback for secure-link responses. It handles
 * both title-bar clicks and PDF row clicks from the buyer document adapter.
 */
class EOIDocumentReviewFragment : BookingBaseFragment(),
    IEOIDocumentReviewView,
    View.OnClickListener,
    DialogInterface.OnClickListener, ICallback<BKSecureDocumentModel>,
    EOIBuyerDocumentReviewAdapter.EOIDocumentReviewClickListener {

    private var btnNext: Button? = null
    private var btnUpdateAgent: Button? = null
    private var inputStream: InputStream? = null
    private var rvBuyers: RecyclerView? = null
    private var rvImageDocuments: RecyclerView? = null
    /**
     * Counts secure-link requests still pending; the adapters are rebuilt only when it falls back
     * to zero.
     */
    private var webserviceCount = 0
    private var tvWebView: TextView? = null
    private var webView: EvleNiaWebView? = null
    private var view_pdf: PDFView? = null
    /**
     * Single download target in the app's files directory, set in onCreateView; every document
     * opened overwrites it, so only one PDF is held at a time.
     */
    private lateinit var file: File
    private var mAdapter: EOIBuyerDocumentReviewAdapter? = null
    private var mImageAdapter: EOIImageDocumentReviewAdapter? = null

    // region variables
    private var property: Property? = null
    private var completePropertyData: Property? = null
    private var presenter: EOIDocumentReviewPresenter? = null
    private var propertyLaunchId = 0
    private var propertyLaunchModel: PropertyLaunchModel? = null
    /**
     * Non-null only while a refresh countdown runs; startTimerForReloadSecureUrls relies on that
     * to avoid starting a second one.
     */
    private var timerForReloadSecureUrls: CountDownTimer? = null
    // secure document links are refreshed every 280 seconds
    private var remainingMillis = 280000L
    /**
     * Mixed list of BuyerDocument, BKDocument and BKInstrument entries, which is why readers
     * switch on the runtime type.
     */
    private var imageDocuments = arrayListOf<Any>()
    /**
     * Keyed by the response's model followed by its id, e.g. model 7 and id 42 give "742";
     * onDocumentClick rebuilds the key with a "1" or "7" prefix.
     */
    private var secureURLS: HashMap<String, BKSecureDocumentModel> = hashMapOf()
    //endregion

    var documents = arrayListOf<BKDocument>()
    var pdfDocuments = arrayListOf<BKDocument>()
    var instruments = arrayListOf<BKInstrument>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        property = booking?.property
        propertyLaunchModel = booking?.launchModel
        // The !! throws if the booking has no launch model, so one must be set before this
        // fragment is created.
        propertyLaunchId = propertyLaunchModel!!.id

        // Documents without a file URI are dropped here and never reach the lists or the
        // secure-link calls.
        documents = Util.convertListToArrayList(booking?.eoi?.documents?.filter { !it?.file_uri.isNullOrEmpty() })

        presenter = EOIDocumentReviewPresenter(
            RetrofitManager.getInstance()!!,
            propertyLaunchId,
            property!!,
            booking
        )
        presenter!!.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_eoi_document_review, container, false)
        rvImageDocuments = view.findViewById(R.id.rvImageDocuments)
        tvWebView = view.findViewById(R.id.tvWebView)
        webView = view.findViewById(R.id.webView)
        view_pdf = view.findViewById(R.id.view_pdf)
        rvBuyers = view.findViewById(R.id.rvBuyers)
        btnNext = view.findViewById(R.id.btnNext)
        btnUpdateAgent = view.findViewById(R.id.btnUpdateAgent)
        file = File(context?.filesDir, "test_special.pdf")
        return view
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvBuyers?.layoutManager = LinearLayoutManager(context)
        rvImageDocuments?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        webView?.visibility = View.GONE
        view_pdf?.visibility = View.GONE
        tvWebView?.visibility = View.VISIBLE

        // Deduplicates documents in place, so any later setData builds its lists from the
        // deduplicated copy.
        filterDuplicateDocuments()

        presenter?.init()
        btnNext?.setOnClickListener {
            // The 1005 given here is the code onActivityResult treats as done, closing the
            // activity.
            val destination = Destination("EOI_REMARKS_REVIEW", hashMapOf(), 1005)
            NavigationManager.getInstance()!!.navigateTo(destination, mainActivity!! as AppCompatActivity)
        }
        btnUpdateAgent?.setOnClickListener {
            val mBookingManager = CounterBookingManager.shared()
            if (mBookingManager != null) {
                mBookingManager.initiateUpdateBrokerForEOI(
                    booking?.property,
                    booking?.launchModel,
                    booking?.eoiId,
                    booking?.eoi,
                    Util.convertListToArrayList(booking?.eoi?.brokers),
                    Util.convertListToArrayList(booking?.eoi?.buyers),
                    mainActivity!! as AppCompatActivity

                )
            }
        }
    }

    /**
     * A null model or buyer list does nothing. Otherwise the profiles are stored, both lists are
     * built and secure-link requests start with the progress dialog shown.
     */
    override fun setData(bkBuyersListModel: BKBuyersListModel?) {
        bkBuyersListModel?.buyers?.let {
            booking!!.completeBuyerProfiles = it.toMutableList()
            filterImageBasedDocuments()
            fetchSecureURLForAllDocuments(false)
        }
    }

    /**
     * Keeps the first document for each id in original order, e.g. ids [3, 5, 3] become [3, 5];
     * the none check makes this quadratic.
     */
    private fun filterDuplicateDocuments() {
        val result = ArrayList<BKDocument>()

        for (item in documents) {
            if (result.none { it.id == item.id }) {
                result.add(item)
            }
        }

        documents = result
    }

    /**
     * The trailing finishLoading binds the adapters at once when no request was made; otherwise
     * the last onComplete does it. Timer refreshes pass true and skip showing the dialog.
     */
    private fun fetchSecureURLForAllDocuments(isBackgroundCall: Boolean) {
        if (!isBackgroundCall) {
            ProgressDialogUtil.show(context)
        }
        for (it in pdfDocuments) {
            val docId = it.id
            // Personal uploads with a document kind and a file use link type 1. Anything else
            // except particulars rows (type 1) uses type 7. Particulars rows get no request
            // because onDocumentClick opens their URL directly.
            if (it.documentKind != 0 && it.type.equals(BKSaleAsset.Type.PERSONAL.value) && it.file_uri != null) {
                callSecureLinkAPI(1, docId)
            } else if (it.type != 1) {
                callSecureLinkAPI(7, docId)
            }
        }
        for (it in imageDocuments) {
            val docId = when (it) {
                is BuyerDocument -> it.id
                is BKDocument -> it.id
                else -> (it as BKInstrument).id
            }
            // secure link document types: 1 buyer document, 7 EOI document, 8 instrument
            val docType = when (it) {
                is BuyerDocument -> 1
                is BKDocument -> 7
                else -> 8
            }

            val fileUri = when (it) {
                is BuyerDocument -> it.fileUri
                is BKDocument -> it.file_uri
                else -> (it as BKInstrument).file_uri
            }
            // Entries without an id or file get no request, so they have no secureURLS entry.
            if (docId != null && !fileUri.isNullOrEmpty()) {
                callSecureLinkAPI(docType, docId)
            }
        }

        finishLoading()
    }

    /**
     * onComplete lowers the counter for every response, success or not.
     */
    private fun callSecureLinkAPI(type: Int, id: Int) {
        RetrofitManager.getInstance()?.getSecureLinkForDoc(type, id, this)
        webserviceCount++
    }

    override fun setPropertyData(property: Property) {
        completePropertyData = property
        ProgressDialogUtil.hide()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            ProgressDialogUtil.show(context)
        } else {
            ProgressDialogUtil.hide()
        }
    }

    override fun showErrorPopUp(error: String) {
        Util.showAlertMessage(
            this.requireContext(),
            getString(R.string.error),
            error,
        )
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.CONFIRMATION
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    /**
     * Back Button press action
     */

    override fun onClick(view: View) {
        // btnLeft is the title bar back button wired in setTitleBar; it finishes the hosting
        // activity rather than popping the fragment.
        when (view.id) {
            R.id.btnLeft -> if (activity != null) requireActivity().finish()
            else -> {
            }
        }
    }

    override fun hideUserMessage() {
        super.hideUserMessage()
        ProgressDialogUtil.hide()
    }

    /**
     * Returning false leaves menu item handling to other components.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * A button press in any dialog using this listener only shows the progress dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ProgressDialogUtil.show(context)
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Constants.RESULT_CODE_AGENT_ADDED) {
            val agent = data?.getSerializableExtra("agent") as AgentModel
        }

        // Either code 1005, the one used for the remarks screen, closes the hosting activity.
        if (resultCode == 1005 || requestCode == 1005) {
            this.activity?.finish()
        }
    }
    /**
     * Buyer and payee type-2 uploads are split by a .pdf suffix: other files go to imageDocuments
     * and PDFs to pdfDocuments. Each buyer, payee and witness also gets a generated particulars
     * row. Both lists are appended to and never cleared. The !! require buyers, payees and
     * witnesses to be non-null.
     */
    private fun filterImageBasedDocuments() {
        booking?.buyers!!.forEach {
            if (it.documents != null) {
                imageDocuments.addAll(it.documents!!.filter { document -> document.type.equals(2) && document.fileUri?.endsWith(".pdf") != true })
            }

            // Particulars rows use type 1 and leave documentKind unset; onDocumentClick recognises
            // them by that and opens file_uri directly.
            pdfDocuments.add(BKDocument().apply {
                name = "$it".uppercase() + " - " + getString(R.string.personal_particulars)
                id = it.id
                type = 1
                // The URL carries the user's API token as a query parameter, so it is downloaded
                // without a secure-link lookup.
                file_uri = "${AppEnvironment.SS_API_URL}sec/eois/${booking?.eoiId}/buyer-particulars-pdf/${it.id}?api_token=${LoginManager.getInstance()?.authModel?.apiToken}"
            })

            // Null ids and types become 0 in the copied rows.
            it.documents?.filter { document -> document.type.equals(2) && document.fileUri?.endsWith(".pdf") == true }?.forEach {
                pdfDocuments.add(BKDocument().apply {
                    name = it.name
                    id = it.id ?: 0
                    type = it.type ?: 0
                    file_uri = it.fileUri
                    documentKind = it.documentKind
                })
            }
        }

        booking?.nonBuyerPayees!!.forEach {
            if (it.documents != null) {
                imageDocuments.addAll(it.documents!!.filter { document -> document.type.equals(2) && document.fileUri?.endsWith(".pdf") != true })
            }

            pdfDocuments.add(BKDocument().apply {
                name = "$it".uppercase() + " - " + getString(R.string.personal_particulars)
                id = it.id
                type = 1
                file_uri = "${AppEnvironment.SS_API_URL}sec/eois/${booking?.eoiId}/buyer-particulars-pdf/${it.id}?api_token=${LoginManager.getInstance()?.authModel?.apiToken}"
            })

            it.documents?.filter { document -> document.type.equals(2) && document.fileUri?.endsWith(".pdf") == true }?.forEach {
                pdfDocuments.add(BKDocument().apply {
                    name = it.name
                    id = it.id ?: 0
                    type = it.type ?: 0
                    file_uri = it.fileUri
                    documentKind = it.documentKind
                })
            }
        }

        // Witnesses add only a particulars row; their uploads are not listed.
        booking?.witnesses!!.forEach {
            pdfDocuments.add(BKDocument().apply {
                name = "$it".uppercase() + " - " + getString(R.string.personal_particulars)
                id = it.id
                type = 1
                file_uri = "${AppEnvironment.SS_API_URL}sec/eois/${booking?.eoiId}/buyer-particulars-pdf/${it.id}?api_token=${LoginManager.getInstance()?.authModel?.apiToken}"
            })
        }

        // Personal EOI documents that are not PDFs join the image list, followed by any
        // instruments.
        imageDocuments.addAll(Util.convertListToArrayList(documents.filter { (it.type.equals(BKSaleAsset.Type.PERSONAL.value) && it.file_uri?.endsWith(".pdf") != true) }))
        if (booking?.eoi?.instruments != null && booking?.eoi?.instruments?.isNotEmpty() == true) {
            imageDocuments.addAll(booking?.eoi?.instruments!!)
        }

        // PDF rows from the EOI documents: property and system-generated types plus any file
        // ending in .pdf. The apply block runs on this new list before it is appended, so its
        // kind-32 filtering touches only EOI documents, not the rows added above.
        pdfDocuments.addAll(Util.convertListToArrayList(documents.filter { (it.type.equals(BKSaleAsset.Type.PROPERTY.value) ||
                        it.type.equals(BKSaleAsset.Type.SYSTEM_GENERATED.value) || it.file_uri?.endsWith(".pdf") == true) }).apply {
            // only the latest EOI document (kind 32) of each name is kept
            var eoiPdfs = this.filter { it.documentKind == 32 }.convertToArrayList()
            // Sorting ascending by updated_at makes the last document in each name group the
            // newest.
            if (eoiPdfs.size > 1) {
                    eoiPdfs.sortBy {
                        it.updated_at
                    }
            }

            // Map insertion order is kept, so survivors are appended in order of first name after
            // sorting. Example: "EOI" at 10 and 20 plus "Addendum" at 15 leave EOI@20 then
            // Addendum@15 at the end of the list.
            val eoiMap = mutableMapOf<String?, MutableList<BKDocument>>()
            eoiPdfs.forEach {
                val key = it.name
                eoiMap.getOrPut(key) { mutableListOf() }.add(it)
            }

            // All kind-32 entries are removed first; one per name is added back below.
            this.removeAll { it.documentKind == 32 }

            eoiMap.keys.forEach {
                val documentList = eoiMap[it]
                val lastDocument = documentList?.last()

                lastDocument?.let {
                    this.add(it)
                }
            }
        })
    }

    /**
     * Downloads a URL into file on a background thread and, back on the main thread, shows it in
     * the PDF view or reports an error.
     */
    inner class DownloadFileAsync : AsyncTask<String, String, String>() {
        override fun onPreExecute() {
            ProgressDialogUtil.show(this@EOIDocumentReviewFragment.activity)
            super.onPreExecute()
        }

        /**
         * Failures are printed and swallowed; onPostExecute detects them only by whether file
         * exists. That works because onDocumentClick deletes the old file first.
         */
        override fun doInBackground(vararg aurl: String): String? {
            try {
                val url = URL(aurl[0])
                val urlConnection = url.openConnection()
                urlConnection.connect()
                urlConnection.readTimeout = 20000
                urlConnection.connectTimeout = 25000
                inputStream = urlConnection.getInputStream()
                inputStream?.let {
                    Util.copyStreamToFile(it, file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(unused: String?) {
            // If the fragment is no longer visible, nothing is shown and the progress dialog stays
            // as it is.
            if (!isVisible) {
                return
            }
            if (file.exists()) {
                view_pdf?.fromFile(file)?.show()
                ProgressDialogUtil.hide()
            } else {
                ProgressDialogUtil.hide()
                webView?.visibility = View.GONE
                view_pdf?.visibility = View.GONE
                tvWebView?.visibility = View.VISIBLE

                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.sorry_there_seems_to_be_some_issue_while_loading_this_document_please_try_again_later))
            }
        }
    }

    /**
     * Only successful responses with data are stored; a failed document simply has no entry in
     * secureURLS.
     */
    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSecureDocumentModel>>?) {
        webserviceCount--
        if (response?.isSuccessful == true) {
            if (response.body()?.data != null) {
                response.body()?.data?.apply {
                    secureURLS["${this.model}${this.id}"] = this
                }
            }
        }
        finishLoading()
    }

    private fun finishLoading() {
        // Only the response that brings the count to zero rebuilds the adapters, over the current
        // lists and secureURLS; the dialog hides one second later.
        if (webserviceCount == 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogUtil.hide()
            }, 1000)

            mAdapter = EOIBuyerDocumentReviewAdapter(pdfDocuments, this)
            rvBuyers?.adapter = mAdapter

            mImageAdapter = EOIImageDocumentReviewAdapter(imageDocuments, secureURLS, property, booking)
            rvImageDocuments?.adapter = mImageAdapter
        }
    }

    /**
     * Particulars rows open their built URL directly. Personal documents with a kind use the "1"
     * secure link and all others the "7" one, mirroring the types requested in
     * fetchSecureURLForAllDocuments. A missing link makes the download fail and shows the error
     * message.
     */
    override fun onDocumentClick(bkDocument: BKDocument, index: Int) {
        webView?.visibility = View.GONE
        view_pdf?.visibility = View.VISIBLE
        tvWebView?.visibility = View.GONE

        // Deleting the previous download stops a failed download from showing the last document.
        if (file.exists()) {
            file.delete()
        }

        val url: String? =
            if (bkDocument.type == 1 && bkDocument.documentKind == 0) {
                bkDocument.file_uri
            } else {
                if (bkDocument.documentKind != 0 && bkDocument.type.equals(BKSaleAsset.Type.PERSONAL.value) && bkDocument.file_uri != null) {
                    secureURLS["1" + bkDocument.id]?.url
                } else {
                    secureURLS["7" + bkDocument.id]?.url
                }
            }

        DownloadFileAsync().execute(url)
    }

    /**
     * When the countdown ends it refreshes every secure link in the background and starts a new
     * 280-second countdown. The null check makes repeated onResume calls harmless. Pausing does
     * not stop it; only onDetach does.
     */
    private fun startTimerForReloadSecureUrls() {
        if (timerForReloadSecureUrls == null) {
            timerForReloadSecureUrls =
                object : CountDownTimer(remainingMillis, 1000) {
                    // Tracking the remainder means a timer created after onDetach resumes from the
                    // time left, not a full interval.
                    override fun onTick(millisUntilFinished: Long) {
                        remainingMillis = millisUntilFinished
                    }

                    override fun onFinish() {
                        // Clearing the field first lets the restart below create a new timer
                        // instead of returning early.
                        timerForReloadSecureUrls = null
                        remainingMillis = 280000L
                        fetchSecureURLForAllDocuments(true)
                        startTimerForReloadSecureUrls()
                    }
                }

            timerForReloadSecureUrls!!.start()
        }
    }

    override fun onResume() {
        super.onResume()
        startTimerForReloadSecureUrls()
    }

    override fun onDetach() {
        super.onDetach()
        timerForReloadSecureUrls?.cancel()
        timerForReloadSecureUrls = null
    }

    companion object {
        fun newInstance(): EOIDocumentReviewFragment = EOIDocumentReviewFragment()
    }
}
