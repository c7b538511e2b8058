/*
 * Runs the booking step where buyers, non-buyer payees and beneficiaries attach documents, payment
 * instruments get images and amounts, and extra documents are added, then checks everything and
 * saves it before moving on. Each row's edit callback stores an upload type, row indexes and a
 * storage key in shared fields and opens a camera or gallery chooser. The picked file then passes
 * through an activity-result launcher, mainUploadFunction and an AWS transfer started by the
 * presenter, and ends in updateDocumentInTheUI, which writes the key into the booking model.
 * Presenter results return through the IBookingBuyerDocumentsView overrides, which patch the
 * booking's lists and refresh the adapters. During TeamIC application review, saving sends sale
 * payment, selection-payment and sale-document requests directly and counts their callbacks before
 * opening the next screen.
 */
package com.evlenia.android.features.booking.buyerdocuments.views

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.aws.AWSTransferListener
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.enums.EOIActionState
import com.evlenia.android.features.agents.eoi.models.BKDocument
import com.evlenia.android.features.agents.eoi.models.BKInstrument
import com.evlenia.android.features.agents.eoi.models.BKSalePaymentInstrument
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.base.models.SalePaymentResponseModel
import com.evlenia.android.features.booking.saledocuments.models.BKSaleDocumentsData
import com.evlenia.android.models.AssetDocumentKind
import com.evlenia.android.models.AssetModelType
import com.evlenia.android.models.SaleSelectionPaymentDataModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.models.BKSaleAsset
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.buyerdocuments.adapters.BookingBuyerDocumentAdapter
import com.evlenia.android.features.booking.buyerdocuments.adapters.BookingBuyerOtherDocumentsAdapter
import com.evlenia.android.features.booking.buyerdocuments.adapters.BookingBuyerSelectionPaymentAdapter
import com.evlenia.android.features.booking.buyerdocuments.adapters.ItemOffsetDecoration
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBeneficiaryDocumentCellCallback
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerDocumentCellCallback
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerOtherDocumentCallBack
import com.evlenia.android.features.booking.buyerdocuments.interfaces.BookingBuyerPaymentCallBack
import com.evlenia.android.features.booking.buyerdocuments.interfaces.IBookingBuyerDocumentsView
import com.evlenia.android.features.booking.buyerdocuments.presenters.BookingBuyerDocumentsPresenter
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.common.models.config.PropertyDocumentModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.views.LoadMoreRecyclerView
import com.evlenia.android.features.portfolio.models.BuyerDocument
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.FileUtils
import com.wg.helperlibrary.utils.HelperUtil
import com.wg.helperlibrary.utils.UiUtils
import com.wg.helperlibrary.utils.permissionUtis.MyPermission
import com.wg.helperlibrary.utils.permissionUtis.PermissionCallback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * Implements IBookingBuyerDocumentsView so the presenter attached in onCreate can report deletions
 * and saved documents back to this screen. BookingBaseFragment supplies getBooking, the next,
 * abort and draft buttons, and the proceedNext that opens the next route. Only one upload can be
 * pending at a time, because all the upload context lives in single fields.
 */
