/*
 * Shows and edits one key-handover nominee: legal name, identity type and number, email, mobile
 * with country code and vehicle number, plus identity and authorisation document previews and a
 * list of buyer documents. Callers construct the view, then call initializeView once, which stores
 * the models and mode flags, builds the identity type spinner, fills the form from an existing
 * nominee and sets which document sections show. validateAndSaveNomineeData checks the form and
 * writes it either into the nominee that was passed in or into the internal newNominee. The list
 * in newNominee.buyerDocuments is shared with the documents adapter and with the delete handler.
 * Document previews come from local files when present; otherwise they come from pre-signed URLs
 * that the server returns.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.views

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.LayoutNomineeDetailsBinding
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerIndividualModel
import com.evlenia.android.features.agents.eoi.models.BKSecureDocumentModel
import com.evlenia.android.features.booking.buyerdocuments.views.BookingBuyerDocumentsViewFragment
import com.evlenia.android.features.common.models.config.IdentityTypeModel
import com.evlenia.android.features.dms.developerProperties.adapters.BuyerDocumentsAdapter
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverBuyerModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.assetsmodel.BaseAssetModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ImageLoader
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.FileUtils

import java.io.File

import retrofit2.Response

/**
 * Also acts as the documents adapter's action listener, so its view and delete taps come back to
 * onViewDocumentClick and onDeleteClick.
 */
class NomineeDetailsView : ConstraintLayout, BuyerDocumentsAdapter.DocumentsActionClickListener {

    private val UPLOAD_DOCUMENT_FOR_NRIC_FRONT = 201
    private val UPLOAD_DOCUMENT_FOR_NRIC_BACK = 202
    private val UPLOAD_DOCUMENT_FOR_PASSPORT = 203
    private val UPLOAD_DOCUMENT_FOR_AUTHORIZATION_LETTER = 204

    /**
     * Set only by initializeView; downloadAndShowS3File and the launcher registration read it, so
     * using them before initializeView throws UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity
    private var nominee: KeyHandOverBuyerModel? = null
    private var property: Property? = null
    private var keyHandOverAppointmentModel: KeyHandOverAppointmentModel? = null
    lateinit var binding: LayoutNomineeDetailsBinding
    private var isForView: Boolean = false
    private var isForViewOnly: Boolean = false
    private var documentsAdapter: BuyerDocumentsAdapter? = null
    lateinit var layoutInflater: LayoutInflater

    constructor(context: Context) : super(context) {
        initLayout(context)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        initLayout(context)
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * ConstraintLayout and binding is usable as soon as any constructor returns.
     */
    private fun initLayout(context: Context) {
        layoutInflater = LayoutInflater.from(context)
        binding = LayoutNomineeDetailsBinding.inflate(layoutInflater, this, true)
    }

    fun initializeView(
        property: Property?, nominee: KeyHandOverBuyerModel?,
        keyHandOverAppointmentModel: KeyHandOverAppointmentModel?,
        isForView: Boolean, isForViewOnly: Boolean, activity: AppCompatActivity,
        deleteListener: OnClickListener? = null,
    ) {
        this.property = property
        this.nominee = nominee
        this.keyHandOverAppointmentModel = keyHandOverAppointmentModel
        this.isForView = isForView
        this.isForViewOnly = isForViewOnly
        this.activity = activity
        // registerForActivityResult must run before the activity reaches STARTED, so an editable
        // view has to be initialised early in the host's lifecycle. A view-only one never
        // registers, and its launchers stay uninitialised.
        if (!isForViewOnly) {
            startActivityResultLaunchers()
        }
        binding.ccpMobileCountryCode.registerCarrierNumberEditText(binding.etMobileNo)
        val configModel = ApplicationState.getInstance().configModel

        // Falls back to an empty list when there is no config or no types for the property's
        // country. The spinner then holds only the placeholder.
        var identityTypeList: ArrayList<IdentityTypeModel> =
                configModel?.getIdentityTypesByCountry(property?.country)
                    ?: arrayListOf()
        val identityTypeSelectDropDown = IdentityTypeModel().apply {
            name = ""
        }
        // The blank-named placeholder at index 0 is what the spinner shows when nothing has been
        // chosen. setSelectedValue leaves it selected when a nominee's type is not found.
        identityTypeList.add(0, identityTypeSelectDropDown)
        binding.spIdentityType.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, identityTypeList)
        // Android's Spinner also reports its initial selection after layout, so the identity
        // labels get set even if the user never touches it.
        binding.spIdentityType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                onIdentityTypeSelected()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        // Copies the nominee's documents into newNominee's list, which the adapter then displays.
        // A second call to initializeView would append them again and list them twice.
        if (nominee != null) {
            prePopulateData()
            if (newNominee.buyerDocuments == null) {
                newNominee.buyerDocuments = arrayListOf()
            }
            newNominee.buyerDocuments?.addAll(nominee.buyerDocuments ?: arrayListOf())
        }

