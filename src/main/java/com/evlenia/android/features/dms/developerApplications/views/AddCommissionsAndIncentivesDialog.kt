/*
 * Collects the commission and incentive settings for one sale, starting from a chosen property
 * commission, and saves them as a new sale commission or updates an existing one through
 * DeveloperSalesManager. Choosing an item in the name spinner clears the answer maps and calls
 * setupPropertyCommissionData. That method fills the form from the chosen model and shows either a
 * plain text field or a list of data fields whose adapter reports back through the
 * IDataSetUpdateListener methods. Those callbacks keep questionAnswer and multipleQuestionAnswer
 * current. Save runs validateData, builds a flat string map, shows a progress dialog and hands the
 * request to saveOrUpdateCommissionCallback, which hides the progress dialog, then either shows an
 * alert or dismisses the dialog and passes the response on.
 */
package com.evlenia.android.features.dms.developerApplications.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.LayoutAddCommissionsAndIncentivesDialogBinding
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.dms.developerApplications.DeveloperSalesManager
import com.evlenia.android.features.dms.developerApplications.adapters.AddCommissionsAndIncentivesDataFieldsAdapter
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.PropertyCommissionDataModel
import com.evlenia.android.models.PropertyCommissionDataSetModel
import com.evlenia.android.models.PropertyCommissionModel
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback

import retrofit2.Response

/**
 * A non-null saleCommissionModel sends Save down the update path, whatever isEdit holds. isEdit,
 * together with a non-null saleCommissionModel, pre-fills the form and leaves only one choice in
 * the name spinner.
 */
