/*
 * Lets the signed-in user edit display name, contact number and address, prefilled from
 * LoginManager's user model and saved password. onViewCreated fills the fields first and only then
 * attaches text watchers, so loading the values does not count as an edit. Each watcher reports to
 * markChanged, which keeps a set of differing field keys and shows or hides the title bar's
 * right-hand Done text. Done builds a fresh UserModel from the edited fields and passes it to
 * RetrofitManager.updateUser; the callback toasts and finishes the activity on success, or toasts
 * on failure. Email and password are shown but never watched or sent.
 */
package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class EditBasicParticularFragment : BaseFragment(), View.OnClickListener {

    /**
     * Kept from setTitleBar so markChanged can toggle the Done text; markChanged dereferences it
     * with !!, so setTitleBar must have run before any watched field changes.
     */
    var mTitleBar: TitleBar? = null

    private var tvName: AnyEditTextView? = null
    private var tvTitle: AnyTextView? = null
    private var tvEmail: AnyEditTextView? = null
    private var tvPassword: AnyEditTextView? = null
    private var tvContactNumber: AnyEditTextView? = null
    private var tvAddress: AnyEditTextView? = null
    /**
     * Keys of watched fields whose text differs from the loaded value; Done is visible exactly
     * while this set is non-empty.
     */
    private val changedFields = HashSet<String>()

    /**
     * Set semantics make repeated keystrokes on one field keep a single entry. Example: loaded
     * name "ab", typing "abc" adds "name" and shows Done; deleting back to "ab" removes it and, if
     * no other key remains, hides Done again.
     */
    private fun markChanged(field: String, changed: Boolean) {
        if (changed) changedFields.add(field) else changedFields.remove(field)
        if (changedFields.isEmpty()) mTitleBar!!.hideRightText() else mTitleBar!!.showRightText()
    }

    /**
     * Both branches return early once the fragment is detached, because resources and activity are
     * only usable while it is added.
     */
    var mIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            if (!isAdded) return
            Util.showToast(resources.getString(R.string.information_updated))
            activity!!.finish()
        }

        override fun onFail(obj: Any?) {
            if (!isAdded) return
            Util.showToast(resources.getString(R.string.could_not_update_information))
        }
    }

    companion object {
        fun newInstance() = EditBasicParticularFragment()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        mTitleBar = toolbar
        toolbar.showBackButton(this)
        // Registers onDoneClick with its label and then hides it at once, so Done stays hidden
        // until markChanged sees a differing field.
        toolbar.showRightText(onDoneClick, getString(R.string.done))
        toolbar.hideRightText()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edit_basic_particular, container, false)
        tvTitle = view.findViewById<View>(R.id.tvScreenTitle) as AnyTextView
        tvName = view.findViewById<View>(R.id.tvName) as AnyEditTextView
        tvEmail = view.findViewById<View>(R.id.tvEmail) as AnyEditTextView
        tvPassword = view.findViewById<View>(R.id.tvPassword) as AnyEditTextView
        tvContactNumber = view.findViewById<View>(R.id.tvContactNumber) as AnyEditTextView
        tvAddress = view.findViewById<View>(R.id.tvAddress) as AnyEditTextView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing user model or field becomes an empty string, which is also what the watchers
        // compare against, so any text typed into an empty-loaded field counts as a change.
        val userModel: UserModel? = LoginManager.getInstance()?.userModel
        var password = LoginManager.savedPassword
        val name = userModel?.displayName ?: ""
        val phone = userModel?.phone1 ?: ""
        val address = userModel?.address ?: ""
        // A fragment instance can outlive its view, so the set is emptied to match the freshly
        // filled fields.
        changedFields.clear()
        if (tvTitle != null) {
            tvTitle!!.text = resources.getString(R.string.basic_particular)
        }
        if (tvName != null) {
            tvName!!.setText(name)
        }
        if (tvEmail != null) {
            tvEmail!!.setText(userModel?.email)
        }
        if (tvPassword != null) {
            tvPassword!!.setText(password)
        }
        if (tvContactNumber != null) {
            tvContactNumber!!.setText(phone)
        }
        if (tvAddress != null) {
            tvAddress!!.setText(address)
        }
        // Each watcher compares its own field with its loaded value; Done is shown while any
        // field still differs.
        if (tvName != null) {
            tvName!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    markChanged("name", s.toString() != name)
                }

                override fun afterTextChanged(s: Editable) {

                }

            })
        }

        if (tvContactNumber != null) {
            tvContactNumber!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    markChanged("phone", s.toString() != phone)
                }

                override fun afterTextChanged(s: Editable) {

                }

            })
        }

        if (tvAddress != null) {
            tvAddress!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    markChanged("address", s.toString() != address)
                }

                override fun afterTextChanged(s: Editable) {

                }

            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    /**
     * Reads the three fields at click time rather than the change set, so unchanged fields are
     * sent along with the edited ones.
     */
    private val onDoneClick: View.OnClickListener = View.OnClickListener {

        val name = tvName!!.text.toString()
        val phone = tvContactNumber!!.text.toString()
        val address = tvAddress!!.text.toString()

        val userModel = UserModel()
        // A blank field is left at UserModel's default instead of being set to an empty string.
        if (name != "") {
            userModel.displayName = name
        }
        if (phone != "") {
            userModel.phone1 = phone
        }
        if (address != "") {
            userModel.address = address
        }

        // The outcome arrives through mIApiCallback, which finishes the activity only on success.
        RetrofitManager.getInstance()!!.updateUser(userModel, mIApiCallback)
    }
}