        setupDocumentsType()
        documentsAdapter =
                BuyerDocumentsAdapter(newNominee.buyerDocuments ?: arrayListOf(), isForViewOnly, this)
        binding.rvDocuments.adapter = documentsAdapter


        val keyHandOverSettingsModel = property?.keyHandOverSettingsModel
        // Document sections show only when the property's key-handover settings allow
        // representative documents. In view-only mode, just the document list and its title show,
        // and only when there are documents.
        if (property != null && keyHandOverSettingsModel != null && keyHandOverSettingsModel.isRepresentativeDocsVisible) {
            if (isForViewOnly) {
                if (newNominee.buyerDocuments == null || newNominee.buyerDocuments?.isEmpty() == true) {
                    binding.rvDocuments.visibility = View.GONE
                    binding.uploadAuthorizationLetterTitle.visibility = View.GONE
                } else {
                    binding.rvDocuments.visibility = View.VISIBLE
                    binding.uploadAuthorizationLetterTitle.visibility = View.VISIBLE
                }
                binding.llDocumentType.visibility = View.GONE
                binding.authorizationLayout.visibility = View.GONE
                binding.downloadAuthorizationLayout.visibility = View.GONE

            } else {
                binding.rvDocuments.visibility = View.VISIBLE
                binding.llDocumentType.visibility = View.VISIBLE
                binding.authorizationLayout.visibility = View.VISIBLE
                binding.downloadAuthorizationLayout.visibility = View.VISIBLE
                binding.uploadAuthorizationLetterTitle.visibility = View.VISIBLE
            }
        } else {
            binding.rvDocuments.visibility = View.GONE
            binding.llDocumentType.visibility = View.GONE
            binding.authorizationLayout.visibility = View.GONE
            binding.downloadAuthorizationLayout.visibility = View.GONE
            binding.uploadAuthorizationLetterTitle.visibility = View.GONE
        }



