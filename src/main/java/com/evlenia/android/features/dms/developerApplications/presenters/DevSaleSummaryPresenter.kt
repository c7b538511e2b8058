/*
 * Loads the data for a developer sale summary screen through a chain of network callbacks, then
 * tells the view to render it. init shows a progress dialog and starts checkSelections. Each step
 * stores its result on the shared DeveloperSalesManager and then starts the next step: selections
 * and payment data (only in some cases), occupiers, non-buyer payees, witnesses, and finally
 * onAllDataFetchComplete. The callbacks do not look at the error argument; each one stores
 * whatever body data arrived, possibly null, and moves on.
 */
package com.evlenia.android.features.dms.developerApplications.presenters

import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.models.DevSaleNonBuyerPayeeResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleOccupierResponseModel
import com.evlenia.android.features.booking.base.models.DevSaleWitnessesResponseModel
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.interfaces.IDevSaleSummaryView
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.models.DeepLinkSelectionsModel
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.features.common.models.error.Error
import retrofit2.Response

/**
 * Fetched results are written into mDevSaleManager rather than kept in this presenter, so later
 * steps and the view work from the same sale state.
 */
class DevSaleSummaryPresenter(
    private val mRetrofitManager: RetrofitManager, private val mDevSaleManager: DeveloperSalesManager
) : AbstractPresenter<IDevSaleSummaryView>() {

    private val TAG = DevSaleSummaryPresenter::class.java.simpleName

    /**
     * Once the dialog is shown here, the only place that hides it is onAllDataFetchComplete, at
     * the end of the chain.
     */
    override fun init() {
        if (!isValidView())
            return

        view!!.showProgressDialog(true)
        checkSelections()
    }

    private fun onAllDataFetchComplete() {
        // This is checked again because it runs from network callbacks, well after init.
        if (!isValidView())
            return

        view?.setData()
        view!!.showProgressDialog(false)
    }

    fun checkSelections() {
        // The fetch runs only when the property allows project selection and no selection payments
        // are cached yet. A null property fails the == true test, so the chain goes straight to
        // occupiers.
        if (mDevSaleManager.property?.isProjectSelectionAvailable == true
            && mDevSaleManager.saleSelectionPayments.isNullOrEmpty()) {
            // If shared() returns null, the safe call sends no request, and nothing after this
            // point continues the chain.
            BookingManager.shared()?.getSaleSelections(mDevSaleManager.saleModel?.id, object : ICallback<DeepLinkSelectionsModel> {
                override fun onComplete(
                    error: com.evlenia.android.features.common.models.error.Error?,
                    response: Response<BasicResponseModel<DeepLinkSelectionsModel>>?
                ) {
                    // Both lists must be present in the body; otherwise the manager's selections
                    // are left untouched.
                    if (response?.body()?.data?.saleSelection != null
                        && response.body()?.data?.selections != null) {
                        with(mDevSaleManager) {
                            selections = response.body()?.data?.selections ?: ArrayList()
                            saleSelections = response.body()?.data?.saleSelection ?: ArrayList()

                            // A missing sale or sale id is sent as 0. The payment result is not
                            // read in this callback; it only moves the chain on.
                            getSelectionPaymentData(saleModel?.id ?: 0, object : ICallback<SaleSelectionPaymentDataModel> {
                                override fun onComplete(
                                    error: Error?,
                                    response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?
                                ) {
                                    // The label makes sure this calls the presenter's method, not
                                    // a member of the with receiver.
                                    this@DevSaleSummaryPresenter.getSaleOccupiers()
                                }
                            })
                        }
                    } else
                        getSaleOccupiers()
                }
            })
        } else
            getSaleOccupiers()
    }

    fun getSaleOccupiers() {
        mRetrofitManager.getDeveloperSalesOccupiers(mDevSaleManager.saleModel?.id,
            object : ICallback<DevSaleOccupierResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DevSaleOccupierResponseModel>>?
                ) {
                    // This assignment also runs on a failed response, so the stored occupiers can
                    // be overwritten with null.
                    mDevSaleManager.saleOccupiersData = response?.body()?.data?.saleOccupiers
                    getSaleNonBuyerPayees()
                }
            })
    }

    private fun getSaleNonBuyerPayees() {

        val list = mDevSaleManager.saleModel?.nonBuyerPayees
        // If the sale lists no non-buyer payees, the request is skipped entirely.
        if (list == null || list.isEmpty()) { getSaleWitnesses(); return }

        mRetrofitManager.getDeveloperSaleNonBuyerPayees(
            mDevSaleManager.saleModel?.id, object : ICallback<DevSaleNonBuyerPayeeResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DevSaleNonBuyerPayeeResponseModel>>?
                ) {
                    mDevSaleManager.saleNonBuyerPayeesData = response?.body()?.data?.saleNonBuyerPayeeData

                    // Order is the 1-based position in the response, so three payees get 1, 2 and
                    // 3.
                    mDevSaleManager.saleNonBuyerPayeesData?.forEachIndexed { index, bkBuyerModel ->
                        bkBuyerModel.order = (index + 1)

                        // Personal documents of this payee, excluding document kind 9999
                        val documents = mDevSaleManager.saleModel?.saleAssetsDocuments
                            ?.filter { it.nonBuyerPayeeId == bkBuyerModel.id
                                    && it.type == BKSaleAsset.Type.PERSONAL
                                    && it.documentKind != AssetDocumentKind.OTHER }


                        // A fresh list is created for each payee, so running the step again does
                        // not append duplicates.
                        bkBuyerModel.documents = ArrayList()

                        documents?.forEach {
                            // Each matching sale asset is copied into a BuyerDocument. A null id,
                            // asset type or format becomes 0, and userBuyerId holds the payee id.
                            val m = BuyerDocument();
                            m.id = it.id ?: 0
                            m.name = it.name
                            m.type = it.assetType ?: 0
                            m.documentKind = it.documentKind
                            m.fileUri = it.fileUri
                            m.format = it.format ?: 0
                            m.userBuyerId = it.nonBuyerPayeeId ?: 0
                            bkBuyerModel.documents?.add(m)
                        }
                    }

                    // This runs only after every payee has its order and documents set.
                    mDevSaleManager.checkAndSetCorporateNonBuyerProfileOrder()

                    // The sale's payee list is replaced by the fetched one. If the response
                    // carried no data, it becomes null.
                    mDevSaleManager.saleModel?.nonBuyerPayees = mDevSaleManager.saleNonBuyerPayeesData
                    getSaleWitnesses()
                }
            })
    }

    private fun getSaleWitnesses() {

        val list = mDevSaleManager.saleModel?.witnesses
        // With no witnesses on the sale, loading finishes without a request.
        if (list == null || list.isEmpty()) { onAllDataFetchComplete(); return }

        mRetrofitManager.getDeveloperSaleWitnesses(
            mDevSaleManager.saleModel?.id, object : ICallback<DevSaleWitnessesResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DevSaleWitnessesResponseModel>>?
                ) {
                    mDevSaleManager.saleWitnessesData = response?.body()?.data?.sale_witnesses

                    // Witnesses get the same 1-based ordering as the payees.
                    mDevSaleManager.saleWitnessesData?.forEachIndexed { index, bkBuyerModel ->
                        bkBuyerModel.order = (index + 1)
                    }

                    // The sale's witness list is replaced by the fetched list, which is null when
                    // the body has no data.
                    mDevSaleManager.saleModel?.witnesses = mDevSaleManager.saleWitnessesData
                    onAllDataFetchComplete()
                }
            })
    }
}
