/*
 * Shows a list of commission data fields, where each row is either a multi-select tag input with a
 * dropdown popup or a single-select spinner, depending on the field's own flag. Both row kinds
 * append an "Others" entry with id "other" to the choices. Picking it reveals a key/value panel
 * for free text. Saved selections come from saleCommissionModel, looked up by the field name in
 * lower case, and are restored on every bind. Holders keep their text listeners in fields so a
 * recycled row can detach the old ones before attaching listeners for the new row. New tags are
 * reported to the owner through IDataSetUpdateListener.
 */
package com.evlenia.android.features.dms.developerApplications.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.databinding.MultiSelectionCommissionDataFieldRowItemBinding
import com.evlenia.android.databinding.SingleSelectionCommissionDataFieldRowItemBinding
import com.evlenia.android.features.dms.developerApplications.models.SaleCommissionModel
import com.evlenia.android.models.PropertyCommissionDataModel
import com.evlenia.android.models.PropertyCommissionDataSetModel
import com.evlenia.android.util.ExtensionMethods
import com.wg.helperlibrary.views.editTagView.EditTag

/**
 * A null saleCommissionModel means no saved values, so rows bind with no tags and the spinner
 * keeps its default selection.
 */
class AddCommissionsAndIncentivesDataFieldsAdapter(dataFields: ArrayList<PropertyCommissionDataModel>,
                                                   val saleCommissionModel : SaleCommissionModel?,
                                                   val iDataSetUpdateListener: IDataSetUpdateListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The whole list is swapped by update. Positions index straight into it, so the adapter must
     * not be used while it is empty but the count is stale.
     */
    var dataFields = dataFields

    /**
     * Replaces the list reference and redraws every row, without diffing, so each visible holder
     * runs onBind again with the new data.
     */
    fun update(dataFields: ArrayList<PropertyCommissionDataModel>) {
        this.dataFields = dataFields
        notifyDataSetChanged()
    }

    /**
     * These view-type codes come from getItemViewType and are read back by onCreateViewHolder and
     * onBindViewHolder.
     */
    private var MULTI_SELECT = 0
    private val SINGLE_SELECT = 1
    /**
     * Any view type other than MULTI_SELECT creates a single-select holder, so only these two
     * codes are expected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MULTI_SELECT) {
            val binding =
                MultiSelectionCommissionDataFieldRowItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            MultiSelectionItemViewHolder(binding)
        } else {
            val binding =
                SingleSelectionCommissionDataFieldRowItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            SingleSelectionItemViewHolder(binding)
        }
    }

    /**
     * The casts hold because RecyclerView only passes a holder created for the same view type that
     * getItemViewType reports for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == MULTI_SELECT) {
            val multiSelectionItemViewHolder = holder as MultiSelectionItemViewHolder
            val propertyCommissionDataModel: PropertyCommissionDataModel =
                dataFields[position]
            multiSelectionItemViewHolder.onBind(
                propertyCommissionDataModel,
                position
            )
        } else {
            val singleSelectionItemViewHolder = holder as SingleSelectionItemViewHolder
            val propertyCommissionDataModel: PropertyCommissionDataModel =
                dataFields[position]
            singleSelectionItemViewHolder.onBind(
                propertyCommissionDataModel,
                position
            )
        }
    }

    override fun getItemCount() = dataFields.size

    /**
     * The row kind is decided per item by isMultiSelect(), so one list can mix tag rows and
     * spinner rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataFields[position].isMultiSelect()) MULTI_SELECT else SINGLE_SELECT
    }

    /**
     * The popup and both listeners are kept across binds so that a recycled holder can dismiss or
     * detach what the previous row installed.
     */
    inner class MultiSelectionItemViewHolder(val binding: MultiSelectionCommissionDataFieldRowItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        private var listPopupWindow : ListPopupWindow? = null
        private var otherTextWatcher : MultiSelectionTextChangeWatcher? = null
        private var tagTextChangeListener : MultiSelectionTextChangeListener? = null
        fun onBind(
            propertyCommissionDataModel: PropertyCommissionDataModel,
            position: Int
        ) {
            binding.tvNameOfFieldTag.text = propertyCommissionDataModel.name

            binding.etTageView.setManualTagAllow(false)

            // The previous bind's watcher is removed before a new one is added, so a recycled
            // holder's fields only report for the current row.
            otherTextWatcher?.let {
                binding.etOtherKey.removeTextChangedListener(it)
                binding.etOtherValue.removeTextChangedListener(it)
            }
            val multiSelectionTextChangeWatcher = MultiSelectionTextChangeWatcher(this@AddCommissionsAndIncentivesDataFieldsAdapter, propertyCommissionDataModel, this)
            otherTextWatcher = multiSelectionTextChangeWatcher
            binding.etOtherKey.addTextChangedListener(multiSelectionTextChangeWatcher)
            binding.etOtherValue.addTextChangedListener(multiSelectionTextChangeWatcher)

            // onTagAdd accepts a tag only if an equal value is not already in the tag list, which
            // blocks duplicate tags.
            binding.etTageView.setTagAddCallBack(object : EditTag.TagAddCallback {
                override fun onTagAdd(tagValue: Any?): Boolean {
                    return !binding.etTageView.tagList.contains(tagValue)
                }

                // The "other" placeholder is not reported as a data set entry. Only real choices
                // reach onDataSetAdded.
                override fun onTagAdded(tagValue: Any?) {
                    if(tagValue is PropertyCommissionDataSetModel) {
                        if(tagValue.id != "other")
                            iDataSetUpdateListener.onDataSetAdded(propertyCommissionDataModel, tagValue)
                    }
                }
            })
            // A new delete callback is installed on each bind, replacing the one bound to the row
            // this holder showed before.
            binding.etTageView.setTagDeletedCallback(MultiSelectionTagDeletedCallback(this@AddCommissionsAndIncentivesDataFieldsAdapter, propertyCommissionDataModel, this))
            // The tag view's text listener is swapped the same way, so typing filters only this row's choices.
            tagTextChangeListener?.let { binding.etTageView.removeOnTextChangeListener(it) }
            val multiSelectionTextChangeListener = MultiSelectionTextChangeListener(this, propertyCommissionDataModel)
            tagTextChangeListener = multiSelectionTextChangeListener
            binding.etTageView.addOnTextChangeListener(multiSelectionTextChangeListener)
            // The touch listener opens the popup on finger-up. It returns false so the tag view
            // still handles the touch itself, for example focus and cursor placement.
            binding.etTageView.setOnTouchListener { view, motionEvent ->
                if(motionEvent.action == MotionEvent.ACTION_UP)
                    showPopUpView(propertyCommissionDataModel)
                false
            }
            checkOthersVisibility()
            // A missing saved entry gives an empty list, which clears tags left over from the row
            // this holder showed before.
            checkAndUpdateDataFieldSelection(propertyCommissionDataModel)
        }

        /**
         * The model's map is keyed by the lower-cased field name, so a field named "Bonus" reads
         * the "bonus" entry.
         */
        private fun checkAndUpdateDataFieldSelection(propertyCommissionDataModel: PropertyCommissionDataModel) {
            val list = ArrayList<PropertyCommissionDataSetModel>()
            saleCommissionModel?.let {
                it.saleCommissionData[propertyCommissionDataModel.name?.lowercase() ?: ""]?.forEach { item ->
                    list.add(item)
                }
            }
            binding.etTageView.setTagList(list)
        }

        /**
         * The dataset is copied into a new list, so appending "Others" here never changes the
         * model's own dataset. For example, with choices Cash and Gift, Gift already tagged, and
         * filter "ca", the popup shows only Cash, because "Others" does not contain "ca" (matching
         * ignores case).
         */
        fun showPopUpView(propertyCommissionDataModel: PropertyCommissionDataModel, isForceReShow: Boolean = false, filterText : String? = null) {
            var displayItemList = ArrayList<PropertyCommissionDataSetModel>()
            displayItemList.addAll(propertyCommissionDataModel.dataset ?: ArrayList())
            if(displayItemList.find { it.id == "other" } == null) {
                var other = PropertyCommissionDataSetModel()
                other.id = "other"
                other.name = "Others"
                displayItemList.add(other)
            }
            // Hide entries that are already selected as tags
            displayItemList.removeAll { displayItem ->
                binding.etTageView.tagList.find { (it as PropertyCommissionDataSetModel).id == displayItem.id } != null
            }
            if(!filterText.isNullOrEmpty()) {
                var filteredItems = displayItemList.filter { it.name?.contains(filterText, true) ?: false }
                displayItemList = ExtensionMethods.convertToArrayList(filteredItems)
            }
            // A popup that is already showing is left alone unless isForceReShow is set, in which
            // case it is dismissed and rebuilt. If no items remain after filtering, no popup is
            // shown.
            if(listPopupWindow == null || !(listPopupWindow?.isShowing ?: false) || isForceReShow) {
                if(listPopupWindow?.isShowing == true)
                    listPopupWindow?.dismiss()
                if(displayItemList.size > 0) {
                    listPopupWindow = ListPopupWindow(itemView.context)
                    listPopupWindow?.setAdapter(ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, displayItemList))
                    listPopupWindow?.anchorView = binding.etTageView
                    // A non-modal popup lets the tag input keep receiving typing while the list is
                    // open, which is what lets the text listener refilter it.
                    listPopupWindow?.isModal = false
                    // The click position indexes displayItemList, which is the same list given to
                    // the ArrayAdapter, so the order matches. The popup is dismissed before
                    // re-calling showPopUpView, so the call rebuilds it with the just-added tag
                    // now hidden.
                    listPopupWindow?.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                        listPopupWindow?.dismiss()
                        binding.etTageView.addTag(displayItemList[position])
                        checkOthersVisibility()
                        showPopUpView(propertyCommissionDataModel)
                    })
                    listPopupWindow?.show()
                    binding.etTageView.requestFocusManual()
                }
            }
        }

        /**
         * The free-text panel is shown whenever any tag has id "other", and hidden otherwise.
         */
        fun checkOthersVisibility() {
            if((binding.etTageView.tagList.find { (it is PropertyCommissionDataSetModel) && (it.id == "other") }) != null)
                binding.llOther.visibility = View.VISIBLE
            else
                binding.llOther.visibility = View.GONE
        }
    }

    inner class SingleSelectionItemViewHolder(val binding: SingleSelectionCommissionDataFieldRowItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        private var otherTextWatcher : SingleSelectionTextChangeWatcher? = null
        fun onBind(
            propertyCommissionDataModel: PropertyCommissionDataModel,
            position: Int
        ) {
            binding.tvNameOfFieldSingleSelection.text = propertyCommissionDataModel.name
            // Assigning the listener replaces the previous one, so unlike the text watchers it
            // needs no removal.
            binding.spDataField.onItemSelectedListener = SingleSelectionOnItemSelectedListener(this, this@AddCommissionsAndIncentivesDataFieldsAdapter, propertyCommissionDataModel)
            otherTextWatcher?.let {
                binding.etOtherKey.removeTextChangedListener(it)
                binding.etOtherValue.removeTextChangedListener(it)
            }
            val singleSelectionTextChangeWatcher = SingleSelectionTextChangeWatcher(this@AddCommissionsAndIncentivesDataFieldsAdapter, propertyCommissionDataModel, this)
            otherTextWatcher = singleSelectionTextChangeWatcher
            binding.etOtherKey.addTextChangedListener(singleSelectionTextChangeWatcher)
            binding.etOtherValue.addTextChangedListener(singleSelectionTextChangeWatcher)


            // Unlike the multi-select path, this appends "Others" to the model's own dataset list.
            // The id check keeps later binds from adding it twice.
            var dataSet = propertyCommissionDataModel.dataset
            if (dataSet != null && dataSet.find { it.id == "other" } == null) {
                var other =  PropertyCommissionDataSetModel()
                other.id = "other"
                other.name = "Others"
                dataSet.add(other)
            }

            // A null dataset gives an empty spinner.
            binding.spDataField.adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, dataSet ?: ArrayList())
            checkAndUpdateDataFieldSelection(propertyCommissionDataModel)
        }

        /**
         * Only the first saved entry is used. A spinner item matches when both its id and its name
         * equal the saved ones.
         */
        private fun checkAndUpdateDataFieldSelection(propertyCommissionDataModel: PropertyCommissionDataModel) {
            saleCommissionModel?.let { commissionModel ->
                val list = commissionModel.saleCommissionData[propertyCommissionDataModel.name?.lowercase() ?: ""]
                if(list?.isNotEmpty() == true) {
                    val commissionDataSetModel = list[0]
                    // For example, if the saved entry has id "7" and name "Cash" but the spinner
                    // item with id "7" is named "Cash bonus", this loop finds no match, and the
                    // fallback below runs instead.
                    for (i in 0 until binding.spDataField.count) {
                        if((binding.spDataField.getItemAtPosition(i) as PropertyCommissionDataSetModel).id == commissionDataSetModel.id) {
                            if((binding.spDataField.getItemAtPosition(i) as PropertyCommissionDataSetModel).name == commissionDataSetModel.name) {
                                binding.spDataField.setSelection(i)
                                return
                            }
                        }
                    }
                    // No match: select the trailing "Others" entry and show the saved value as free text
                    binding.spDataField.setSelection(binding.spDataField.count - 1)
                    binding.etOtherKey.setText(commissionDataSetModel.id)
                    binding.etOtherValue.setText(commissionDataSetModel.name)

                }
            }
        }

        /**
         * The cast assumes the spinner holds PropertyCommissionDataSetModel items and that one is
         * selected. The panel is visible only when the selected id is "other".
         */
        fun checkOthersVisibility() {
            var item = binding.spDataField.selectedItem as PropertyCommissionDataSetModel
            if(item.id == "other") {
                binding.llOther.visibility = View.VISIBLE
            }
            else
                binding.llOther.visibility = View.GONE
        }
    }

    /**
     * The owner receives per-field changes. Each call carries the field and the entry that was
     * added, removed or edited.
     */
    interface IDataSetUpdateListener {
        fun onDataSetAdded(propertyCommissionDataModel: PropertyCommissionDataModel,
                           propertyCommissionDataSetModel: PropertyCommissionDataSetModel)
        fun onDataSetRemoved(propertyCommissionDataModel: PropertyCommissionDataModel,
                           propertyCommissionDataSetModel: PropertyCommissionDataSetModel)
        fun onOtherTextChange(propertyCommissionDataModel: PropertyCommissionDataModel,
                           propertyCommissionDataSetModel: PropertyCommissionDataSetModel)
    }
}
