/*
 * Shows the logged-in user's account details, lets the user switch them into edit mode from the
 * title bar, and sends changed values to the server. onCreateView binds the views, and
 * onViewCreated fills them from LoginManager's user model with plain titles. The Edit action
 * enables the fields and marks required titles with asterisks. Save validates the fields and, only
 * when something differs from the stored model, sends an edited copy of that model through
 * RetrofitManager. mIApiCallback reports the result and closes the progress dialog that the
 * request opened.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.hbb20.CountryCodePicker
import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.views.ChangePasswordFragment
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyTextView

/**
 * Acts as its own click listener so the title bar's back button can be routed to onClick.
 */
class DevSettingAdminMyAccountFragment : BaseFragment(),View.OnClickListener {

    private var tvTitle: AnyTextView? = null

    /**
     * Editable detail boxes. Their editText contents are what validation, change detection and the
     * update request read.
     */
    private var vFirstName: MyAccountDetailBoxEditable? = null
    private var vLastName: MyAccountDetailBoxEditable? = null
    private var vDisplayName: MyAccountDetailBoxEditable? = null
    private var vEmail: MyAccountDetailBoxEditable? = null
    private var vDesignation: MyAccountDetailBoxEditable? = null
    /**
     * Never editable here: it only shows a fixed mask, and password changes go through
     * ChangePasswordFragment.
     */
    private var vPassword: MyAccountDetailBoxEditable? = null

    private var tvContactTitle: AnyTextView? = null
    private var llMobile: LinearLayout? = null

    /**
     * Linked to mobileNumberEditText in onCreateView, so its full-number and validity checks
     * combine the chosen country code with the typed digits.
     */
    private var mobileCountryCodePicker: CountryCodePicker? = null
    private var mobileNumberEditText: EditText? = null
    private var btnChangePassword: Button? = null

