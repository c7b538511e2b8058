/*
 * Shows a sale's documents and payment instruments for review, then lets the user continue to
 * remarks, edit the sale through its summary, or reassign the agent. When the fragment is created
 * it reads the current booking's sale and splits its assets into a PDF list and a mixed image
 * list. After setData is called it requests a secure link for each listed item. Links are cached
 * by model and id, and a shared counter of pending calls decides when both adapters are built. A
 * countdown timer refreshes the links in the background while the fragment is attached. Tapping a
 * PDF downloads it to one reused local file for the PDF view.
 */
package com.evlenia.android.features.agents.teamIC.views

import android.app.DatePickerDialog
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
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pdfview.PDFView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogSaleDiscountsInfoBinding
import com.evlenia.android.databinding.DialogSalePaymentInfoBinding
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.teamIC.adapters.SaleImageDocumentReviewAdapter
import com.evlenia.android.features.agents.teamIC.adapters.SalesDocumentReviewAdapter
import com.evlenia.android.features.agents.teamIC.interfaces.ISalesDocumentReviewView
import com.evlenia.android.features.agents.teamIC.presenters.SalesDocumentReviewPresenter
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.base.models.SalePaymentModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.util.Constants
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import retrofit2.Response

/**
 * Acts as the presenter's view, as the secure-link callback and as the click listener for both
 * adapters. The base fragment's getBooking() is the single source for property, sale, units and
 * buyers.
 */
