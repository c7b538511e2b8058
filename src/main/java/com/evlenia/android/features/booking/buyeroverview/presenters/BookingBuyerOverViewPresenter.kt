/*
 * Drives a booking's buyer overview screen. init requests the buyer list for the given ids through
 * RetrofitManager, passing this presenter as the callback, so the result arrives in onSuccess or
 * onError, which update the view and close its progress dialog. Changes to buyers, non-buyer
 * payees, witnesses, family members and beneficiaries are handed to the Booking object after
 * progress is shown. A buyer document is created or updated depending on whether it already has an
 * id, and the view then gets the returned document, or null on failure, through
 * buyerDocumentUpdate.
 */
package com.evlenia.android.features.booking.buyeroverview.presenters

import com.google.gson.JsonObject
import com.evlenia.android.api.interfaces.CallbackOnResponse
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.aws.AWS3Controller
import com.evlenia.android.aws.AWSTransferListener
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyersListModel
import com.evlenia.android.features.agents.eoi.models.BKFamiliesModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.models.BuyerDocumentResponseModel
import com.evlenia.android.features.booking.buyeroverview.interfaces.IBookingBuyerOverviewView
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryListResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.wg.helperlibrary.utils.UiUtils
import java.io.File
import retrofit2.Response

class BookingBuyerOverViewPresenter(private val mRetrofitManager: RetrofitManager, private val mBuyerIds: String,val booking: Booking): AbstractPresenter<IBookingBuyerOverviewView>(), CallbackOnResponse<BKBuyersListModel> {

    override fun init() {

        if(!isValidView())
            return

        // With an empty id string nothing is requested: the view gets null at once and no progress
        // dialog is opened.
        if(mBuyerIds.isNotEmpty())
            getBookingOverviewFromApi()
        else
            view!!.setData(null)


    }
    private fun getBookingOverviewFromApi(){
        if(isValidView())
            view!!.showProgressDialog(true)

        // Because this presenter is the callback, the dialog opened here is closed in onSuccess or
        // onError.
        mRetrofitManager.getBookingOverviewFromApi(mBuyerIds,this)
    }

    /**
     * Loads beneficiaries for booking.eoiId with no extra query parameters and stores them on the
     * booking before chaining into the overview request, so the overview loads only after the
     * beneficiaries are set.
     */
    private fun getGetBeneficiariesData(){
        if(isValidView())
            view!!.showProgressDialog(true)


        mRetrofitManager.getBeneficiariesData(booking.eoiId, HashMap(),object :
            ICallback<BeneficiaryListResponseModel> {
            override fun onComplete(
                error: Error?, response: Response<BasicResponseModel<BeneficiaryListResponseModel>>?
            ) {
                // The dialog is dismissed before the validity check, so it closes even when the
                // view is no longer valid.
                view?.showProgressDialog(false)
                if(isValidView()) {

                    if (error?.mException != null) {
                        view?.hideUserMessage()
                        view?.showErrorPopUp(error.toString())

                    } else {
                        booking.setBeneficiaries(response?.body()?.data?.beneficiaries)
                        getBookingOverviewFromApi()

                    }
                }
            }
        })
    }

    /**
     * The three update methods share one shape: show progress, then let Booking do the work.
     * callback is forced non-null, so a null callback throws after the dialog is already showing.
     * Nothing here closes the dialog.
     */
    fun updateBuyers(booking: Booking,buyers:List<BKBuyerModel>?,authorizationCode:String?,callback: Booking.BookingDataUpdateInterface?){
        if(view!=null)
            view!!.showProgressDialog(true)

            booking.updateBuyers(buyers,authorizationCode,callback!!)

    }
    fun updateNonBuyerPayees(booking: Booking,buyers:List<BKBuyerModel>?,authorizationCode:String?,callback: Booking.BookingDataUpdateInterface?){
        if(view!=null)
            view!!.showProgressDialog(true)

            booking.updateNonBuyerPayees(buyers,authorizationCode,callback!!)

    }
    fun updateWitnesses(booking: Booking,buyers:List<BKBuyerModel>?,authorizationCode:String?,callback: Booking.BookingDataUpdateInterface?){
        if(view!=null)
            view!!.showProgressDialog(true)

            booking.updateWitnesses(buyers,authorizationCode,callback!!)

    }