    /**
     * Starts in view mode, with Edit (right text) shown and Save (right2 text) hidden. Edit swaps
     * the two buttons and unlocks the fields. Save only returns to view mode when validation
     * passes. Otherwise an alert is shown and editing continues.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
        toolbar.showRightText(View.OnClickListener {
            setTitles(true)
            setValuesEnableDisable(true)
            toolbar.hideRightText()
            toolbar.showRight2Text()
        }, getString(R.string.edit))

        toolbar.showRight2Text(View.OnClickListener {
            if (validateAllFields()) {
                // Unchanged values skip the network call, but the screen still returns to view
                // mode. That happens right away, before any server reply arrives.
                if (isReadyToUpdateTextualData()) {
                    updateUserProfile()
                }
                setTitles(false)
                setValuesEnableDisable(false)

                toolbar.hideRight2Text()
                toolbar.showRightText()
            }
        }, getString(R.string.save))
        toolbar.showRightText()
        toolbar.hideRight2Text()
    }

    /**
     * The asterisks go on first name, last name, display name and contact number, the same fields
     * validateAllFields requires. Designation never gets one and is not validated.
     */
    private fun setTitles(withAesterik: Boolean) {
        if (withAesterik) {
            vFirstName!!.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.first_name_with_colon)))
            vLastName!!.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.last_name_with_colon)))
            vDisplayName!!.setTitle(ExtensionMethods.getTextWithRedAsterisk(getString(R.string.display_name_colon)))
            vDesignation!!.setTitle(getString(R.string.designation_with_colon))
            tvContactTitle!!.text = ExtensionMethods.getTextWithRedAsterisk(getString(R.string.contact_number_colon))
        } else {
            vFirstName!!.setTitle(getString(R.string.first_name_with_colon))
            vLastName!!.setTitle(getString(R.string.last_name_with_colon))
            vDisplayName!!.setTitle(getString(R.string.display_name_colon))
            vEmail!!.setTitle(getString(R.string.email_with_colon))
            vDesignation!!.setTitle(getString(R.string.designation_with_colon))
            tvContactTitle!!.text = getString(R.string.contact_number_colon)
        }

        // Email and password titles are the same in both modes, so they are set after the branch.
        vEmail!!.setTitle(getString(R.string.email_with_colon))
        vPassword?.setTitle(getString(R.string.password_with_colon))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Each `as` cast throws if the layout lacks the id or holds a different view type, so the
        // layout and these casts must stay in sync.
        val view = inflater.inflate(R.layout.layout_dev_setting_admin_my_account, container, false)

        tvTitle = view.findViewById<View>(R.id.tvTitle) as AnyTextView

        vFirstName = view.findViewById<View>(R.id.vFirstName) as MyAccountDetailBoxEditable
        vLastName = view.findViewById<View>(R.id.vLastName) as MyAccountDetailBoxEditable
        vDisplayName = view.findViewById<View>(R.id.vDisplayName) as MyAccountDetailBoxEditable
        vEmail = view.findViewById<View>(R.id.vEmail) as MyAccountDetailBoxEditable

        vDesignation = view.findViewById<View>(R.id.vDesignation) as MyAccountDetailBoxEditable
        vPassword = view.findViewById<View>(R.id.vPassword) as MyAccountDetailBoxEditable


        tvContactTitle = view.findViewById(R.id.tvContactTitle)
        mobileCountryCodePicker = view.findViewById(R.id.ccpMobileCountryCode)
        mobileNumberEditText = view.findViewById(R.id.mobileEditText)
        btnChangePassword = view.findViewById(R.id.btnChangePassword)
        // After registration the picker reads the number straight from the edit text. Without it,
        // isValidFullNumber and fullNumberWithPlus would not see the typed digits.
        if (mobileCountryCodePicker != null) {
            mobileCountryCodePicker?.registerCarrierNumberEditText(mobileNumberEditText);
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitles(false)
        // The `!!` throws if LoginManager has no instance yet.
        var loginManager= LoginManager.getInstance()!!
        setData(loginManager.userModel)

        // Opened as a dialog on the child fragment manager, so it is tied to this fragment's
        // lifecycle.
        btnChangePassword?.setOnClickListener{

            var changePassFrag = ChangePasswordFragment()
            changePassFrag.show(childFragmentManager, "ChangePasswordFragment")
        }
    }

    /**
     * A null model is ignored. Null or empty strings leave the box's current value untouched. For
     * the phone, Util's result is read as [code, number]: a result of ["44", "123456"] selects the
     * country for code 44 and puts 123456 in the edit text. A one-element result sets only the
     * country. The first element must parse as an Int.
     */
    fun setData(data: UserModel?) {
        if (data == null) return

        data.firstName?.let {
            if (!it.isEmpty()) {
                vFirstName!!.setValue(it)
            }
        }
        data.lastName?.let {
            if (!it.isEmpty()) {
                vLastName!!.setValue(it)
            }
        }
        data.displayName?.let {
            if (!it.isEmpty()) {
                vDisplayName!!.setValue(it)
            }
        }
        data.email?.let {
            if (!it.isEmpty()) {
                vEmail!!.setValue(it)
            }
        }
        data.designation?.let {
            if (!it.isEmpty()) {
                vDesignation?.setValue(it)
            }
        }
        data.phone1?.let {
            if (!it.isEmpty()) {
                var phoneNumAndCode = Util.getPhoneNumberAndCode(getContext(), it);
                if(phoneNumAndCode.size > 1)
                {
                    mobileNumberEditText?.setText(phoneNumAndCode.get(1))
                }

                mobileCountryCodePicker?.setCountryForPhoneCode(phoneNumAndCode.get(0).toInt())
            }
        }

        // A fixed mask, not the real password.
        vPassword?.setValue("******")
    }

    /**
     * Email and password stay locked whatever the flag is. Only the names, designation and phone
     * follow isEnabled.
     */
    private fun setValuesEnableDisable(isEnabled: Boolean) {
        vFirstName?.setEditable(isEnabled)
        vLastName?.setEditable(isEnabled)
        vDisplayName?.setEditable(isEnabled)
        vEmail?.setEditable(false)

        vDesignation?.setEditable(isEnabled)
        mobileCountryCodePicker?.isEnabled = isEnabled
        mobileNumberEditText?.isEnabled = isEnabled
        vPassword?.setEditable(false)
    }

    /**
     * Checks run in order: first name, last name, display name, then phone. The first failure
     * shows a single alert and returns false. A box holding only spaces counts as filled.
     */
    private fun validateAllFields(): Boolean {
        if (vFirstName?.editText?.text?.isNotEmpty() == true) {
            if (vLastName?.editText?.text?.isNotEmpty() == true) {
                if (vDisplayName?.editText?.text?.isNotEmpty() == true) {

                    if (mobileCountryCodePicker?.isValidFullNumber==true) {

                        return true
                    } else {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter_valid, getString(R.string.mobbile_number)))
                    }
                } else {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.display_name_colon)))
                }
            } else {
                Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.last_name)))
            }
        } else {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.first_name)))
        }
        return false
    }

    /**
     * Returns true at the first field that differs from the stored model and false when there is
     * no manager or model. Comparison is exact string equality, so a stored null against an empty
     * box counts as a change. A stored "441234" against the picker's "+441234" does as well.
     */
    private fun isReadyToUpdateTextualData(): Boolean {
        var loginManager = LoginManager.getInstance()
        loginManager?.userModel?.let {
            if (vFirstName?.editText?.text?.toString() != it.firstName) return true
            if (vLastName?.editText?.text?.toString() != it.lastName) return true
            if (vDisplayName?.editText?.text?.toString() != it.displayName) return true
            if (vDesignation?.editText?.text?.toString() != it.designation) return true
            if (mobileCountryCodePicker?.fullNumberWithPlus!= it.phone1) return true
        }
        return false
    }

    /**
     * Edits a deep copy, so this method leaves LoginManager's model unchanged. If the copy is
     * null, a new UserModel is used instead, and its fields outside these five keep their
     * defaults. Null texts are sent as "".
     */
    private fun updateUserProfile() {
        var loginManager = LoginManager.getInstance()
        loginManager?.userModel?.let {
            var userModelNew = it.deepCopy()
            if (userModelNew == null) userModelNew = UserModel()
            userModelNew?.firstName = vFirstName?.editText?.text?.toString() ?: ""
            userModelNew?.lastName = vLastName?.editText?.text?.toString() ?: ""
            userModelNew?.displayName = vDisplayName?.editText?.text?.toString() ?: ""
            userModelNew?.designation = vDesignation?.editText?.text?.toString() ?: ""
            userModelNew?.phone1 = mobileCountryCodePicker?.fullNumberWithPlus?: ""
            updateUserProfileToServer(userModelNew)
        }
    }

    /**
     * The progress dialog opened here is closed only by one of mIApiCallback's branches.
     */
    private fun updateUserProfileToServer(userModel: UserModel) {
        ProgressDialogUtil.show(getContext())
        RetrofitManager.getInstance()?.updateUser(userModel, mIApiCallback)
    }


    /**
     * Success shows an alert dialog. Failure shows only a toast. Both then hide the progress
     * dialog.
     */
    private val mIApiCallback: IApiCallback = object : IApiCallback {

        override fun onSuccess(obj: Any?) {
            Util.showAlertMessage(requireContext(), getString(R.string.success), resources.getString(R.string.profile_has_been_updated))
            ProgressDialogUtil.hide()
        }
        override fun onFail(obj: Any?) {
            Util.showToast(resources.getString(R.string.could_not_update_information));
            ProgressDialogUtil.hide()
        }
    }
    /**
     * Hands out the same callback instance that updateUserProfileToServer passes to
     * RetrofitManager.
     */
    fun getMIApiCallback(): IApiCallback {
        return mIApiCallback
    }

    /**
     * @implNote Method to handle the buttons click events
     */
    override fun onClick(v: View) {


            // Only btnLeft is handled, and it finishes the whole host activity rather than popping
            // this fragment. Other ids do nothing.
            when (v.id) {
                R.id.btnLeft -> {
                    requireActivity().finish()
                }
                else -> {
                }
            }

    }

    /**
     * @implNote Method to manage the tap events on the app menu
     * @param item
     * @return boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false so every menu item is left for other handlers.
        return false
    }
}