class SalesDocumentReviewFragment : BookingBaseFragment(), ISalesDocumentReviewView, View.OnClickListener, DialogInterface.OnClickListener,
    ICallback<BKSecureDocumentModel>, SalesDocumentReviewAdapter.SaleDocumentReviewClickListener, SaleImageDocumentReviewAdapter.SaleImageDocumentReviewClickListener {

    /**
     * Created in onCreate and detached in onDestroy; its init is called once the views are ready.
     */
    private var presenter: SalesDocumentReviewPresenter? = null
    private var property: Property? = null
    private var rvDocuments: RecyclerView? = null
    private var rvImageDocuments: RecyclerView? = null
    private var salesWithDiscountData: BKSaleModel? = null
    private var btnNext: Button? = null
    private var btnEdit: Button? = null
    private var btnDiscounts: Button? = null
    private var btnUpdateAgent: Button? = null
    private var tvUnitNo: TextView? = null
    private var tvSellingPrice: TextView? = null
    private var completePropertyData: Property? = null
    /**
     * -1 means the booking had no sale id; it is sent as-is to the broker update, selection fetch
     * and instrument update.
     */
    private var saleId: Int = -1
    private var remarks: String = ""
    /**
     * Id of the first booking-fee payment, or -1 when there is none; used as the payment path part
     * when updating an instrument.
     */
    private var paymentID: Int = -1
    /**
     * Milliseconds left before the next link refresh; onTick saves it so a timer restarted after
     * detaching resumes from where it stopped instead of from 280000.
     */
    private var remainingMillis: Long = 280000
    /**
     * Single scratch file in the app's files directory, reused for every PDF opened; only assigned
     * in onCreateView, so no lifecycle step before that may touch it.
     */
    private lateinit var file: File
    /**
     * Kept as a field so onDestroyView can close the stream a download left open.
     */
    private var inputStream: InputStream? = null
    private lateinit var inflater: LayoutInflater
    /**
     * Non-null while a countdown is running; startTimerForReloadSecureUrls only creates one when
     * this is null.
     */
    private var timerForReloadSecureUrls: CountDownTimer? = null
    private var tvWebView: TextView? = null
    private var webView: EvleNiaWebView? = null
    private var view_pdf: PDFView? = null
    private var mAdapter: SalesDocumentReviewAdapter? = null
    private var mImageAdapter: SaleImageDocumentReviewAdapter? = null
    /**
     * Sale assets with a non-empty file URI, reduced to one entry per documentId by
     * filterDuplicateDocuments.
     */
    var documents = ArrayList<BKSaleAsset>()
    var pdfDocuments = ArrayList<BKSaleAsset>()
    var instruments = ArrayList<BKInstrument>()
    /**
     * Holds BKSaleAsset, BKSalePaymentInstrument and BKInstrument objects together;
     * fetchSecureURLForAllDocuments tells them apart by type.
     */
    private var imageDocuments = ArrayList<Any>()
    /**
     * Keyed by model number followed by id as text, e.g. model 2 and id 45 give "245"; filled by
     * onComplete and read by the image adapter and onSaleDocumentClick.
     */
    private var secureURLS: HashMap<String, BKSecureDocumentModel> = HashMap()
    /**
     * Number of secure-link requests sent but not yet answered; adapters are only built when it
     * returns to 0.
     */
    private var webserviceCount = 0

    /**
     * Reads everything from the current booking before any view exists, so the lists are ready
     * when onViewCreated splits them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        property = getBooking()?.property
        salesWithDiscountData = getBooking()?.sale?.sale
        // Assets without a file URI are dropped here, so they are never shown and never get a link
        // request.
        documents = Util.convertListToArrayList(salesWithDiscountData?.saleAssetsDocuments?.filter {
            it.fileUri.isNullOrEmpty().not()
        })
        // Only the first booking-fee payment counts; its instruments later join the image list and
        // its id is used for instrument updates.
        val payments = salesWithDiscountData?.payments?.filter { it?.type == SalePaymentModel.PaymentType.BOOKING_FEE }
        if (payments.isNullOrEmpty().not()) {
            paymentID = payments!![0]?.id ?: -1
            instruments = payments[0]?.instruments ?: ArrayList()
        }
        // property must already be set on the booking, or this line throws.
        presenter = SalesDocumentReviewPresenter(RetrofitManager.getInstance()!!, property!!, getBooking())
        presenter!!.attachView(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        this.inflater = inflater
        val view = inflater.inflate(R.layout.fragment_sales_document_review, container, false)

        rvImageDocuments = view.findViewById(R.id.rvImageDocuments)
        tvWebView = view.findViewById(R.id.tvWebView)
        webView = view.findViewById(R.id.webView)
        view_pdf = view.findViewById(R.id.view_pdf)
        rvDocuments = view.findViewById(R.id.rvDocuments)
        btnNext = view.findViewById(R.id.btnNext)
        btnEdit = view.findViewById(R.id.btnEdit)
        btnDiscounts = view.findViewById(R.id.btnDiscounts)
        btnUpdateAgent = view.findViewById(R.id.btnUpdateAgent)
        tvSellingPrice = view.findViewById(R.id.tvSellingPrice)
        tvUnitNo = view.findViewById(R.id.tvUnitNo)
        // Deleted again in onViewCreated if left from an earlier run, so a stale PDF is never
        // shown.
        file = File(context?.filesDir, "test_special.pdf")
        return view
    }

    /**
     * Splits the documents into the PDF and image lists, sets the header and buttons, then calls
     * the presenter; the list work must come before init so the later link fetch sees full lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvDocuments?.layoutManager = LinearLayoutManager(context)
        rvImageDocuments?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Starts with only the placeholder text shown; the PDF view becomes visible when a
        // document is tapped.
        webView?.visibility = View.GONE
        view_pdf?.visibility = View.GONE
        tvWebView?.visibility = View.VISIBLE

        remarks = salesWithDiscountData?.remarks ?: ""

        saleId = salesWithDiscountData?.id ?: -1

        // Editing is only offered when the booking has an EOI.
        if (getBooking()?.eoi == null) {
            btnEdit?.visibility = View.GONE
        }
        if (salesWithDiscountData?.saleDiscounts.isNullOrEmpty()) {
            btnDiscounts?.visibility = View.GONE
        }
        tvUnitNo?.text = getString(R.string.unit_no_s, getUnitDisplayNo())
        tvSellingPrice?.text = "${getString(R.string.selling_price_colon)} ${getUnitPrice()}"

        // Must run before the split below, which reads documents.
        filterDuplicateDocuments()
        // A document goes to the PDF list when its type is PROPERTY or SYSTEM_GENERATED, or when
        // its URI ends in ".pdf", whatever its type.
        var pdfDocuments = Util.convertListToArrayList(documents.filter {
            it.type == BKSaleAsset.Type.PROPERTY || it.type == BKSaleAsset.Type.SYSTEM_GENERATED || it.fileUri?.endsWith(".pdf") == true
        })
        // Only the latest head document (kind 32) of each name is kept
        var headDocs = pdfDocuments.filter { it.documentKind == 32 }.convertToArrayList()
        // Sorting by updated_at ascending makes the last item of each name group below the newest
        // one; e.g. two "A" docs updated at 1 and 3 keep the one at 3.
        if (headDocs.size > 1) {
            headDocs.sortBy { it.updated_at }
        }
        val groupByNameHeadDocs = headDocs.groupBy { it.name }
        pdfDocuments.removeAll { it.documentKind == 32 }
        // groupBy keeps the sorted order inside each group, so last() picks the latest; the kept
        // head docs go to the end of the list.
        for (key in groupByNameHeadDocs.keys) {
            val doc = groupByNameHeadDocs[key]?.last()
            if (doc != null) {
                pdfDocuments.add(doc)
            }
        }
        this.pdfDocuments = pdfDocuments
        // PERSONAL assets not ending in ".pdf"; a PERSONAL PDF is in the PDF list instead.
        var imageDocuments = Util.convertListToArrayList(documents.filter {
            it.type == BKSaleAsset.Type.PERSONAL && it.fileUri?.endsWith(".pdf") != true
        })
        this.imageDocuments.addAll(imageDocuments)
        // Booking-fee instruments follow the personal images, then each sale selection payment's
        // instruments, in that order in the horizontal list.
        this.imageDocuments.addAll(instruments)
        getBooking()?.saleSelectionPayments?.forEach {
            this.imageDocuments.addAll(it.instruments!!)
        }
        presenter?.init()

        // The request code 1005 passed here is the one onActivityResult checks to close the
        // activity when the remarks screen returns.
        btnNext?.setOnClickListener {
            // open remark
            val extras = HashMap<String, Any>()
            extras["extra_asset_id_string"] = false
            extras["EXTRA_ASSET"] = false
            NavigationManager.getInstance()!!.navigateTo(
                Destination(
                    "EOI_REMARKS_REVIEW",
                    HashMap<String, Any>(),
                    1005
                ),
                mainActivity!!
            )
        }

        // Hands the booking's property, launch, EOI and brokers to the counter-booking flow and
        // closes this screen at once.
        btnUpdateAgent?.setOnClickListener {
            CounterBookingManager.shared()?.initiateUpdateBrokerForBooking(
                getBooking()?.property,
                getBooking()?.launchModel,
                getBooking()?.eoiId,
                getBooking()?.eoi,
                Util.convertListToArrayList(getBooking()?.eoi?.brokers),
                saleId,
                mainActivity!!
            )
            activity?.finish()
        }

        btnDiscounts?.setOnClickListener {
            showDiscountsDetailDialog(it)
        }

        btnEdit?.setOnClickListener {
            checkSaleSelectionAndOpenSummary()
        }
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Finds the booking unit whose id equals saleUnitId; returns an empty string when none
     * matches.
     */
    private fun getUnitDisplayNo(): String {
        val unit = getBooking()?.units?.firstOrNull { it.id == getBooking()?.saleUnitId }
        return unit?.unitNoToDisplay() ?: ""
    }

    /**
     * Sale price first; when it is null or 0.0 the matched unit's price is used, e.g. null sale
     * price and unit price 1250000 give 1250000 formatted for the property.
     */
    private fun getUnitPrice(): String {
        var unitPrice: Double = salesWithDiscountData?.price ?: 0.0
        if (unitPrice == 0.0) {
            val unit = getBooking()?.units?.firstOrNull { it.id == getBooking()?.saleUnitId }
            unitPrice = unit?.price ?: 0.0
        }
        return Util.formatPrice(unitPrice, true, getBooking()?.property)
    }

    /**
     * Keeps the first document for each non-null documentId and every document with a null one;
     * ids [5, null, 5, 7, null] become [5, null, 7, null].
     */
    private fun filterDuplicateDocuments() {
        val list: ArrayList<BKSaleAsset> = ArrayList()
        for (doc in documents) {
            if (doc.documentId == null) {
                list.add(doc)
            } else if (!list.any { it.documentId == doc.documentId }) {
                list.add(doc)
            }
        }
        documents = list
    }

    /**
     * Saves the buyer profiles on the booking when present, then always starts the first link
     * fetch with the progress dialog shown.
     */
    override fun setData(bkBuyersListModel: BKBuyersListModel?) {
        if (bkBuyersListModel?.buyers != null) {
            getBooking()!!.completeBuyerProfiles = bkBuyersListModel.buyers!!.toMutableList()
        }
        fetchSecureURLForAllDocuments(false)
    }

    /**
     * Sends one request per item that can have a link and counts each; isBackground skips the
     * progress dialog so timer refreshes run silently.
     */
    private fun fetchSecureURLForAllDocuments(isBackground: Boolean) {

        if (!isBackground) {
            ProgressDialogUtil.show(context)
        }

        // PDF assets are always requested with model 2 and need only a non-null id.
        pdfDocuments.forEach {
            if (it.id != null) {
                callSecureLinkAPI(2, it.id!!)
            }
        }

        // Image items need both an id and a non-empty file URI; the model number is 2 for assets,
        // 17 for sale payment instruments and 9 for anything else.
        imageDocuments.forEach { item ->
            var id: Int? = null
            var docType: Int = 0
            var fileUri: String? = null
            if (item is BKSaleAsset) {
                id = item.id
                docType = 2
                fileUri = item.fileUri
            } else if (item is BKSalePaymentInstrument) {
                id = item.id
                docType = 17
                fileUri = item.file_uri
            } else {
                // Any item that is neither an asset nor a sale payment instrument must be a
                // BKInstrument, or this cast throws.
                item as BKInstrument
                id = item.id
                docType = 9
                fileUri = item.file_uri
            }
            if (id != null) {
                if (fileUri.isNullOrEmpty().not()) {
                    callSecureLinkAPI(model = docType, id = id)
                }
            }
        }

        // When no request was sent the counter is still 0, so the adapters are built straight away
        // with whatever links are cached.
        finishLoading()
    }

    /**
     * Passes this fragment as the callback, so every reply comes back through onComplete, which
     * decrements the counter raised here.
     */
    private fun callSecureLinkAPI(model: Int, id: Int) {
        RetrofitManager.getInstance()?.getSecureLinkForDoc(model, id, this, true)
        webserviceCount++
    }

    /**
     * Stores the full property and closes the progress dialog opened for loading it.
     */
    override fun setPropertyData(property: Property) {
        completePropertyData = property
        ProgressDialogUtil.hide()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) ProgressDialogUtil.show(context)
        else ProgressDialogUtil.hide()
    }

    override fun showErrorPopUp(error: String) {
        Util.showAlertMessage(requireContext(), getString(R.string.error), error)
    }

    /**
     * Tells the booking base that this screen belongs to the confirmation step.
     */
    override fun currentRoute(): Booking.Route {
        return Booking.Route.CONFIRMATION
    }

    /**
     * The back button reports to onClick below as btnLeft.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    /**
     * Back closes the whole activity rather than popping the fragment.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                activity?.let { it.finish() }
            }
        }
    }

    /**
     * Detaching first stops the presenter from calling back into a destroyed view.
     */
    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * Also closes the progress dialog so it is not left over a hidden message.
     */
    override fun hideUserMessage() {
        super.hideUserMessage()
        ProgressDialogUtil.hide()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        ProgressDialogUtil.show(context)
    }

    /**
     * Finishes the activity when the remarks screen returns, matched on either result or request
     * code 1005.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Constants.RESULT_CODE_AGENT_ADDED) {
            val agent = data?.getSerializableExtra("agent") as AgentModel
        }
        if (resultCode == 1005 || requestCode == 1005) {
            activity?.finish()
        }
    }

    private fun filterImageBasedDocuments() {
        getBooking()?.buyers!!.forEach {
            if (it.documents != null) {
                imageDocuments.addAll(it.documents!!.filter { it.type == 2 }) // image
            }
        }

        if (getBooking()?.eoi?.instruments.isNullOrEmpty().not()) {
            imageDocuments.addAll(getBooking()?.eoi?.instruments!!)
        }
    }

    /**
     * Runs once per secure-link request; the counter goes down even on failure, so a failed
     * request cannot keep the adapters from being built.
     */
    override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<BKSecureDocumentModel?>>?) {
        webserviceCount--

        if (response?.isSuccessful == true) {
            if (response.body()?.data != null) {
                response.body()?.data?.let {
                    // Key is model then id, e.g. a model 17 reply for id 8 is stored as "178".
                    secureURLS["${it.model}${it.id}"] = it
                }
            }
        }

        finishLoading()
    }

    /**
     * Acts only when the last pending reply has arrived, then replaces both adapters; on a timer
     * refresh this rebuilds them with the new links.
     */
    private fun finishLoading() {
        if (webserviceCount == 0) {
            //Wait for webservice to complete for secure urls and then hide progress dialog
            Handler(Looper.getMainLooper()).postDelayed({ ProgressDialogUtil.hide() }, 1000)
            mAdapter = SalesDocumentReviewAdapter(pdfDocuments, salesWithDiscountData?.isStandardAnswer, this, HashMap())
            rvDocuments?.adapter = mAdapter

            // The image adapter reads the shared secureURLS map, so links cached later are the
            // ones it sees on rebuild.
            mImageAdapter = SaleImageDocumentReviewAdapter(imageDocuments, secureURLS, this, getBooking(), null)
            rvImageDocuments?.adapter = mImageAdapter
        }
    }

    /**
     * Creates a 280000 ms countdown ticking each second, only if none is running.
     */
    private fun startTimerForReloadSecureUrls() {
        if (timerForReloadSecureUrls == null) {
            timerForReloadSecureUrls = object: CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

                // Clears the field first so the recursive start below is allowed to create a fresh
                // timer, then refetches links without a dialog and begins the next full cycle.
                override fun onFinish() {
                    timerForReloadSecureUrls = null
                    remainingMillis = 280000
                    fetchSecureURLForAllDocuments(true)
                    startTimerForReloadSecureUrls()
                }
            }.start()
        }
    }

    /**
     * Starts or keeps the refresh cycle; a running timer is left alone.
     */
    override fun onResume() {
        super.onResume()
        startTimerForReloadSecureUrls()
    }

    /**
     * Stops the refresh cycle; remainingMillis keeps its last tick so the next onResume continues
     * the countdown.
     */
    override fun onDetach() {
        super.onDetach()
        timerForReloadSecureUrls?.cancel()
        timerForReloadSecureUrls = null
    }

    /**
     * Switches to the PDF view, clears the scratch file, then downloads the document using its
     * cached model 2 link.
     */
    override fun onSaleDocumentClick(bkSaleAsset: BKSaleAsset, index: Int) {
        webView?.visibility = View.GONE
        view_pdf?.visibility = View.VISIBLE
        tvWebView?.visibility = View.GONE

        if (file.exists()) {
            file.delete()
        }
        val file = DownloadFileAsync()
        // With no cached link the URL is null, URL() throws inside the task, no file is written
        // and the error alert appears.
        val secureURL = secureURLS["2${bkSaleAsset.id}"]
        file.execute(secureURL?.url)
    }

    /**
     * Downloads into the scratch file off the main thread and shows it, or an error, on
     * completion.
     */
    inner class DownloadFileAsync : AsyncTask<String?, String?, String?>() {
        override fun onPreExecute() {
            ProgressDialogUtil.show(activity)
            super.onPreExecute()
        }

        /**
         * Copies the response into the outer file; any exception is only printed, and the missing
         * file is what tells onPostExecute it failed.
         */
        override fun doInBackground(vararg aurl: String?): String? {
            try {
                val url = URL(aurl[0])
                val conexion: URLConnection = url.openConnection()
                conexion.connect()
                conexion.readTimeout = 20000
                conexion.connectTimeout = 25000
                inputStream = conexion.getInputStream()
                inputStream?.let { Util.copyStreamToFile(it, file) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(file_url: String?) {
            // UI is only touched while the fragment is visible.
            if (isVisible) {
                if (file.exists()) {
                    val pdfView = view_pdf?.fromFile(file)
                    pdfView?.show()
                    ProgressDialogUtil.hide()
                } else {
                    // Goes back to the placeholder text before showing the load error.
                    ProgressDialogUtil.hide()
                    webView?.visibility = View.GONE
                    view_pdf?.visibility = View.GONE
                    tvWebView?.visibility = View.VISIBLE
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.sorry_there_seems_to_be_some_issue_while_loading_this_document_please_try_again_later))
                }
            }
        }
    }

    /**
     * Closes any stream left by a download and removes the scratch file so no PDF stays on disk
     * after the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        try {
            inputStream?.close()
        } catch (ignored: Exception) {

        }
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Called by the image adapter; the tapped view anchors the popup.
     */
    override fun onPaymentInfoClick(bkInstrument: BKInstrument, index: Int, view: View) {
        showPaymentDetailDialog(view, bkInstrument)
    }

    /**
     * Shows an anchored popup with the instrument's dates, amount, number, method and bank, using
     * N/A for missing text fields.
     */
    private fun showPaymentDetailDialog(view: View, instrument: BKInstrument) {
        val binding = DialogSalePaymentInfoBinding.inflate(inflater, null, false)
        val easyDialog = EasyDialog(requireContext())
            .setLayout(binding.root)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(view)
            .setGravity(2)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent_black))
            .show()
        // Dates are shown as dd/MM/yy; an empty or null date shows N/A.
        binding.tvBankInDate.text = if (instrument.bank_in_date.isNullOrEmpty().not()) Util.getDate(instrument.bank_in_date!!, "dd/MM/yy")
        else getString(R.string.n_a)
        binding.tvChequeDate.text = if (instrument.cheque_date.isNullOrEmpty().not()) Util.getDate(instrument.cheque_date!!, "dd/MM/yy")
        else getString(R.string.n_a)
        binding.tvAmount.text = Util.formatPrice(instrument.amount ?: 0.0, true, getBooking()?.property)
        binding.tvChequeNoReferenceNo.text = instrument.instrumentNo ?: getString(R.string.n_a)
        binding.tvPaymentMethod.text = BKInstrument.InstrumentType.getInstrumentById(instrument.type).name
        binding.tvBankName.text = instrument.bankName ?: getString(R.string.n_a)
        // The edit icon opens a date picker that changes this instrument's bank-in date.
        setDatePickerOnTouch(binding.ivEdit, instrument, easyDialog)
    }

    /**
     * The calendar starts at today and is shared by every picker opened from this popup, so
     * reopening shows the last picked date.
     */
    private fun setDatePickerOnTouch(dateView: View?, data: BKInstrument, paymentDetailEasyDialog: EasyDialog) {
        val myCalendar = Calendar.getInstance()
        // Runs when a date is picked: updates the calendar, sends the update and closes the popup
        // right away, before the server replies.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateSalePaymentInstrument(myCalendar, data)
            paymentDetailEasyDialog.dismiss()

        }
        // Builds a new picker on each click, preset to the calendar's date.
        dateView?.setOnClickListener { v: View? ->
            val datePickerDialog = DatePickerDialog(
                v!!.context, date, myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            if (data.cheque_date.isNullOrEmpty().not()) {
                // A bank-in date earlier than the cheque date cannot be picked.
                datePickerDialog.datePicker.minDate = Util.getDate(data.cheque_date!!).time
            }
            datePickerDialog.show()
            // The dialog's buttons only exist after show(), so they are restyled here and not
            // before.
            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(getString(R.string.submit))
            if (datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.app_blue_color))
            }
            if (datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.app_blue_color))
            }
        }
    }

    /**
     * Sends all the instrument's fields with bank_in_date replaced by the picked day as
     * yyyy-MM-dd.
     */
    private fun updateSalePaymentInstrument(myCalendar: Calendar, data: BKInstrument) {
        val query = data.toQueryMap()
        query["bank_in_date"] = Util.getDate(myCalendar, "yyyy-MM-dd", false)
        RetrofitManager.getInstance()?.updateSalePaymentInstrument(saleId, paymentID, data.id, query, object : ICallback<SalePaymentResponseModel> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<SalePaymentResponseModel?>>?) {
                // When the reply has no instruments, the local model keeps its old date.
                if (response?.body()?.data?.payment?.instruments != null) {
                    // The local model takes the bank-in date of the instrument in the response
                    // that has data.id.
                    response.body()?.data?.payment?.instruments!!.firstOrNull { it.id == data.id }?.let {
                        data.bank_in_date = it.bank_in_date
                    }
                }
            }

        })
    }

    /**
     * Popup listing list price, selling price and applied discounts, split into deductible ones
     * and other ones.
     */
    private fun showDiscountsDetailDialog(view: View) {
        val binding = DialogSaleDiscountsInfoBinding.inflate(inflater, null, false)
        val easyDialog = EasyDialog(requireContext())
            .setLayout(binding.root)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(view)
            .setGravity(1)
            .setAnimationTranslationShow(0, 1000, -600f, 100f, -50f, 50f, 0f)
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent_black))
            .show()

        // List price is the matched unit's price, 0.0 when no unit matches.
        binding.tvListPrice.text = Util.formatPrice(
            getBooking()?.units?.firstOrNull { it.id == getBooking()?.saleUnitId }?.price?.toDouble() ?: 0.0,
            true,
            getBooking()?.property
        )

        val saleDiscount = salesWithDiscountData?.saleDiscounts ?: ArrayList()
        // The discounts to show come from the sale's discounts together with the property's
        // discount definitions.
        val appliedDiscount =
            DeveloperSalesManager.showAppliedDiscountsOnUnit(saleDiscount, getBooking()?.property?.propertyDiscounts ?: ArrayList())
        val deductibleValue = StringBuilder()
        val nonDeductibleValue = StringBuilder()
        for (appliedDiscountModel in appliedDiscount) {
            // The sale discount for this property discount supplies the computed amount for
            // percentage entries.
            val discount = salesWithDiscountData?.saleDiscounts?.find { it.propertyDiscountId == appliedDiscountModel.id }

            // Fixed value discounts show as "Name (amount)"; non-deductible types go to Others,
            // the rest to Discount, one per line.
            if (appliedDiscountModel.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                if (BookingManager.isNonDeductibleDiscountType(appliedDiscountModel.type)) {
                    if (!nonDeductibleValue.toString().isEmpty()) {
                        nonDeductibleValue.append("\n")
                    }
                    nonDeductibleValue.append("${appliedDiscountModel.name} (${Util.formatPrice(appliedDiscountModel.amountValue.toDouble(), true, getBooking()?.property)})")
                } else {
                    if (!deductibleValue.toString().isEmpty()) {
                        deductibleValue.append("\n")
                    }
                    deductibleValue.append("${appliedDiscountModel.name} (${Util.formatPrice(appliedDiscountModel.amountValue.toDouble(), true, getBooking()?.property)})")
                }
            } else {

                if (BookingManager.isNonDeductibleDiscountType(appliedDiscountModel.type)) {
                    if (!nonDeductibleValue.toString().isEmpty()) {
                        nonDeductibleValue.append("\n")
                    }

                    // A matched percentage shows as e.g. "Early (5% - <amount> - <rounding>)";
                    // without a match only "Early (5%)" is shown.
                    if (discount != null) {
                        nonDeductibleValue.append("${appliedDiscountModel.name} (${appliedDiscountModel.amountValue}% - ${Util.formatPrice(
                            discount.discountedAmount ?: 0.0,
                            true,
                            getBooking()?.property
                        )} - ${appliedDiscountModel.roundingString})")
                    } else {
                        nonDeductibleValue.append("${appliedDiscountModel.name} (${appliedDiscountModel.amountValue}%)")
                    }
                } else {
                    if (!deductibleValue.toString().isEmpty()) {
                        deductibleValue.append("\n")
                    }
                    if (discount != null) {
                        deductibleValue.append("${appliedDiscountModel.name} (${appliedDiscountModel.amountValue}% - ${Util.formatPrice(
                            discount.discountedAmount ?: 0.0,
                            true,
                            getBooking()?.property
                        )} - ${appliedDiscountModel.roundingString})")
                    } else {
                        deductibleValue.append("${appliedDiscountModel.name} (${appliedDiscountModel.amountValue}%)")
                    }
                }
            }
        }
        // An empty list shows "-".
        binding.tvDiscount.text = deductibleValue.toString().emptyDefault("-")
        binding.tvSellingPrice.text = getUnitPrice()
        binding.tvOthers.text = nonDeductibleValue.toString().emptyDefault("-")
    }

    /**
     * When the booking has selection payments, their choices, code and text are filled from the
     * server before the summary opens; otherwise it opens at once.
     */
    private fun checkSaleSelectionAndOpenSummary() {
        if (getBooking()?.saleSelectionPayments.isNullOrEmpty().not()) {
            BookingManager.shared()?.getSaleSelections(saleId, object : ICallback<DeepLinkSelectionsModel> {
                override fun onComplete(
                    error: com.evlenia.android.features.common.models.error.Error?,
                    response: Response<BasicResponseModel<DeepLinkSelectionsModel?>>?
                ) {
                    ProgressDialogUtil.hide()
                    // Only an error carrying an exception is reported; then the summary is not
                    // opened.
                    if (error?.mException != null) {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                    } else {
                        response?.body()?.data?.saleSelection?.let {
                            if (response.body()?.data?.selections != null) {

                                // Selection Questions
                                val selections = response.body()?.data?.selections ?: ArrayList()
                                // Questions are ordered by their order field before they are
                                // matched.
                                if (selections.size > 1) {
                                    selections.sortBy { it.order }
                                }

                                // sale selections.
                                val saleSelections = response.body()?.data?.saleSelection ?: ArrayList()

                                // Sale Selection Payments
                                getBooking()?.saleSelectionPayments?.forEach { bkSaleSelectionPayment ->

                                    val saleSelection = saleSelections.firstOrNull { saleSelection -> saleSelection.id == bkSaleSelectionPayment.saleSelectionId }
                                    // Each payment is matched to its sale selection by
                                    // saleSelectionId, then to the question by selectionId;
                                    // unmatched payments are left as they are.
                                    if (saleSelection != null) {
                                        // Sale Selection Question
                                        val selectionQuestion = selections.firstOrNull { selectionQuestion -> selectionQuestion.id == saleSelection.selectionId }

                                        // Sale Selection Answer
                                        val answerText = saleSelection.selection_answer_text
                                        // Only answered questions update the payment: choices are
                                        // kept when their name is among the answers, and the HTML
                                        // question text is turned into trimmed plain text.
                                        if (answerText.isNullOrEmpty().not() && selectionQuestion != null) {
                                            bkSaleSelectionPayment.choices = selectionQuestion.choices.filter { choice ->
                                                saleSelection.selectionAnswers.contains(choice.name)
                                            }.convertToArrayList()
                                            bkSaleSelectionPayment.code = selectionQuestion.code ?: ""
                                            bkSaleSelectionPayment.selectionText = HtmlCompat.fromHtml(selectionQuestion.selection_text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim().toString()
                                        }
                                    }
                                }

                                // The summary only opens when the reply has both sale selections
                                // and selections.
                                openSaleSummary()
                            }
                        }
                    }
                }
            })
        } else {
            openSaleSummary()
        }
    }

    /**
     * Marks the current booking as a team application review, then navigates to the summary and
     * closes this activity.
     */
    private fun openSaleSummary() {

        // Open the Flow
        BookingManager.shared()?.current()?.eoiActionState = EOIActionState.TEAMIC_APPLICATION_REVIEW
        // The state is set first so the booking already carries it when the summary route opens.
        BookingManager.shared()?.navigateToRoute(Booking.Route.SUMMARY, activity as AppCompatActivity)
        activity?.finish()
    }

    /**
     * Returning false leaves menu items to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * Creates the fragment with no arguments; all its data comes from the current booking.
     */
    companion object {
        fun newInstance(): SalesDocumentReviewFragment {
            return SalesDocumentReviewFragment()
        }
    }
}
