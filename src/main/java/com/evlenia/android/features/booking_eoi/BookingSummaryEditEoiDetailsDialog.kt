/*
 * A dialog for editing an EOI record's race, household type, declared household type and alias,
 * then saving the change through the booking. onCreate inflates the binding and then calls onBind.
 * onBind fills three spinners from the shared config model, preselects the current values with
 * setSelectedValue and wires up the buttons. A race missing from the config list selects an
 * "Others" or "Other" entry and shows a free-text field, and onItemSelected shows or hides that
 * field as the race choice changes. Save writes the values back into eoiData in place, then calls
 * booking.updatePurchaseMode behind a progress dialog.
 */
package com.evlenia.android.features.booking_eoi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentBookingSummaryEoiDetailsEditDialogBinding
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

class BookingSummaryEditEoiDetailsDialog constructor(
    context: Context,
    val booking: Booking,
    val eoiData: EOIModel?,
    val iApiCallback: IApiCallback?
) : Dialog(context, R.style.Dialog_90), AdapterView.OnItemSelectedListener {
    /**
     * This is assigned only in onCreate, so onBind and the listeners must not run before onCreate.
     */
    private lateinit var binding : FragmentBookingSummaryEoiDetailsEditDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = FragmentBookingSummaryEoiDetailsEditDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        onBind()
    }

    fun onBind() {
        // This throws if the config has not been loaded; every list and id lookup below depends on
        // it.
        val configModel = ApplicationState.getInstance().configModel!!
        // When eoiData or the field is null, -1 is passed to the lookup instead.
        val houseHoldTypeName = configModel.getHouseHoldTypeName(eoiData?.householdType ?: -1)
        val declaredHouseHoldTypeName = configModel.getHouseHoldTypeName(eoiData?.declaredHouseholdType ?: -1)
        binding.alias.setText(eoiData?.extNo)
        // EC properties take their race names from a separate config list; a null list gives an
        // empty spinner.
        if (booking.isECProperty()) {
            binding.raceSp.adapter = ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                configModel.getRaces_ec() ?: ArrayList()
            )
        } else {
            binding.raceSp.adapter = ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                configModel.races?.map { it.name ?: "" } ?: ArrayList()
            )
        }
        binding.houseHoldTypeSp.adapter = ArrayAdapter<String>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            configModel.getHouseholdTypes() ?: ArrayList()
        )
        // Both household spinners use the same list, so an id gets the same name and position in
        // either one.
        binding.houseHoldTypeByBuyerSp.adapter = ArrayAdapter<String>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            configModel.getHouseholdTypes() ?: ArrayList()
        )
        // Only the race spinner is wired to onItemSelected.
        binding.raceSp.onItemSelectedListener = this

        //Race
        eoiData?.race?.let {
            val race = configModel.getRace(it, booking.isECProperty())
            if(race != null){
                setSelectedValue(binding.raceSp, race.name)
            }
            else{
                // A stored race such as "Foo" that is not in the config is treated as free text:
                // "Others" is selected, or "Other" if that fails, and the text field is shown
                // holding "Foo".
                if(!setSelectedValue(binding.raceSp, "Others")){
                    setSelectedValue(binding.raceSp, "Other")
                }
                binding.llraceOther.visibility = View.VISIBLE
                binding.raceEditText.setText(eoiData?.race)
            }
        }

        //houseHold Types
        setSelectedValue(binding.houseHoldTypeSp, houseHoldTypeName)
        setSelectedValue(binding.houseHoldTypeByBuyerSp, declaredHouseHoldTypeName)

        // Event Handlers
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
           //Update EOI Data
            eoiData?.let {
                // The selected names are turned back into ids; a null selection passes null to the
                // lookup.
                it.householdType = configModel.getHouseHoldTypeId(binding.houseHoldTypeSp.selectedItem?.toString())
            }
            eoiData?.let {
                it.declaredHouseholdType = configModel.getHouseHoldTypeId(binding.houseHoldTypeByBuyerSp.selectedItem?.toString())
            }
            var raceObj : String? = binding.raceSp.selectedItem.toString()
            eoiData?.let {
                // Any entry starting with "Other", ignoring case, is replaced by the typed text.
                // This is the same prefix test onItemSelected uses to show the field.
                if(raceObj?.startsWith("Other", true) == true){
                    raceObj = binding.raceEditText.text?.toString()
                }
                it.race = raceObj
            }
            //Alias
            eoiData?.let {
                it.extNo = binding.alias.text?.toString()
            }

            // The progress dialog stays up until one of the callbacks below hides it.
            ProgressDialogUtil.show(context)
            booking.updatePurchaseMode(object: Booking.BookingDataUpdateInterface {
                override fun onSuccess() {
                    ProgressDialogUtil.hide()
                    iApiCallback?.onSuccess(null)
                    // The dialog closes only on success. On failure it stays open, but eoiData has
                    // already been changed.
                    dismiss()
                }

                override fun onFail(error: Error?) {
                    ProgressDialogUtil.hide()
                    error?.let {
                        // An alert appears only when the error has mException set; other failures
                        // just hide the progress dialog.
                        if(it.mException != null){
                            Util.showAlertMessage(context, context.getString(R.string.error), it.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * This is a case-insensitive linear search that selects the first match and returns true. For
     * example, "others" matches "Others". On no match it returns false and leaves the selection
     * unchanged.
     */
    private fun setSelectedValue(spinner: Spinner, text: String?): Boolean {
        val count = spinner.count
        for (i in 0 until count) {
            if (spinner.getItemAtPosition(i).toString().equals(text, ignoreCase = true)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (parent?.id) {
            R.id.raceSp -> {
                val text : String = binding.raceSp.selectedItem?.toString() ?: ""
                // This matches the placeholder entries chosen in onBind, so selecting "Others"
                // shows the free-text row and any other race hides it.
                if(text.startsWith("Other", true)) {
                    binding.llraceOther.visibility = View.VISIBLE
                    return
                }
                binding.llraceOther.visibility = View.GONE
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