class BookingBuyerDocumentsViewFragment: BookingBaseFragment(),
    IBookingBuyerDocumentsView {

    /**
     * Codes stored in uploadType, running from 201 to 206, each choosing one branch of
     * updateDocumentInTheUI. The value -1 in uploadType means no edit button has been tapped yet,
     * and mainUploadFunction then drops the picked file.
     */
    private val UPLOAD_DOCUMENT_FOR_PAYMENT = 201
    private val UPLOAD_DOCUMENT_FOR_OTHER_DOCUMENT = UPLOAD_DOCUMENT_FOR_PAYMENT + 1
    private val UPLOAD_DOCUMENT_FOR_BUYER = UPLOAD_DOCUMENT_FOR_PAYMENT + 2
    private val UPLOAD_DOCUMENT_FOR_BENEFICIARY = UPLOAD_DOCUMENT_FOR_PAYMENT + 3
    private val UPLOAD_DOCUMENT_FOR_SELECTION_PAYMENT = UPLOAD_DOCUMENT_FOR_PAYMENT + 4
    private val UPLOAD_DOCUMENT_FOR_NON_BUYER_PAYEE = UPLOAD_DOCUMENT_FOR_PAYMENT + 5

    /**
     * Each adapter is built once, in the first bindViews call. Later calls keep the same instance,
     * give it fresh lists through its update method and set it on the new recycler view.
     */
    private var mAdapter: BookingBuyerDocumentAdapter? = null
    private var mAdapterOtherDocuments: BookingBuyerOtherDocumentsAdapter? = null
    private var mAdapterSelectionPayments: BookingBuyerSelectionPaymentAdapter? = null
    /**
     * Context of the row whose edit button was tapped last. Each edit callback overwrites these
     * fields, and updateDocumentInTheUI reads them only when the transfer finishes, so the file
     * goes to whichever row was tapped most recently.
     */
    private var mBeneficiaryId: Int? = null
    private var mBuyerDocument: BuyerDocument? = null
    private var mOtherDocument: BKDocument? = null
    /**
     * When true, the next updateInstrument or updateSaleSelectionInstrument call resets it to
     * false and opens the next screen.
     */
    private var isProceedToNext = false
    private var mBeneficiaryDocument: BKDocument? = null
    /**
     * Registered in onCreate, because the Activity Result API needs launchers registered before
     * the fragment is started. They are launched from the permission callbacks of the chooser
     * dialog.
     */
    private var getPicFromGallery: ActivityResultLauncher<String>? = null
    private var getFileFromFileManager: ActivityResultLauncher<String>? = null
    private var takePictureIntent: ActivityResultLauncher<Uri>? = null
    private var mPresenter: BookingBuyerDocumentsPresenter? = null
    /**
     * One of the UPLOAD_DOCUMENT_FOR_* codes, or -1 before any edit button is tapped.
     */
    private var uploadType = -1
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    private var loadMoreRecyclerViewOther: LoadMoreRecyclerView? = null
    private var loadMoreRecyclerViewSelectionPayments: LoadMoreRecyclerView? = null
    /**
     * Requirement of the tapped buyer, payee or beneficiary row. Its kind, name, type and format
     * are copied into a new document after upload, and its kind also decides whether the gallery
     * button opens the PDF-or-image picker.
     */
    private var mPropertyDocument : PropertyDocumentModel? = null
    /**
     * bindViews sets this to the booking's eoi instruments list, or to a new empty list when there
     * is none. Removals through it therefore also change the booking. proceedToNextScreen replaces
     * it with a copy.
     */
    private lateinit var payments: ArrayList<BKInstrument>
    /**
     * Storage key of the pending upload. Each edit callback builds it from the user id, a random
     * string and a suffix. startUploadOtherDocument appends the picked file's extension in place,
     * and the finished key becomes the document's file URI.
     */
    private var mPath : String = ""
    /**
     * mIndex locates the model in its list (buyer, payee, instrument, other document or
     * beneficiary). mInnerIndex is the instrument inside a selection payment. mPosition is the
     * adapter row to refresh.
     */
    private var mIndex = -1
    private var mInnerIndex = -1
    private var mPosition = -1
    /**
     * Copy of the booking's non-buyer payees, made in bindViews. Payee uploads and
     * buyerDocumentUpdate index into it with mIndex.
     */
    private var nonBuyerPayees: ArrayList<BKBuyerModel>? = null
    private var tvBalanceAmountAlertView: TextView? = null
    /**
     * The last dialog this fragment built, either the upload chooser or the remove confirmation.
     * Update callbacks dismiss it if it is still showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set by checkAmount when the entered amounts fall short of the required deposit. For sales,
     * verifyAndProceedNext then asks before it continues.
     */
    private var showInsufficientPaymentDialog = false
    private var isCorporateBuyer = false

    /**
     * Filtered copy of the booking's buyers. The buyer adapter shows it, and buyer uploads and the
     * required-document checks read it, so the removals in bindViews hide rows without changing
     * the booking's own list.
     */
    private val buyersList = mutableListOf<BKBuyerModel>()

    /**
     * Absolute path of the file created for the camera. The TakePicture result reports only
     * success or failure, so this field is how the captured file is found afterwards.
     */
    var mCurrentPhotoPath: String? = null

    // GetContent contract that accepts a comma separated list of MIME types
    class GetContentWithMultiFilter: ActivityResultContracts.GetContent() {

        override fun createIntent(context: Context, input: String): Intent {
            val mimeTypes = input.split(",").toTypedArray()
            return super.createIntent(context, "*/*").apply {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }
    }

    /**
     * Creates the presenter and registers the three result launchers. Registration has to happen
     * here rather than when a button is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built for this booking and attached to this view before any callback
        // can call it; onDestroy detaches it.
        mPresenter = BookingBuyerDocumentsPresenter(RetrofitManager.getInstance()!!, getBooking())
        mPresenter!!.attachView(this)

        // A null URI, as from a cancelled picker, does nothing. The URI is turned into a file
        // path; an empty path or a missing file shows the invalid-file alert instead of uploading.
        // mPath is used as the callback built it, with no extension added.
        getPicFromGallery = registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let {
                val realPath = FileUtils(this.requireContext()).getPath(it)
                    ?: ""
                val file = File(realPath)
                if (realPath.isNotEmpty() && file.exists()) {
                    mainUploadFunction(file)
                } else {
                    Util.showAlertMessage(
                        requireContext(), getString(R.string.error),
                        getString(R.string.invalid_or_broken_file_kindly_select_valid_image_file)
                    )
                }
            }
        }

        // When FileUtils cannot turn the URI into a path, getRealPathFromURI is asked for one and
        // reports it later through filePickedCallBack. The return ends this handler so the upload
        // starts only from that callback.
        getFileFromFileManager = registerForActivityResult(GetContentWithMultiFilter()) {
            it?.let {uri->
                var realPath = FileUtils(requireContext()).getPath(uri) ?: ""
                if (realPath.isEmpty()) {
                    FileUtils(requireContext()).getRealPathFromURI(uri, filePickedCallBack)
                    return@registerForActivityResult
                }

                startUploadOtherDocument(realPath)
            }
        }

        // A false result, meaning the capture was cancelled or failed, uploads nothing. Otherwise
        // the file prepared in uploadImageFromCamera is uploaded, as long as its path was
        // recorded.
        takePictureIntent =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { isCapture ->
                if (isCapture) {
                    if (!mCurrentPhotoPath.isNullOrEmpty()) {
                        val f = Uri.parse(mCurrentPhotoPath)
                        val file = File(f.toString())
                        mainUploadFunction(file)
                    }

                }
            }
    }

    /**
     * Called by getRealPathFromURI once it has resolved a path. The type argument is not used, and
     * a null or empty path uploads nothing.
     */
    private val filePickedCallBack = { path: String?, type: String? ->
        if (!path.isNullOrEmpty()) {
            startUploadOtherDocument(path)
        }
    }

    /**
     * Example: "/storage/x/report.pdf" splits on dots into ["/storage/x/report", "pdf"], so ".pdf"
     * is added to mPath. Because mPath is extended in place, an edit callback has to rebuild it
     * before each pick. A missing file shows the invalid-file alert.
     */
    private fun startUploadOtherDocument(absUrl: String) {
        val file = File(absUrl)
        if (file.exists()) {
            //getting file extension
            val fileArray = absUrl.split(".")
            if (fileArray.isNotEmpty()) {
                mPath += "." + fileArray[fileArray.size - 1]
            }
            mainUploadFunction(file)
        } else {
            Util.showAlertMessage(
                requireContext(), getString(R.string.error),
                getString(R.string.invalid_or_broken_file_kindly_select_valid_image_file)
            )
        }
    }

    /**
     * Buyer rows use one index for both the list position and the adapter row. The key goes under
     * the user's buyer-document path for this buyer. Every kind except the two named ones gets a
     * fixed .jpg suffix.
     */
    private val buyerEditButtonCallback = object : BookingBuyerDocumentCellCallback {
        override fun callback(
            item: PropertyDocumentModel,
            itemDoc: BuyerDocument?,
            buyer: BKBuyerModel?,
            position: Int
        ) {
            uploadType = UPLOAD_DOCUMENT_FOR_BUYER
            mIndex = position
            mPosition = position
            // Document kinds 4 and 5 keep the picked file's own extension
            mPath =
                if (item.assetDocumentKind == AssetDocumentKind.COMPANY_CERTIFICATE || item.assetDocumentKind == AssetDocumentKind.LETTER_OF_AUTHORIZATION) Util.getAssetPathForBuyerDoc(LoginManager.getInstance()?.userModel?.id?:0, buyer?.id?:0)+HelperUtil.getRandomString()
                else  Util.getAssetPathForBuyerDoc(LoginManager.getInstance()?.userModel?.id?:0, buyer?.id?:0)+HelperUtil.getRandomString()+".jpg"
            // Null here means the requirement has no document yet, so updateDocumentInTheUI
            // creates a new one instead of replacing this one.
            mBuyerDocument = itemDoc
            mPropertyDocument = item
            // Cleared so the chooser's View button and the upload branch take account of the buyer
            // document only.
            mOtherDocument = null
            showUploadImageDialog()
        }
    }

    /**
     * Same as the buyer callback, but position indexes nonBuyerPayees rather than buyersList, and
     * the upload goes through the non-buyer payee branch.
     */
    private val nonBuyerPayeeEditButtonCallback = object : BookingBuyerDocumentCellCallback {
        override fun callback(
            item: PropertyDocumentModel,
            itemDoc: BuyerDocument?,
            buyer: BKBuyerModel?,
            position: Int
        ) {
            uploadType = UPLOAD_DOCUMENT_FOR_NON_BUYER_PAYEE
            mIndex = position
            mPosition = position
            // Document kinds 4 and 5 keep the picked file's own extension
            mPath =
                if (item.assetDocumentKind == AssetDocumentKind.COMPANY_CERTIFICATE || item.assetDocumentKind == AssetDocumentKind.LETTER_OF_AUTHORIZATION) Util.getAssetPathForBuyerDoc(LoginManager.getInstance()?.userModel?.id?:0, buyer?.id?:0)+HelperUtil.getRandomString()
                else  Util.getAssetPathForBuyerDoc(LoginManager.getInstance()?.userModel?.id?:0, buyer?.id?:0)+HelperUtil.getRandomString()+".jpg"
            mBuyerDocument = itemDoc
            mPropertyDocument = item
            mOtherDocument = null
            showUploadImageDialog()
        }
    }

    /**
     * Here the adapter row (rowPosition) and the list position (index) differ. The beneficiary id
     * is kept because updateDocumentInTheUI finds the beneficiary by id rather than by index.
     */
    private val beneficiaryEditButtonCallback = object : BookingBeneficiaryDocumentCellCallback {
        override fun callback(
            item: PropertyDocumentModel,
            itemDoc: BKDocument?,
            beneficiary: BeneficiaryModel,
            rowPosition: Int,
            index: Int
        ) {
            uploadType = UPLOAD_DOCUMENT_FOR_BENEFICIARY
            mPosition = rowPosition
            mIndex = index
            mPath =
                "users/" + LoginManager.getInstance()!!.userModel!!.id + "/eoi/" + HelperUtil.getRandomString() + "beneficiary_doc.jpg"
            // Null means this requirement has no document yet, so the upload creates a new
            // BKDocument.
            mBeneficiaryDocument = itemDoc
            mPropertyDocument = item
            mBeneficiaryId = beneficiary.id
            mBuyerDocument = null
            mOtherDocument = null
            showUploadImageDialog()
        }
    }

    /**
     * If the instrument already has an image, tapping it offers removal instead of an upload.
     * Confirming clears both the key and the local file, refreshes the buyer adapter and closes
     * the dialog.
     */
    private val buyerPaymentEditButtonCallback = object : BookingBuyerPaymentCallBack {
        override fun callback(
            data: BKInstrument?,
            position: Int,
            paymentIndex: Int,
            pos: Int
        ) {
            if (!data?.file_uri.isNullOrEmpty()) {
                showRemoveDialog {
                    data?.file_uri = null
                    data?.localAssetFile = null
                    mAdapter?.notifyDataSetChanged()
                    dialog?.dismiss()
                }
                return
            }
            // Otherwise paymentIndex picks the instrument in the booking's eoi instruments list
            // when the upload finishes.
            uploadType = UPLOAD_DOCUMENT_FOR_PAYMENT
            mIndex = paymentIndex
            mPosition = position
            mPath =
                "users/" + LoginManager.getInstance()?.userModel?.id + "/eoi/" + HelperUtil.getRandomString() + "eoi_instrument.jpg"
            mBuyerDocument = null
            mOtherDocument = null
            showUploadImageDialog()
        }

        // Every amount edit recomputes the balance banner and the insufficient-payment flag.
        override fun onAmountChanged(
            data: BKInstrument?,
            position: Int,
            pos: Int
        ) {
            checkAmount()
        }

        // Asks for confirmation first; deleteInstrument then picks the delete route from the
        // instrument's class and the booking state.
        override fun onDeleteInstrument(instrument: BKInstrument?) {
            showDeleteInstrumentConfirmation(instrument)
        }
    }

    /**
     * Selection payments hold their own instruments: paymentIndex picks the selection payment, pos
     * the instrument inside it, and position the adapter row. Keys go under the sales prefix
     * instead of eoi.
     */
    private val saleSelectionPaymentEditButtonCallback = object : BookingBuyerPaymentCallBack {
        override fun callback(
            data: BKInstrument?,
            position: Int,
            paymentIndex: Int,
            pos: Int
        ) {
            uploadType = UPLOAD_DOCUMENT_FOR_SELECTION_PAYMENT
            mIndex = paymentIndex
            mPosition = position
            mInnerIndex = pos
            mPath =
                    "users/" + LoginManager.getInstance()!!.userModel!!.id + "/sales/" + HelperUtil.getRandomString() + "sale_instrument.jpg"
            mBuyerDocument = null
            mOtherDocument = null
            showUploadImageDialog()
        }

        override fun onAmountChanged(
                data: BKInstrument?,
                position: Int,
                pos: Int
        ) {
            checkAmount()
        }

        // Confirming goes to deleteInstrument, which sends BKSalePaymentInstrument objects to the
        // presenter's sale selection delete.
        override fun onDeleteInstrument(instrument: BKInstrument?) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.remove_payment), getString(R.string.are_you_sure_you_would_like_to_remove_the_payment_information), { dialog, which ->
                deleteInstrument(instrument)
            }, { dialog, which ->

            }, R.string.remove, R.string.cancel)
        }
    }

    /**
     * The key has no extension yet; startUploadOtherDocument adds one taken from the picked file.
     * This upload type also makes the gallery button open the PDF-or-image picker.
     */
    private val otherDocumentEditButtonCallBack = object : BookingBuyerOtherDocumentCallBack {
        override fun callback(data: BKDocument?, position: Int, pos: Int) {
            uploadType = UPLOAD_DOCUMENT_FOR_OTHER_DOCUMENT
            mIndex = pos
            mPosition = position
            mPath =
                "users/" + LoginManager.getInstance()?.userModel?.id + "/eoi/" + HelperUtil.getRandomString() + "eoi_doc"
            mBuyerDocument = null
            mOtherDocument = data
            showUploadImageDialog()
        }

        // A document with a positive id exists on the server and is deleted remotely: through the
        // sale document API during TeamIC review, or through the presenter's EOI call otherwise. A
        // document without an id exists only in the booking's list and is removed there at once.
        override fun delete(data: BKDocument?) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,  getString(R.string.confirmation), getString(R.string.are_you_sure_you_want_to_delete_this), { dialog, which ->
                if(data?.id!=null && data?.id ?:0 > 0){
                    ProgressDialogUtil.show(context)
                    if(getBooking()?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW){
                        deleteSaleOtherDocument(data?.id)
                    }else {
                        mPresenter?.deleteOtherDocument(getBooking()?.eoiId ?: 0, data?.id!!)
                    }
                }else {
                    getBooking()?.eoi?.documents?.remove(data)
                    mAdapterOtherDocuments?.notifyDataSetChanged()
                }
            }, { dialog, which ->

            }, R.string.confirm, R.string.no)
        }
    }

    /**
     * Only inflates the layout and looks up views; the adapters are attached later by bindViews in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_booking_buyers_documents, container, false)

        loadMoreRecyclerView = view.findViewById<View>(R.id.rv_buyer_document) as LoadMoreRecyclerView
        loadMoreRecyclerViewOther = view.findViewById<View>(R.id.rv_other_document) as LoadMoreRecyclerView
        loadMoreRecyclerViewSelectionPayments = view.findViewById<View>(R.id.rv_selection_payments) as LoadMoreRecyclerView
        tvBalanceAmountAlertView = view.findViewById(R.id.tvBalanceAmountAlertView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // Only sales get the balance banner; for other bookings it keeps its layout state.
        if (getBooking()?.isSale == true) {
            checkAmount()
        }
    }

    /**
     * Order matters: buyersList and nonBuyerPayees are filled and filtered before the adapters are
     * built, and payee placeholder rows go into the booking's documents list before the
     * other-documents adapter reads it.
     */
    private fun bindViews() {
        // During TeamIC review the next button becomes Save, abort becomes Cancel and draft saving
        // is hidden.
        if (getBooking()?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW) {
            getMNextButton()?.text = getString(R.string.save)
            mAbortButton?.text = getString(R.string.cancel)
            getMSaveDraftButton()?.visibility = View.GONE
            payments = getBooking()?.eoi?.instruments ?: arrayListOf()
        }else {
            payments = getBooking()?.eoi?.instruments ?: arrayListOf()
        }

        // Cleared first so that running bindViews again does not duplicate buyers.
        buyersList.clear()
        buyersList.addAll(getBooking()?.buyers ?: arrayListOf())

        // The corporate reminder is shown once, for the first corporate buyer found, and the scan
        // stops there.
        for (buyer in buyersList) {
            if (buyer.isCorporateBuyer) {
                isCorporateBuyer = true
                Util.showAlertMessage(
                    requireContext(), getString(R.string.please_take_note),
                    getString(R.string.for_corporate_purchase_please_remember_to_upload_the_following_documents_n_n1_acra_letter_biz_file_n2_nrics_of_all_directors_and_or_shareholders_n3_company_authorisation_letter_for_the_purchase_done_by_the_authorised_officer_with_company_stamp)
                )
                break
            }
        }
        loadMoreRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        loadMoreRecyclerView?.addLoadMoreView = false

        loadMoreRecyclerViewOther?.setLayoutManager(LinearLayoutManager(context))
        loadMoreRecyclerViewOther?.addLoadMoreView = false

        loadMoreRecyclerViewSelectionPayments?.setLayoutManager(LinearLayoutManager(context))
        loadMoreRecyclerViewSelectionPayments?.addLoadMoreView = false

        // Beneficiary documents are populated before the buyer adapter receives the beneficiaries.
        getBooking()!!.populateBeneficiaryDocuments()

        nonBuyerPayees = arrayListOf()
        getBooking()!!.nonBuyerPayees?.forEach {
            nonBuyerPayees?.add(it)
        }
        // For corporate purchases, company buyers and individual signatories can each be hidden on
        // their own. For example, with both flags set buyersList ends up empty. Without a
        // corporate buyer, one flag hides every buyer.
        if (isCorporateBuyer){
            if (getBooking()?.property?.isUploadCompanyBuyerDocumentsDisabled(getBooking()?.isEoi == true)==true){
                buyersList.removeAll { it.isCorporateBuyer }
            }
            if (getBooking()?.property?.isUploadSignatoryBuyerDocumentsDisabled(getBooking()?.isEoi == true)==true) {
                buyersList.removeAll { !it.isCorporateBuyer }
            }
        }else {
            if (getBooking()?.property?.isUploadBuyerDocumentsDisabled(getBooking()?.isEoi == true)==true) {
                buyersList.clear()
            }
        }

        // bindViews can run again when the view is recreated. The existing adapters are kept,
        // given fresh data and set on the new views.
        if (mAdapter == null) {
            // Each section gets an empty list when the property disables it, so the adapter shows
            // no rows for that section.
            mAdapter = BookingBuyerDocumentAdapter(
                buyersList,
                if (getBooking()?.property?.isUploadBeneficiaryDocumentsDisabled == true) arrayListOf() else getBooking()!!.beneficiaries,
                if (getBooking()?.property?.isUploadNonBuyerPayeeDocumentsDisabled == true) arrayListOf() else nonBuyerPayees ?: arrayListOf(),
                if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) arrayListOf() else payments,
                buyerEditButtonCallback,
                nonBuyerPayeeEditButtonCallback,
                beneficiaryEditButtonCallback,
                buyerPaymentEditButtonCallback,
                getBooking()!!
            )
        } else {
            // On reuse only the instruments are passed again, taken straight from the booking, and
            // the payment-disabled rule is applied as at construction.
            mAdapter!!.updateInstrument(if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) arrayListOf() else getBooking()!!.eoi!!.instruments!!)
        }
        loadMoreRecyclerView?.setAdapter(mAdapter)
        loadMoreRecyclerView?.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.ten_dp
            )
        )

        // When the booking has a documents list, this is that same list, so the rows added below
        // also appear in the other-documents adapter. With no list, the booking is given a new
        // empty one.
        val documents: MutableList<BKDocument> = getBooking()?.eoi?.documents ?: arrayListOf<BKDocument>().also { getBooking()?.eoi?.documents = it }

        if (!nonBuyerPayees.isNullOrEmpty()) {
            nonBuyerPayees?.forEach {
                val relationshipChoice = ApplicationState.getInstance().configModel?.getRelationship(
                    it.bkBuyerIndividualModel?.relationship ?: "",
                    getBooking()?.isECProperty() == true
                )
                val document = relationshipChoice?.document
                if (document?.isNotEmpty() == true) {
                    if (documents.find { doc -> doc.nonBuyerPayeeId == it.id } == null) {
                        val bkDocument = BKDocument()
                        bkDocument.nonBuyerPayeeId = it.id
                        bkDocument.name = "${relationshipChoice?.document} - $it"
                        documents.add(0, bkDocument)
                    }
                } else if (relationshipChoice?.document.isNullOrEmpty()) {
                    documents.find { doc -> doc.nonBuyerPayeeId == it.id }?.nonBuyerPayeeId = null
                }
            }
        }
        // Rows with documentKind 32 are removed from the booking's list each time bindViews runs,
        // before the adapter gets the list.
        documents.removeAll { document -> document.documentKind == 32 }

        // The adapter receives the booking's documents list itself, the list just changed above,
        // unless other documents are disabled.
        if (mAdapterOtherDocuments == null) {
            mAdapterOtherDocuments = BookingBuyerOtherDocumentsAdapter(
                if (getBooking()?.property?.isUploadOtherDocumentsDisabled == true) arrayListOf() else getBooking()!!.eoi!!.documents!!,
                otherDocumentEditButtonCallBack,
                getBooking()!!
            )
        } else {
            mAdapterOtherDocuments!!.updateOtherBuyerDocument(if (getBooking()?.property?.isUploadOtherDocumentsDisabled == true) arrayListOf() else getBooking()!!.eoi!!.documents!!)
        }
        loadMoreRecyclerViewOther?.setAdapter(mAdapterOtherDocuments)
        loadMoreRecyclerViewOther?.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.ten_dp
            )
        )

        // Selection payments are shown per non-buyer payee, with an empty list when adding
        // payments is disabled.
        if (mAdapterSelectionPayments == null) {
            mAdapterSelectionPayments = BookingBuyerSelectionPaymentAdapter(
                getBooking()!!.nonBuyerPayees?: arrayListOf<BKBuyerModel>(),
                if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) arrayListOf() else getBooking()!!.saleSelectionPayments,
                saleSelectionPaymentEditButtonCallback,
                getBooking()!!
            )
        } else {
            mAdapterSelectionPayments!!.updateSelectionPayments(getBooking()!!.nonBuyerPayees?: arrayListOf<BKBuyerModel>(), if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) arrayListOf() else getBooking()!!.saleSelectionPayments)
        }
        loadMoreRecyclerViewSelectionPayments?.setAdapter(mAdapterSelectionPayments)
        loadMoreRecyclerViewSelectionPayments?.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.ten_dp
            )
        )
    }

    /**
     * Shared confirmation for EOI payment rows; the remove button runs deleteInstrument.
     */
    private fun showDeleteInstrumentConfirmation(instrument: BKInstrument?) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.remove_payment), getString(R.string.are_you_sure_you_would_like_to_remove_the_payment_information), { dialog, which ->
            deleteInstrument(instrument)
        }, { dialog, which ->

        }, R.string.remove, R.string.cancel)
    }

    /**
     * Three routes. Sale selection instruments go to the presenter's sale selection delete. During
     * TeamIC review, instruments are deleted from the sale's first payment through the API and
     * removed from payments. Otherwise the presenter deletes from the EOI, with a missing id sent
     * as 0.
     */
    fun deleteInstrument(instrument: BKInstrument?) {
        if (instrument is BKSalePaymentInstrument) {
            ProgressDialogUtil.show(context)
            mPresenter?.deleteSaleSelectionInstrument(instrument)
        }else  if(getBooking()?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW){
            // do nothing if instrument is new
            val salePaymentModel = getBooking()?.sale?.sale?.payments?.firstOrNull()

            // Without a sale or a sale payment, no request is sent and no progress is shown.
            if (getBooking()!=null &&  salePaymentModel!=null) {
                val id = instrument?.id

                if (id==null || id!=0) {
                    ProgressDialogUtil.show(context)
                    RetrofitManager.getInstance()
                        ?.deleteSalePaymentInstrument(
                            salePaymentModel.sale_id,
                            salePaymentModel.id,
                            instrument?.id, object : ICallback<JsonObject?> {
                                override fun onComplete(
                                    error: Error?,
                                    response: Response<BasicResponseModel<JsonObject?>?>?
                                ) {
                                    // Progress is hidden before either outcome. An exception shows
                                    // an alert; a successful response removes the instrument by
                                    // id.
                                    ProgressDialogUtil.hide()
                                    if (error?.mException != null) {
                                        Util.showAlertMessage(
                                            context!!,
                                            getString(R.string.error),
                                            error.toString()
                                        )
                                        return
                                    } else if (response != null && response.isSuccessful) {
                                        Util.showToast(activity?.getString(R.string.successfully_deleted))
                                        // payments is the booking's instruments list unless
                                        // proceedToNextScreen has replaced it, so this removal
                                        // also reaches the booking.
                                        payments.removeAll { it.id == instrument?.id }
                                        mAdapter?.updateInstrument(payments)
                                    }
                                }
                            })
                }
            }

        } else {
            ProgressDialogUtil.show(context)
            mPresenter?.deleteInstrument(getBooking()?.eoiId ?: 0, instrument?.id ?: 0)
        }
    }

    /**
     * Deletes through the sale document API. After a successful response it calls
     * updateOtherBuyerDocument with the id, which drops the row locally and hides the progress
     * shown by the caller.
     */
    private fun deleteSaleOtherDocument(id: Int?) {
        if (id != null && id > 0) {
            BookingManager.shared()?.deleteSaleDocument(
                getBooking()?.sale?.sale?.id,
                documentIds = id.toString(),
                iCallback = object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>?>?
                    ) {
                        ProgressDialogUtil.hide()
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                context!!,
                                getString(R.string.error),
                                error.toString()
                            )
                            return
                        }
                        Util.showToast(activity?.getString(R.string.successfully_deleted))
                        updateOtherBuyerDocument(id)
                    }

                })
        }
    }
    /**
     * Presenter callback after an EOI instrument is deleted. It removes the instrument by id from
     * the booking and hides progress. If the list is then empty, one blank instrument without a
     * remove button is added so the payment section still has a row.
     */
    override fun updateInstrument(id: Int) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        ProgressDialogUtil.hide()
        getBooking()?.eoi?.instruments?.removeAll { it.id == id }
        val instruments = getBooking()!!.eoi!!.instruments!!
        if (mAdapter != null) {
            if (instruments.size <= 0) {
                val instrument = BKInstrument()
                instrument.isShowRemove = false
                instruments.add(instrument)
            }
            mAdapter!!.updateInstrument(
                    if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) {
                        arrayListOf()
                    } else {
                        instruments
                    }
            )
        }

        if (isProceedToNext) {
            isProceedToNext = false
            proceedToNextScreen()
        }
    }

    /**
     * Removes the instrument from every selection payment, clearing its data and dropping list
     * entries with the same id, then redraws all selection rows.
     */
    override fun updateSaleSelectionInstrument(instrument: BKSalePaymentInstrument) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        ProgressDialogUtil.hide()
        getBooking()?.saleSelectionPayments?.forEach {
            it.removeInstrumentData(instrument)
            it.instruments.removeAll { bkSalePaymentInstrument -> bkSalePaymentInstrument.id == instrument.id }
        }
        mAdapterSelectionPayments?.notifyDataSetChanged()

        if (isProceedToNext) {
            isProceedToNext = false
            proceedToNextScreen()
        }
    }

    /**
     * The parameter is a document id, not a list index. The booking's other documents are searched
     * first; the break right after remove stops the loop from iterating a list it has just
     * changed.
     */
    override fun updateOtherBuyerDocument(position: Int) {
        ProgressDialogUtil.hide()
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        var isFound = false
        for (item in getBooking()!!.eoi!!.documents!!) {
            if (position == item.id) {
                getBooking()!!.eoi!!.documents!!.remove(item)
                isFound = true
                break
            }
        }

        // Not among the other documents, so look in the beneficiaries' documents
        if (!isFound) {
            getBooking()?.beneficiaries?.forEach {
                it.tempDocuments.removeAll { d -> d.id == position }
            }
        }
        mAdapterOtherDocuments?.updateOtherBuyerDocument(if (getBooking()?.property?.isUploadOtherDocumentsDisabled == true) arrayListOf() else getBooking()!!.eoi!!.documents!!)
    }

    /**
     * Shows the camera or gallery chooser for the row whose context the edit callback stored. The
     * View button appears only when the tapped buyer or other document already points to a PDF.
     */
    private fun showUploadImageDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(mainActivity)
        val view = inflater.inflate(R.layout.dialog_upload_image, null)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)
        val viewButton = view.findViewById<Button>(R.id.viewBtn)
        val cancelButton = view.findViewById<Button>(R.id.cancelBtn)
        val cameraButton = view.findViewById<Button>(R.id.cameraBtn)
        val galleryButton = view.findViewById<Button>(R.id.galleryBtn)
        if ((mBuyerDocument != null && mBuyerDocument?.fileUri?.endsWith(".pdf") == true) || (mOtherDocument != null && mOtherDocument?.file_uri?.endsWith(".pdf") == true)){
            viewButton.visibility = View.VISIBLE
        }

        dialog = dialogBuilder.create()
        dialog!!.show()
        cancelButton.setOnClickListener { dialog!!.dismiss() }
        cameraButton.setOnClickListener {
            dialog?.dismiss()
            uploadImageFromCamera()
        }
        galleryButton.setOnClickListener {
            dialog?.dismiss()
            uploadImageFromGallery()
        }
        viewButton.setOnClickListener {
            dialog?.dismiss()
            //call presigned url to view
            if(mBuyerDocument?.fileUri?.isNotEmpty()==true && mBuyerDocument?.fileUri?.endsWith(".pdf")==true){
                getSecureLinkAndShowPdfDoc(AssetModelType.BUYER_DOCUMENT, mBuyerDocument?.id?:0)
            }else if (mOtherDocument?.file_uri?.isNotEmpty()==true && mOtherDocument?.file_uri?.endsWith(".pdf")==true){
                getSecureLinkAndShowPdfDoc(AssetModelType.EOI_DOCUMENT, mOtherDocument?.id?:0)
            }
        }
    }

    /**
     * Only a response with no error and a successful body opens the PDF in the app; any other
     * outcome just closes the progress dialog.
     */
    private fun getSecureLinkAndShowPdfDoc(assetModelType: Int, docId: Int) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()!!.getSecureLinkForDoc(assetModelType, docId,
            object : ICallback<BKSecureDocumentModel?> {
                override fun onComplete(
                    mError: Error?,
                    response: Response<BasicResponseModel<BKSecureDocumentModel?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    if (mError == null && response?.body() != null && response.body()!!.success) {

                        Util.DownloadAndShowPDFDocInApp(
                            response.body()!!.data!!.url,
                            mainActivity as AppCompatActivity
                        )
                    }
                }
            }
        )
    }

    //Upload Image Helper Methods
    private fun uploadImageFromGallery() {
        // From Android 13 (TIRAMISU), images are read with READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so the permission requested depends on the SDK level.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        Util.permissionDialog(
            mainActivity!!,
            arrayOf(permissions),
            object : PermissionCallback {
                override fun permissionGranted() {
                    // Other documents, company certificates and letters of authorization may be
                    // PDFs, so they use the PDF-or-image picker; all other uploads accept images
                    // only.
                    if ((uploadType == UPLOAD_DOCUMENT_FOR_OTHER_DOCUMENT) || mPropertyDocument?.assetDocumentKind == AssetDocumentKind.COMPANY_CERTIFICATE || mPropertyDocument?.assetDocumentKind == AssetDocumentKind.LETTER_OF_AUTHORIZATION)
                        getFileFromFileManager?.launch("application/pdf,image/*")
                    else
                        getPicFromGallery?.launch("image/*")
                }

                // An empty set means the user refused but can still be asked again, so only a
                // toast is shown. A permanently denied permission can only be granted from the app
                // settings screen, which the dialog opens.
                override fun permissionRefused(alwaysDenied: Set<String>) {
                    if (alwaysDenied.isEmpty()) {
                        // Access was denied, show an message that permissions are denied.
                        Util.showToast(getString(R.string.read_write_permission_msge))
                        return
                    }
                    //Manually open an App Settings
                    DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                        requireActivity(),
                        getString(R.string.error),
                        getString(R.string.read_write_permission_msge),
                        { dialog: DialogInterface?, which: Int ->
                            startActivity(
                                MyPermission.appDetailSettingsIntent(
                                    requireContext()
                                )
                            )
                        },
                        { dialog: DialogInterface?, which: Int -> },
                        R.string.settings_text,
                        R.string.cancel
                    )
                }
            }
        )
    }

    private fun uploadImageFromCamera() {
        Util.permissionDialog(
            mainActivity!!,
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {

                override fun permissionGranted() {
                    // The target file is created before launch, because TakePicture writes into a
                    // URI given by the caller. If the file cannot be created, the camera is not
                    // opened.
                    var photoFile: File? = null
                    try {
                        photoFile = Util.createImageFile(requireContext())
                        mCurrentPhotoPath = photoFile.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    if (photoFile != null) {
                        // FileProvider turns the private file into a content URI the camera app
                        // can write to; the authority string has to match a provider declared for
                        // the app.
                        val photoURI = FileProvider.getUriForFile(
                            context!!,
                            "evlenia.file_provider",
                            photoFile
                        )
                        takePictureIntent?.launch(photoURI)
                    }
                }

                override fun permissionRefused(alwaysDenied: Set<String>) {
                    // The same two-step refusal handling as the gallery path, with the camera
                    // message.
                    if (alwaysDenied.isEmpty()) {
                        // Access was denied, show an message that permissions are denied.
                        Util.showToast(getString(R.string.camera_permission_msg))
                        return
                    }
                    //Manually open an App Settings
                    DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                        requireActivity(),
                        getString(R.string.error),
                        getString(R.string.camera_permission_msg),
                        { dialog: DialogInterface?, which: Int ->
                            startActivity(
                                MyPermission.appDetailSettingsIntent(
                                    requireContext()
                                )
                            )
                        },
                        { dialog: DialogInterface?, which: Int -> },
                        R.string.settings_text,
                        R.string.cancel
                    )
                }
            }
        )
    }

    /**
     * Drops the file unless an edit callback has set uploadType; otherwise it uploads under the
     * key that callback built.
     */
    private fun mainUploadFunction(file: File) {
        if (uploadType == -1) {
            return
        }
        uploadImageToS3(mPath, file)
    }

    /**
     * Progress stays up until the transfer ends. On success the key is written into the model. On
     * error, progress hides after one second and an alert appears only when the context is still
     * present and usable.
     */
    private fun uploadImageToS3(key: String, mFile: File) {
        if (mPresenter == null)
            return

        ProgressDialogUtil.show(context)

        val listener = AWSTransferListener(application, mFile)
        listener.setiResponseCallback(object : ITransferCallback {

            override fun onProgressChanged(progress: Int) {
                super.onProgressChanged(progress)
            }

            override fun onTransferDone(response: Any?, file: File?) {
                ProgressDialogUtil.hide()
                updateDocumentInTheUI(key, mFile)
            }

            override fun onTransferError(response: Any?, file: File?, ex: Exception?) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        ProgressDialogUtil.hide()
                    },
                    1000
                )
                if (context != null && ExtensionMethods.isValidGlideContext(context)) {
                    Util.showAlertMessage(
                        context!!,
                        resources.getString(R.string.error),
                        ex?.message ?: getString(R.string.no_internet_msg)
                    )
                }
            }
        })
        mPresenter!!.uploadImageOnS3(key, mFile, listener)
    }

    /**
     * Chooses a branch by uploadType and uses the indexes stored at tap time. A stale index
     * throws, and the exception is caught and printed, so the upload then changes nothing on
     * screen.
     */
    private fun updateDocumentInTheUI(path: String, mFile: File) {

        if (uploadType == UPLOAD_DOCUMENT_FOR_OTHER_DOCUMENT) {
            // Other documents are updated only locally; their keys reach the server when the
            // screen is saved.
            val mDocuments = getBooking()!!.eoi!!.documents
            try {
                val mDocument = mDocuments!![mIndex]

                mDocument.file_uri = path
                mDocument.localAssetFile = mFile
                mAdapterOtherDocuments?.notifyItemChanged(mPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (uploadType == UPLOAD_DOCUMENT_FOR_PAYMENT) {
            val instruments = getBooking()!!.eoi!!.instruments!!
            try {
                // When the booking has no instruments yet, the adapter's instruments are copied in
                // first so mIndex addresses the same rows the user saw.
                if (instruments.isEmpty()) {
                    val newInstruments = mAdapter?.instrument ?: arrayListOf()
                    instruments.addAll(newInstruments)
                }
                val instrument = instruments[mIndex]
                instrument.file_uri = path
                instrument.localAssetFile = mFile
                if (getBooking()?.isSale == true) {
                    // For sales the instrument is marked as having a re-uploaded image.
                    instrument.chequeImageReUploaded = 1
                }
                mAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else if (uploadType == UPLOAD_DOCUMENT_FOR_SELECTION_PAYMENT) {
            // mIndex picks the selection payment and mInnerIndex the instrument inside it.
            val instruments = getBooking()!!.saleSelectionPayments[mIndex].instruments
            try {
                val instrument = instruments[mInnerIndex]
                instrument.file_uri = path
                instrument.localAssetFile = mFile
                if (getBooking()?.isSale == true) {
                    instrument.chequeImageReUploaded = 1
                }
                mAdapterSelectionPayments?.notifyItemChanged(mPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (uploadType == UPLOAD_DOCUMENT_FOR_BUYER) {
            val buyers = buyersList
            try {
                val buyer = buyers[mIndex]
                // A new record is made when the buyer has no documents or the tapped requirement
                // had none. Its format is 1 for a key ending in .pdf and 2 otherwise. The
                // presenter saves it, and buyerDocumentUpdate then adds it to the buyer.
                if (buyer.documents == null || buyer.documents!!.size == 0 || mBuyerDocument == null) {
                    val buyerDocument = BuyerDocument()
                    buyerDocument.setFileUri(path)
                    buyerDocument.localAssetFile = mFile
                    buyerDocument.documentKind = mPropertyDocument!!.assetDocumentKind
                    buyerDocument.format = if (buyerDocument.fileUri?.endsWith(".pdf") == true) 1 else 2
                    buyerDocument.name = mPropertyDocument!!.name
                    buyerDocument.type = mPropertyDocument!!.type
                    mPresenter?.createOrUpdateBuyerDocument(buyer, buyerDocument)
                    return
                }
                for (document in buyer.documents!!) {
                    if (document.id != mBuyerDocument?.id)
                        continue
                    // Must run before setFileUri: the sale asset is found by the document's
                    // current file URI, and that match fails once the new key is written.
                    checkTeamICReviewAndUpdateDocument(document)
                    document.setFileUri(path)
                    document.localAssetFile = mFile
                    mPresenter?.createOrUpdateBuyerDocument(buyer, document)
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }  else if (uploadType == UPLOAD_DOCUMENT_FOR_NON_BUYER_PAYEE) {
            val buyers = nonBuyerPayees
            try {
                val buyer = buyers!![mIndex]
                if (buyer.documents == null || buyer.documents!!.size == 0 || mBuyerDocument == null) {
                    val buyerDocument = BuyerDocument()
                    buyerDocument.setFileUri(path)
                    buyerDocument.localAssetFile = mFile
                    buyerDocument.documentKind = mPropertyDocument!!.assetDocumentKind
                    buyerDocument.format = if (buyerDocument.fileUri?.endsWith(".pdf") == true) 1 else 2
                    buyerDocument.name = mPropertyDocument!!.name
                    buyerDocument.type = mPropertyDocument!!.type
                    mPresenter?.createOrUpdateBuyerDocument(buyer, buyerDocument)
                    return
                }
                // Payee documents follow the same create-or-replace rule as buyers, indexed into
                // nonBuyerPayees.
                for (document in buyer.documents!!) {
                    if (document.id != mBuyerDocument?.id)
                        continue
                    checkTeamICReviewAndUpdateDocument(document)
                    document.setFileUri(path)
                    document.localAssetFile = mFile
                    mPresenter?.createOrUpdateBuyerDocument(buyer, document)
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (uploadType == UPLOAD_DOCUMENT_FOR_BENEFICIARY) {
            try {
                // The beneficiary is found by the id stored at tap time; if none matches, the
                // upload ends here with no message.
                val beneficiary = getBooking()!!.getBeneficiary(mBeneficiaryId) ?: return
                if (beneficiary.tempDocuments.size == 0 || mBeneficiaryDocument == null) {
                    val bkDocument = BKDocument()
                    bkDocument.eoiId = getBooking()!!.eoiId
                    bkDocument.beneficiaryId = beneficiary.id
                    bkDocument.file_uri = path
                    bkDocument.localAssetFile = mFile
                    bkDocument.documentKind = mPropertyDocument!!.assetDocumentKind
                    bkDocument.format = mPropertyDocument!!.format
                    bkDocument.name = mPropertyDocument!!.name
                    // type falls back to 2 when the requirement gives none; format is copied from
                    // the requirement rather than taken from the extension.
                    bkDocument.type = mPropertyDocument!!.type ?: 2
                    mPresenter?.createOrUpdateBeneficiaryDocument(
                        getBooking()!!.eoiId,
                        beneficiary,
                        bkDocument
                    )
                    return
                }
                for (document in beneficiary.tempDocuments) {
                    if (document.id != mBeneficiaryDocument!!.id)
                        continue
                    // As for buyers, the TeamIC sale asset is matched on the old URI before the
                    // new key is written.
                    checkTeamICReviewAndUpdateDocument(null, document)
                    document.file_uri = path
                    document.localAssetFile = mFile
                    mPresenter?.createOrUpdateBeneficiaryDocument(
                        getBooking()!!.eoiId,
                        beneficiary,
                        document
                    )
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only during TeamIC review: it finds the sale asset by format, kind and current file URI,
     * points it at mPath, and sends the change. A failed change shows its error.
     */
    private fun checkTeamICReviewAndUpdateDocument(document: BuyerDocument? = null, bkDocument: BKDocument? = null) {
        if (getBooking()?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW) {
            val saleAsset =
                when {
                    document != null -> {
                        getBooking()?.sale?.sale?.saleAssetsDocuments?.firstOrNull { it.format == document.format && it.documentKind == document.documentKind && it.fileUri == document.fileUri }
                    }

                    bkDocument != null -> {
                        getBooking()?.sale?.sale?.saleAssetsDocuments?.firstOrNull { it.format == bkDocument.format && it.documentKind == bkDocument.documentKind && it.fileUri == bkDocument.file_uri }
                    }

                    else -> {
                        null
                    }
                }
            saleAsset?.let {
                // mPath is still the pending upload's key, the same value the caller writes into
                // the document next.
                it.fileUri = mPath
                BookingManager.shared()?.updateSaleDocument(getBooking()?.sale?.sale?.id, it, object : ICallback<BKSaleDocumentsData?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSaleDocumentsData?>?>?
                    ) {
                        // Only failures are reported, as a toast; success changes nothing on
                        // screen.
                        if (response?.isSuccessful != true) UiUtils.showToast(context, error.toString())
                    }
                })
            }
        }
    }

    /**
     * A null result shows a toast. Otherwise the saved document's userBuyerId decides the list: a
     * match among the non-buyer payees selects nonBuyerPayees, anything else buyersList. mIndex
     * from the tap then picks the model, and the entry with the same id is replaced, or the
     * document is appended.
     */
    override fun buyerDocumentUpdate(buyerDocument: BuyerDocument?) {
        if (buyerDocument == null) {
            UiUtils.showToast(context, getString(R.string.could_not_update_picture_right_now))
            return
        }

        val buyer = getBooking()?.getNonBuyerPayee(buyerDocument.userBuyerId?:0)

        try {
            val buyers = if (buyer != null) nonBuyerPayees else buyersList

            val buyerModel = buyers!![mIndex]
            if (buyerModel.documents == null) {
                buyerModel.documents = ArrayList()
                buyerModel.documents!!.add(buyerDocument)
            } else {
                if (buyerModel.documents!!.size == 0) {
                    buyerModel.documents!!.add(buyerDocument)
                } else {
                    var isExist = false
                    for (i in buyerModel.documents!!.indices) {
                        if (buyerModel.documents!![i].id == buyerDocument.id) {
                            buyerModel.documents!![i] = buyerDocument
                            isExist = true
                            break
                        }
                    }
                    if (!isExist) buyerModel.documents?.add(buyerDocument)
                }
            }

            mAdapter?.notifyDataSetChanged()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * mIndex, the list position passed by the beneficiary callback, picks the beneficiary. The
     * document replaces the entry with the same id or is appended, and mPosition names the adapter
     * row to refresh.
     */
    override fun beneficiaryDocumentUpdate(beneficiaryDocument: BKDocument?) {
        if (beneficiaryDocument == null) {
            UiUtils.showToast(context, getString(R.string.could_not_update_picture_right_now))
            return
        }
        val beneficiaries = getBooking()!!.beneficiaries
        try {
            val beneficiary = beneficiaries[mIndex]
            if (beneficiary.tempDocuments.size == 0) {
                beneficiary.tempDocuments.add(beneficiaryDocument)
            } else {
                var isExist = false
                for (i in beneficiary.tempDocuments.indices) {
                    if (beneficiary.tempDocuments[i].id == beneficiaryDocument.id) {
                        beneficiary.tempDocuments[i] = beneficiaryDocument
                        isExist = true
                        break
                    }
                }
                if (!isExist) beneficiary.tempDocuments.add(beneficiaryDocument)
            }
            if (mAdapter != null) {
                mAdapter?.notifyItemChanged(mPosition)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Stores the dialog in the shared field so the delete listener passed in can dismiss it.
     */
    private fun showRemoveDialog(deleteListener: View.OnClickListener) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(mainActivity)
        val view = inflater.inflate(R.layout.dialog_remove_image, null)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)
        val deleteButton = view.findViewById<Button>(R.id.deleteBtn)
        val cancelButton = view.findViewById<Button>(R.id.cancelBtn)
        dialog = dialogBuilder.create()
        dialog!!.show()

        deleteButton.setOnClickListener(deleteListener)
        cancelButton.setOnClickListener { dialog!!.dismiss() }
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.BUYER_DOCUMENTS
    }

    /**
     * Replaces the base next action with validation; the base proceedNext runs only from
     * proceedToNextScreen.
     */
    override fun proceedNext() {
        Log.d("---testing", "proceedNext")
        verifyAndProceedNext()
    }

    /**
     * During TeamIC review the abort button, relabelled Cancel, calls abort directly instead of
     * the base handling.
     */
    override fun onClickAbort() {
        if(getBooking()?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW){
            abort()
        }else {
            super.onClickAbort()
        }
    }

    /**
     * Stops at the first problem found, in this order: buyers' required documents, payees',
     * beneficiaries', payment instruments, other documents, then selection instruments. Then come
     * the insufficient-payment question for sales and the cheque confirmation.
     */
    private fun verifyAndProceedNext() {

        // TeamIC review has its own check-and-save path and skips everything below.
        if(getBooking()?.eoiActionState == EOIActionState.TEAMIC_APPLICATION_REVIEW){
            paymentDocumentReviewed()
            return
        }

        if (getBooking()?.getBuyersAndNonBuyerPayees() != null) {
            // Buyers come from buyersList, so buyers hidden by bindViews are not checked.
            for (buyer in buyersList) {
                for (item in buyer.requiredDocuments.orEmpty()) {
                    val document = buyer.getUserDocument(item)

                    if (document == null) {
                        Util.showAlertMessage(
                            requireContext(),
                            null,
                            getString(
                                R.string.buyer_s_document_is_missing_please_upload_to_proceed,
                                buyer.toString(),
                                Util.documentNameByDocumentKind(item.assetDocumentKind, item.name?:"", getBooking()?.property)
                            )
                        )
                        return
                    }
                }
            }

            if (getBooking()?.property?.isUploadNonBuyerPayeeDocumentsDisabled != true) {
                for (buyer in getBooking()?.nonBuyerPayees.orEmpty()) {
                    for (item in buyer.requiredDocuments.orEmpty()) {
                        val document = buyer.getUserDocument(item)
                        if (document == null) {
                            Util.showAlertMessage(
                                requireContext(),
                                null,
                                getString(
                                    R.string.buyer_s_document_is_missing_please_upload_to_proceed,
                                    buyer.toString(),
                                    Util.documentNameByDocumentKind(item.assetDocumentKind, item.name?:"", getBooking()?.property)
                                )
                            )
                            return
                        }
                    }
                }
            }

        }

        if (getBooking()?.property?.isUploadBeneficiaryDocumentsDisabled != true) {
            for (beneficiary in getBooking()!!.beneficiaries) {
                for (item in beneficiary.requiredDocuments) {
                    val document = beneficiary.getUserDocument(item)
                    if (document == null) {
                        Util.showAlertMessage(
                            requireContext(),
                            null,
                            getString(
                                R.string.buyer_s_document_is_missing_please_upload_to_proceed,
                                beneficiary.legalName,
                                Util.documentNameByDocumentKind(item.assetDocumentKind, item.name?:"", getBooking()?.property)
                            )
                        )
                        return
                    }
                }
            }
        }

        // The adapter's instruments are checked because they hold any rows the user has added.
        val instruments = if (mAdapter != null) mAdapter!!.instrument else null


        if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) != true) {
            if (getBooking()?.isSale == true) {
                // A sale with payments enabled needs at least one instrument.
                if (instruments == null || instruments.isEmpty()) {
                    Util.showAlertMessage(
                        requireContext(),
                        null,
                        getString(R.string.payment_information_is_missing)
                    )
                    return
                }
            }

            if (!instruments.isNullOrEmpty()) {
                for (instrument in instruments) {

                    // For EOI bookings, instruments with type 0 are skipped; any with an id are
                    // deleted through the presenter.
                    if (instrument.type == 0 && getBooking()?.isEoi == true) {
                        checkAndRemoveInstrument(instrument)
                        continue
                    }

                    // EOI bookings use the EOI check in place of the general one; the first error
                    // message is shown as a toast.
                    var error = instrument.isDataCompleted()
                    if (getBooking()!!.isEoi) {
                        error = instrument.isEOIPaymentDataCompleted()
                    }
                    if (error != null) {
                        UiUtils.showToast(context, error)
                        return
                    }
                }
            }
        }

        if (getBooking()?.property?.isUploadOtherDocumentsDisabled != true) {
            for (document in getBooking()?.eoi?.documents!!) {
                val error = document.isCompleted()
                if (error != null) {
                    UiUtils.showToast(context, error)
                    return
                }
            }
        }

        var selectionInstruments: List<BKSalePaymentInstrument>? = null
        if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) != true) {
            // Selection instruments are flattened from all selection payments, but only when
            // adding payments is allowed.
            selectionInstruments = getBooking()?.saleSelectionPayments?.flatMap {
                it.instruments
            }
        }
        selectionInstruments?.forEach {instrument->
            instrument.isDataCompleted()?.let {error->
                UiUtils.showToast(context, error)
                return
            }
        }


        // For a sale with a shortfall, Proceed anyway leads to the cheque confirmation; Go back
        // has no listener and only closes the dialog.
        if (showInsufficientPaymentDialog && getBooking()?.isSale == true) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.alert), getString(R.string.the_amount_entered_is_insufficient_would_you_like_to_proceed_anyway), { dialog, which ->
                showConfirmationDialog()
            }, null, R.string.proceed_anyway, R.string.go_back)
        } else showConfirmationDialog()


    }

    /**
     * Sales must confirm that the cheque images match the payment details; other bookings save at
     * once.
     */
    private fun showConfirmationDialog()
    {
        if (getBooking()?.isSale == true) {
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.confirmation), getString(R.string.please_ensure_that_you_have_uploaded_the_correct_cheque_images_based_on_the_payment_information_provided_before_proceding), { dialog, which ->
                postDataAndProceed()
            }, { dialog, which -> }, R.string.confirm, R.string.cancel)
        }else {
            postDataAndProceed()
        }
    }

    /**
     * Sends the adapter's instruments, the booking's other documents and all selection instruments
     * to the presenter's updateAllData; a missing list is sent as empty. The progress shown here
     * stays up until a callback hides it.
     */
    private fun postDataAndProceed() {
        val instruments = if (mAdapter != null) mAdapter!!.instrument else null

        val documents = getBooking()?.eoi?.documents

        val selectionInstruments = getBooking()?.saleSelectionPayments?.flatMap {
            it.instruments
        }

        if (mPresenter != null) {
            ProgressDialogUtil.show(context)
            mPresenter!!.updateAllData(getBooking()!!.eoiId, instruments?: arrayListOf(), documents?: arrayListOf(), selectionInstruments?: arrayListOf())
        }
    }

    /**
     * Save path for TeamIC review: checks selection instruments, then other documents, then
     * payments. The first error shows a toast and stops; only when all pass are the requests below
     * sent.
     */
    private fun paymentDocumentReviewed() {
        val selectionInstruments = getBooking()?.saleSelectionPayments?.flatMap {
            it.instruments
        } ?: arrayListOf()

        selectionInstruments.forEach { instrument ->
            instrument.isDataCompleted()?.let { error ->
                UiUtils.showToast(context, error)
                return
            }
        }

        val documents = getBooking()?.eoi?.documents ?: arrayListOf()
        documents.forEach { document ->
            document.isCompleted()?.let { error ->
                UiUtils.showToast(context, error)
                return
            }
        }

        if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) != true) {

            payments.forEach {
                // The re-upload flag is set on each payment before its check, so payments checked
                // before a failing one keep the flag.
                it.chequeImageReUploaded = 1
                it.isDataCompleted()?.let { error->
                    UiUtils.showToast(context, error)
                    return
                }
            }
        }

        var isProcessCompleted = 0
        var saveError: Error? = null
        val salePaymentModel = getBooking()?.sale?.sale?.payments?.firstOrNull()
        // totalSteps is the number of requests sent below: with a sale payment, one for each of its
        // instruments that has a matching payment and one for each new payment; then one for each
        // selection instrument and each document. Once that many callbacks have finished, the next
        // screen opens, or, when any request failed, its error is shown and the screen stays. With
        // nothing sent, the next screen opens at once.
        val totalSteps = (salePaymentModel?.instruments?.count { instrument -> payments.any { it.id == instrument.id } } ?: 0) +
            (if (salePaymentModel != null) payments.count { it.id == 0 } else 0) + selectionInstruments.size + documents.size
        ProgressDialogUtil.show(context)

        // Example: a sale payment whose 2 instruments both match payments, plus 1 new payment, 1
        // selection instrument and 3 documents gives totalSteps 2 + 1 + 1 + 3 = 7.
        salePaymentModel?.let { paymentModel ->
            //update instruments
            paymentModel.instruments?.forEach {instrument->
                payments.find { it.id == instrument.id }?.let {
                    // Every edited field is copied from the screen's instrument onto the sale
                    // payment's instrument with the same id before it is sent.
                    instrument.property_account_id = it.property_account_id
                    instrument.interest_amount = it.interest_amount
                    instrument.developer_id = it.developer_id
                    instrument.payment_id = it.payment_id
                    instrument.bankName =  it.bankName
                    instrument.accountHolderName =  it.accountHolderName
                    instrument.instrumentNo =  it.instrumentNo
                    instrument.amount =  it.amount?:0.0
                    instrument.inNameOf =  it.inNameOf
                    instrument.cheque_date =  it.cheque_date
                    instrument.bank_in_date =  it.bank_in_date
                    instrument.type =  it.type
                    instrument.file_uri =  it.file_uri
                    instrument.receiving_date =  it.receiving_date
                    instrument.creditCardCompany =  it.creditCardCompany
                    instrument.relationshipWithAccountHolder =  it.relationshipWithAccountHolder
                    instrument.nonBuyerPayeeId =  it.nonBuyerPayeeId
                    instrument.chequeImageReUploaded =  it.chequeImageReUploaded

                    // For cheques and cashier's orders with a positive amount, the cheque amount
                    // is set to match the amount.
                    if ((instrument.amount?:0.0) > 0 && (it.type == BKInstrument.InstrumentType.CHEQUE.id || it.type == BKInstrument.InstrumentType.CASHIERS.id)) {
                        instrument.cheque_amount = instrument.amount
                    }

                    val params = instrument.toQueryMap()
                    RetrofitManager.getInstance()?.updateSalePaymentInstrument(paymentModel.sale_id, paymentModel.id, instrument.id, params, object : ICallback<SalePaymentResponseModel?> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<SalePaymentResponseModel?>?>?
                        ) {
                            // Each callback counts itself and keeps the error of a failed request;
                            // the callback that brings the count to totalSteps hides progress and
                            // chooses toast or next screen.
                            isProcessCompleted++
                            if (response?.isSuccessful != true) saveError = error
                            if (totalSteps == isProcessCompleted) {
                                ProgressDialogUtil.hide()
                                if (saveError != null) UiUtils.showToast(context, saveError.toString()) else proceedToNextScreen()
                            }
                        }
                    })


                }
            }

            // Instruments with id 0 have never been saved, so they are added to the sale payment
            // instead of updated.
            val newInstruments = payments.filter { it.id == 0 }
            // add new instruments
            newInstruments.forEach {instrument->

                if ((instrument.amount?:0.0) > 0 && (instrument.type == BKInstrument.InstrumentType.CHEQUE.id || instrument.type == BKInstrument.InstrumentType.CASHIERS.id)) {
                    instrument.cheque_amount = instrument.amount
                }

                val params = instrument.toQueryMap()
                RetrofitManager.getInstance()?.addSalePaymentInstrument(paymentModel.sale_id, paymentModel.id, params, object : ICallback<SalePaymentResponseModel?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<SalePaymentResponseModel?>?>?
                    ) {
                        isProcessCompleted++
                        if (response?.isSuccessful != true) saveError = error
                        if (totalSteps == isProcessCompleted) {
                            ProgressDialogUtil.hide()
                            if (saveError != null) UiUtils.showToast(context, saveError.toString()) else proceedToNextScreen()
                        }
                    }
                })
            }
        }

        // update selections instruments
        selectionInstruments.forEach {instrument->
           mPresenter?.updateSalePaymentInstrument(instrument, object : ICallback<SaleSelectionPaymentDataModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<SaleSelectionPaymentDataModel>?>?
                ) {
                    isProcessCompleted++
                    if (response?.isSuccessful != true) saveError = error
                    if (totalSteps == isProcessCompleted) {
                        ProgressDialogUtil.hide()
                        if (saveError != null) UiUtils.showToast(context, saveError.toString()) else proceedToNextScreen()
                    }
                }
            })
        }

        // Documents are matched by id against the sale's assets. A match is updated with name, key
        // and a format worked out from the .pdf suffix. Anything else becomes a new personal asset
        // of kind OTHER, linked to the sale and to the document's payee.
        documents.forEach { document->
            var saleAsset = getBooking()?.sale?.sale?.saleAssetsDocuments?.firstOrNull { it.id == document.id }
            if (saleAsset != null) {
                saleAsset.name = document.name
                saleAsset.fileUri = document.file_uri
                saleAsset.format = if (saleAsset.fileUri != null && saleAsset.fileUri!!.endsWith(".pdf")) 1 else 2

                BookingManager.shared()?.updateSaleDocument(saleAsset.saleId, saleAsset, object : ICallback<BKSaleDocumentsData?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSaleDocumentsData?>?>?
                    ) {
                        isProcessCompleted++
                        if (response?.isSuccessful != true) saveError = error
                        if (totalSteps == isProcessCompleted) {
                            ProgressDialogUtil.hide()
                            if (saveError != null) UiUtils.showToast(context, saveError.toString()) else proceedToNextScreen()
                        }
                    }
                })
            } else {
                saleAsset = BKSaleAsset()
                saleAsset.name = document.name
                saleAsset.type = BKSaleAsset.Type.PERSONAL
                saleAsset.fileUri = document.file_uri
                saleAsset.saleId = getBooking()?.sale?.sale?.id
                saleAsset.nonBuyerPayeeId = document.nonBuyerPayeeId
                saleAsset.documentKind = AssetDocumentKind.OTHER
                saleAsset.format = if (saleAsset.fileUri != null && saleAsset.fileUri!!.endsWith(".pdf")) 1 else 2

                BookingManager.shared()?.addSaleDocument(saleAsset.saleId, saleAsset, object : ICallback<BKSaleDocumentsData?> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<BKSaleDocumentsData?>?>?
                    ) {
                        isProcessCompleted++
                        if (response?.isSuccessful != true) saveError = error
                        if (totalSteps == isProcessCompleted) {
                            ProgressDialogUtil.hide()
                            if (saveError != null) UiUtils.showToast(context, saveError.toString()) else proceedToNextScreen()
                        }
                    }
                })
            }
        }
        // All the requests above finish later on their callbacks, so with nothing sent no callback
        // would ever move on; this opens the next screen at once.
        if (totalSteps == 0) proceedToNextScreen()
    }

    /**
     * Replaces payments with a new list holding the booking's current instruments, so it no longer
     * shares the booking's list. The adapter is refreshed before the base class moves on.
     */
    override fun proceedToNextScreen() {
        ProgressDialogUtil.hide()
        if (::payments.isInitialized) {
            payments = ArrayList()
            payments.addAll(getBooking()?.eoi?.instruments ?: ArrayList())
            if (mAdapter != null) mAdapter!!.updateInstrument(if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) arrayListOf() else payments)
        }
        super.proceedNext()
    }

    /**
     * EOI bookings and bookings with payments disabled never warn. Otherwise the adapter's
     * instrument amounts are added up, with null counting as 0. Example: required 40,000 and
     * entered 39,000 leave 1,000, so the flag is set and the banner shows 1000.00.
     */
    private fun checkAmount() {
        if (getBooking()?.isEoi == true) {
            showInsufficientPaymentDialog = false
            return
        }

        if (getBooking()?.property?.isAddPaymentDisabled(getBooking()?.isEoi == true) == true) {
            showInsufficientPaymentDialog = false
            return
        }
        val instruments = mAdapter?.instrument ?: arrayListOf()
        var totalAmount = 0.0
        for (instrument in instruments) {
            totalAmount += instrument.amount ?: 0.0
        }
        val balanceAmount = getBookingPercentAmount() - totalAmount
        // Rounding to three decimals keeps tiny floating-point remainders from counting as a
        // shortfall; for instance a balance of 0.0000001 rounds to 0.0.
        val result = Math.rint(1000.0 * balanceAmount) / 1000.0
        showInsufficientPaymentDialog = result > 0.0
        showAlertView(balanceAmount)
    }

    private fun showAlertView(balanceAmount: Double) {
        tvBalanceAmountAlertView?.visibility = View.VISIBLE
        // Overpayment gives a negative balance, which is shown as 0.00.
        tvBalanceAmountAlertView?.text = getString(R.string.balance_deposit_amount_required, String.format("%.2f", if (balanceAmount <= 0) 0.0 else balanceAmount))
    }

    /**
     * When the sale's payment type is an amount, getPaymentTypePercentage already returns that
     * amount. Otherwise it is a percentage of the price, falling back to the default constant.
     * Example: price 800,000 at 5 gives 800,000 × 0.05 = 40,000. A missing price gives 0.
     */
    private fun getBookingPercentAmount(): Double {

        if (getBooking()?.sale?.sale?.isPaymentTypeAmount() == true) {
            return getBooking()?.sale?.sale?.getPaymentTypePercentage()?.toDouble() ?: 0.0
        }

        val percent = getBooking()?.sale?.sale?.getPaymentTypePercentage() ?: Constants.BOOKING_PERCENTAGE_DEFAULT_VALUE

        val ip = percent.toDouble() / 100

        val amount = getBooking()?.sale?.sale?.price ?: 0
        return amount.toDouble() * ip
    }

    /**
     * An instrument with id 0 was never saved, so no server call is needed.
     */
    private fun checkAndRemoveInstrument(instrument: BKInstrument) {
        if (instrument.id == 0) {
            return
        }
        mPresenter?.deleteInstrument(instrument.eoiId, instrument.id)
    }

    /**
     * Detaches the view so presenter results that arrive after destruction are not delivered to
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }
}
