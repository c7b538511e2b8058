/*
 * Sends a booking's buyer documents, beneficiary documents, payment instruments and sale selection
 * payment instruments to the server through RetrofitManager, and reports each result to an
 * IBookingBuyerDocumentsView. The delete and create-or-update methods each make one asynchronous
 * call and then show a toast, refresh the view or hide the progress dialog. updateAllData starts a
 * batch of parallel add or update calls and tracks them in two shared counters. Each batch
 * callback rechecks those counters, and the view moves on only when every expected call has
 * succeeded. Callbacks dereference view with !!, so a view must still be set when responses
 * arrive.
 */
package com.evlenia.android.features.booking.buyerdocuments.presenters

import android.content.Context

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.aws.AWS3Controller
import com.evlenia.android.aws.AWSTransferListener
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKDocumentResponse
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKInstrumentResponse
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.buyerdocuments.events.GetImageDeleteEvent
import com.evlenia.android.features.booking.buyerdocuments.interfaces.IBookingBuyerDocumentsView
import com.evlenia.android.features.booking.buyerdocuments.models.BuyerDocumentResponseModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.util.ProgressDialogUtil
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.utils.UiUtils

import java.io.File

import retrofit2.Response

/**
 * The booking may be null; it supplies the sale id for sale selection calls, decides which
 * instruments the batch skips, and is updated in place from batch responses.
 */
class BookingBuyerDocumentsPresenter(private val mManager: RetrofitManager, val booking: Booking?) : AbstractPresenter<IBookingBuyerDocumentsView>() {

    /**
     * Number of batch calls that must succeed before the view may proceed; updateAllData resets it
     * and lowers it for each payment it skips.
     */
    private var totalCallsCount = 0
    /**
     * Counts only successful batch calls, so a single failure keeps it below totalCallsCount and
     * the view never proceeds for that batch.
     */
    private var completedCalls = 0

    override fun init() {
        isValidView
    }

