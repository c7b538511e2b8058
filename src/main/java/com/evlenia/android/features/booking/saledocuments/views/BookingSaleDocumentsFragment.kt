/*
 * Shows the property documents of a sale booking, grouped per buyer, non-buyer payee, witness and
 * the logged-in user, and drives signing before the booking moves on. bindViews starts the first
 * fetch, and processSaleDocuments rebuilds two lists in step, buyers and buyersSaleDocumentAssets,
 * and hands them to the adapter. A signed document comes back through onActivityResult and is put
 * in mDocumentsSigningPending. From there processMonitoringDocs and onComplete poll the server
 * every 1500 ms until each pending document has a file. proceedNext checks signatures, deletes
 * documents chosen for offline upload, registers manual uploads, then refetches and advances.
 */
package com.evlenia.android.features.booking.saledocuments.views

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.manager.BookingSale
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback
import java.io.File
import retrofit2.Response

/**
 * Acts both as the adapter's row listener and as the callback for the polling request, which
 * passes this fragment to getSalesDocument.
 */
class BookingSaleDocumentsFragment : BookingBaseFragment(), BookingSaleDocumentsAdapter.BookingSaleDocumentsAdapterInterface,
    ICallback<BKSaleDocumentsData> {
    //Properties
    private var needToSendEmail: Boolean = false
    private var mSaleDocumentsRecycleViws: LoadMoreRecyclerView? = null
    /**
     * People who have at least one document; entry i matches group i of buyersSaleDocumentAssets.
     */
    private var buyers: MutableList<BKBuyerModel>? = null
    /**
     * Document groups in the same order as buyers, plus one trailing group for the logged-in user
     * when that user has documents.
     */
    private var buyersSaleDocumentAssets: ArrayList<ArrayList<BKSaleAsset>>? = null
    private var tvNoDocumentsMsg: TextView? = null
    private var tvDescription: TextView? = null
    private var mAdapter: BookingSaleDocumentsAdapter? = null
    /**
     * Asset ids waiting for a signed file from the server; only the keys are read, and the values
     * are always true.
     */
    private val mDocumentsSigningPending = HashMap<Int, Boolean>()
    /**
     * Asset ids chosen for offline upload, sent comma-joined to deleteSaleDocument.
     */
    private val documentIdsToSent = ArrayList<Int>()
    /**
     * The documentId (not the asset id) of the same offline choices, used to filter fetched lists
     * and to skip signature checks.
     */
    private val documentIdsToCompare = ArrayList<Int>()
    /**
     * Asset ids to be saved with a blank signature for manual upload later.
     */
    private val documentIdsForManualUpload = ArrayList<Int>()
    /**
     * Guards the pending map and the document groups between row callbacks and poll responses.
     */
    private val mMutex: Any = Any()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // The rest of this class reads the booking through the sale cast, so a booking that is not
        // a sale closes the host activity.
        if (booking?.isSale != true) {
            requireActivity().finish()
            return
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_booking_sale_documents, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // finish() does not stop the fragment at once, so view creation can still run and needs
        // the same guard.
        if (booking?.isSale != true) {
            return
        }
        bindViews()
        if (booking?.isSale == true) {
            // A missing remaining time starts the session timer at 0.
            startTimer(booking?.sessionRemainingTimeInMillis ?: 0)

        }
        booking?.isResumeBooking = false
    }

    /**
     * Unchecked cast: throws if booking is null or is not a BookingSale, which is why the isSale
     * guards come first.
     */
    private val sale: BookingSale
        get() = booking as BookingSale

    private fun bindViews() {
        this.mSaleDocumentsRecycleViws = requireView().findViewById(R.id.tv_sale_documents)
        this.tvNoDocumentsMsg = requireView().findViewById(R.id.tvNoDocumentsMsg)
        this.tvDescription = requireView().findViewById(R.id.tvDescription)

        this.mSaleDocumentsRecycleViws?.layoutManager = LinearLayoutManager(context)
        this.mSaleDocumentsRecycleViws?.addLoadMoreView = false
        // Registers the fragment as the list's click listener.
        this.mSaleDocumentsRecycleViws?.setOnClickListener(this)

        getSaleDocuments()
    }

    /**
     * Fetches every document of the sale, with an empty id list, unlike the polling call, which
     * passes pending ids. shouldProceedNext is true only from proceedToNextStep, so the step
     * advances only after a fresh list has been processed. On an error it shows an alert and does
     * not advance.
     */
    private fun getSaleDocuments(shouldProceedNext: Boolean = false) {
        ProgressDialogUtil.show(context)
        val retrofitManager = RetrofitManager.getInstance()
        retrofitManager?.getSalesDocument(
            sale.saleData?.sale?.id, ArrayList(), object : ICallback<BKSaleDocumentsData> {
                override fun onComplete(
                    error: Error?, response: Response<BasicResponseModel<BKSaleDocumentsData>>?
                ) {
                    ProgressDialogUtil.hide()
                    // The fragment may be detached while the request runs, and requireContext
                    // below would then throw.
                    if (!isAdded) {
                        return
                    }
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString(),
                        )
                        return
                    }

                    // A missing body reaches processSaleDocuments as null and falls into the
                    // no-documents branch.
                    processSaleDocuments(
                        response?.body()?.data?.saleDocuments,
                        shouldProceedNext = shouldProceedNext
                    )
                }
            })
    }

    /**
     * Rebuilds all groups on each fetch. Example: buyers A and B, witness W and the logged-in user
     * U. If A has two documents, B none, W one and U one, then buyers becomes [A, W] and the
     * groups become [[A1, A2], [W1], [U1]]. Three groups keep the description visible.
     */
    private fun processSaleDocuments(
        saleDocuments: ArrayList<BKSaleAsset>?,
        shouldProceedNext: Boolean = false
    ) {
        saleDocuments?.removeAll { documentIdsToCompare.contains(it.documentId) } //Drop documents the user chose to upload offline.
        // Selections do not survive a refetch; after proceedNext they have already been sent to
        // the server.
        documentIdsToSent.clear()//Reset the offline and manual upload selections
        documentIdsToCompare.clear()
        documentIdsForManualUpload.clear()
        sale.saleData?.sale?.saleAssetsDocuments =
            saleDocuments
        val propertyDocuments: List<BKSaleAsset>? =
            saleDocuments?.filter { it.type == BKSaleAsset.Type.PROPERTY }

        if (!propertyDocuments.isNullOrEmpty()) {
            // The list is emptied and filled again rather than appended to, so repeated fetches do
            // not duplicate people.
            if (buyers == null) {
                buyers = ArrayList()
            } else {
                buyers?.clear()
            }
            buyers?.addAll(sale.buyers ?: ArrayList())
            buyers?.addAll(sale.nonBuyerPayees ?: ArrayList())
            buyers?.addAll(sale.witnesses ?: ArrayList())

            //Collect the documents of each buyer and drop buyers without documents
            buyersSaleDocumentAssets = ArrayList()
            // Removal is deferred until after the loop, because removing from buyers inside
            // forEach would throw a ConcurrentModificationException.
            val buyersToRemove = ArrayList<Int>() // List to keep track of buyers to remove

            // The checks run in order: a person flagged as a non-buyer payee uses the payee lookup
            // even if they are also a witness.
            buyers?.forEach { buyer ->
                val corporateSaleDocumentAssets = when {
                    booking?.isNonBuyerPayee(buyer) == true -> sale.getSaleDocumentAssetsForNonBuyerPayee(
                        buyer.id
                    )

                    booking?.isWitness(buyer) == true -> sale.getSaleDocumentAssetsForWitness(
                        buyer.id
                    )

                    else -> sale.getSaleDocumentAssetsForBuyer(buyer.id)
                }
                if (corporateSaleDocumentAssets.isEmpty()) {
                    buyersToRemove.add(buyer.id) // Mark this buyer for removal
                } else {
                    buyersSaleDocumentAssets?.add(corporateSaleDocumentAssets)
                }
            }

            // Remove marked buyers from the original list
            buyers?.removeAll { it.id in buyersToRemove }
            // The user's group is appended last, and allDocumentsSignedForBuyer relies on that
            // when it is called with a null buyer.
            processDocumentsForCurrentLoggedInUser()

            // The adapter and its divider are set up only on the first load, since calling
            // addItemDecoration on every fetch would stack dividers.
            if (mAdapter == null) {
                mAdapter = BookingSaleDocumentsAdapter(
                    this,
                    context,
                    documentIdsToCompare,
                    documentIdsForManualUpload
                )
                mSaleDocumentsRecycleViws?.adapter = mAdapter
                this.mSaleDocumentsRecycleViws?.addItemDecoration(
                    DividerItemDecoration(
                        context, DividerItemDecoration.VERTICAL
                    )
                )
            }
            mAdapter?.updateData(
                buyers,
                buyersSaleDocumentAssets,
                mDocumentsSigningPending,
                sale
            )

            //Hide the description when there is only one group of documents
            tvDescription?.visibility = if ((buyersSaleDocumentAssets
                    ?: ArrayList<ArrayList<BKSaleAsset>>()).size == 1
            ) View.GONE else View.VISIBLE

            // Calls the base implementation directly; this class's own proceedNext would run the
            // checks and uploads again.
            if (shouldProceedNext) {
                super.proceedNext()
            }
        }
        //No property documents
        else {
            tvNoDocumentsMsg?.visibility = View.VISIBLE
            // With no property documents there is nothing to sign, so a pending advance still goes
            // ahead.
            if (shouldProceedNext) {
                super.proceedNext()
            }
        }
    }


    private fun processDocumentsForCurrentLoggedInUser() {
        var saleAssetDocuments = sale.getSaleDocumentAssetsForCurrentUser()
        if (saleAssetDocuments.isNotEmpty()) {
            buyersSaleDocumentAssets?.add(saleAssetDocuments)
        }
    }

    /**
     * Pushes the current groups and pending flags to the adapter without fetching.
     */
    private fun reload() {
        mAdapter?.updateData(buyers, buyersSaleDocumentAssets, mDocumentsSigningPending, sale)
    }

    /**
     * Marks the returned asset id as pending so its row can show that state, then starts or
     * continues polling.
     */
    private fun onSignedDocument(documentId: Int, buyerId: Int) {
        synchronized(mMutex) {
            mDocumentsSigningPending[documentId] = true
            reload()
        }
        processMonitoringDocs()
    }

    /**
     * An empty pending map ends the polling loop. A missing sale sends id 0. The result arrives in
     * this fragment's onComplete.
     */
    private fun processMonitoringDocs() {
        synchronized(mMutex) {
            if (mDocumentsSigningPending.size == 0) {
                return
            }
            val keys = ArrayList<Int>(mDocumentsSigningPending.keys)
            val saleId = if (sale.saleData?.sale == null) 0 else sale.saleData!!.sale!!.id
            val retrofitManager = RetrofitManager.getInstance()
            retrofitManager?.getSalesDocument(saleId, keys, this)
        }
    }

    /**
     * @return whether the document was found and updated
     */
    private fun updateDocumentStatus(doc: BKSaleAsset): Boolean {
        synchronized(mMutex) {
            var foundInPendingList = false
            val buyersCount = buyersSaleDocumentAssets!!.size
            for (buyerIndex in 0 until buyersCount) {
                val buyersSaleDocumentAssetsForBuyer: ArrayList<BKSaleAsset>? =
                    buyersSaleDocumentAssets!![buyerIndex]
                val docCount = buyersSaleDocumentAssetsForBuyer!!.size
                for (docIndex in 0 until docCount) {
                    val d = buyersSaleDocumentAssetsForBuyer[docIndex]
                    if (d.id == doc.id) {
                        buyersSaleDocumentAssetsForBuyer[docIndex] = doc

                        /*
                         * update saleAssetsDocuments as well
                         */
                        val index: Int? =
                            sale.saleData?.sale?.saleAssetsDocuments?.indexOfFirst { it.id == doc.id }

                        if (index != null && index != -1) {
                            sale.saleData?.sale?.saleAssetsDocuments?.set(index, doc)
                        }
                        if (doc.fileUri != null) {
                            mDocumentsSigningPending.remove(doc.id)
                        }
                        return true
                    }
                }
            }
            return foundInPendingList
        }
    }


    /**
     * Poll result. Each returned document is merged, the adapter is refreshed only if something
     * matched, and the next poll is posted 1500 ms later on the main thread. The loop ends when
     * the activity is gone, on an error, when documents are null, or when processMonitoringDocs
     * finds nothing pending.
     */
    override fun onComplete(
        error: Error?, response: Response<BasicResponseModel<BKSaleDocumentsData>>?
    ) {
        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
            return
        }
        if (error?.mException != null) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                error.toString(),
            )
            return
        }
        val saleDocuments: ArrayList<BKSaleAsset>? =
            response?.body()?.data?.saleDocuments
        if (saleDocuments != null) {
            var changed = false
            val items = response?.body()?.data?.saleDocuments
            if (items != null) {
                for (item in items) {
                    val success = updateDocumentStatus(item)
                    if (success) {
                        changed = true
                    }
                }
            }
            if (changed) {
                reload()
            }

            val runnable = Runnable { processMonitoringDocs() }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(runnable, 1500)
        }
    }

    /**
     * Downloads the signed file from its URI; downloadFileCallBack opens it as a PDF.
     */
    private fun viewSignedDocument(asset: BKSaleAsset) {
        asset.fileUri ?: return
        Util.downloadFileFromServer(requireActivity(), asset.fileUri!!, downloadFileCallBack)
    }

    /**
     * Returns true when a person may move on. A person marked not present in the adapter passes at
     * once and flags the email; the key is the buyer id, or the user id when buyer is null.
     * Otherwise the buyer's position in buyers selects the matching group; a buyer not found there
     * passes. A null buyer selects the last group, the logged-in user's. A document counts as done
     * if it is signed, chosen for offline upload (by documentId) or chosen for manual upload (by
     * asset id).
     */
    private fun allDocumentsSignedForBuyer(
        buyer: BKBuyerModel?,
        userModel: UserModel?
    ): Boolean {
        if (mAdapter?.buyersNotPresent != null && mAdapter?.buyersNotPresent?.containsKey(buyer?.id ?: userModel?.id) == true && mAdapter?.buyersNotPresent?.get(
                buyer?.id ?: userModel?.id
            ) == true
        ) {
            needToSendEmail = true
            return true
        }
        var buyerIndex: Int? = null
        if (buyer != null) {
            for (index in buyers!!.indices) {
                if (buyers!![index].id == buyer.id) {
                    buyerIndex = index
                    break
                }
            }
        } else {
            buyerIndex =
                buyersSaleDocumentAssets!!.size - 1  // The last position in buyersSaleDocumentAssets
        }
        if (buyerIndex != null) {
            for (asset in buyersSaleDocumentAssets!![buyerIndex]) {
                if (!asset.isSignedByBuyer()
                    && !documentIdsToCompare.contains(asset.documentId)
                    && !documentIdsForManualUpload.contains(asset.id)
                ) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * A document with a file is only viewed. A document chosen for offline or manual upload cannot
     * be signed. Otherwise the signing screen opens with request code 1001 and the person and
     * asset ids that onActivityResult reads back. A null asset throws at the first line.
     */
    override fun onClickReadAndSign(
        asset: BKSaleAsset?,
        buyer: BKBuyerModel?,
        userModel: UserModel?
    ) {
        if (asset!!.fileUri != null) {
            viewSignedDocument(asset)
            return
        }
        if (documentIdsToCompare.contains(asset.documentId) || documentIdsForManualUpload.contains(
                asset.id
            )
        ) {
            return
        }

        val dataMap = HashMap<String, Any?>()
        dataMap["current_buyer_id"] = buyer?.id ?: userModel?.id
        dataMap["current_buyer_document_id"] = asset.id

        NavigationManager.getInstance()?.navigateTo(
            Destination("BOOKING_DOCUMENT_SIGNING", dataMap, 1001),
            activity as AppCompatActivity
        )
    }

    /**
     * Not-present state is read from the adapter's buyersNotPresent, so nothing is stored here.
     */
    override fun onClickBuyerNotPresent(buyer: BKBuyerModel?, buyerNotPresent: Boolean) {}


    /**
     * Checking asks for confirmation first. Yes records both the asset id (for deletion) and the
     * documentId (for filtering and checks); No only redraws the rows. A null asset records -1.
     */
    override fun onClickUploadOfflineDocument(
        asset: BKSaleAsset?,
        isChecked: Boolean
    ) {
        if (isChecked) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                getString(R.string.confirmation),
                getString(
                    R.string.this_document_will_be_removed_you_can_upload_the_offline_document_later_under_other_documents_are_you_sure_you_want_to_proceed,
                    asset?.name ?: ""
                ),
                { _, _ ->
                    documentIdsToSent.add(asset?.id ?: -1)
                    documentIdsToCompare.add(asset?.documentId ?: -1)
                    mAdapter?.notifyDataSetChanged()
                },
                { _, _ ->
                    mAdapter?.notifyDataSetChanged()

                },
                R.string.yes,
                R.string.no,
                false
            )

        } else {
            // On an ArrayList<Int>, Kotlin's remove takes the element, not an index, so this
            // removes the value.
            documentIdsToSent.remove(asset?.id ?: -1)
            documentIdsToCompare.remove(asset?.documentId ?: -1)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same confirm flow as the offline choice, but only the asset id is kept, and the document
     * stays in the list.
     */
    override fun onClickUploadManualDocument(
        asset: BKSaleAsset?,
        isChecked: Boolean
    ) {
        if (isChecked) {

            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                context,
                getString(R.string.confirmation),
                getString(
                    R.string.this_document_will_be_saved_with_blank_signature_you_can_upload_manually_signed_document_later_are_you_sure_you_want_to_proceed
                ),
                { _, _ ->
                    documentIdsForManualUpload.add(asset?.id ?: -1)
                    mAdapter?.notifyDataSetChanged()
                },
                { _, _ ->
                    mAdapter?.notifyDataSetChanged()

                },
                R.string.yes,
                R.string.no,
                false
            )
        } else {
            documentIdsForManualUpload.remove(asset?.id ?: -1)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, or without the documentSigned flag, starts no polling. Missing
        // ids default to 0.
        if (requestCode == 1001 && data != null) {
            if (data.getBooleanExtra("documentSigned", false) == true) {
                val buyerId = data.getIntExtra("current_buyer_id", 0)
                onSignedDocument(data.getIntExtra("current_buyer_document_id", 0), buyerId)
            }
        }
    }

    /**
     * If there is a corporate buyer who is neither payee nor witness, only the first such buyer
     * plus all payees and witnesses are checked; otherwise every person is checked. Example:
     * [Corporate C, Individual I, Witness W] checks C and W but not I. After the checks, deletion,
     * manual upload and the refetch run in that order, each only after the previous call reports
     * success; an error shows an alert, and success false stops silently.
     */
    override fun proceedNext() {
        // Cleared here because the checks below set it again for any person marked not present.
        needToSendEmail = false

        val docUnsignedBy: MutableList<BKBuyerModel>? =
            buyers?.firstOrNull { it.type == BKBuyerModel.BuyerType.CORPORATE && booking?.isNonBuyerPayee(it) != true && booking?.isWitness(it) != true }
                ?.let {
                    mutableListOf(it).apply {
                        buyers?.filter { booking?.isNonBuyerPayee(it) == true || booking?.isWitness(it) == true
                        }?.let { filteredBuyers ->   addAll(filteredBuyers)
                        }
                    }
                } ?: buyers?.toMutableList()

        docUnsignedBy?.forEach {
            if (!allDocumentsSignedForBuyer(it, null)) {
                Toast.makeText(context, getString(R.string.sign_all_documents_first), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // check for current logged in user
        val currentLoggedInUserPropertyDocuments = sale.getSaleDocumentAssetsForCurrentUser()
        if (currentLoggedInUserPropertyDocuments.isNotEmpty()) {
            if (!allDocumentsSignedForBuyer(null, LoginManager.getInstance()?.userModel)) {
                Toast.makeText(
                    context, getString(R.string.sign_all_documents_first), Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        booking?.setBuyerNotPresent(needToSendEmail)

        // The return stops the direct call below; the chain continues from the delete callback
        // instead.
        if (documentIdsToSent.isNotEmpty()) {
            ProgressDialogUtil.show(context)
            val manager: BookingManager? = BookingManager.shared()
            manager?.deleteSaleDocument(
                booking?.sale?.sale?.id,
                documentIdsToSent.joinToString(","),
                object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?, response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString(),
                            )
                            return
                        }
                        if (response?.body()?.success == true) {
                            checkManualSigningDocsAndProceedToNextStep()
                        }
                    }

                })
            return
        }
        checkManualSigningDocsAndProceedToNextStep()
    }

    /**
     * Registers the blank-signature documents, then advances; with none chosen it advances at
     * once.
     */
    private fun checkManualSigningDocsAndProceedToNextStep() {
        if (documentIdsForManualUpload.isNotEmpty()) {
            ProgressDialogUtil.show(context)
            val manager: BookingManager? = BookingManager.shared()
            manager?.uploadManualSingingSaleDocument(
                booking?.sale?.sale?.id,
                documentIdsForManualUpload.joinToString(","),
                object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?, response: Response<BasicResponseModel<JsonObject>>?
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString(),
                            )
                            return
                        }
                        if (response?.body()?.success == true) {
                            proceedToNextStep()
                        }
                    }
                })
            return
        }

        proceedToNextStep()
    }

    /**
     * Refetching stores the server's current documents on the sale and clears the selections
     * before the base step advances.
     */
    private fun proceedToNextStep() {
        getSaleDocuments(true)
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.SALE_DOCUMENTS
    }

    /**
     * Handles downloads of signed files. On success it shows the PDF if mainActivity is set. On
     * error it hides the progress after one second and deletes the partial file whose path arrives
     * as obj; a non-String obj makes the cast throw.
     */
    private val downloadFileCallBack: ITransferCallback = object : ITransferCallback {
        override fun onTransferDone(obj: Any?, file: File?) {
            if (mainActivity != null && file != null) {
                Util.showPDFFile(mainActivity!!, file)
            }
        }

        override fun onTransferError(obj: Any?, file: File?, ex: Exception?) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ ProgressDialogUtil.hide() }, 1000)

            val f = File(
                obj as String? ?: ""
            )
            if (f.exists()) {
                f.delete()
            }
        }

        override fun onProgressChanged(progress: Int) {
            // At 100 % the dialog is hidden; below that it is shown with the percentage, but only
            // while the fragment has an activity.
            if (progress == 100) {
                ProgressDialogUtil.hide()
                return
            }
            val act = activity ?: return
            ProgressDialogUtil.show(
                act,
                getString(R.string.downloading) + " " + progress + "%"
            )
        }
    }
}
