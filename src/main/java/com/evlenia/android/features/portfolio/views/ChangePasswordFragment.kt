/*
 * Lets the user change their password in a fragment that can be shown as a dialog or inside an
 * activity. onCreateView inflates the layout and looks up the three password fields and the update
 * button. onViewCreated then makes the button validate those fields, show a progress dialog and
 * send all three strings through RetrofitManager. mIApiCallback hides the progress dialog, shows a
 * toast and, on success, closes the dialog or the host activity. setTitleBar registers this
 * fragment as the back button's listener, which is how taps reach onClick.
 */
package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseDialogFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyButton
import com.wg.helperlibrary.views.AnyEditTextView

class ChangePasswordFragment : BaseDialogFragment(), View.OnClickListener {

    companion object{

        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    /**
     * These stay null until onCreateView runs, which is why every access uses a safe call.
     */
    private var tvCurrentPassword: AnyEditTextView? = null
    private var tvNewPassword: AnyEditTextView? = null
    private var tvConfirmPassword: AnyEditTextView? = null
    private var bUpdate: AnyButton? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_change_password, container, false)

        tvCurrentPassword = root.findViewById<View>(R.id.tvCurrentPassword) as AnyEditTextView
        tvNewPassword = root.findViewById<View>(R.id.tvNewPassword) as AnyEditTextView
        tvConfirmPassword = root.findViewById<View>(R.id.tvConfirmPassword) as AnyEditTextView
        bUpdate = root.findViewById(R.id.bUpdate)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        bUpdate?.setOnClickListener {
            if (passwordFieldsValidated()) {
                // passwordFieldsValidated rejects null views, since isNullOrEmpty is true for
                // null, so these strings are the typed text and never "null".
                val currentPassword = tvCurrentPassword?.text.toString()
                val newPassword = tvNewPassword?.text.toString()
                val confirmPassword = tvConfirmPassword?.text.toString()
                // The progress dialog is shown before the request, and both callback branches hide
                // it.
                ProgressDialogUtil.show(context)
                RetrofitManager.getInstance()!!.updatePassword(currentPassword, newPassword, confirmPassword, mIApiCallback)
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, so each tap shows at most one
     * alert.
     */
    private fun passwordFieldsValidated(): Boolean {
        if (tvCurrentPassword?.text.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.current_password_with_colon_mandatory)))
            return false
        }
        if (tvNewPassword?.text.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.new_password_with_colon_mandatory)))
            return false
        }
        if (tvConfirmPassword?.text.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.please_enter, getString(R.string.confirm_password)))
            return false
        }
        // The length check reads the confirm field. Because the next check requires new to equal
        // confirm, it limits the new password too: "abc12" in both fields fails here at 5
        // characters.
        if ((tvConfirmPassword?.text?.toString()?.length ?: 0) < 6) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.new_password_must_be_atleast_6_characters_long))
            return false
        }
        if (tvNewPassword?.text?.toString() != tvConfirmPassword?.text?.toString()) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.your_new_password_and_confirm_password_do_not_match))
            return false
        }
        // This compares the current password with the confirm field. The previous check already
        // made confirm equal to new, so this rejects reusing the current password.
        if (tvCurrentPassword?.text?.toString() == tvConfirmPassword?.text?.toString()) {
            Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.your_current_password_and_new_password_are_same))
            return false
        }
        return true
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached. The catch
     * swallows that, so a back tap then does nothing.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btnLeft) {
            try {
                requireActivity().finish()
            } catch (ex: Exception) {
            }
        }
    }

    private val mIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            ProgressDialogUtil.hide()
            Util.showToast(resources.getString(R.string.success_password_update))
            // When shown as a dialog only the dialog is dismissed. Otherwise the whole host
            // activity finishes, and it is force-unwrapped, so a detached fragment throws here.
            if (dialog != null) {
                dialog?.dismiss()
            } else {
                activity!!.finish()
            }
        }

        // On failure the fields keep their text, so the user can correct it and tap update again.
        override fun onFail(obj: Any?) {
            ProgressDialogUtil.hide()
            Util.showToast(resources.getString(R.string.fail_password_update))
        }
    }
}
