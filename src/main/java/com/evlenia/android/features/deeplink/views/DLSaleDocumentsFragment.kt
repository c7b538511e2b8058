/*
 * Lists the documents of a sale opened from a deep link, opens the signed PDF of a finished
 * document and sends unsigned ones to a signing screen. The sale id, token and selection type are
 * read from the arguments in onCreate; onViewCreated then sets up the list and calls
 * fetchBuyerData, which may first run a two-factor dialog and retry before it fills the sale,
 * builds the adapter and opens a view-sale session. A signing result on request code 1001 puts the
 * document id in a pending map, and processMonitoringDocs asks the server for those ids. Each
 * reply with documents swaps in the ones that now carry a file and schedules the next check, until
 * the map is empty. mMutex guards the pending map and the asset list shared by these steps.
 */
package com.evlenia.android.features.deeplink.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.BKSaleBuyerModel
import com.evlenia.android.features.booking.base.models.BKSaleModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.deeplink.adapters.DLSaleDocumentsAdapter
import com.evlenia.android.features.deeplink.adapters.DLSaleDocumentsAdapter.DLSaleDocumentsAdapterInterface
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.DeepLinkSignedDocumentDataModel
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback

import java.io.File

import org.json.JSONObject

import retrofit2.Response

class DLSaleDocumentsFragment : BaseFragment(), DLSaleDocumentsAdapterInterface, ICallback<BKSaleDocumentsData> {

	private var mAdapter: DLSaleDocumentsAdapter? = null
	private var mSaleDocumentsRecycleViws: LoadMoreRecyclerView? = null
	private var buyers: List<BKSaleBuyerModel>? = null
	private var sale: BKSaleModel? = null
	/**
	 * Filled from the fetched sale documents; updateDocumentStatus replaces entries in it by id,
	 * and the adapter is redrawn from it.
	 */
	private var buyersSaleDocumentAssets: ArrayList<BKSaleAsset>? = null


	/**
	 * All three stay at -1 or "" when the arguments lack the matching key.
	 */
	var saleId: Int = -1
	var saleToken = ""
	var selectionType: Int = -1

