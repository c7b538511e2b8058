/*
 * Shows and edits a broker's own account profile, and uploads a new avatar photo to S3. Loading
 * runs as a chain: the broker profile request stores a MeModel, then an agency request fills the
 * agency list, and setData fills the form and locks it. The title bar toggles between view and
 * edit mode. Saving validates the fields and, only if something differs from the stored MeModel,
 * posts a flat key map built from the form. A photo taken or picked is uploaded to S3 first, and
 * its object key is then sent through the same profile-update path as the text fields.
 */
package com.evlenia.android.features.brokersettings.views

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.GetAgenciesResponseData
import com.evlenia.android.aws.AWS3Controller
import com.evlenia.android.aws.AWSTransferListener
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.features.dms.developersettings.views.MyAccountDetailBoxEditable
import com.evlenia.android.features.portfolio.views.ChangePasswordFragment
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.ITransferCallback
import com.wg.helperlibrary.utils.DeviceUtils
import com.wg.helperlibrary.utils.FileUtils
import com.wg.helperlibrary.utils.permissionUtis.MyPermission
import com.wg.helperlibrary.utils.permissionUtis.PermissionCallback
import com.wg.helperlibrary.views.AnyTextView

import java.io.File
import java.io.IOException

import retrofit2.Response

class BrokerSettingMyAccountFragment : BaseFragment(), View.OnClickListener {
    /**
     * File path of the camera capture target, set before the camera is launched and read back in
     * the TakePicture callback, because that contract returns only a success flag.
     */
    var mCurrentPhotoPath: String? = null
    private var tvTitle: AnyTextView? = null
    private var ivEdit: ImageView? = null
    private var vFirstName: MyAccountDetailBoxEditable? = null
    private var vLastName: MyAccountDetailBoxEditable? = null
    private var vDisplayName: MyAccountDetailBoxEditable? = null
    private var vEmail: MyAccountDetailBoxEditable? = null
    private var btnChangePassword: Button? = null
    private var vAbout: MyAccountDetailBoxEditable? = null
    private var vNric: MyAccountDetailBoxEditable? = null
    private var vRegistrationNo: MyAccountDetailBoxEditable? = null
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var mobileNumberEditText: EditText? = null
    private var tvGenderTitle: AnyTextView? = null
    private var tvContactTitle: AnyTextView? = null
    private var spGender: Spinner? = null
    private var tvAgencyTitle: AnyTextView? = null
    private var spAgency: SearchableSpinner? = null
    private var ivAvatar: ImageView? = null
    private var llMobile: LinearLayout? = null
    /**
     * Launchers are created in onCreate because Activity Result launchers must be registered
     * before the fragment reaches STARTED; registering later throws.
     */
    private var getPicFromGallery: ActivityResultLauncher<String>? = null
    private var takePictureIntent: ActivityResultLauncher<Uri>? = null
    /**
     * Profile as last returned by the server; it is the baseline for change detection and is
     * replaced after a successful update.
     */
    private var userCompleteDataModel: MeModel? = null
    /**
     * S3 object key of the photo being uploaded; it is kept in a field so the transfer-done
     * callback can send the same key to the profile update.
     */
    private var imageUploadPath: String? = null
    /**
     * Agency list from the server, used both as the spinner items and to find the broker's current
     * agency by id; it stays null when the agency request fails.
     */
    private var mAgencies: List<AgencyModel>? = null