    /**
     * Only a failed delete gives feedback, as a toast; a successful one leaves the view unchanged.
     */
    fun deleteBuyerDocumentImage(buyerId: Int, buyerDocumentId: Int) {
        if (!isValidView) return
        mManager.deleteBuyerDocumentImage(buyerId, buyerDocumentId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (response?.isSuccessful != true) {
                    UiUtils.showToast(view!!.activityF as Context, error.toString())
                }
            }
        })
    }

    /**
     * On success the view drops the instrument by id; on failure the progress dialog is hidden and
     * the error is shown, while success leaves the dialog as it is.
     */
    fun deleteInstrument(eoiId: Int, instrumentId: Int) {
        if (!isValidView) return
        mManager.deleteInstrument(eoiId, instrumentId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (response?.isSuccessful == true) {
                    UiUtils.showToast(view!!.activityF as Context, activity?.getString(R.string.successfully_deleted))
                    view!!.updateInstrument(instrumentId)
                } else {
                    ProgressDialogUtil.hide()
                    UiUtils.showToast(view!!.activityF as Context, error.toString())
                }
            }
        })
    }

    fun deleteSaleSelectionInstrument(instrument: BKSalePaymentInstrument?) {
        if (!isValidView || instrument == null) return
        // The sale id comes from the booking and is null when there is no booking or sale; an
        // empty map is sent as the request parameters.
        mManager.deleteSaleSelectionPaymentInstrument(booking?.sale?.sale?.id, instrument.saleSelectionId, instrument.saleSelectionPaymentId, instrument.id, hashMapOf(), object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (response?.isSuccessful == true) {
                    UiUtils.showToast(view!!.activityF as Context, activity?.getString(R.string.successfully_deleted))
                    view!!.updateSaleSelectionInstrument(instrument)
                } else {
                    ProgressDialogUtil.hide()
                    UiUtils.showToast(view!!.activityF as Context, error.toString())
                }
            }
        })
    }

    fun deleteOtherDocument(eoiId: Int, eoiDocumentId: Int) {
        if (!isValidView) return
        // Uses the EOI document endpoint, and on success tells the view to remove the document
        // with eoiDocumentId.
        mManager.deleteEoiDocumentImage(eoiId, eoiDocumentId, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                if (response?.isSuccessful == true) {
                    UiUtils.showToast(view!!.activityF as Context, activity?.getString(R.string.successfully_deleted))
                    view!!.updateOtherBuyerDocument(eoiDocumentId)
                } else {
                    ProgressDialogUtil.hide()
                    UiUtils.showToast(view!!.activityF as Context, error.toString())
                }
            }
        })
    }

    /**
     * All three arguments are forced non-null, so a null key, file or listener throws before any
     * upload starts; progress and the result arrive only through the listener.
     */
    fun uploadImageOnS3(key: String?, file: File?, listener: AWSTransferListener?) {
        val controller = AWS3Controller.getController()
        controller.uploadFileToS3(key!!, file!!, listener!!)
    }

    fun createOrUpdateBuyerDocument(buyer: BKBuyerModel, buyerDocument: BuyerDocument) {
        if (!isValidView) return
        ProgressDialogUtil.show(activity)
        // A null id means the buyer document does not exist yet. Creating it sends the document's
        // own format. The update below sends the format of its new file: 1 for a PDF, 2 otherwise.
        if (buyerDocument.id == null) {
            // type is forced non-null here. The view receives the server's document on success, or
            // null on any failure, including an empty body.
            mManager.createBuyerDocument(buyer.id, buyerDocument.name, buyerDocument.type!!, buyerDocument.format, buyerDocument.documentKind, buyerDocument.fileUri, object : ICallback<BuyerDocumentResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BuyerDocumentResponseModel>>?) {
                    if (response?.isSuccessful == true && response.body() != null) {
                        view!!.buyerDocumentUpdate(response.body()!!.data!!.buyerDocument)

                    } else {
                        view!!.buyerDocumentUpdate(null)
                    }
                    // The dialog is hidden after the view update in both outcomes, closing the
                    // show() made above.
                    ProgressDialogUtil.hide()
                }
            })
        } else {
            // Example: "deed.pdf" gives 1, while "deed.PDF", "photo.jpg" or a null fileUri give 2,
            // since endsWith here is case-sensitive.
            mManager.updateBuyerDocument(buyer.id, buyerDocument.id!!, buyerDocument.name, buyerDocument.type!!, if (buyerDocument.fileUri?.endsWith(".pdf") == true) 1 else 2, buyerDocument.documentKind, buyerDocument.fileUri, object : ICallback<BuyerDocumentResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BuyerDocumentResponseModel>>?) {
                    if (response?.isSuccessful == true && response.body() != null) {
                        view!!.buyerDocumentUpdate(response.body()!!.data!!.buyerDocument)

                    } else {
                        view!!.buyerDocumentUpdate(null)
                    }
                    ProgressDialogUtil.hide()
                }
            })
        }
    }

    fun createOrUpdateBeneficiaryDocument(eoiId: Int, beneficiaryModel: BeneficiaryModel, document: BKDocument) {
        if (!isValidView) return
        ProgressDialogUtil.show(activity)
        // An id of zero or below means a new document, so id 0 is added and id 15 is updated;
        // either way the view gets the returned document or null.
        if (document.id <= 0) {
            mManager.addEoiDocument(eoiId, document.toQueryMap(), object : ICallback<BKDocumentResponse> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKDocumentResponse>>?) {
                    if (response?.isSuccessful == true && response.body() != null) {
                        view!!.beneficiaryDocumentUpdate(response.body()!!.data!!.document)
                    } else {
                        view!!.beneficiaryDocumentUpdate(null)
                    }
                    ProgressDialogUtil.hide()
                }
            })
        } else {
            mManager.updateEoiDocument(eoiId, document.id, document.toQueryMap(), object : ICallback<BKDocumentResponse> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKDocumentResponse>>?) {
                    if (response?.isSuccessful == true && response.body() != null) {
                        view!!.beneficiaryDocumentUpdate(response.body()!!.data!!.document)
                    } else {
                        view!!.beneficiaryDocumentUpdate(null)
                    }
                    ProgressDialogUtil.hide()
                }
            })
        }
    }

    /**
     * All calls run in parallel and may finish in any order, which is why completion is tracked by
     * counting instead of by sequence.
     */
    fun updateAllData(eoiId: Int, payments: List<BKInstrument>, documents: List<BKDocument>, saleSelectionPayments: List<BKSalePaymentInstrument>) {
        if (!isValidView) return

        // Initialize counters
        completedCalls = 0
        // Example: 2 payments, 1 document and 1 sale selection payment give 4 expected calls.
        totalCallsCount = payments.size + documents.size + saleSelectionPayments.size

        // Iterate over payments
        for (i in payments.indices) {
            val instrument = payments[i]
            // In an EOI booking, instruments of type 0 are not sent, and the expected count drops
            // to match; for example, 2 payments with one of type 0 and 1 document give 2 expected
            // calls.
            if (instrument.type == 0 && booking != null && booking.isEoi) {
                totalCallsCount--
                continue
            }

            // An id of zero or below is treated as new and added; any other id updates the
            // existing instrument.
            if (instrument.id <= 0) {
                mManager.addInstrument(eoiId, instrument.toQueryMap(), object : ICallback<BKInstrumentResponse?> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKInstrumentResponse?>?>?) {
                        if (response?.isSuccessful == true) {
                            completedCalls++
                            booking?.updateInstrument(response.body()?.data?.instrument)
                        } else {
                            onBatchCallFailed(error)
                        }
                        checkAllCallsCompleted()
                    }
                })
            } else {
                mManager.updateInstrument(eoiId, instrument.id, instrument.toQueryMap(), object : ICallback<BKInstrumentResponse?>{
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKInstrumentResponse?>?>?) {
                        if (response?.isSuccessful == true){
                            completedCalls++
                            booking?.updateInstrument(response.body()?.data?.instrument)
                        } else {
                            onBatchCallFailed(error)
                        }
                        checkAllCallsCompleted()
                    }
                })
            }
        }

        // Iterate over documents
        for (i in documents.indices) {
            val document = documents[i]
            // New documents are filled in before they are serialized, which changes the caller's
            // objects: kind OTHER, type 2, and format 1 for a ".pdf" uri or 2 otherwise. Existing
            // documents are sent as they are.
            if (document.id <= 0) {
                document.eoiId = eoiId
                document.documentKind = AssetDocumentKind.OTHER
                document.type = 2
                document.format = if (document.file_uri?.endsWith(".pdf") == true) 1 else 2

                mManager.addEoiDocument(eoiId, document.toQueryMap(), object : ICallback<BKDocumentResponse?> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKDocumentResponse?>?>?) {
                        if (response?.isSuccessful == true) {
                            completedCalls++
                        } else {
                            onBatchCallFailed(error)
                        }
                        checkAllCallsCompleted()
                    }
                })
            } else {
                mManager.updateEoiDocument(eoiId, document.id, document.toQueryMap(), object : ICallback<BKDocumentResponse?> {
                    override fun onComplete(error: Error?, response: Response<BasicResponseModel<BKDocumentResponse?>?>?) {
                        if (response?.isSuccessful == true) {
                            completedCalls++
                        } else {
                            onBatchCallFailed(error)
                        }
                        checkAllCallsCompleted()
                    }
                })
            }
        }

        // Iterate over sale selection payments
        for (i in saleSelectionPayments.indices) {
            val instrument = saleSelectionPayments[i]

            // On success, the matching sale selection payment's amount is copied into the booking,
            // and the local instrument takes the values the server returned.
            updateSalePaymentInstrument(instrument, object : ICallback<SaleSelectionPaymentDataModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>>?) {
                    if (response?.isSuccessful == true) {
                        completedCalls++

                        val saleSelectionPayment = response.body()?.data?.saleSelectionPayments?.firstOrNull {
                            it.id == instrument.saleSelectionPaymentId
                        }

                        val saleSelectionInstrument = response.body()?.data?.instrument
                        val bookingSSP = booking?.saleSelectionPayments?.find { it.id == saleSelectionPayment?.id }
                        if (bookingSSP != null && saleSelectionPayment != null) {
                            bookingSSP.amount = saleSelectionPayment.amount
                        }

                        // This updates the caller's instrument object from the response, not a
                        // copy.
                        saleSelectionInstrument?.let { instrument.updateSalePaymentInstrument(it) }
                    } else {
                        onBatchCallFailed(error)
                    }
                    checkAllCallsCompleted()
                }
            })
        }

        // Covers batches that start no calls: with empty lists or only skipped payments both
        // counters are 0, so the view proceeds at once.
        checkAllCallsCompleted()
    }

    /**
     * A nonzero id, including a negative one, goes to update; only id 0 is added. The sale id is
     * null when the booking or its sale is missing.
     */
    fun updateSalePaymentInstrument(document: BKSalePaymentInstrument, callback: ICallback<SaleSelectionPaymentDataModel>) {
        val saleId = booking?.sale?.sale?.id
        val ssId = document.saleSelectionId
        val sspId = document.saleSelectionPaymentId
        val instId = document.id
        val params = document.toQueryMap()
        if (instId != 0) {
            mManager.updateSaleSelectionPaymentInstrument(saleId, ssId, sspId, instId, params, callback)
        } else {
            mManager.addSaleSelectionPaymentInstrument(saleId, ssId, sspId, params, callback)
        }
    }

    private fun checkAllCallsCompleted() {
        // Runs after every batch callback and once after the loops, so proceedToNextScreen fires
        // when the last expected success arrives, whatever the order.
        if (totalCallsCount == completedCalls) {
            // All calls succeeded, move on to the next screen
            view!!.proceedToNextScreen()
        }
    }

    /**
     * Hides the dialog and shows the error but leaves the counters untouched, so other calls still
     * running cannot make the counts meet.
     */
    private fun onBatchCallFailed(error: Error?) {
        ProgressDialogUtil.hide()
        UiUtils.showToast(view!!.activityF as Context, error.toString())
    }

    /**
     * Reacts to a GetImageDeleteEvent delivered on the Otto bus: a success shows the deleted
     * message, otherwise the event's own error text is shown. Nothing happens when the view is not
     * valid.
     */
    @Subscribe
    fun onImageDeleteEvent(event: GetImageDeleteEvent) {
        if (!isValidView) return
        if (event.success) {
            UiUtils.showToast(view!!.activityF as Context, activity?.getString(R.string.successfully_deleted))
        } else {
            UiUtils.showToast(view!!.activityF as Context, event.errorMessage)
        }
    }
}