	/**
	 * Keys are ids of signed documents still waiting for a file; only the keys matter, as every
	 * value put here is true.
	 */
	private val mDocumentsSigningPending = HashMap<Int, Boolean>()
	private val mMutex = Object()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		saleId = arguments?.getInt("EXTRA_ASSET", -1) ?: -1
		saleToken = arguments?.getString("EXTRA_ASSET2", "") ?: ""
		selectionType = arguments?.getInt("EXTRA_ASSET3", -1) ?: -1

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mFragmentView = inflater.inflate(R.layout.fragment_dl_sale_documents, container, false)
		return mFragmentView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bindViews()
	}

	override fun setTitleBar(toolbar: TitleBar) {
		toolbar.showMiddleLogo(true)
		// Back closes the activity with no result, while the Done text sets RESULT_OK first.
		toolbar.showBackButton(View.OnClickListener { v: View? -> activity?.finish() })
		toolbar.showRight2Text(View.OnClickListener { v: View? ->
			activity?.setResult(Activity.RESULT_OK)
			activity?.finish()
		}, getString(R.string.done))
	}

	private fun bindViews() {
		// Adapter
		mSaleDocumentsRecycleViws = requireView().findViewById(R.id.tv_sale_documents)
		mSaleDocumentsRecycleViws!!.layoutManager = LinearLayoutManager(context)
		mSaleDocumentsRecycleViws!!.addLoadMoreView = false

		fetchBuyerData()

	}

	/**
	 * Called with the default "phone" at first and again after a successful code check; a resend
	 * request passes the method chosen in the dialog.
	 */
	fun fetchBuyerData(authMethod:String = "phone"){
		ProgressDialogUtil.show(context)
		BookingManager.shared()?.getDLSaleBuyerData(saleToken,saleId, selectionType, authMethod,
			object : ICallback<DeepLinkSignedDocumentDataModel?> {
				override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeepLinkSignedDocumentDataModel?>>?) {
					ProgressDialogUtil.hide()
					// The reply can arrive after the fragment is detached, when context and views
					// can no longer be used.
					if (!isAdded || activity == null) return
					if (error != null) {
						if (Util.checkIfVerifyCodeSend(error)) {
							val errorData = JSONObject(error.mErrorBody)
							// A missing data object or prefix falls back to "----", and a missing
							// recipient to an empty string.
							val prefix_2fa = errorData.optJSONObject("data")?.optString("prefix_2fa","----") ?: "----"
							val sentTo = errorData.optJSONObject("data")?.optString("sent_to") ?: ""

							BookingAuthDialog(context!!, prefix_2fa, sentTo, authMethod, object : BookingAuthCallback {
								override fun authFailed(error: Error?) {
									activity?.finish()
								}

								override fun authSuccess(saleData: OpenSaleSessionResponse?) {
									// Retries the fetch with the default method, now that the
									// session is verified.
									fetchBuyerData()
								}

								override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
									bookingAuthDialog.dismiss()
									fetchBuyerData(authMethod)
								}
							}).show()
						} else {
							Util.showAlertMessage(context!!, getString(R.string.error), error.toString())
						}
					} else {
						val res = response?.body()?.data
						if (res != null) {
							// Missing buyers, documents, payees or witnesses become empty lists,
							// so the adapter never receives null lists from this path.
							buyers = res.saleBuyers ?: ArrayList()
							 // Only the first sale is used; an empty sales list leaves no
							 // sale.
							 sale = res.sales?.firstOrNull()
							buyersSaleDocumentAssets = res.saleDocuments?.convertToArrayList() ?: ArrayList()
							// The sale object gets the same documents, buyers, payees and
							// witnesses, since the adapter and getSaleDocumentAssetsForBuyer read
							// from it.
							sale?.saleAssetsDocuments = buyersSaleDocumentAssets
							sale?.sale_buyers = buyers?.convertToArrayList()
							sale?.nonBuyerPayees = res.saleNonBuyerPayeeData ?: ArrayList()
							sale?.witnesses = res.saleWitnesses ?: ArrayList()

							// Adapter
							mAdapter = DLSaleDocumentsAdapter(this@DLSaleDocumentsFragment)
							mSaleDocumentsRecycleViws!!.adapter = mAdapter
							mSaleDocumentsRecycleViws!!.addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL))
							mAdapter?.updateData(buyers, buyersSaleDocumentAssets, mDocumentsSigningPending, sale)

							val eoiModel = EOIModel()
							updateEOIModelWithSales(sale, eoiModel )
							// A sale with no unit_id passes 0; the opened sale is wrapped in a
							// session response so the manager works on this data.
							BookingManager.shared()?.initiateViewSale( eoiModel, sale?.unit_id ?: 0, null, null, activity as AppCompatActivity, EOIActionState.VIEW, false,OpenSaleSessionResponse().apply { this.sale = this@DLSaleDocumentsFragment.sale })



						}
					}
				}
			}
		)
	}
	/**
	 * Asks for full profiles of the current booking's buyer, payee and witness ids and stores them
	 * on it; the progress dialog is hidden on success and error alike.
	 */
	private fun getBuyersCompleteProfile() {
		ProgressDialogUtil.show(context)
		RetrofitManager.getInstance()?.getBookingOverviewFromApi(BookingManager.shared()?.current()?.commaSeparatedBuyerAndNonBuyerPayeesAndWitnessIds, object : CallbackOnResponse<BKBuyersListModel> {
			override fun onSuccess(data: BKBuyersListModel?) {
				BookingManager.shared()?.current()?.setCompleteBuyerProfiles(data?.buyers?.toMutableList())
				ProgressDialogUtil.hide()
			}

			override fun onError(error: String) {
				ProgressDialogUtil.hide()
			}

		})
	}
	private fun updateEOIModelWithSales(sales: BKSaleModel?, mEOIModel: EOIModel) {
		mEOIModel.brokers = sales?.brokers
		mEOIModel.buyers = sales?.sale_buyers?.mapNotNullTo(ArrayList()) { it.getData() } ?: ArrayList()
		// Instruments are only copied when the model has none, so a model that already holds some
		// is not given duplicates.
		if (mEOIModel.instruments.isEmpty()) {
			sales?.payments?.forEach { it?.instruments?.let { it1 -> mEOIModel.instruments.addAll(it1)} }
		}
		mEOIModel.nonBuyerPayees = sales?.nonBuyerPayees
		mEOIModel.witnesses = sales?.witnesses
	}
	/**
	 * Returns only PROPERTY documents whose saleBuyerId matches; a null id or a missing sale gives
	 * an empty list.
	 */
	fun getSaleDocumentAssetsForBuyer(saleBuyerId: Int?): ArrayList<BKSaleAsset> {
		val assets: ArrayList<BKSaleAsset> = ArrayList()
		if (saleBuyerId != null) {
			sale?.saleAssetsDocuments?.forEach {
				if (it.type == BKSaleAsset.Type.PROPERTY) {
					if (it.saleBuyerId == saleBuyerId) {
						assets.add(it)
					}
				}
			}
		}
		return assets
	}

	private fun reload() {
		mAdapter!!.updateData(buyers, buyersSaleDocumentAssets, mDocumentsSigningPending, sale)
	}

	/**
	 * The id is marked and the list redrawn under the lock, and polling starts after the lock is
	 * released.
	 */
	private fun onSignedDocument(doc_id: Int, buyerId: Int) {
		synchronized(mMutex) {
			mDocumentsSigningPending[doc_id] = true
			reload()
		}

		processMonitoringDocs()
	}

	/**
	 * Sends every pending id in one request, with this fragment as the callback that handles the
	 * reply in onComplete.
	 */
	private fun processMonitoringDocs() {
		synchronized(mMutex) {
			if (mDocumentsSigningPending.size == 0) {
				return
			}

			val docIds: ArrayList<Int> = ArrayList()
			docIds.addAll(mDocumentsSigningPending.keys)

			RetrofitManager.getInstance()!!.getSalesDocumentPub(saleId, docIds, this)
		}
	}

	/**
	 * Replaces the first document with the same id and reports whether one matched; only a
	 * replacement that has a file clears the id from the pending map.
	 */
	private fun updateDocumentStatus(doc: BKSaleAsset): Boolean {
		var updated = false
		synchronized(mMutex) {
			if (buyersSaleDocumentAssets == null) {
				return false
			}
			for (docIdx in buyersSaleDocumentAssets!!.indices) {
				val existingAsset = buyersSaleDocumentAssets!![docIdx]

				if (existingAsset.id == doc.id) {
					buyersSaleDocumentAssets!![docIdx] = doc
					updated = true

					if (doc.fileUri != null) {
						doc.id?.let { mDocumentsSigningPending.remove(it) }
					}
					break
				}
			}
		}
		return updated
	}

	// Callback for API Calls
	override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKSaleDocumentsData>>?) {
		error?.let {
		} ?: run {
			// Success
			val data = response?.body()?.data
			val docs = data?.saleDocuments
			if (docs != null) {
				var changed = false
				for (doc in docs) {
					// Documents without a file are still unsigned on the server and are left as
					// they are.
					if (doc.fileUri != null) {
						if (updateDocumentStatus(doc)) {
							changed = true
						}
					}
				}

				if (changed) {
					reload()
				}

				// Keeps polling every 1.5 s; for example, after signing document 7 the map holds
				// {7}, a reply without a file changes nothing, a later reply with a file replaces
				// it and removes 7, and the next check finds the map empty and stops.
				Handler().postDelayed({ processMonitoringDocs() }, 1500)
			}
		}
	}

	private val downloadFileCallBack: ITransferCallback = object : ITransferCallback {
		override fun onTransferDone(obj: Any?, file: File?) {
			mainActivity?.let {
				file?.let {
					Util.showPDFFile(mainActivity!!, file)
				}
			}
		}

		override fun onTransferError(obj: Any?, file: File?, ex: Exception?) {
			// The progress dialog is hidden after a one second delay, and obj is taken as the path
			// of the partial download, which is deleted if present.
			Handler(Looper.getMainLooper()).postDelayed({ ProgressDialogUtil.hide() }, 1000)
			val absolutePath = (obj as String?) ?: ""
			val dir = File(absolutePath)
			if (dir.exists()) {
				dir.delete()
			}
		}

		// 100 closes the dialog; any other value shows or updates it with the percentage, skipped
		// when the fragment has no activity.
		override fun onProgressChanged(progress: Int) {
			if (progress == 100) {
				ProgressDialogUtil.hide()
			} else {
				val act = activity ?: return
				ProgressDialogUtil.show(act, getString(R.string.downloading) + " " + progress + "%")
			}
		}
	}

	private fun viewSignedDocument(asset: BKSaleAsset) {
		if (asset.fileUri == null) return
		Util.downloadFileFromServer(requireActivity(), asset.fileUri!!, downloadFileCallBack)
	}

	// Adapter interface handling
	override fun onClickReadAndSign(asset: BKSaleAsset?, buyerId: Int) {
		if (asset?.fileUri != null) {
			viewSignedDocument(asset)
			return
		}
		val params = HashMap<String, Any?>()
		params["current_buyer_id"] = buyerId
		params["current_buyer_document_id"] = asset!!.id
		NavigationManager.getInstance()!!.navigateTo(Destination("BOOKING_DOCUMENT_SIGNING", params, 1001), activity as AppCompatActivity)
	}

	override fun onClickBuyerNotPresent(buyerNotPresent: Boolean) {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Missing ids in the result default to 0, and only a result flagged documentSigned starts
		// monitoring.
		if (requestCode == 1001 && data != null) {
			if (data.getBooleanExtra("documentSigned", false)) {
				val buyerId = data.getIntExtra("current_buyer_id", 0)
				val docId = data.getIntExtra("current_buyer_document_id", 0)

				onSignedDocument(docId, buyerId)
			}
		}
	}
}