    /**
     * Only the Edit action is visible at first, because Save is hidden at the end of this method.
     * Edit marks the required titles, unlocks the fields and swaps to Save. Save stays in edit
     * mode while validation fails, so the user can correct the field named in the alert.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
        toolbar.showRightText({
            setTitles(true)
            setValuesEnableDisable(true)
            toolbar.hideRightText()
            toolbar.showRight2Text()

        }, getString(R.string.edit))
        
        toolbar.showRight2Text({
            if (validateAllFields()) {
                // The request is sent only when a form value differs from the stored profile; an
                // unchanged form just returns to view mode with no network call.
                if (isReadyToUpdateTextualData()) {
                    updateUserProfile(null)
                }
                // View mode is restored right away, before the asynchronous update finishes, so
                // the fields lock even if the server later rejects the change.
                setTitles(false)
                setValuesEnableDisable(false)
                toolbar.hideRight2Text()
                toolbar.showRightText()

            }

        }, getString(R.string.save))
        

        toolbar.hideRight2Text()


    }

    /**
     * Also re-enables the gender and agency spinners that setData locked after preselecting them,
     * so in edit mode both can be changed. The edit-photo icon is shown only in edit mode.
     */
    private fun setValuesEnableDisable(b: Boolean) {
        vFirstName?.setEditable(b)
        vLastName?.setEditable(b)
        vDisplayName?.setEditable(b)
        mobileCountryCodePicker?.isEnabled = b
        mobileNumberEditText?.isEnabled = b
        vAbout?.setEditable(b)
        vNric?.setEditable(b)
        vRegistrationNo?.setEditable(b)
        spAgency?.isEnabled = b
        spGender?.isEnabled = b
        llMobile?.isEnabled = b
        if (b) {
            ivEdit?.visibility = View.VISIBLE
        } else {
            ivEdit?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPicFromGallery = registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent gives null when the picker is cancelled, so nothing happens in that case.
            it?.let {
                // A null path from FileUtils becomes an empty string, so the empty-string and
                // exists checks below reject both an unresolvable URI and a path with no file
                // behind it.
                val uriToString: String = FileUtils(requireContext()).getPath(it) ?: ""
                val mFile = File(uriToString)
                if (uriToString.isNotEmpty() && (mFile).exists()) {
                    uploadImageToS3(mFile)
                } else {
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.invalid_or_broken_file_kindly_select_valid_image_file)
                    )
                }
            }
        }

        takePictureIntent = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture reports only whether the camera wrote to the URI given at launch; the
            // image is read back from the path stored in mCurrentPhotoPath.
            if (it) {
                val photoPath = Uri.parse(mCurrentPhotoPath).toString()
                uploadImageToS3(File(photoPath))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_broker_my_account, container, false)
        tvTitle = view.findViewById(R.id.tvTitle)
        ivAvatar = view.findViewById(R.id.ivAvatar)
        ivEdit = view.findViewById(R.id.ivEdit)
        vFirstName = view.findViewById(R.id.vFirstName)
        vLastName = view.findViewById(R.id.vLastName)
        vDisplayName = view.findViewById(R.id.vDisplayName)
        vEmail = view.findViewById(R.id.vEmail)
        btnChangePassword = view.findViewById(R.id.btnChangePassword)
        vAbout = view.findViewById(R.id.vAbout)
        vNric = view.findViewById(R.id.vNric)
        vRegistrationNo = view.findViewById(R.id.vRegistrationNo)
        tvGenderTitle = view.findViewById(R.id.tvGenderTitle)
        tvContactTitle = view.findViewById(R.id.tvContactTitle)
        spGender = view.findViewById(R.id.spGender)

        tvAgencyTitle = view.findViewById(R.id.tvAgencyTitle)
        spAgency = view.findViewById(R.id.spAgency)
        llMobile = view.findViewById(R.id.llMobile)
        mobileCountryCodePicker = view.findViewById(R.id.ccpMobileCountryCode)
        mobileNumberEditText = view.findViewById(R.id.mobileEditText)
        // Links the picker to the number field so that isValidFullNumber and fullNumberWithPlus,
        // used in validation and change detection, reflect the typed digits.
        mobileCountryCodePicker?.registerCarrierNumberEditText(mobileNumberEditText)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with plain titles; the asterisk versions appear only after Edit is tapped.
        setTitles()
        vAbout?.editText?.setMinLines(3)
        // Starts the load chain; the progress dialog it opens is closed in getAgenciesData.
        getBrokerProfile()
        ivEdit?.setOnClickListener {
            showUploadImageDialog()
        }

        btnChangePassword?.setOnClickListener {

            val fragment = ChangePasswordFragment()
            fragment.show(childFragmentManager, "ChangePasswordFragment")

        }


    }

    /**
     * On an error that carries an exception, the dialog closes and an alert is shown, and the
     * agency request is not made. In any other case, the response data, which may be null, is
     * stored and the agency request follows, so setData always runs after both requests.
     */
    private fun getBrokerProfile() {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getBrokerProfile(object : ICallback<MeModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<MeModel>>?) {
                if (error?.mException != null) {
                    ProgressDialogUtil.hide()
                    Util.showAlertMessage(
                        context!!,
                        getString(R.string.error),
                        error.toString()
                    )
                    return
                }
                // May be null when the body is missing; setData then leaves the user and agent
                // fields untouched.
                userCompleteDataModel = response?.body()?.data
                getAgenciesData()
            }

        })
    }

    private fun getAgenciesData() {
        RetrofitManager.getInstance()?.getAgencies(0, false, object : ICallback<GetAgenciesResponseData> {
            override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<GetAgenciesResponseData>>?,
            ) {
                // On a failed or empty agency response the form is filled without agencies and the
                // progress dialog opened by getBrokerProfile is hidden.
                if (response == null || !response.isSuccessful || response.body()?.data == null) {
                    setData()
                    ProgressDialogUtil.hide()
                    return
                }
                // The agency list is copied into an immutable List that setData uses for the
                // adapter and the id lookup.
                mAgencies = response.body()?.data?.agencies?.toList()
                setData()
                ProgressDialogUtil.hide()

            }
        })

    }

    /**
     * Both branches set the same titles. The true branch marks the required fields with a red
     * asterisk, and those are the fields that validateAllFields checks. About and NRIC stay plain
     * in both branches.
     */
    private fun setTitles(withAesterik: Boolean = false) {
        if (withAesterik) {
            vFirstName?.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.first_name_with_colon)))
            vLastName?.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.last_name_with_colon)))
            vDisplayName?.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.display_name_colon)))
            vEmail?.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.email_with_colon)))
            tvContactTitle?.text = ExtensionMethods.getTextWithRedAsterisk(getString(R.string.contact_number_colon))
            vAbout?.setTitle(getString(R.string.about_with_colon))
            // The NRIC title takes its wording from Util.nricOrNationalIdString, formatted into
            // the string resource.
            vNric?.setTitle(getString(R.string.nric_fin_no_with_colon, Util.nricOrNationalIdString(null, true)))
            vRegistrationNo?.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.registration_no_with_colon)))
            tvAgencyTitle?.text = ExtensionMethods.getTextWithRedAsterisk(getString(R.string.agency_text_colon))
            tvGenderTitle?.text = ExtensionMethods.getTextWithRedAsterisk(getString(R.string.gender_with_colon))
        } else {
            vFirstName?.setTitle(getString(R.string.first_name_with_colon))
            vLastName?.setTitle(getString(R.string.last_name_with_colon))
            vDisplayName?.setTitle(getString(R.string.display_name_colon))
            vEmail?.setTitle(getString(R.string.email_with_colon))
            tvContactTitle?.text = getString(R.string.contact_number_colon)
            vAbout?.setTitle(getString(R.string.about_with_colon))
            vNric?.setTitle(getString(R.string.nric_fin_no_with_colon, Util.nricOrNationalIdString(null, true)))
            vRegistrationNo?.setTitle(getString(R.string.registration_no_with_colon))
            tvAgencyTitle?.text = getString(R.string.agency_text_colon)
            tvGenderTitle?.text = getString(R.string.gender_with_colon)

        }
    }

    /**
     * The gender adapter needs configModel to be loaded, because the !! throws if it is null; a
     * null gender list gives an empty spinner. Text fields are written only for non-empty server
     * values, so blank values keep whatever the view already shows.
     */
    fun setData() {
        spGender?.adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                        ApplicationState.getInstance().configModel!!.genders ?: ArrayList<IdNameModel>())
        spAgency?.let {
            // SearchableSpinner takes the agency label as a second argument next to the adapter.
            spAgency?.setAdapter(
                    ArrayAdapter<Any?>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                            mAgencies ?: ArrayList<AgencyModel>()),
                    getString(R.string.agency_text
                    )
            )
        }

        userCompleteDataModel?.user?.let {
            it.firstName?.let {
                if (it.isNotEmpty()) vFirstName?.setValue(it)
            }
            it.lastName?.let {
                if (it.isNotEmpty()) vLastName?.setValue(it)
            }
            it.displayName?.let {
                if (it.isNotEmpty()) vDisplayName?.setValue(it)
            }
            it.email?.let {
                if (it.isNotEmpty()) vEmail?.setValue(it)
            }
            it.phone1?.let {
                if (it.isNotEmpty()) {
                    // The helper's result is used as an array: the first element is parsed as the
                    // country calling code, and the number text is set only when a second element
                    // exists.
                    val num = Util.getPhoneNumberAndCode(context, it)
                    if (num.size > 1) mobileNumberEditText?.setText(num[1])
                    mobileCountryCodePicker?.setCountryForPhoneCode(num[0].toInt())
                }
            }

            // The stored gender id is turned into a display name through config, and the spinner
            // is matched by that name. The spinner is locked once a match is attempted.
            ApplicationState.getInstance().configModel?.getGenderName(it.gender)?.let {
                if (it.isNotEmpty()) {
                    spGender?.setSelectedValue(it)
                    spGender?.isEnabled = false
                }
            }

            // The user address is shown in the About box. The agent block below runs later, so a
            // non-empty agent about overwrites it. For example, address "Block 5" and about
            // "Senior agent" end with About showing "Senior agent".
            it.address?.let {
                if (it.isNotEmpty()) {
                    vAbout?.setValue(it)
                }
            }

            it.photo?.let {
                if (it.isNotEmpty()) {
                    Glide.with(requireContext())
                        .load(ApplicationState.getInstance().amazonBucketUrl + it)
                        .error(R.drawable.placeholder_image)
                        .into(ivAvatar!!)
                }
            }

        }

        userCompleteDataModel?.agent?.let {
            spAgency?.let {
                // The broker's agency is found by id in the loaded list and selected by its name.
                // With no list or no match, the spinner keeps its first item and stays enabled
                // until the final lock below.
                val model = mAgencies?.find { x -> x.id == userCompleteDataModel?.agent?.agencyId }
                if (model != null) {
                    spAgency?.setSelectedValue(model.name)
                    spAgency?.isEnabled = false
                }
            }
            it.regNo?.let {
                if (it.isNotEmpty()) vRegistrationNo?.setValue(it)
            }
            it.nric?.let {
                if (it.isNotEmpty()) vNric?.setValue(it)
            }
            it.about?.let {
                if (it.isNotEmpty()) vAbout?.setValue(it)
            }
        }

        // Every load ends in view mode, whatever was enabled above.
        setValuesEnableDisable(false)

    }

    /**
     * Returning false leaves menu item handling to the host activity and other fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * Handles the title bar back button, which was given this fragment as its listener, and
     * finishes the whole host activity rather than popping the fragment.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    /**
     * Linear search by the item's toString, ignoring case. The first match is selected and true is
     * returned; false means the selection is unchanged. For example, items "Male" and "Female"
     * with value "female" select index 1.
     */
    private fun Spinner.setSelectedValue(value: String?): Boolean {
        var ret = false
        val itemCount = this.count
        for (index in 0 until itemCount) {
            val obj = this.getItemAtPosition(index)
            if (obj.toString().equals(value, ignoreCase = true)) {
                this.setSelection(index)
                ret = true
                break
            }
        }
        return ret
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one alert is shown per
     * Save tap. The mobile check relies on the picker's own validation of the linked number field.
     * A missing picker counts as invalid.
     */
    private fun validateAllFields(): Boolean {
        return if (TextUtils.isEmpty(vFirstName?.editText?.text)) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_enter, getString(R.string.first_name))
            )
            false
        } else if (TextUtils.isEmpty(vLastName?.editText?.text)) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_enter, getString(R.string.last_name))
            )
            false
        } else if (TextUtils.isEmpty(vDisplayName?.editText?.text)) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_enter, getString(R.string.display_name_colon))
            )
            false
        } else if (!(mobileCountryCodePicker?.isValidFullNumber ?: false)) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_enter_valid, getString(R.string.mobbile_number))
            )
            false
        } else if (TextUtils.isEmpty(spGender?.selectedItem?.toString())) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_select, getString(R.string.gender))
            )
            false
        } else if (TextUtils.isEmpty(spAgency?.selectedItem?.toString())) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_select, getString(R.string.agency_text))
            )
            false
        } else if (TextUtils.isEmpty(vRegistrationNo?.editText?.text)) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(R.string.please_enter, getString(R.string.registration_no_with_colon))
            )
            false
        } else true
    }

    /**
     * Returns true at the first field that differs from the stored profile, comparing strings
     * exactly, so a trailing space counts as a change. Gender and agency compare ids of the
     * selected models. The About box is compared with the agent's about, not the user's address.
     * The method returns false when the profile, or both its user and agent parts, are null.
     */
    private fun isReadyToUpdateTextualData(): Boolean {
        userCompleteDataModel?.user?.let {
            if (vFirstName?.editText?.text?.toString() != it.firstName) return true
            if (vLastName?.editText?.text?.toString() != it.lastName) return true
            if (vDisplayName?.editText?.text?.toString() != it.displayName) return true
            if (mobileCountryCodePicker?.fullNumberWithPlus != it.phone1) return true
            if ((spGender?.selectedItem as? IdNameModel)?.id != it.gender) return true
        }

        userCompleteDataModel?.agent?.let {
            if ((spAgency?.selectedItem as? AgencyModel)?.id != it.agencyId) return true
            if (vRegistrationNo?.editText?.text?.toString() != it.regNo) return true
            if (vNric?.editText?.text?.toString() != it.nric) return true
            if (vAbout?.editText?.text?.toString() != it.about) return true

        }

        return false

    }

    /**
     * Builds the update parameters from the current form values. User keys are added only when the
     * stored profile has a user, and broker keys only when it has an agent. A non-null imagePath
     * replaces the photo; null keeps the stored photo key, or sends an empty string if there is
     * none.
     */
    private fun updateUserProfile(imagePath: String?) {
        val map: HashMap<String, String> = HashMap()

        userCompleteDataModel?.user?.let {


            map["user_first_name"] = vFirstName?.editText?.text?.toString() ?: ""
            map["user_last_name"] = vLastName?.editText?.text?.toString() ?: ""
            map["user_display_name"] = vDisplayName?.editText?.text?.toString() ?: ""
            map["user_phone1"] = mobileCountryCodePicker?.fullNumberWithPlus ?: ""

            // The selected gender name is mapped back through config to the value sent to the
            // server; when config is missing, an empty string is sent.
            map["user_gender"] = if
                    (ApplicationState.getInstance().configModel != null)
                ApplicationState.getInstance().configModel?.getGender(spGender?.selectedItem?.toString() ?: "")
                        .toString() else ""

            map["user_photo"] = imagePath ?: it.photo ?: ""


        }


        userCompleteDataModel?.agent?.let {

            // With no selected AgencyModel, the id is sent as an empty string.
            map["broker_agency_id"] = ((spAgency?.selectedItem as? AgencyModel)?.id ?: "").toString()
            map["broker_reg_no"] =  vRegistrationNo?.editText?.text?.toString() ?: ""
            map["broker_nric"] =  vNric?.editText?.text?.toString() ?: ""
            map["broker_about"] =  vAbout?.editText?.text?.toString() ?: ""

        }

        updateUserProfileToServer(map)

    }

    private fun updateUserProfileToServer(params: HashMap<String, String>) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.updateBrokerProfile(params, object : ICallback<MeModel> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<MeModel>>?) {
                // The stored profile, the login user and the agency are replaced only when the
                // response carries data; otherwise the dialog closes and an error alert is shown.
                if (response?.body()?.data != null) {
                    userCompleteDataModel = response.body()?.data
                    // The session copies in LoginManager are refreshed from the response so that
                    // other screens see the updated user and agency.
                    LoginManager.getInstance()!!.setUserModel(userCompleteDataModel?.user)
                    LoginManager.getInstance()!!.agency = userCompleteDataModel?.agency
                    // The avatar is reloaded from the bucket URL plus the returned photo key, so a
                    // new upload shows as soon as the server accepts it.
                    Glide.with(requireContext())
                        .load(
                            ApplicationState.getInstance().amazonBucketUrl +
                                    userCompleteDataModel?.user?.photo
                        )
                        .error(R.drawable.placeholder_image)
                        .into(ivAvatar!!)
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.success),
                        resources.getString(R.string.profile_has_been_updated)
                    )
                } else {
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.error),
                        error?.toString() ?: getString(R.string.no_internet_msg)
                    )
                }
                ProgressDialogUtil.hide()
            }
        })
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so it closes only through one of its
     * three buttons. Each button dismisses it before starting its action.
     */
    private fun showUploadImageDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_upload_image, null)
        builder.setView(view)
        builder.setCancelable(false)
        val cancelBtn = view.findViewById<Button>(R.id.cancelBtn)
        val cameraBtn = view.findViewById<Button>(R.id.cameraBtn)
        val galleryBtn = view.findViewById<Button>(R.id.galleryBtn)
        val myAlertDialog = builder.create()
        myAlertDialog.show()

        cancelBtn.setOnClickListener {
            myAlertDialog.dismiss()
        }

        cameraBtn.setOnClickListener {
            myAlertDialog.dismiss()
            uploadImageFromCamera()
        }

        galleryBtn.setOnClickListener {
            myAlertDialog.dismiss()
            uploadImageFromGallery()
        }
    }

    private fun uploadImageFromGallery() {
        // From API 33, gallery images need READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.permissionDialog(mainActivity!!, perms, object : PermissionCallback {
            override fun permissionGranted() {
                getPicFromGallery?.launch("image/*")
            }

            override fun permissionRefused(permanentlyDenied: Set<String>) {
                // An empty permanently-denied set means the user can still be asked again, so a
                // toast is enough. Otherwise a dialog offers a shortcut to the app's system
                // settings page.
                if (permanentlyDenied.isEmpty()) {
                    Util.showToast(getString(R.string.read_write_permission_msge))
                } else DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    requireActivity(),
                    getString(R.string.error),
                    getString(R.string.read_write_permission_msge),
                    { _: DialogInterface, _: Int ->
                        startActivity(
                            MyPermission.appDetailSettingsIntent(
                                requireContext()
                            )
                        )
                    },
                    { _: DialogInterface, _: Int -> },
                    R.string.settings_text,
                    R.string.cancel
                )
            }
        })
    }

    private fun uploadImageFromCamera() {
        Util.permissionDialog(mainActivity!!, arrayOf(Manifest.permission.CAMERA), object : PermissionCallback {

            override fun permissionGranted() {
                var photoFile: File? = null
                try {
                    // The capture file is created first and its path kept, because the TakePicture
                    // callback does not return a location. If creation throws, photoFile stays
                    // null and the camera is not launched.
                    photoFile = Util.createImageFile(requireContext())
                    mCurrentPhotoPath = photoFile.absolutePath
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                photoFile?.also {
                    val photoURI: Uri =
                            FileProvider.getUriForFile(requireContext(), "evlenia.file_provider", it)
                    takePictureIntent?.launch(photoURI)

                }
            }

            override fun permissionRefused(permanentlyDenied: Set<String>) {
                // The same rule as the gallery path: re-askable denials get a toast, and permanent
                // ones get a settings shortcut.
                if (permanentlyDenied.isEmpty()) {
                    Util.showToast(getString(R.string.camera_permission_msg))
                } else DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    requireActivity(),
                    getString(R.string.error),
                    getString(R.string.camera_permission_msg),
                    { _: DialogInterface, _: Int ->
                        startActivity(
                            MyPermission.appDetailSettingsIntent(
                                requireContext()
                            )
                        )
                    },
                    { _: DialogInterface, _: Int -> },
                    R.string.settings_text,
                    R.string.cancel
                )
            }
        })
    }

    /**
     * Builds the object key from the user id and a generated id; for example, user 42 and id
     * "k3x9" give "users/42/k3x9.jpg". On success the key is sent as the new photo through
     * updateUserProfile, which also sends every other current form value.
     */
    private fun uploadImageToS3(mFile: File) {

        val userId = userCompleteDataModel?.user?.id
        val nanoId = DeviceUtils.generateUniqueId()


        imageUploadPath = "users/$userId/$nanoId.jpg"

        // Starts the progress text at 0%; each onProgressChanged call shows it again with the new
        // percentage, for example 40 becomes "40%".
        ProgressDialogUtil.show(context, getString(R.string.uploading, "0%"))

        val awsFileUpload = AWSTransferListener(application, mFile)
        awsFileUpload.setiResponseCallback(object : ITransferCallback {
            override fun onTransferDone(`object`: Any?, file: File?) {
                ProgressDialogUtil.hide()
                updateUserProfile(imageUploadPath)
            }

            override fun onTransferError(`object`: Any?, file: File?, ex: Exception?) {
                // The dialog is hidden one second later on the main thread, posted through the
                // main looper, so it is hidden on the main thread whichever thread delivers the
                // error.
                Handler(Looper.getMainLooper()).postDelayed({
                    ProgressDialogUtil.hide()
                }, 1000)
                // Returns without an alert when the fragment has no context or the context cannot
                // be used any more, such as after the screen has closed.
                if (context == null || !ExtensionMethods.isValidGlideContext(context!!)) return
                Util.showAlertMessage(
                    context!!,
                    resources.getString(R.string.error),
                    ex?.message ?: getString(R.string.no_internet_msg)
                )

            }

            override fun onProgressChanged(progress: Int) {
                ProgressDialogUtil.show(context, getString(R.string.uploading, "$progress%"))
            }
        })

        // The upload is started only after the listener's callbacks are attached, so progress,
        // completion and errors all reach it.
        AWS3Controller.getController().uploadFileToS3(imageUploadPath!!, mFile, awsFileUpload)

    }

}