        // The sample-letter download stays disabled unless the settings carry at least one
        // document.
        val isLetterExist =
                property?.keyHandOverSettingsModel?.documents.isNullOrEmpty().not()
        if (isLetterExist) {
            binding.downloadAuthorizationLayout.isEnabled = true
            binding.ivDownloadSample.isEnabled = true
        } else {
            binding.downloadAuthorizationLayout.isEnabled = false
            binding.ivDownloadSample.isEnabled = false
        }
    }

    /**
     * Built during construction, before initializeView runs. It holds picked files, URIs and the
     * working document list for both new and existing nominees.
     */
    private var newNominee: KeyHandOverBuyerModel = KeyHandOverBuyerModel().apply {
        buyerDocuments = arrayListOf()
    }

    /**
     * Checks run in this order: legal name, identity number, email, mobile. The first failure
     * shows an alert and returns false, and nothing is written until every check passes.
     */
    fun validateAndSaveNomineeData(): Boolean {
        if (binding.etLegalName.text.isNullOrEmpty()) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(
                    R.string.please_enter,
                    context.getString(R.string.legal_name)
                ))

            return false
        }
        if (isValidIdentityNumber().not()) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(
                    R.string.please_enter_valid,
                    binding.identityNumberTitle.text.toString()
                ))
            return false
        }

        if (binding.etEmailAddress.text.isNullOrEmpty()
                || Util.isValidEmail(binding.etEmailAddress.text).not()
        ) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(
                    R.string.please_enter_valid_email_address
                ))
            return false
        }
        if (binding.etMobileNo.text.isNullOrEmpty()) {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(
                    R.string.please_enter,
                    context.getString(R.string.mobile_no)
                ))
            return false
        }


        // For an existing nominee, the form values, the file and URI fields held on newNominee,
        // and the shared document list are copied into the passed model in place, so the caller's
        // object changes.
        nominee?.let { nomineeModel ->
            nomineeModel.buyerIdentityType =
                (binding.spIdentityType.selectedItem as IdentityTypeModel).id
                    ?.let { BKBuyerIndividualModel.IdentityType.valueOf(it) }
            nomineeModel.buyerIdentityNo = "${binding.etIdentityNumber.text}"
            nomineeModel.legalName = "${binding.etLegalName.text}"
            nomineeModel.email =
                "${binding.etEmailAddress.text}"
            nomineeModel.phoneContact =
                binding.ccpMobileCountryCode.fullNumberWithPlus.toString()

            nomineeModel.vehicleNo = binding.etVehicleNo.text?.toString()

            nomineeModel.nricFrontUri = newNominee.nricFrontUri
            nomineeModel.nricBackUri = newNominee.nricBackUri
            nomineeModel.authorisationLetterUri = newNominee.authorisationLetterUri
            nomineeModel.localAssetFileFront = newNominee.localAssetFileFront
            nomineeModel.localAssetFileBack = newNominee.localAssetFileBack
            nomineeModel.localAssetFileAuthorizationLetter =
                newNominee.localAssetFileAuthorizationLetter

            nomineeModel.buyerDocuments = newNominee.buyerDocuments

        } ?: run {
            newNominee.buyerIdentityType =
                (binding.spIdentityType.selectedItem as IdentityTypeModel).id
                    ?.let { BKBuyerIndividualModel.IdentityType.valueOf(it) }
            newNominee.buyerIdentityNo = "${binding.etIdentityNumber.text}"
            newNominee.legalName = "${binding.etLegalName.text}"
            newNominee.email =
                "${binding.etEmailAddress.text}"
            newNominee.phoneContact =
                binding.ccpMobileCountryCode.fullNumberWithPlus.toString()
            newNominee.vehicleNo = binding.etVehicleNo.text?.toString()
            newNominee.buyerType = 20
        }

        return true
    }

    /**
     * The foreigner test compares the spinner's display text with a string resource. For example,
     * foreigner with an empty number returns false and foreigner with any text returns true. Any
     * other type needs exactly 9 characters, so 8 or 10 characters fail.
     */
    private fun isValidIdentityNumber(): Boolean {
        if (binding.spIdentityType.selectedItem.toString()
                == context.getString(R.string.identity_type_foreigner)
                && binding.etIdentityNumber.text.isNullOrEmpty()
        ) {
            return false
        }

        if (binding.spIdentityType.selectedItem.toString()
                == context.getString(R.string.identity_type_foreigner)
        ) {
            return true
        }

        if ((binding.etIdentityNumber.text
                ?.toString()?.length ?: 0) == 9
        ) {
            return true
        }

        return false
    }

    /**
     * Here, unlike isValidIdentityNumber, the foreigner test compares the selected model's id with
     * the enum value. Foreigners get passport labels; every other type gets NRIC or national-ID
     * labels for the front and back documents.
     */
    private fun onIdentityTypeSelected() {
        val identityTypeModel: IdentityTypeModel =
                binding.spIdentityType.selectedItem as IdentityTypeModel
        if (identityTypeModel.id == BKBuyerIndividualModel.IdentityType.FOREIGNER.`val`) {
            binding.identityNumberTitle.setText(R.string.passport_no)
            binding.tvDocumentName.text = context.getString(R.string.passport)
        } else {
            binding.identityNumberTitle.setText(Util.nricOrNationalIdString(property, true))
            binding.tvDocumentName.text = context.getString(R.string.nric_front)
            binding.tvBackDocumentName.text = context.getString(R.string.nric_back)
        }
        // setText resets the label and drops any asterisk. One is appended again only when
        // appendRedAsterisk has already marked the legal-name title.
        if (binding.legalNameTitle.text.toString().endsWith("*")) {
            ExtensionMethods.appendRedAsterisk(binding.identityNumberTitle)
        }
    }

    /**
     * Runs only when a nominee was passed. The spinner selection is set before
     * onIdentityTypeSelected so the labels match the stored type.
     */
    private fun prePopulateData() {
        binding.etLegalName.setText(nominee?.legalName)

        binding.etIdentityNumber.setText(nominee?.buyerIdentityNo)

        if (nominee?.buyerIdentityType != null) {
            val definedValue =
                    ApplicationState.getInstance().configModel?.getIdentityType(
                            nominee?.buyerIdentityType?.`val`,
                            property?.country
                    )
            // Matches by display text, ignoring case. If nothing matches, the placeholder stays
            // selected.
            setSelectedValue(binding.spIdentityType, definedValue?.name)
        }

        onIdentityTypeSelected()

        binding.etEmailAddress.setText(nominee?.email)
        binding.ccpMobileCountryCode.fullNumber = nominee?.phoneContact

        binding.etVehicleNo.setText(nominee?.vehicleNo)

        // A locally picked file takes precedence. Otherwise the server is asked for a pre-signed
        // link, but only when a remote URI exists.
        if (nominee?.localAssetFileFront != null) {
            binding.ivDocument.setImageURI(nominee?.localAssetFileFront?.let { Uri.fromFile(it) })
        } else {
            if (nominee?.nricFrontUri != null) {
                getDocumentPreSignedUrl("nric_front_uri", binding.ivDocument)
            }
        }

        if (nominee?.localAssetFileBack != null) {
            binding.ivBackDocument.setImageURI(nominee?.localAssetFileBack?.let { Uri.fromFile(it) })
        } else {
            if (nominee?.nricBackUri != null) {
                getDocumentPreSignedUrl("nric_back_uri", binding.ivBackDocument)
            }
        }

        // A local authorisation letter is previewed directly only if it ends in .jpg, .jpeg, .png
        // or .webp. A local PDF falls through to the remote-URI branch below.
        if (nominee?.localAssetFileAuthorizationLetter != null && (nominee?.localAssetFileAuthorizationLetter?.absolutePath?.endsWith(
                        ".jpg",
                        true
                ) == true
                        || nominee?.localAssetFileAuthorizationLetter?.absolutePath?.endsWith(
                        ".jpeg",
                        true
                ) == true
                        || nominee?.localAssetFileAuthorizationLetter?.absolutePath?.endsWith(
                        ".png",
                        true
                ) == true
                        || nominee?.localAssetFileAuthorizationLetter?.absolutePath?.endsWith(
                        ".webp",
                        true
                ) == true)
        ) {
            binding.ivAuthDocument.setImageURI(nominee?.localAssetFileAuthorizationLetter?.let {
                Uri.fromFile(
                        it
                )
            })
        } else {
            nominee?.authorisationLetterUri.apply {
                if (this != null && (this.endsWith(".jpg", true) || this.endsWith(
                                ".jpeg",
                                true
                        ) || this.endsWith(".png", true) || this.endsWith(
                                ".webp",
                                true
                        ))
                ) {
                    getDocumentPreSignedUrl("authorisation_letter_uri", binding.ivAuthDocument)
                } else if (!this.isNullOrEmpty()) {
                    // Any other non-image letter is shown with the PDF thumbnail
                    binding.ivAuthDocument.setImageResource(R.drawable.uploaded_pdf_thumb)
                }
            }
        }
        // Applied here because it depends on fields that prePopulateData has just filled; with no
        // nominee, it is never called.
        checkViewsIsForViewOnly()
    }

    /**
     * Hides the country-code picker and locks the inputs. The vehicle label is reset to plain
     * text, which also drops any asterisk on it.
     */
    private fun checkViewsIsForViewOnly() {
        if (isForViewOnly) {
            binding.ccpMobileCountryCode.visibility = View.GONE
            enableDisableViews(false)
            binding.vehicleNoTitle.text = context.getString(R.string.vehicle_no)
            binding.llDocumentType.visibility = View.GONE
            binding.authorizationLayout.visibility = View.GONE
        }
    }

    /**
     * Marks the required fields: legal name, identity type, identity number, email and mobile.
     * Call it before pre-population so onIdentityTypeSelected can re-add the identity-number
     * asterisk after relabelling.
     */
    fun appendRedAsterisk() {
        ExtensionMethods.appendRedAsterisk(binding.legalNameTitle)
        ExtensionMethods.appendRedAsterisk(binding.identityTypeTitle)
        ExtensionMethods.appendRedAsterisk(binding.identityNumberTitle)
        ExtensionMethods.appendRedAsterisk(binding.emailTitle)
        ExtensionMethods.appendRedAsterisk(binding.mobileNoTitle)
    }

    /**
     * The request sends buyer_id, which is empty when the nominee has no id, the field name, and a
     * document id, for the nominee's key-handover appointment.
     */
    private fun getDocumentPreSignedUrl(field: String, imageView: ImageView) {
        val map = HashMap<String, String>()
        val buyerId = nominee?.id?.toString() ?: ""
        map["buyer_id"] = buyerId
        map["field"] = field
        // Id of the nominee's first document of type 10, "0" when there is none
        var docId = "0"
        nominee?.let {
            it.buyerDocuments?.find { document ->
                document.type == 10
            }?.let { document ->
                docId = "${document.id}"
            }
        }
        map["document_id"] = docId
        // Asynchronous: the image is filled in whenever the callback arrives. The error argument
        // is not inspected, and a response without a url leaves the image view as it was.
        RetrofitManager.getInstance()?.getSecureLinkForKeyHandoverDoc(
                nominee?.keyHandoverAppointmentId,
                map,
                object : ICallback<BKSecureDocumentModel?> {
                    override fun onComplete(
                            error: com.evlenia.android.features.common.models.error.Error?,
                            response: Response<BasicResponseModel<BKSecureDocumentModel?>?>?
                    ) {
                        val url: String? = response?.body()?.data?.url
                        if (url != null) {
                            ImageLoader.loadImageWithPredefineUrl(
                                    context,
                                    response?.body()?.data?.url,
                                    imageView,
                                    true
                            )
                        }
                    }
                })
    }

    /**
     * Both branches hide the edit and delete icons; only the enabled state of the inputs differs.
     */
    fun enableDisableViews(isEnable: Boolean) {
        if (isEnable) {
            binding.etLegalName.isEnabled = true
            binding.etIdentityNumber.isEnabled = true
            binding.spIdentityType.isEnabled = true
            binding.etEmailAddress.isEnabled = true
            binding.etMobileNo.isEnabled = true
            binding.etVehicleNo.isEnabled = true
            binding.ivNomineeEdit.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
        } else {
            binding.etLegalName.isEnabled = false
            binding.etIdentityNumber.isEnabled = false
            binding.spIdentityType.isEnabled = false
            binding.etEmailAddress.isEnabled = false
            binding.etMobileNo.isEnabled = false
            binding.etVehicleNo.isEnabled = false
            binding.ivNomineeEdit.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
        }

        // In view-only mode, the sample download and its separator are also hidden, whichever way
        // isEnable is set.
        if (isForViewOnly) {
            binding.downloadAuthorizationLayout.visibility = View.GONE
            binding.authSeparator.visibility = View.GONE
        }
    }

    /**
     * Linear scan that selects the first entry whose text equals title, ignoring case, and returns
     * true. A null title never matches, so the result is false and the selection is unchanged.
     */
    private fun setSelectedValue(spinner: Spinner, title: String?): Boolean {
        val itemCount = spinner.count
        for (i in 0 until itemCount) {
            if (spinner.getItemAtPosition(i).toString().equals(title, true)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    private fun showUploadDownloadAuthLetterDialog() {
    }

    /**
     * A null or empty URL is skipped. Once the download finishes, the progress dialog is hidden
     * and the file opens as a PDF or an image according to its extension; any other extension is
     * not opened.
     */
    private fun downloadAndShowS3File(fileUrl: String?) {
        if (!fileUrl.isNullOrEmpty())
            Util.downloadFileFromServer(activity, fileUrl, object : ITransferCallback {
                override fun onTransferDone(id: Any?, file: File?) {
                    ProgressDialogUtil.hide()
                    file?.apply {
                        if (this.absolutePath.endsWith(
                                        ".pdf",
                                        true
                                )
                        )
                            Util.showPDFFile(activity, this)
                        else if (this.absolutePath.endsWith(
                                        ".jpg",
                                        true
                                ) || this.absolutePath.endsWith(
                                        ".jpeg",
                                        true
                                ) || this.absolutePath.endsWith(
                                        ".png",
                                        true
                                ) || this.absolutePath.endsWith(
                                        ".webp",
                                        true
                                )
                        )
                            Util.showImageFile(activity, this)
                    }
                }

                // On failure, the progress dialog is hidden one second later on the main thread.
                override fun onTransferError(id: Any?, file: File?, exp: Exception?) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        ProgressDialogUtil.hide()
                    }, 1000)
                }
            })
    }

    override fun onViewDocumentClick(buyerDocument: BaseAssetModel, position: Int) {
        downloadAndShowS3File(buyerDocument.file_uri)
    }

    /**
     * After confirmation, every entry with the same file_uri, name and type is removed from the
     * shared list, so identical duplicates go together. The adapter is then refreshed with that
     * list.
     */
    override fun onDeleteClick(buyerDocument: BaseAssetModel, position: Int) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
                context.getString(R.string.confirmation),
                context.getString(R.string.are_you_sure_you_want_to_delete_this),
                { _, _ ->
                    newNominee.buyerDocuments?.removeAll { it.file_uri == buyerDocument.file_uri && it.name == buyerDocument.name && it.type == buyerDocument.type }
                    documentsAdapter?.updateData(newNominee.buyerDocuments ?: arrayListOf())
                    setupDocumentsType()
                },
                { _, _ -> },
                R.string.yes,
                R.string.no)
    }

    /**
     * Upload key prefix. startUploadAuthorizationLetter appends the picked file's extension to it
     * rather than replacing it.
     */
    private var mPath: String = ""
    /**
     * Photo location that the camera launcher reads back after a successful capture.
     */
    var mCurrentPhotoPath: String? = null
    private var uploadType: Int = -1

    // Uploads the picked file once its real path has been resolved
    private val filePickedCallBack: (String?, String?) -> Unit = { path, _ ->
        if (!path.isNullOrEmpty()) {
            startUploadAuthorizationLetter(path)
        }
    }

    private fun setupDocumentsType() {
    }

    private fun showUploadImageDialog() {
    }

    private fun uploadImageFromCamera() {
    }

    private fun uploadImageFromGallery() {
    }

    private lateinit var takePictureIntent: ActivityResultLauncher<Uri
            >
    private lateinit var getPicFromGallery: ActivityResultLauncher<String>
    private lateinit var getFileFromFileManager: ActivityResultLauncher<String
    >

    private fun startUploadAuthorizationLetter(filePath: String) {
        val fileToUpload = File(filePath)
        if (fileToUpload.exists()) {

            // split always yields at least one element. For example, "/docs/letter.pdf" gives a
            // last part of "pdf", so mPath gains ".pdf". A path with no dot yields the whole path
            // as that last part.
            val fileNameAttr = filePath.split(".")
            if (fileNameAttr.isNotEmpty()) {
                mPath += ".${fileNameAttr[fileNameAttr.size - 1]}"
            }

            uploadImageToS3(mPath, fileToUpload)
        } else {
            Util.showAlertMessage(context,
                context.getString(R.string.error),
                context.getString(
                    R.string.invalid_or_broken_file_kindly_select_valid_image_file
                ))
        }
    }

    private fun uploadFileFromFileManger() {
    }

    /**
     * Registers three launchers: gallery picks, camera captures and file-manager picks. The
     * gallery and file-manager results are turned into filesystem paths with FileUtils before
     * upload.
     */
    private fun startActivityResultLaunchers() {
        getPicFromGallery = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            result?.let { thisUri ->
                val filePath: String = FileUtils(context).getPath(thisUri) ?: ""
                val selectedImageFile = File(filePath)
                // An unresolved path or a file that does not exist shows the invalid-file alert
                // instead of uploading.
                if (filePath.isNotEmpty() && selectedImageFile.exists()) {
                    uploadImageToS3(mPath, selectedImageFile)
                } else {
                    Util.showAlertMessage(context, context.getString(R.string.error),
                            context.getString(R.string.invalid_or_broken_file_kindly_select_valid_image_file))
                }
            }
        }

        // For taking picture from camera
        takePictureIntent = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                val image = mCurrentPhotoPath?.let {
                    Uri.parse(it)
                }
                // The photo path is parsed as a Uri and turned back into a string for the File,
                // which then goes to upload under mPath.
                val selectedImageFile = File(image?.toString())
                uploadImageToS3(mPath, selectedImageFile)
            }
        }

        getFileFromFileManager = activity.registerForActivityResult(
                BookingBuyerDocumentsViewFragment.GetContentWithMultiFilter()
        ) { result ->
            result?.let { thisUri ->
                val filePath: String = FileUtils(context).getPath(thisUri) ?: ""
                // When getPath cannot resolve the Uri, resolution moves to getRealPathFromURI, and
                // the upload continues in filePickedCallBack; otherwise it starts directly.
                if (filePath.isEmpty()) {
                    FileUtils(context).getRealPathFromURI(thisUri, filePickedCallBack)
                } else {
                    startUploadAuthorizationLetter(filePath)
                }
            }
        }
    }

    private fun updateDocumentInTheUI(key: String, file: File) {
    }

    private fun uploadImageToS3(key: String, file: File) {
    }

}
