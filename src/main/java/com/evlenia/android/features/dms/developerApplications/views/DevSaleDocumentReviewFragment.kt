/*
 * Shows a developer sale's PDFs, images and payment instruments for review, and lets the user move
 * on to the remarks step only when the review rules allow it. onCreate reads the sale, property
 * and booking-fee payment from the shared DeveloperSalesManager. onViewCreated splits the assets
 * into PDF and image lists, then runs a chain of asynchronous calls: selection payment data,
 * developer settings, payee profiles, and then one secure-link request per document.
 * webserviceCount tracks requests still waiting for an answer, and the adapters are bound only
 * when it reaches zero, reading links from secureURLS. Two CountDownTimers run beside this: one
 * refetches the links every 280000 ms, and one pings the sale lock every 4 s.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.DatePickerDialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pdfview.PDFView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.DialogSaleDiscountsInfoBinding
import com.evlenia.android.databinding.DialogSalePaymentInfoBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.agents.teamIC.adapters.SaleImageDocumentReviewAdapter
import com.evlenia.android.features.agents.teamIC.adapters.SalesDocumentReviewAdapter
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.base.models.SaleDiscountsModel
import com.evlenia.android.features.booking.base.models.SalePaymentModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.models.DeveloperSettingsResponseModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.webview.EvleNiaWebView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.util.EasyDialog
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ExtensionMethods.emptyDefault
import com.evlenia.android.util.ExtensionMethods.showAlert
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.evlenia.android.util.Util.formatPrice
import com.evlenia.android.util.Util.getDate
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Response

class DevSaleDocumentReviewFragment : BaseFragment(), View.OnClickListener ,
    ICallback<BKSecureDocumentModel>,
    SalesDocumentReviewAdapter.SaleDocumentReviewClickListener, SaleImageDocumentReviewAdapter.SaleImageDocumentReviewClickListener {
    private var mAdapter: SalesDocumentReviewAdapter? = null
    private var mImageAdapter: SaleImageDocumentReviewAdapter? = null
    private var property: Property? = null
    private var btnNext: Button? = null
    private var btnEdit: Button? = null
    private var btnDiscounts: Button? = null
    private var btnUpdateAgent: Button? = null
    private var rvDocuments: RecyclerView? = null
    private var rvImageDocuments: RecyclerView? = null
    private var salesWithDiscountData: BKSaleModel? = null
    private var webView: EvleNiaWebView? = null
    private var view_pdf: PDFView? = null
    private var tvWebView: TextView? = null
    private var tvSellingPrice: TextView? = null
    private var tvUnitNo: TextView? = null
    /**
     * Secure-link requests sent but not yet answered. callSecureLinkAPI increments it, onComplete
     * decrements it, and finishLoading binds the adapters only when it is zero.
     */
    private var webserviceCount: Int = 0
    private var saleId: Int = -1
    /**
     * Id of the first BOOKING_FEE payment, or -1 when there is none. It is sent as a path value
     * when an instrument's bank-in date is changed.
     */
    private var paymentID: Int = -1
    /**
     * Holds BKSaleAsset, BKInstrument and BKSalePaymentInstrument objects together, so
     * fetchSecureURLForAllDocuments has to branch on each item's runtime type.
     */
    private val imageDocuments = ArrayList<Any>()
    /**
     * The one download target for every tapped PDF. Each tap deletes and rewrites it, so only the
     * last opened document is on disk.
     */
    private lateinit var file: File
    private lateinit var inflater: LayoutInflater
    /**
     * Set by the background download and kept in a field so that onDestroyView can close it.
     */
    private var inputStream: InputStream? = null
    /**
     * Secure links keyed by the response's model string followed by its id. onSaleDocumentClick
     * looks a PDF up under "2" followed by the asset id.
     */
    private val secureURLS = hashMapOf<String, BKSecureDocumentModel>()
    private var timerForReloadSecureUrls: CountDownTimer? = null
    /**
     * 4*60*1000 + 40*1000 = 280000 ms. It is updated on each tick, so a timer started again after
     * onDetach resumes from the time left instead of a full period.
     */
    private var remainingMillis: Long = (4 * 60 * 1000 + 40 * 1000).toLong()
    private var timerForPingLock: CountDownTimer? = null
    val developerSalesManager = DeveloperSalesManager.shared()
    var documents = ArrayList<BKSaleAsset>()
    var pdfDocuments = ArrayList<BKSaleAsset>()
    var instruments = ArrayList<BKInstrument>()
    /**
     * Opened-state per PDF asset id. The same map object is handed to SalesDocumentReviewAdapter,
     * and allDocumentsClicked reads it.
     */
    val documentClicked : HashMap<Int, Boolean> = HashMap()
    companion object {
        fun newInstance(): DevSaleDocumentReviewFragment {
            return DevSaleDocumentReviewFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        property = developerSalesManager?.property
        salesWithDiscountData = developerSalesManager?.saleModel
        // Assets with a null or empty fileUri are dropped here, so later filters never see them.
        documents = Util.convertListToArrayList(salesWithDiscountData?.saleAssetsDocuments?.filter {
            !it.fileUri.isNullOrEmpty()
        })

        // Only the first BOOKING_FEE payment counts. Its instruments later join imageDocuments,
        // and its id is needed by updateSalePaymentInstrument.
        val payment =
            salesWithDiscountData?.payments?.filter { it?.type == SalePaymentModel.PaymentType.BOOKING_FEE }
        if (!payment.isNullOrEmpty()) {
            paymentID = payment.get(0)?.id ?: -1
            instruments = payment.get(0)?.instruments ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so the two info dialogs can inflate their bindings long after onCreateView returns.
        this.inflater = inflater
        val view =
            inflater.inflate(R.layout.fragment_sales_document_review, container, false)
        rvDocuments = view.findViewById(R.id.rvDocuments)
        rvImageDocuments = view.findViewById(R.id.rvImageDocuments)
        webView = view.findViewById(R.id.webView)
        tvWebView = view.findViewById(R.id.tvWebView)
        view_pdf = view.findViewById(R.id.view_pdf)
        btnNext = view.findViewById(R.id.btnNext)
        btnEdit = view.findViewById(R.id.btnEdit)
        btnDiscounts = view.findViewById(R.id.btnDiscounts)
        btnUpdateAgent = view.findViewById(R.id.btnUpdateAgent)
        tvSellingPrice = view.findViewById(R.id.tvSellingPrice)
        tvUnitNo = view.findViewById(R.id.tvUnitNo)
        file = File(context?.filesDir, "test_special.pdf")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvDocuments?.layoutManager = LinearLayoutManager(context)
        rvImageDocuments?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        webView?.visibility = View.GONE
        view_pdf?.visibility = View.GONE
        tvWebView?.visibility = View.VISIBLE
        btnUpdateAgent?.visibility = View.VISIBLE
        // Falls back to -1 when the manager holds no sale model.
        saleId = salesWithDiscountData?.id ?: -1
        btnEdit?.text = getString(R.string.view_summary)
        if (salesWithDiscountData?.saleDiscounts.isNullOrEmpty()) {
            btnDiscounts?.visibility = View.GONE
        }

        tvUnitNo?.text = getString(R.string.unit_no_s, getUnitDisplayNo())
        tvSellingPrice?.text = getString(R.string.selling_price_colon) + " " + getUnitPrice()

        // Must run before the PDF/image split so that neither list receives two assets with the
        // same documentId.
        filterDuplicateDocuments()

        // An asset is treated as a PDF when it is PROPERTY or SYSTEM_GENERATED, or when its URI
        // ends in ".pdf". A PERSONAL asset ending in ".pdf" therefore lands here and not among the
        // images.
        val pdfAssets = documents.filter {
            it.type == BKSaleAsset.Type.PROPERTY || it.type == BKSaleAsset.Type.SYSTEM_GENERATED || it.fileUri?.endsWith(".pdf") == true
        }
        val temp = Util.convertListToArrayList(pdfAssets)
        // Documents of kind 32 may have several versions; only the latest of each name is kept
        val multipleDocs = temp.filter { it.documentKind == 32 }
        val multipleDocsList = multipleDocs.convertToArrayList()
        if (multipleDocsList.size > 1) {
            // Sorting ascending by updated_at makes last() of each name group the newest, because
            // groupBy keeps list order. For example, kind-32 docs "A"(t1), "A"(t2) and "B" leave
            // A(t2) and B appended at the end of temp.
            multipleDocsList.sortBy { it.updated_at }
        }
        val multipleDocsMap = multipleDocsList.groupBy { it.name }
        temp.removeAll { it.documentKind == 32 }
        multipleDocsMap.forEach {
            it.value.last().let {
                temp.add(it)
            }
        }
        pdfDocuments = temp
        // Only PERSONAL non-PDF assets become images. Any other type whose URI does not end in
        // ".pdf" appears in neither list.
        val imageAssets = documents.filter {
            it.type == BKSaleAsset.Type.PERSONAL && !(it.fileUri?.endsWith(".pdf") == true)
        }

        imageDocuments.addAll(Util.convertListToArrayList(imageAssets))
        // Booking-fee instruments go after the image assets. Selection-payment instruments are
        // appended later, in the callback below.
        imageDocuments.addAll(instruments)
        // This dialog is hidden only through finishLoading, after the whole chain below has
        // finished.
        ProgressDialogUtil.show(context)

        // First link of the load chain: selection payment data, then settings, then payee
        // profiles, then secure links. Each step starts the next whatever its own result.
        developerSalesManager?.getSelectionPaymentData(saleId, object : ICallback<SaleSelectionPaymentDataModel> {
            override fun onComplete(
                error: Error?, response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?
            ) {
                    // Runs without checking error or response, so it uses whatever
                    // saleSelectionPayments the manager holds at that point.
                    developerSalesManager?.saleSelectionPayments?.forEach {
                        imageDocuments.addAll(it.instruments)
                    }
                getDeveloperSettingsByName()
            }
        })



        // Leaving the screen is blocked while allDocumentsClicked is false. Request code 1005
        // matches the check in onActivityResult.
        btnNext?.setOnClickListener {
            if (allDocumentsClicked()) {
                val destination = Destination("DEV_SALE_REMARKS_REVIEW", HashMap(), 1005)
                NavigationManager.getInstance()!!.navigateTo(destination, mainActivity!!)
            } else {
                getString(R.string.need_to_view_all_documents_before_performing_this_action).showAlert(
                    requireContext(),
                    getString(R.string.warning)
                )
            }
        }
        // Starts the broker update flow with the sale's current brokers, then closes this
        // activity.
        btnUpdateAgent?.setOnClickListener {
            CounterBookingManager.shared()?.initiateUpdateBrokerForDeveloper(
                developerSalesManager?.property,
                developerSalesManager?.property?.firstAvailableLaunch,
                developerSalesManager?.eoiModel?.id,
                developerSalesManager?.eoiModel,
                developerSalesManager?.saleModel?.brokers,
                saleId,
                mainActivity!!
            )

            activity?.finish()
        }

        btnDiscounts?.setOnClickListener {
            showDiscountsDetailDialog(it)
        }

        btnEdit?.setOnClickListener {
            openSaleSummary()
        }

        // Removes a PDF left from an earlier visit, so a failed download cannot show stale
        // content.
        if (file.exists()) {
            file.delete()
        }

        // The ping timer starts with the view, not in onResume. Only onDetach or a failed ping
        // stops it.
        startPingTimer()
        checkPermissions()
    }

    /**
     * Returns true when no settings are loaded or the mandatory-click setting is off. Otherwise it
     * returns true only if no documentClicked value is false, which also makes an empty map pass.
     */
    private fun allDocumentsClicked(): Boolean {
        val devSettings = developerSalesManager?.developerSettings
        if (devSettings == null ||
            devSettings.isDevSaleDocumentReviewMandatoryClick().not()
        ) {
            return true
        }
        val falseValues = documentClicked.values.firstOrNull { it.not() }
        return falseValues == null
    }

    /**
     * Settings are stored only for a successful response with a non-empty settings list, so a
     * failed call keeps any earlier settings. The chain goes on in every case.
     */
    private fun getDeveloperSettingsByName() {
        val params = HashMap<String, String>()
        DeveloperSalesManager.getDeveloperSettings(params = params, object : ICallback<DeveloperSettingsResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<DeveloperSettingsResponseModel>>?,
            ) {
                if (response != null && response.isSuccessful) {
                    val devSettingsModel: DeveloperSettingsResponseModel? = response.body()?.data
                    if (!devSettingsModel?.developerSettings.isNullOrEmpty()) {
                        developerSalesManager?.developerSettings = devSettingsModel
                    }
                }
                getCompleteNonBuyerPayeesProfile()
            }
        })
    }

    /**
     * Without ids it goes straight to the secure links. Otherwise joinToString's default separator
     * sends [3, 8] as "3, 8". Both success and error continue the chain, so a failed profile fetch
     * never stalls the screen.
     */
    private fun getCompleteNonBuyerPayeesProfile() {
        val ids = developerSalesManager?.existingBuyerAndNonBuyerPayeesAndWitnessIds
        if (ids.isNullOrEmpty()) {
            fetchSecureURLForAllDocuments(false)
        } else {
            val id = ids.joinToString()
            RetrofitManager.getInstance()
                ?.getBookingOverviewFromApi(
                    id,
                    object : CallbackOnResponse<BKBuyersListModel> {
                        override fun onSuccess(data: BKBuyersListModel?) {
                            developerSalesManager?.setCompleteBuyerProfiles(data?.buyers ?: ArrayList())
                            fetchSecureURLForAllDocuments(false)
                        }

                        override fun onError(error: String) {
                            fetchSecureURLForAllDocuments(false)
                        }

                    })
        }
    }

    /**
     * The summary button is shown only when the DMS_REVIEW_VIEW_SUM permission is held for this
     * property.
     */
    private fun checkPermissions() {
        val propertyId = developerSalesManager?.property?.id
        if (Util.hasPermission(
                "DMS_REVIEW_VIEW_SUM",
                propertyId
            )) {
            btnEdit?.visibility = View.VISIBLE
        } else {
            btnEdit?.visibility = View.GONE
        }
    }

    private fun getUnitDisplayNo(): String {
        return developerSalesManager?.unit?.unitNoToDisplay() ?: ""
    }

    /**
     * A missing or 0.0 sale price falls back to the unit's list price. If both are missing, 0.0 is
     * formatted.
     */
    private fun getUnitPrice(): String? {
        var price = salesWithDiscountData?.price ?: 0.0
        if (price == 0.0) {
            price = developerSalesManager?.unit?.price ?: 0.0
        }
        return price.formatPrice(true, property)
    }

    /**
     * Keeps the first asset for each non-null documentId and every asset whose id is null. For
     * example, documentIds [5, null, 5, null] become [5, null, null].
     */
    private fun filterDuplicateDocuments() {
        val list = ArrayList<BKSaleAsset>()
        documents.forEach {
            if (it.documentId == null) {
                list.add(it)
            } else {
                val hasInList = list.find { doc -> doc.documentId == it.documentId }
                if (hasInList == null) {
                    list.add(it)
                }
            }
        }
        documents = list
    }

    /**
     * isBackground is true for timer refreshes, which skip the progress dialog.
     */
    private fun fetchSecureURLForAllDocuments(isBackground: Boolean) {
        if (isBackground.not()) {
            ProgressDialogUtil.show(context)
        }
        val isDocMandatory = developerSalesManager?.developerSettings?.isDevSaleDocumentReviewMandatoryClick() ?: false
        pdfDocuments.forEach { bkSaleAsset ->
            if (bkSaleAsset.id != null) {
                callSecureLinkAPI(2, bkSaleAsset.id!!)
                // A known id keeps its opened state across refreshes. A new id starts at false
                // when clicks are mandatory and at true otherwise, so optional review never blocks
                // btnNext.
                documentClicked[bkSaleAsset.id!!] = documentClicked[bkSaleAsset.id!!] ?: !isDocMandatory
            }
        }
        // PDFs use doc type 2, image assets 2, payment instruments 17 and plain instruments 9. Any
        // item that is not one of the first two kinds is cast to BKInstrument.
        imageDocuments.forEach {
            val id: Int?
            val docType: Int
            val url: String?
            when (it) {
                is BKSaleAsset -> {
                    id = it.id
                    url = it.fileUri
                    docType = 2
                }
                is BKSalePaymentInstrument -> {
                    id = it.id
                    docType = 17
                    url = it.file_uri
                }
                else -> {
                    val instrument = it as BKInstrument
                    id = instrument.id
                    docType = 9
                    url = instrument.file_uri
                }
            }

            // Items with no id or no URL get no request, so they never add to webserviceCount.
            if (id != null && !url.isNullOrEmpty()) {
                callSecureLinkAPI(docType, id)
            }
        }
        // If nothing was sent and no earlier request is still waiting, the count is zero here and
        // the adapters bind at once. Otherwise the last onComplete binds them.
        finishLoading()
    }

    private fun callSecureLinkAPI(docType: Int, id: Int) {
        // Passes this fragment as the callback, so every answer arrives in onComplete below.
        RetrofitManager.getInstance()?.getSecureLinkForDoc(docType, id, this)
        webserviceCount += 1
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                if (activity != null) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either code being 1005 hands the result to the parent activity and closes it. This is
        // how the remarks step's result reaches the caller.
        if (resultCode == 1005 || requestCode == 1005) {
            activity?.setResult(1005, data)
            activity?.finish()
        }
    }

    override fun onComplete(
        error: Error?,
        response: Response<BasicResponseModel<BKSecureDocumentModel>>?
    ) {
        // The count drops for failures as well as successes, so one failed link cannot keep the
        // screen loading. The failed document just has no entry in secureURLS.
        webserviceCount -= 1

        if (response != null && response.isSuccessful) {
            val body = response.body()?.data
            body?.let {
                // A refresh overwrites the entry under the same key with the new link.
                secureURLS[body.model + body.id] = body
            }
        }
        finishLoading()
    }

    /**
     * New adapters are created on every pass, so each timer refresh rebinds both lists with the
     * updated secureURLS. The progress hide is delayed by 1000 ms.
     */
    private fun finishLoading() {
        if (webserviceCount == 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                ProgressDialogUtil.hide()
            }, 1000)

            mAdapter = SalesDocumentReviewAdapter(
                pdfDocuments,
                salesWithDiscountData?.isStandardAnswer,
                this,
                documentClicked
            )
            rvDocuments?.adapter = mAdapter
            mImageAdapter = SaleImageDocumentReviewAdapter(imageDocuments, secureURLS, this, null, developerSalesManager)
            rvImageDocuments?.adapter = mImageAdapter
        }
    }

    private fun startTimerForReloadSecureUrls() {
        // The null check stops onResume from starting a second timer while one is running.
        if (timerForReloadSecureUrls == null) {
            timerForReloadSecureUrls = object : CountDownTimer(remainingMillis, 1 * 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

                // Resets to the full 280000 ms and re-arms itself, so links are refetched every 4
                // min 40 s until onDetach cancels the chain.
                override fun onFinish() {
                    timerForReloadSecureUrls = null
                    remainingMillis = (4 * 60 * 1000 + 40 * 1000).toLong()
                    fetchSecureURLForAllDocuments(true)
                    startTimerForReloadSecureUrls()
                }
            }.start()
        }
    }

    override fun onResume() {
        super.onResume()
        startTimerForReloadSecureUrls()
    }

    /**
     * Both timers hold the fragment through their callbacks, so both are stopped here.
     */
    override fun onDetach() {
        super.onDetach()
        timerForReloadSecureUrls?.cancel()
        timerForReloadSecureUrls = null
        stopPingTimer()
    }

    override fun onSaleDocumentClick(bkSaleAsset: BKSaleAsset, index: Int) {
        webView?.visibility = View.GONE
        view_pdf?.visibility = View.VISIBLE
        tvWebView?.visibility = View.GONE
        if (file.exists()) {
            file.delete()
        }
        // With no stored link the URL is null, URL() throws inside the try, the file stays
        // deleted, and onPostExecute shows the error alert.
        DownloadFileAsync().execute(secureURLS["2" + bkSaleAsset.id]?.url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any failure while closing is ignored; the file is then deleted.
        try {
            inputStream?.close()
        } catch (_: Exception) {
        }
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Downloads its first URL argument into file on a background thread, then shows the file or an
     * error on the main thread.
     */
    inner class DownloadFileAsync() : AsyncTask<String?, String?, String?>() {
        override fun onPreExecute() {
            ProgressDialogUtil.show(activity)
            super.onPreExecute()
        }

        override fun doInBackground(vararg aurl: String?): String? {
            try {
                val url = URL(aurl[0])
                val ucon = url.openConnection()
                ucon.connect()
                ucon.readTimeout = 20000
                ucon.connectTimeout = 25000

                // Stored in the field so onDestroyView can close it if the view goes away.
                inputStream = ucon.getInputStream()

                if (inputStream != null) {
                    Util.copyStreamToFile(inputStream!!, file)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The result is always null. onPostExecute checks whether the file exists instead.
            return null
        }

        override fun onPostExecute(unused: String?) {
            // The PDF is shown only while the fragment is visible. Otherwise the error path runs,
            // and the alert is skipped if the fragment is already detached.
            if (file.exists() && isVisible) {
                view_pdf?.fromFile(file)?.show()
                ProgressDialogUtil.hide()
            } else {
                ProgressDialogUtil.hide()
                if (!isAdded) return
                webView?.visibility = View.GONE
                view_pdf?.visibility = View.GONE
                tvWebView?.visibility = View.VISIBLE
                Util.showAlertMessage(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.sorry_there_seems_to_be_some_issue_while_loading_this_document_please_try_again_later)
                )
            }
        }
    }

    override fun onPaymentInfoClick(bkInstrument: BKInstrument, index: Int, view: View) {
        showPaymentDetailDialog(view, bkInstrument)
    }

    /**
     * Shows one instrument's details next to the tapped view. Missing dates and text become n/a,
     * and dates are shown as dd/MM/yy.
     */
    private fun showPaymentDetailDialog(
        viewToAttach: View, bkInstrument: BKInstrument
    ) {
        val binding = DialogSalePaymentInfoBinding.inflate(inflater, null, false)
        val someView = binding.root

        val easyDialog = EasyDialog(requireContext())
            .setLayout(someView)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(viewToAttach)
            .setGravity(0)
            .setAnimationTranslationShow(
                0, 1000, -600f, 100f, -50f, 50f, 0f
            )
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent_black))
            .show()

        binding.tvBankInDate.text = if (bkInstrument.bank_in_date.isNullOrEmpty()) getString(R.string.n_a) else bkInstrument.bank_in_date!!.getDate("dd/MM/yy")
        binding.tvChequeDate.text = if (bkInstrument.cheque_date.isNullOrEmpty()) getString(R.string.n_a) else bkInstrument.cheque_date!!.getDate("dd/MM/yy")
        binding.tvAmount.text = (bkInstrument.amount ?: 0.0).formatPrice(true, property)
        binding.tvChequeNoReferenceNo.text = bkInstrument.instrumentNo ?: getString(R.string.n_a)
        // The payment method label is the name of the InstrumentType enum constant for the
        // instrument's type id.
        binding.tvPaymentMethod.text = BKInstrument.InstrumentType.getInstrumentById(bkInstrument.type).name
        binding.tvBankName.text = bkInstrument.bankName ?: getString(R.string.n_a)

        // The edit icon opens a bank-in date picker, but it is visible only with the
        // DMS_REVIEW_EDIT_PYMT permission, checked below.
        setDatePickerOnTouch(binding.ivEdit, bkInstrument, easyDialog)

        val propertyId = developerSalesManager?.property?.id
        if (Util.hasPermission(
                "DMS_REVIEW_EDIT_PYMT",
                propertyId
            )) {
            binding.ivEdit.visibility = View.VISIBLE
        } else {
            binding.ivEdit.visibility = View.GONE
        }
    }

    private fun setDatePickerOnTouch(
        dateView: View?,
        bkInstrument: BKInstrument,
        paymentDetailEasyDialog: EasyDialog
    ) {

        // One Calendar is shared by the listener and the picker's initial values, so reopening the
        // picker starts at the last chosen date.
        val myCalendar = Calendar.getInstance()
        val listener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // The chosen date is sent to the server, and the details dialog closes without waiting
            // for the reply.
            updateSalePaymentInstrument(myCalendar, bkInstrument)
            paymentDetailEasyDialog.dismiss()
        }

        dateView?.setOnClickListener {
            val dpd = DatePickerDialog(
                it.context, listener,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // The bank-in date cannot be set earlier than the cheque date when one is recorded.
            if (!bkInstrument.cheque_date.isNullOrEmpty()) {
                dpd.datePicker.minDate = bkInstrument.cheque_date!!.getDate().time
            }
            dpd.show()
            // The dialog's buttons exist only after show(), so they are relabelled and recoloured
            // afterwards.
            dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).text = getString(R.string.submit)
            dpd.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.app_blue_color)
            )
            dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.app_blue_color)
            )
        }
    }

    private fun updateSalePaymentInstrument(myCalendar: Calendar, bkInstrument: BKInstrument) {
        // bank_in_date is written into the instrument's query map as yyyy-MM-dd, replacing any
        // value from toQueryMap.
        val params = bkInstrument.toQueryMap().apply {
            put("bank_in_date", myCalendar.getDate("yyyy-MM-dd", false))
        }
        RetrofitManager.getInstance()?.updateDevSalePaymentInstrument(
            saleId, paymentID, bkInstrument.id,
            params,
            object : ICallback<SalePaymentResponseModel> {
                override fun onComplete(
                    error: Error?, response: Response<BasicResponseModel<SalePaymentResponseModel>>?
                ) {
                    // Only the local bank_in_date changes, copied from the first returned
                    // instrument. A failed or empty response leaves it as it was.
                    response?.body()?.data?.payment?.instruments?.let {
                        bkInstrument.bank_in_date = response.body()?.data?.payment?.instruments!![0].bank_in_date
                    }
                }
            })
    }

    /**
     * Builds two newline-separated lists: deductible discounts go to tvDiscount and non-deductible
     * types go to tvOthers, each shown as "-" when empty.
     */
    private fun showDiscountsDetailDialog(viewToAttach: View
    ) {
        val binding = DialogSaleDiscountsInfoBinding.inflate(inflater, null, false)
        val someView = binding.root

        val easyDialog = EasyDialog(requireContext())
        easyDialog.setLayout(someView)
            .setBackgroundColor(resources.getColor(R.color.white))
            .setLocationByAttachedView(viewToAttach)
            .setGravity(1)
            .setAnimationTranslationShow(
                0, 1000, -600f, 100f, -50f, 50f, 0f
            )
            .setAnimationAlphaShow(1000, 0.3f, 1.0f)
            .setAnimationTranslationDismiss(0, 500, -50f, 800f)
            .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setOutsideColor(resources.getColor(R.color.transparent_black))
            .show()

        binding.tvListPrice.text = (developerSalesManager?.unit?.price ?: 0.0).formatPrice(true, property)

        //PROPERTY DISCOUNTS
        val salesDiscountsModel: List<SaleDiscountsModel> = salesWithDiscountData?.saleDiscounts ?: ArrayList()
        val propertyDiscountsModelList: List<PropertyDiscountsModel> = developerSalesManager?.property?.propertyDiscounts ?: ArrayList()
        val modifyUnitDiscounts: List<PropertyDiscountsModel> =
            DeveloperSalesManager.showAppliedDiscountsOnUnit(salesDiscountsModel, propertyDiscountsModelList)
        val tempDiscountSb = StringBuilder()
        val tempOtherSb = StringBuilder()
        modifyUnitDiscounts.forEach { propertyDiscountModel ->
            val saleDiscount = salesWithDiscountData?.saleDiscounts?.find { it.propertyDiscountId == propertyDiscountModel.id }
            // VALUE discounts show the name with a formatted amount. Other amount types show the
            // percentage, plus the discounted amount and rounding when a sale discount with this
            // propertyDiscountId exists; for example "Promo (5% - <amount> - <rounding>)".
            if (propertyDiscountModel.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal) {
                if(BookingManager.isNonDeductibleDiscountType(propertyDiscountModel.type)){
                    if (tempOtherSb.isNotEmpty()) tempOtherSb.append("\n")
                    tempOtherSb.append(
                        "${propertyDiscountModel.name} (${propertyDiscountModel.amountValue.toDouble().formatPrice(
                            true,
                            property
                        )})"
                    )
                }else {
                    if (tempDiscountSb.isNotEmpty()) tempDiscountSb.append("\n")
                    tempDiscountSb.append(
                        "${propertyDiscountModel.name} (${
                            propertyDiscountModel.amountValue.toDouble()
                                .formatPrice(true, property)
                        })"
                    )
                }
            } else {
                if(!BookingManager.isNonDeductibleDiscountType(propertyDiscountModel.type)){
                    if (tempDiscountSb.isNotEmpty()) tempDiscountSb.append("\n")
                    if(saleDiscount != null) {
                        tempDiscountSb.append("${propertyDiscountModel.name} (${propertyDiscountModel.amountValue}% - ${
                            (saleDiscount.discountedAmount ?: 0.0).formatPrice(
                                true, property
                            )} - ${propertyDiscountModel.roundingString})"
                        )
                    } else {
                        tempDiscountSb.append("${propertyDiscountModel.name} (${propertyDiscountModel.amountValue}%)")
                    }
                }
                else {
                    if (tempOtherSb.isNotEmpty()) tempOtherSb.append("\n")
                    if(saleDiscount!= null) {
                        tempOtherSb.append("${propertyDiscountModel.name} (${propertyDiscountModel.amountValue}% - ${
                            (saleDiscount.discountedAmount ?: 0.0).formatPrice(
                                true, property
                            )} - ${propertyDiscountModel.roundingString})"
                        )
                    } else {
                        tempOtherSb.append("${propertyDiscountModel.name} (${propertyDiscountModel.amountValue}%)")
                    }
                }
            }
        }
        binding.tvDiscount.text =  tempDiscountSb.toString().emptyDefault("-")
        // The selling price repeats getUnitPrice, so it uses the same fallback to the unit price.
        binding.tvSellingPrice.text = getUnitPrice()
        binding.tvOthers.text =  tempOtherSb.toString().emptyDefault("-")
    }

    private fun openSaleSummary() {
        // Opens the sale summary flow in the hosting activity and then closes it.
        DeveloperSalesManager.shared()?.initiateDeveloperSaleView(requireActivity() as AppCompatActivity)
        activity?.finish()
    }

    private fun startPingTimer(){
        if(timerForPingLock == null) {
            // A Long.MAX_VALUE duration makes the timer tick every 4 s with no practical end. Each
            // tick pings the lock unless the fragment is detached.
            timerForPingLock = object : CountDownTimer(Long.MAX_VALUE, 4*1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isDetached) {
                        stopPingTimer()
                    } else {
                        pingLockCall()
                    }
                }

                override fun onFinish() {
                    timerForPingLock = null
                }
            }.start()
        }
    }

    fun stopPingTimer(){
        timerForPingLock?.cancel()
        timerForPingLock = null
    }

    private fun pingLockCall(){
        // Pings the lock for the sale id with 10. Any unsuccessful or missing response, or a
        // detached fragment, stops the timer, so no later pings are sent.
        DeveloperSalesManager.pingLock(
            developerSalesManager?.saleModel?.id,
            10,
            object: ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject>>?
                ) {
                    if(isDetached){
                        stopPingTimer()
                    }
                    if(response?.isSuccessful != true){
                        stopPingTimer()
                    }
                }
            }
        )
    }

    /**
     * Returning false handles no menu items here and leaves them to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
