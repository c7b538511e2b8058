/*
 * Fills a list row with a user's additional information: text fields come from the UserModel, and
 * the gender, nationality and marital-status dropdowns take their choices from the shared
 * ConfigModel. Each dropdown list starts with a blank entry at position 0, so a value that is
 * missing or not found leaves the blank entry selected. The edit link opens the
 * additional-information edit screen. onBind needs ApplicationState's configModel to be non-null,
 * and the click handler needs the view's context to be an AppCompatActivity.
 */
package com.evlenia.android.features.portfolio.views

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class AdditionalInfoViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private val onEditTextClick = View.OnClickListener {
        // The view's context is cast to AppCompatActivity for navigation, and an empty map is
        // passed as the destination's parameters.
        NavigationManager.instance!!.navigateTo(Destination("EDIT_ADDITIONAL_INFORMATION", HashMap<Any?, Any?>()), mView.context as AppCompatActivity)
    }

    private val tvTitle: AnyTextView = mView.findViewById(R.id.tvTitle)
    private val tvOccupation: AnyEditTextView = mView.findViewById(R.id.tvOccupation)
    private val sMaritalStatus: Spinner = mView.findViewById(R.id.sMartialStatus)
    private val sGender: Spinner = mView.findViewById(R.id.sGender)
    private val sNationality: SearchableSpinner = mView.findViewById(R.id.sNationality)
    private val tvNircPassportNo: AnyEditTextView = mView.findViewById(R.id.tvNircPassport)
    private val tvPropertiesOwned: AnyEditTextView = mView.findViewById(R.id.tvPropertiesOwned)
    private val tvEdit: AnyTextView = mView.findViewById(R.id.tvEdit)

    fun onBind(context: Context, userModel: UserModel) {
        val configModel: ConfigModel? = ApplicationState.instance.configModel

        tvTitle.text = context.resources.getText(R.string.additional_info)
        tvOccupation.setText(userModel.occupation)
        tvNircPassportNo.setText(userModel.passportNo)
        // The count is shown as its decimal text, e.g. 3 becomes "3".
        tvPropertiesOwned.setText(userModel.noOfOwnProperties.toString())
        tvEdit.setOnClickListener(onEditTextClick)

        // Set gender spinner data and value
        val genderArrayList = ArrayList<String>()
        // The blank first entry lets position 0 mean "no value chosen".
        genderArrayList.add("")
        // The !! throws if the config is not loaded; the later uses of configModel in this method
        // rely on this non-null check.
        genderArrayList.addAll(configModel!!.allGenders)
        val genderArrayAdapter = ArrayAdapter<String>(mView.context, android.R.layout.simple_spinner_item, genderArrayList)
        genderArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sGender.adapter = genderArrayAdapter
        // ArrayAdapter.getPosition returns -1 when the name is not in the list; for example, an
        // unknown gender gives -1, which falls through to selecting the blank entry at 0.
        val selectedPosition = genderArrayAdapter.getPosition(configModel.getGenderName(userModel.gender, null))
        if(selectedPosition > 0) {
            sGender.setSelection(selectedPosition)
        } else {
            sGender.setSelection(0)
        }

        // Set nationality spinner data and value
        val nationalityArrayList = ArrayList<String>()
        nationalityArrayList.add("")
        nationalityArrayList.addAll(configModel.allNationalities)
        // The items use the dropdown layout directly, and toList() hands the adapter a new list
        // rather than nationalityArrayList itself; the searchable spinner also gets the
        // nationality title.
        val nationalityArrayAdapter = ArrayAdapter<String>(mView.context, android.R.layout.simple_spinner_dropdown_item, nationalityArrayList.toList())
        sNationality.setAdapter(nationalityArrayAdapter, context.getString(R.string.nationality))
        // A negative nationality means none is set, so the name lookup is skipped and the blank
        // entry is selected.
        if(userModel.nationality > -1) {
            val nationalitySelectedPosition = nationalityArrayAdapter.getPosition(configModel.getNationalityName(userModel.nationality))
            if (nationalitySelectedPosition > 0) {
                sNationality.setSelection(nationalitySelectedPosition)
            } else {
                sNationality.setSelection(0)
            }
        } else {
            sNationality.setSelection(0)
        }

        // Set maritalStatus spinner data and value
        val maritalStatusArrayList = ArrayList<String>()
        maritalStatusArrayList.add("")
        maritalStatusArrayList.addAll(configModel.allMaritalStatus)
        val maritalStatusArrayAdapter = ArrayAdapter<String>(mView.context, android.R.layout.simple_spinner_item, maritalStatusArrayList)
        maritalStatusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sMaritalStatus.adapter = maritalStatusArrayAdapter
        // This follows the same rule as gender: a name that is not found gives -1, and the blank
        // entry is selected.
        val maritalStatusSelectedPosition = maritalStatusArrayAdapter.getPosition(configModel.getMaritalStatusName(userModel.maritalStatus, null))
        if(maritalStatusSelectedPosition > 0) {
            sMaritalStatus.setSelection(maritalStatusSelectedPosition)
        } else {
            sMaritalStatus.setSelection(0)
        }
    }

}