class AddCommissionsAndIncentivesDialog(
    context: Context,
    val saleCommissionModel: SaleCommissionModel?,
    private val propertyCommissions: ArrayList<PropertyCommissionModel>,
    val developerSalesManager: DeveloperSalesManager?,
    val isEdit: Boolean,
    val iApiCallback: IApiCallback?
) : Dialog(context, R.style.Dialog_90),
    AddCommissionsAndIncentivesDataFieldsAdapter.IDataSetUpdateListener {

    /**
     * Set in onCreate, so every other method here must only run after the dialog has been created.
     */
    private lateinit var binding: LayoutAddCommissionsAndIncentivesDialogBinding
    /**
     * Null means no commission is chosen: Save does nothing, and setupPropertyCommissionData
     * resets the form.
     */
    private var selectedPropertyCommission: PropertyCommissionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutAddCommissionsAndIncentivesDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // The type spinner is only display: setupPropertyCommissionData sets its position from the
        // chosen commission's type.
        binding.llCommissionType.isEnabled = false
        binding.spCommissionType.isEnabled = false

        binding.ivCross.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            // With no commission chosen, Save returns without an alert; validateData shows its own
            // alert when a check fails.
            if (selectedPropertyCommission == null || !validateData()) {
                return@setOnClickListener
            }

            // Every value is sent as a string, and a missing model field is sent as "".
            val map = HashMap<String, String?>()
            map["type"] = selectedPropertyCommission?.type?.value?.toString() ?: ""
            map["name"] = selectedPropertyCommission?.name ?: ""

            // When neither radio button is checked, the amount type and value keys are left out of
            // the map, but the GST flag is always sent as "1" or "0".
            if (binding.rbCommissionTypePercentage.isChecked) {
                map["commission_amount_type"] =
                    PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal.toString()
                map["commission_amount_value"] = binding.etCommissionValue.text?.toString() ?: ""
            } else if (binding.rbCommissionTypeAmount.isChecked) {
                map["commission_amount_type"] = PropertyDiscountAmountTypeEnum.VALUE.intVal.toString()
                map["commission_amount_value"] = binding.etCommissionValue.text?.toString() ?: ""
            }
            map["commission_gst_inclusive"] =
                if (binding.cbCommissionGST.isChecked) "1" else "0"

            if (binding.rbIncentiveTypePercentage.isChecked) {
                map["incentives_amount_type"] =
                    PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal.toString()
                map["incentives_amount_value"] = binding.etIncentiveValue.text?.toString() ?: ""
            } else if (binding.rbIncentiveTypeAmount.isChecked) {
                map["incentives_amount_type"] =
                    PropertyDiscountAmountTypeEnum.VALUE.intVal.toString()
                map["incentives_amount_value"] = binding.etIncentiveValue.text?.toString() ?: ""
            }
            map["incentives_gst_inclusive"] = if (binding.cbIncentiveGST.isChecked) "1" else "0"

            // Each value in questionAnswer is already a JSON array string, so Gson writes it as an
            // escaped string. The replacements turn it back into a real array, for example
            // {"size":"[{\"id\":\"a\"}]"} becomes {"size":[{"id":"a"}]}. The suffix removal
            // applies to every occurrence in the text, including inside values.
            if (selectedPropertyCommission?.isCommissionDataAvailable() == true) {
                val dataMap = Gson().toJson(questionAnswer)
                // Unwrap the nested JSON string values and strip the "other" option suffixes
                map["data"] = dataMap.replace("\"[", "[")
                    .replace("]\"", "]")
                    .replace("\\\"", "\"")
                    .replace("_OKey", "")
                    .replace("_OValue", "")
            } else {
                // A commission with no data fields sends the free text as typed.
                map["data"] = binding.etDataSetValue.text?.toString() ?: ""
            }

            // The progress dialog is hidden in saveOrUpdateCommissionCallback.
            ProgressDialogUtil.show(context)

            // Update sends the sale id and this commission's id. Create instead copies the chosen
            // template's fields, plus sale_id and property_commission_id, into the map.
            if (saleCommissionModel != null) {
                map["id"] = saleCommissionModel.id.toString()
                developerSalesManager?.updateDeveloperSaleCommission(
                    developerSalesManager.saleModel?.id,
                    saleCommissionModel.id,
                    map,
                    saveOrUpdateCommissionCallback
                )
            } else {
                map["property_id"] = selectedPropertyCommission?.property_id?.toString() ?: ""
                map["availability_start_date"] = selectedPropertyCommission?.availability_start_date ?: ""
                map["availability_end_date"] = selectedPropertyCommission?.availability_end_date ?: ""
                map["is_active"] = selectedPropertyCommission?.is_active?.toString() ?: ""
                map["auto_apply"] = selectedPropertyCommission?.auto_apply?.toString() ?: ""
                map["created_by"] = selectedPropertyCommission?.created_by?.toString() ?: ""
                map["created_at"] = selectedPropertyCommission?.created_at ?: ""
                map["updated_at"] = selectedPropertyCommission?.updated_at ?: ""
                map["sale_id"] = developerSalesManager?.saleModel?.id?.toString() ?: ""
                map["property_commission_id"] = selectedPropertyCommission?.id?.toString() ?: ""

                developerSalesManager?.saveDeveloperSaleCommission(
                    developerSalesManager.saleModel?.id,
                    map,
                    saveOrUpdateCommissionCallback
                )
            }
        }

        // Each new selection throws away the answers entered so far, so the data-field adapter
        // that setupPropertyCommissionData builds starts from empty maps.
        binding.spCommissionName.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    questionAnswer.clear()
                    multipleQuestionAnswer.clear()
                    // Outside edit mode, position 0 is the "select" placeholder. In edit mode the
                    // adapter holds only the edited commission, so position 0 is a real choice.
                    if (position == 0 && !isEdit) {
                        selectedPropertyCommission = null
                    } else {
                        selectedPropertyCommission = binding.spCommissionName.selectedItem as PropertyCommissionModel
                    }
                    setupPropertyCommissionData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // The placeholder only has a name, so spinner position i maps to propertyCommissions[i -
        // 1]. ArrayAdapter shows the toString() of each item.
        val propertyCommissionsList = ArrayList<PropertyCommissionModel>()
        propertyCommissionsList.add(PropertyCommissionModel().apply {
            name = context.getString(R.string.select_name)
        })
        propertyCommissionsList.addAll(propertyCommissions)
        binding.spCommissionName.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            propertyCommissionsList
        )

        // Position 0 is the placeholder; setupPropertyCommissionData moves back to it when no
        // commission is chosen.
        val commissionTypesList = ArrayList<IdNameModel>()
        commissionTypesList.add(IdNameModel().apply {
            name = context.getString(R.string.select_type)
        })
        commissionTypesList.addAll(
            ApplicationState.getInstance().configModel?.commissionTypes ?: ArrayList()
        )
        binding.spCommissionType.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            commissionTypesList
        )

        // Edit mode looks for the template with the same type and name. If none matches, it builds
        // a model from the sale commission; otherwise it applies the sale commission's values to
        // the template it found.
        if (isEdit && saleCommissionModel != null) {
            selectedPropertyCommission =
                propertyCommissions.firstOrNull {
                    it.type == saleCommissionModel.type && it.name == saleCommissionModel.name
                }
            if (selectedPropertyCommission == null) {
                selectedPropertyCommission = PropertyCommissionModel()
                    .getPropertyCommissionModelFromSaleCommissionModel(saleCommissionModel)
            } else {
                selectedPropertyCommission?.updatePropertyCommissionDataModel(saleCommissionModel)
            }
            // Replacing the adapter with a one-item list stops the user from switching to another
            // commission while editing.
            val list = ArrayList<PropertyCommissionModel>()
            list.add(selectedPropertyCommission!!)
            binding.spCommissionName.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                list
            )
            setupPropertyCommissionData()
            binding.spCommissionType.isEnabled = false
            binding.llCommissionType.isEnabled = false
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one alert. A value is only
     * required when one of its type radio buttons is checked.
     */
    private fun validateData(): Boolean {
        if (binding.rbCommissionTypePercentage.isChecked || binding.rbCommissionTypeAmount.isChecked) {
            if (TextUtils.isEmpty(binding.etCommissionValue.text)) {
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.please_enter, context.getString(R.string.commission_value))
                )
                return false
            }
        }

        if (binding.rbIncentiveTypePercentage.isChecked || binding.rbIncentiveTypeAmount.isChecked) {
            if (TextUtils.isEmpty(binding.etIncentiveValue.text)) {
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.please_enter, context.getString(R.string.incentive_value))
                )
                return false
            }
        }

        // A required field counts as missing only when its entry is null, which is what the
        // removal callbacks store once nothing is selected.
        if (selectedPropertyCommission?.isCommissionDataAvailable() == true) {
            selectedPropertyCommission?.getPropertyCommissionDataModel()?.forEach {
                // The key has to be built the same way as in the listener callbacks (lowercased
                // name, "" when the name is null), or a filled-in field would look empty.
                val key = (it.name?.lowercase() ?: "")
                val value = questionAnswer[key]
                if (it.isRequired() && value == null) {
                    Util.showAlertMessage(
                        context,
                        context.getString(R.string.error),
                        context.getString(
                            R.string.please_select,
                            "\"" + (it.name + "\" " + context.getString(R.string.value))
                        )
                    )
                    return false
                }
            }
        } else {
            // Without data fields, the free-text value is always required.
            if (TextUtils.isEmpty(binding.etDataSetValue.text)) {
                Util.showAlertMessage(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.please_enter, context.getString(R.string.value))
                )
                return false
            }
        }

        return true
    }

    /**
     * Called with no commission, it resets every input to empty. Otherwise it copies the model
     * into the form and chooses which data input is shown.
     */
    private fun setupPropertyCommissionData() {
        if (selectedPropertyCommission == null) {
            binding.spCommissionType.setSelection(0)
            binding.rgCommissions.clearCheck()
            binding.etCommissionValue.text = null
            binding.rgIncentives.clearCheck()
            binding.etIncentiveValue.text = null
            binding.cbCommissionGST.isChecked = false
            binding.cbIncentiveGST.isChecked = false

            binding.etDataSetValue.visibility = View.VISIBLE
            binding.llDataFields.visibility = View.GONE
            binding.rvDataFields.adapter = null
            return
        }

        // Commission Type
        for (i in 0 until binding.spCommissionType.count) {
            // Picks the first type item whose id equals the model's type value. With no match, or
            // a null type, the spinner keeps its current position.
            if (selectedPropertyCommission != null &&
                selectedPropertyCommission?.type != null &&
                (binding.spCommissionType.getItemAtPosition(i) as IdNameModel).id ==
                selectedPropertyCommission?.type?.value
            ) {
                binding.spCommissionType.setSelection(i)
                break
            }
        }

        // When the amount type is null, the radio buttons and value text keep whatever the last
        // commission left in them. A type other than PERCENTAGE or VALUE checks no radio button
        // but still fills in the value.
        if (selectedPropertyCommission?.commission_amount_type != null) {
            if (selectedPropertyCommission?.commission_amount_type ==
                PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal
            ) {
                binding.rgCommissions.check(binding.rbCommissionTypePercentage.id)
            } else if (selectedPropertyCommission?.commission_amount_type ==
                PropertyDiscountAmountTypeEnum.VALUE.intVal
            ) {
                binding.rgCommissions.check(binding.rbCommissionTypeAmount.id)
            }
            binding.etCommissionValue.setText(selectedPropertyCommission?.commission_amount_value?.toString())
        }
        // Only exactly 1 counts as GST inclusive.
        binding.cbCommissionGST.isChecked =
            selectedPropertyCommission?.commission_gst_inclusive == 1

        // Incentives
        if (selectedPropertyCommission?.incentives_amount_type != null) {
            if (selectedPropertyCommission?.incentives_amount_type ==
                PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal
            ) {
                binding.rgIncentives.check(binding.rbIncentiveTypePercentage.id)
            } else if (selectedPropertyCommission?.incentives_amount_type ==
                PropertyDiscountAmountTypeEnum.VALUE.intVal
            ) {
                binding.rgIncentives.check(binding.rbIncentiveTypeAmount.id)
            }
            binding.etIncentiveValue.setText(selectedPropertyCommission?.incentives_amount_value?.toString())
        }
        binding.cbIncentiveGST.isChecked =
            selectedPropertyCommission?.incentives_gst_inclusive == 1

        if (selectedPropertyCommission?.isCommissionDataAvailable() == true) {
            binding.etDataSetValue.visibility = View.GONE
            binding.llDataFields.visibility = View.VISIBLE
            // The adapter gets this dialog as its listener, so the choices the user makes come
            // back to onDataSetAdded, onDataSetRemoved and onOtherTextChange.
            binding.rvDataFields.layoutManager = LinearLayoutManager(context)
            binding.rvDataFields.adapter = AddCommissionsAndIncentivesDataFieldsAdapter(
                selectedPropertyCommission?.getPropertyCommissionDataModel() ?: ArrayList(),
                saleCommissionModel,
                this
            )
        } else {
            binding.etDataSetValue.visibility = View.VISIBLE
            binding.llDataFields.visibility = View.GONE
            binding.rvDataFields.adapter = null
        }
    }

    /**
     * Shared by save and update. The progress dialog is hidden first, so it also closes on
     * failure.
     */
    private val saveOrUpdateCommissionCallback = object : ICallback<JsonObject> {
        override fun onComplete(
            error: Error?,
            response: Response<BasicResponseModel<JsonObject>>?
        ) {
            ProgressDialogUtil.hide()

            // Only an error that carries an exception is treated as a failure; in that case the
            // dialog stays open for another try.
            if (error?.mException != null) {
                Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                return
            }

            // Dismisses before notifying iApiCallback, and passes the response on even when it is
            // null.
            dismiss()
            iApiCallback?.onSuccess(response)
        }
    }

    /**
     * Maps each lowercased field name to a JSON array of the chosen data-set models, or to null
     * when nothing is chosen. Save serializes this map.
     */
    private val questionAnswer = HashMap<String, String?>()
    /**
     * Holds the live selection list for each multi-select field; questionAnswer is written again
     * from it after every change.
     */
    private val multipleQuestionAnswer = HashMap<String, MutableList<Any>>()

    /**
     * Check & Update multiple data
     */
    private fun checkAndUpdateMultipleAnswerData(
        propertyCommissionDataSetModel: PropertyCommissionDataSetModel,
        propertyCommissionDataModel: PropertyCommissionDataModel,
        isAdd: Boolean
    ) {
        // Adding appends without checking for duplicates. Removing deletes the first item with the
        // same id and name. Example: with [A, B] stored, removing A stores JSON of [B], and then
        // removing B stores null.
        val key = (propertyCommissionDataModel.name?.lowercase() ?: "")
        if (isAdd) {
            val list = multipleQuestionAnswer[key] ?: ArrayList<Any>()

            list.add(propertyCommissionDataSetModel)
            questionAnswer[key] = Gson().toJson(list)
            multipleQuestionAnswer[key] = list
        } else {
            val list = multipleQuestionAnswer[key]
            // A field with no list yet has nothing to remove, so questionAnswer is left as the
            // caller set it.
            if (list == null) return

            val index = list.indexOfFirst {
                it is PropertyCommissionDataSetModel &&
                        propertyCommissionDataSetModel.id == it.id &&
                        propertyCommissionDataSetModel.name == it.name
            }
            if (index >= 0) {
                list.removeAt(index)
            }

            if (list.isNotEmpty()) {
                questionAnswer[key] = Gson().toJson(list)
            } else {
                questionAnswer[key] = null
            }
        }
    }

    override fun onDataSetAdded(
        propertyCommissionDataModel: PropertyCommissionDataModel,
        propertyCommissionDataSetModel: PropertyCommissionDataSetModel
    ) {
        // A single-select field replaces its whole answer with a one-element array.
        if (propertyCommissionDataModel.isMultiSelect()) {
            checkAndUpdateMultipleAnswerData(
                propertyCommissionDataSetModel,
                propertyCommissionDataModel,
                true
            )
        } else {
            val key = (propertyCommissionDataModel.name?.lowercase() ?: "")
            questionAnswer[key] = Gson().toJson(arrayListOf(propertyCommissionDataSetModel))
        }
    }

    override fun onDataSetRemoved(
        propertyCommissionDataModel: PropertyCommissionDataModel,
        propertyCommissionDataSetModel: PropertyCommissionDataSetModel
    ) {
        // Sets null first. For a multi-select field the helper then writes the remaining items
        // back, so the null only stays for single-select fields or when no items are left.
        val key = (propertyCommissionDataModel.name?.lowercase() ?: "")
        questionAnswer[key] = null
        checkAndUpdateMultipleAnswerData(
            propertyCommissionDataSetModel,
            propertyCommissionDataModel,
            false
        )
    }

    /**
     * The "other" entry is recognised by an id ending in "_OKey" and a name ending in "_OValue".
     * An id of exactly "_OKey" with a name of exactly "_OValue" marks empty "other" text.
     */
    override fun onOtherTextChange(
        propertyCommissionDataModel: PropertyCommissionDataModel,
        propertyCommissionDataSetModel: PropertyCommissionDataSetModel
    ) {
        val key = (propertyCommissionDataModel.name?.lowercase() ?: "")

        // For multi-select, the earlier "other" entry is removed first and the answer is written
        // again, so at most one "other" entry is present after the new one is added.
        if (propertyCommissionDataModel.isMultiSelect()) {
            val list = multipleQuestionAnswer[key]
            val index = list?.indexOfFirst {
                it is PropertyCommissionDataSetModel &&
                        it.id?.endsWith("_OKey") == true && it.name?.endsWith("_OValue") == true
            } ?: -1

            if (index >= 0) {
                list?.removeAt(index)
            }

            // A missing list counts as size 0 and clears the answer.
            if ((list?.size ?: 0) > 0) {
                questionAnswer[key] = Gson().toJson(list)
            } else {
                questionAnswer[key] = null
            }

            // The new entry is added only when its id is not exactly "_OKey" and its name is not
            // exactly "_OValue". When the list is missing, the helper creates it.
            if (propertyCommissionDataSetModel.id != "_OKey" &&
                propertyCommissionDataSetModel.name != "_OValue"
            ) {
                checkAndUpdateMultipleAnswerData(
                    propertyCommissionDataSetModel,
                    propertyCommissionDataModel,
                    true
                )
            }
        } else {
            // For single-select, empty "other" text clears the answer; any other text replaces it
            // with a one-element array.
            if (propertyCommissionDataSetModel.id == "_OKey" &&
                propertyCommissionDataSetModel.name == "_OValue"
            ) {
                questionAnswer[key] = null
                return
            }

            questionAnswer[key] = Gson().toJson(arrayListOf(propertyCommissionDataSetModel))
        }
    }
}
