/*
 * Lets the signed-in user edit occupation, passport number, number of properties owned, gender,
 * nationality and marital status, with each input pre-filled from the logged-in user model and the
 * option lists in the application config model. Every input gets a listener that compares its
 * current value with the value loaded at start and records or drops a field key in one shared set.
 * The title bar's Done text is visible only while that set is nonempty. Done builds a fresh
 * UserModel holding only the non-empty inputs, with names mapped back to config IDs, and sends it
 * through RetrofitManager.updateUser. The callback then toasts and, on success, finishes the host
 * activity.
 */
package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class EditAdditionalInformationFragment : BaseFragment(), View.OnClickListener {

    private var tvTitle: AnyTextView? = null
    var mTitleBar: TitleBar? = null
    private var sMaritalStatus: Spinner? = null
    private var sGender: Spinner? = null
    private var tvNircPassportNo: AnyEditTextView? = null
    private var tvOccupation: AnyEditTextView? = null
    private var tvPropertiesOwned: AnyEditTextView? = null
    private var tvEdit: AnyTextView? = null
    private var sNationality: SearchableSpinner? = null
    /**
     * Keys of the fields whose current value differs from the loaded one. Because it is a set,
     * editing the same field repeatedly stores its key once, and reverting that field removes it.
     */
    private val changedFields = HashSet<String>()

    /**
     * Requires setTitleBar to have run, since mTitleBar is dereferenced with !!. Example: typing
     * "x" after the loaded occupation adds "occupation" and shows Done; deleting the "x" removes
     * the key, the set empties and Done hides again.
     */
    private fun markChanged(field: String, changed: Boolean) {
        if (changed) changedFields.add(field) else changedFields.remove(field)
        if (changedFields.isEmpty()) mTitleBar!!.hideRightText() else mTitleBar!!.showRightText()
    }

    /**
     * Done is registered with its click handler and label here and then hidden at once, so it
     * stays hidden until markChanged calls showRightText() to reveal it.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        this.mTitleBar = toolbar
        toolbar.showBackButton(this)
        toolbar.showRightText(onDoneClick, getString(R.string.done))
        toolbar.hideRightText()
    }

    companion object {
        fun newInstance(): EditAdditionalInformationFragment {
            return EditAdditionalInformationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_edit_additional_information, container, false)
        // The views are cached in the nullable fields that onViewCreated and onDoneClick later
        // dereference with !!.
        tvTitle = view.findViewById(R.id.tvTitle)
        tvOccupation = view.findViewById(R.id.tvOccupation)
        sMaritalStatus = view.findViewById(R.id.sMartialStatus)
        sGender = view.findViewById(R.id.sGender)
        sNationality = view.findViewById(R.id.sNationality)
        tvNircPassportNo = view.findViewById(R.id.tvNircPassport)
        tvPropertiesOwned = view.findViewById(R.id.tvPropertiesOwned)
        tvEdit = view.findViewById(R.id.tvEdit)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val configModel = ApplicationState.getInstance().configModel
        val loginManager = LoginManager.getInstance()
        val userModel = loginManager!!.userModel!!
        // changedFields lives on the fragment instance, so keys left over from an earlier view
        // would otherwise keep Done visible after the fields are refilled from the model.
        changedFields.clear()

        val occupation:String
        // A null value is turned into "", so an empty field compares equal to the original and
        // does not count as a change.
        if(userModel.occupation == null){
            occupation = ""
        }else{
            occupation = userModel.occupation!!
        }
        val passportNo:String
        if(userModel.passportNo == null){
            passportNo = ""
        }else{
            passportNo = userModel.passportNo!!
        }
        val noOfOwnProperties= userModel.noOfOwnProperties

        tvTitle!!.text = resources.getText(R.string.additional_info)
        tvEdit!!.visibility = View.INVISIBLE

        tvOccupation!!.setText(occupation)
        tvOccupation!!.isEnabled = true
        // Each watcher is attached after setText, so filling in the initial value does not mark
        // the field as changed.
        tvOccupation!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                markChanged("occupation", s.toString() != occupation)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        tvNircPassportNo!!.setText(passportNo)
        tvNircPassportNo!!.isEnabled = true
        tvNircPassportNo!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The comparison uses the trimmed-to-"" original captured above, not the live
                // model.
                markChanged("passportNo", s.toString() != passportNo)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // The stored count is shown as text, for example 2 becomes "2", which the watcher below
        // parses back with toInt for comparison.
        tvPropertiesOwned!!.setText(noOfOwnProperties.toString())
        tvPropertiesOwned!!.isEnabled = true
        tvPropertiesOwned!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = s.toString()
                if (str != ""){
                    // An empty field does not count as a change, so clearing a nonzero count
                    // alone never enables saving; toInt also throws on text that is not a plain
                    // integer.
                    markChanged("properties", str.toInt() != noOfOwnProperties)
                }else{
                    markChanged("properties", false)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        val allGenders = ArrayList<String>()
        allGenders.addAll(configModel!!.allGenders)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, allGenders)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sGender!!.adapter = adapter
        // getPosition returns -1 when the name is not in the list. Both -1 and 0 lead to selecting
        // the first entry.
        val spinnerPosition = adapter.getPosition(configModel.getGenderName(userModel.gender, null))
        if (spinnerPosition > 0)
            sGender!!.setSelection(spinnerPosition)
        else
            sGender!!.setSelection(0)
        sGender!!.isClickable = true
        // The listener compares against spinnerPosition, the position computed from the model. The
        // selection callback the spinner fires for the initial item therefore reports no change
        // when that position was found.
        sGender!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                markChanged("gender", spinnerPosition != position)
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { /*do nothing*/ }
        }

        // Stays 0 when the model's nationality has no name, which matches the blank first entry
        // selected in that case.
        var spinnerPosition2=0
        val allNationalities = ArrayList<String>()
        // The leading "" entry represents no nationality. onDoneClick leaves nationality unset
        // when it is selected.
        allNationalities.add("")
        allNationalities.addAll(configModel.allNationalities)
        // toList hands the adapter a separate read-only list rather than the mutable one built
        // above.
        val adapter2 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, allNationalities.toList())
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sNationality!!.setAdapter(adapter2, getString(R.string.nationality))
        val nationalityName = configModel.getNationalityName(userModel.nationality)
        if (nationalityName != null) {
            spinnerPosition2 = adapter2.getPosition(nationalityName)
            if (spinnerPosition2 > 0)
                sNationality!!.setSelection(spinnerPosition2)
            else
                sNationality!!.setSelection(0)
        }else
            sNationality!!.setSelection(0)
        sNationality!!.isClickable = true
        sNationality!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                markChanged("nationality", spinnerPosition2 != position)
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { /*do nothing*/ }
        }

        val allMaritalStatus = ArrayList<String>()
        allMaritalStatus.addAll(configModel.allMaritalStatus)
        val adapter3 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, allMaritalStatus)
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sMaritalStatus!!.adapter = adapter3
        // As with gender, a missing name gives -1 and falls back to the first entry.
        val spinnerPosition3= adapter3.getPosition(configModel.getMaritalStatusName(userModel.maritalStatus, null))
        if (spinnerPosition3 > 0)
            sMaritalStatus!!.setSelection(spinnerPosition3)
        else
            sMaritalStatus!!.setSelection(0)
        sMaritalStatus!!.isClickable = true
        sMaritalStatus!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                markChanged("maritalStatus", spinnerPosition3 != position)
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { /*do nothing*/ }
        }
    }


    /**
     * Handles the back button registered through showBackButton(this). It finishes the whole host
     * activity instead of popping this fragment.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> requireActivity().finish()
        }
    }

    /**
     * Reads every input, not just the changed ones, and copies into a new UserModel only values
     * that are non-empty. Inputs left blank keep whatever UserModel() starts with.
     */
    private val onDoneClick = View.OnClickListener {
        val configModel = ApplicationState.getInstance().configModel
        val occupation = tvOccupation!!.text.toString()
        val maritalStatus = sMaritalStatus!!.selectedItem.toString()
        val gender = sGender!!.selectedItem.toString()
        val nationality = sNationality!!.selectedItem.toString()
        val passportNo = tvNircPassportNo!!.text.toString()
        val noOfOwnProperties = tvPropertiesOwned!!.text.toString()

        val userModel = UserModel()
        if (occupation != "")
            userModel.occupation = occupation
        if (maritalStatus != "")
            // Names are converted back to the IDs the model stores through the same config model
            // that supplied the spinner lists.
            userModel.maritalStatus = configModel!!.getMaritalStatusID(maritalStatus, null)
        if (gender != "")
            userModel.gender = configModel!!.getGender(gender, null)
        if (nationality != "")
            userModel.nationality = configModel!!.getNationality(nationality)
        if (passportNo != "")
            userModel.passportNo = passportNo
        // Both "0" and "" skip the count. "3" is sent as 3, while text that is not a plain integer
        // makes toInt throw.
        if (noOfOwnProperties != "0" && noOfOwnProperties != "")
            userModel.noOfOwnProperties = noOfOwnProperties.toInt()

        // The outcome arrives asynchronously in mIApiCallback.
        RetrofitManager.getInstance()!!.updateUser(userModel, mIApiCallback)
    }

    /**
     * Each handler returns early when the fragment is no longer attached, because resources and
     * activity are unavailable once it is detached.
     */
    var mIApiCallback: IApiCallback = object : IApiCallback{
        override fun onSuccess(obj: Any?) {
            if (!isAdded) return
            Util.showToast(resources.getString(R.string.information_updated))
            // resources and activity!! are used only while the fragment is still attached.
            activity!!.finish()
        }

        override fun onFail(obj: Any?) {
            if (!isAdded) return
            // On failure the screen stays open with the edited values and Done still showing, so
            // the user can retry.
            Util.showToast(resources.getString(R.string.could_not_update_information))
        }

    }


}