    /**
     * The deletes follow the update pattern, but their callbacks are declared non-null, so no
     * forced unwrap is involved.
     */
    fun deleteFamilyMember(booking: Booking,familiesModel: BKFamiliesModel,callback: Booking.BookingDataUpdateInterface){
        if(view!=null)
            view!!.showProgressDialog(true)

            booking.deleteFamilyMember(familiesModel,callback)

    }
    fun deleteBeneficiary(booking: Booking,beneficiaryModel: BeneficiaryModel,callback: Booking.BookingDataUpdateInterface){
        if(view!=null)
            view!!.showProgressDialog(true)

            booking.deleteBeneficiary(beneficiaryModel,callback)

    }
    /**
     * key, file and listener are all forced non-null, so any null throws before the upload starts.
     * Progress and results are reported only to listener.
     */
    fun uploadImageOnS3(key: String?, file: File?, listener: AWSTransferListener?) {

        AWS3Controller.controller.uploadFileToS3(key!!,file!!,listener!!)

    }
        fun createOrUpdateBuyerDocument(buyer: BKBuyerModel, buyerDocument: BuyerDocument) {

        if(!isValidView())
            return
        ProgressDialogUtil.show(activity)


        // A document with a null id is created. One with an id is updated instead. Both paths
        // force type non-null.
        if(buyerDocument.id==null){


            mRetrofitManager.createBuyerDocument(buyer.id, buyerDocument.name, buyerDocument.type!!,buyerDocument.format,buyerDocument.documentKind,buyerDocument.fileUri, object :
                ICallback<BuyerDocumentResponseModel> {

                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BuyerDocumentResponseModel>>?) {
                    // This local shadows the parameter and stays null unless the response
                    // succeeded with a body. The view therefore receives null on any failure. A
                    // body whose data is null throws at data!!.
                    var buyerDocument: BuyerDocument? =null
                    if(response!=null && response.isSuccessful && response.body()!=null){
                        buyerDocument = response.body()!!.data!!.buyerDocument
                        view!!.buyerDocumentUpdate(buyerDocument)
                    }else{
                        view!!.buyerDocumentUpdate(buyerDocument)
                    }

                    ProgressDialogUtil.hide()

                }
            })
        }else{


            mRetrofitManager.updateBuyerDocument(buyer.id,buyerDocument.id!!, buyerDocument.name, buyerDocument.type!!,2,buyerDocument.documentKind, buyerDocument.fileUri, object :
                ICallback<BuyerDocumentResponseModel> {

                // This handles the result the same way as the create path: the returned document
                // or null goes to the view, then the shared progress dialog is hidden.
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BuyerDocumentResponseModel>>?) {
                    var buyerDocument: BuyerDocument? =null
                    if(response!=null && response.isSuccessful && response.body()!=null){
                        buyerDocument = response.body()!!.data!!.buyerDocument
                        view!!.buyerDocumentUpdate(buyerDocument)
                    }else{
                        view!!.buyerDocumentUpdate(buyerDocument)
                    }

                    ProgressDialogUtil.hide()

                }
            })




        }


    }
        fun deleteBuyerDocumentImage(buyerId: Int,buyerDocumentId: Int) {
        if(!isValidView())
            return

        ProgressDialogUtil.show(activity)


            mRetrofitManager.deleteBuyerDocumentImage(buyerId, buyerDocumentId, object :
                ICallback<JsonObject> {

                // On success only the user message is cleared. On failure the toast shows
                // error.toString(), which reads "null" when no Error object was passed.
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {

                    if(response!=null && response.isSuccessful){
                        view?.hideUserMessage()

                    }else{
                        UiUtils.showToast(view!!.activityF, error.toString())
                    }

                }
            })


    }
    /**
     * The list may be null. It is handed to the view before the dialog opened in
     * getBookingOverviewFromApi is closed.
     */
    override fun onSuccess(data: BKBuyersListModel?) {
        if(isValidView()&&view!=null) {

            view!!.hideUserMessage()
            view!!.setData(data)
            view!!.showProgressDialog(false)

        }
    }

    /**
     * This is the error path of the overview request. It requires only a non-null view, then
     * clears any user message, shows the error text in a popup and closes the progress dialog.
     */
    override fun onError(error: String) {
        if(view!=null) {

            view!!.hideUserMessage()
            view!!.showErrorPopUp(error)
            view!!.showProgressDialog(false)

        }
    }

}
