/*
 * Shows an editable form of a buyer's details and sends the edits through the shared
 * RetrofitManager. onCreateView reads the buyer from the fragment arguments and binds the views,
 * then onViewCreated fills each field and attaches a watcher that records in changedFields whether
 * that field's text differs from the value it was loaded with. markChanged shows the title bar's
 * Done text only while that set is non-empty, so markChanged needs mTitleBar to have been set
 * through setTitleBar first. Tapping Done builds a new BuyerModel from the buyer id and the
 * non-empty field texts and passes it to updateBuyer, and mIApiCallback then closes the screen on
 * success or keeps it open with a message on failure.
 */
package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.BuyerModel
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class EditBuyerInformationFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mTitleBar: TitleBar
    /**
     * The buyer read from the arguments, which supplies the id sent with every update and the
     * initial text of each field.
     */
    private lateinit var mBuyerModel: BuyerModel
    private lateinit var tvTitle: AnyTextView
    private lateinit var tvFirstName: AnyEditTextView
    private lateinit var tvLastName: AnyEditTextView
    private lateinit var tvEmail: AnyEditTextView
    private lateinit var tvContactNumber: AnyEditTextView
    private lateinit var tvAddress: AnyEditTextView
    private lateinit var tvPostalCode: AnyEditTextView
    private lateinit var tvRelationship: AnyEditTextView
    private lateinit var tvOccupation: AnyEditTextView
    private lateinit var tvNricOrPassportNo: AnyEditTextView
    private lateinit var tvNationality: AnyEditTextView
    private lateinit var tvEdit: AnyTextView
    /**
     * Keys of the fields whose text now differs from the loaded value; because it is a set, a
     * repeated add from a later keystroke leaves one entry.
     */
    private val changedFields = HashSet<String>()

    /**
     * Adds or removes the key and then decides Done from the whole set, so one field reverting
     * does not hide Done while another still differs. For example, editing "Ann" to "Anna" adds
     * "firstName" and shows Done, and deleting the last "a" removes it and hides Done if nothing
     * else is marked.
     */
    private fun markChanged(field: String, changed: Boolean) {
        if (changed) changedFields.add(field) else changedFields.remove(field)
        if (changedFields.isEmpty()) mTitleBar.hideRightText() else mTitleBar.showRightText()
    }

    /**
     * Registers the Done handler and label and then hides the text at once, so nothing can be
     * submitted until markChanged reports a difference.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        mTitleBar = toolbar
        toolbar.showBackButton(this)
        toolbar.showRightText(onDoneClick, getString(R.string.done))
        toolbar.hideRightText()
    }

    // Sends only the non-empty fields along with the buyer id
    private val onDoneClick = View.OnClickListener {
        // The texts are read when Done is tapped, so they include every edit made so far.
        val firstName = tvFirstName.text.toString()
        val lastName = tvLastName.text.toString()
        val email = tvEmail.text.toString()
        val contactNumber = tvContactNumber.text.toString()
        val address = tvAddress.text.toString()
        val postalCode = tvPostalCode.text.toString()
        val nationality = tvNationality.text.toString()
        val nircPassport = tvNricOrPassportNo.text.toString()
        // A new model is filled rather than mBuyerModel, so only the id and the fields set below
        // are populated; a field cleared to empty is left unset rather than sent as an empty
        // string.
        val buyerModel = BuyerModel()
        buyerModel.id = mBuyerModel.id
        if (firstName != "")
            buyerModel.firstName = firstName
        if (lastName != "")
            buyerModel.lastName = lastName
        if (email != "")
            buyerModel.email = email
        if (contactNumber != "")
            buyerModel.phone1 = contactNumber
        if (address != "")
            buyerModel.address = address
        if (postalCode != "")
            buyerModel.postCode = postalCode
        // The nationality field's text goes into nationalId, matching where onViewCreated loaded
        // it from.
        if (nationality != "")
            buyerModel.nationalId = nationality
        if (nircPassport != "")
            buyerModel.passportNumber = nircPassport
        // The callback decides what happens next; this handler does not change the screen itself.
        RetrofitManager.instance!!.updateBuyer(
            buyerModel,
            mIApiCallback
        )
    }
    /**
     * Both branches check isAdded before touching resources or the activity, because those lookups
     * need a fragment that is still attached.
     */
    var mIApiCallback: IApiCallback = object : IApiCallback {
        override fun onSuccess(obj: Any?) {
            // A response that arrives after the fragment is detached is ignored.
            if (!isAdded) return
            Util.showToast(resources.getString(R.string.information_updated))
            // Closes the hosting activity only after a successful update; onFail leaves the form
            // and its edits in place so Done can be tapped again.
            activity!!.finish()
        }

        override fun onFail(obj: Any?) {
            if (!isAdded) return
            Util.showToast(resources.getString(R.string.could_not_update_information))
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Precondition: the arguments must hold a BuyerModel under "EXTRA_ASSET", because
        // requireArguments throws when there is no bundle and the cast fails on anything else.
        mBuyerModel = requireArguments().getSerializable("EXTRA_ASSET") as BuyerModel
        val rootView = inflater.inflate(R.layout.fragment_edit_buyer_information, container, false)

        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvFirstName = rootView.findViewById(R.id.tvFirstName)
        tvLastName = rootView.findViewById(R.id.tvLastName)
        tvEmail = rootView.findViewById(R.id.tvEmail)
        tvContactNumber = rootView.findViewById(R.id.tvContactNumber)
        tvAddress = rootView.findViewById(R.id.tvAddress)
        tvPostalCode = rootView.findViewById(R.id.tvPostalCode)
        tvRelationship = rootView.findViewById(R.id.tvRelationship)
        tvOccupation = rootView.findViewById(R.id.tvOccupation)
        tvNationality = rootView.findViewById(R.id.tvNationality)
        tvNricOrPassportNo = rootView.findViewById(R.id.tvNircPassport)
        tvEdit = rootView.findViewById(R.id.tvEdit)

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The edit control is hidden here because every field is made editable directly further
        // down.
        tvEdit.visibility =View.INVISIBLE
        // Resets the set when the view is created again, so a Done state from an earlier view does
        // not carry over.
        changedFields.clear()
        // The title is the resource text with the first name appended when it is non-empty; with
        // first name "Lee" it reads that text followed by "Lee", and with no name it is the
        // resource text alone.
        var title = resources.getString(R.string.buyer_with_colon)
        val firstName = if (mBuyerModel.firstName != null) mBuyerModel.firstName else ""
        if (firstName != "")
            title += firstName
        tvTitle.text = title
        // Each field's text is set before its watcher is attached, so filling in the loaded values
        // marks nothing as changed; reversing that order would show Done before any edit.
        tvFirstName.setText(firstName)
        // The done button shows while any field differs from its loaded value
        tvFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // firstName was already replaced by "" when null, so the null check always passes.
                // The field counts as changed whenever the current text differs from the loaded value.
                markChanged("firstName", text != firstName && firstName != null)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        tvFirstName.isEnabled =true
        // Each of the following fields uses the same pattern: a null model value falls back to "",
        // and the watcher compares against that captured load-time value, not against the live
        // model.
        val lastName = if (mBuyerModel.lastName != null) mBuyerModel.lastName else ""
        tvLastName.setText(lastName)
        tvLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Clearing a last name that was loaded as null leaves the text equal to the ""
                // fallback, so it counts as unchanged.
                markChanged("lastName", text != lastName && lastName != null)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        tvLastName.isEnabled =true
        val email = if (mBuyerModel.email != null) mBuyerModel.email else ""
        tvEmail.setText(email)
        tvEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                markChanged("email", text != email && email != null)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        tvEmail.isEnabled =true
        val contactNumber = if (mBuyerModel.phone1 != null) mBuyerModel.phone1 else ""
        tvContactNumber.setText(contactNumber)
        tvContactNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                markChanged("contactNumber", text != contactNumber && contactNumber != null)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        tvContactNumber.isEnabled =true
        var address = if (mBuyerModel.address != null) mBuyerModel.address else ""
        tvAddress.setText(address)
        tvAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                markChanged("address", text != address && address != null)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        tvAddress.isEnabled =true
        var postCode = if (mBuyerModel.postCode != null) mBuyerModel.postCode else ""
        tvPostalCode.setText(postCode)
        tvPostalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                markChanged("postCode", text != postCode && postCode != null)
            }

        })
        tvPostalCode.isEnabled =true
        var natioanality = if (mBuyerModel.nationalId != null) mBuyerModel.nationalId else ""
        tvNationality.setText(natioanality)
        tvNationality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                markChanged("nationality", text != natioanality && natioanality != null)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        tvNationality.isEnabled =true
        // The comparison value uses the "" fallback, while the field itself is filled directly
        // from the model value.
        var passportNumber = ""
        if (mBuyerModel.passportNumber != null)
            passportNumber = mBuyerModel.passportNumber

        tvNricOrPassportNo.setText(mBuyerModel.passportNumber)
        tvNricOrPassportNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // This compares against the fallback, so an empty field matches a null passport
                // number and counts as unchanged.
                markChanged("passportNumber", text != passportNumber && passportNumber != null)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        tvNricOrPassportNo.isEnabled =true
    }

    /**
     * The title bar's back button was registered with this fragment as its listener in
     * setTitleBar; clicks from any other id are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments set, so the caller must attach a bundle holding the
         * buyer under "EXTRA_ASSET" before the view is created.
         */
        fun newInstance(): EditBuyerInformationFragment {
            return EditBuyerInformationFragment()
        }
    }
}
