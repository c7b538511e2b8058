/*
 * Shows a form for viewing, editing and saving one discount of a developer property, backed by the
 * shared DeveloperPropertyDiscountsManager. When the manager holds a selected discount,
 * checkAndSetupPrePopulateData fills every field from it and locks the form until Edit is pressed.
 * Save runs validateData, then a BookingAuthDialog, and only on authSuccess does
 * updateDeveloperPropertyDiscount read the form and send it through the manager. On a successful
 * save, the Cancel path refills the form. Combination options live in four parallel structures
 * (labels, models, tick flags, sorted ticked indices), which the dialog, the refill and the save
 * must keep aligned by index.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentAddDeveloperPropertyDiscountBinding
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.common.models.config.DiscountTypeModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.DeveloperPropertyDiscountsManager
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.adapters.DeveloperProjectDiscountCodesAdapter
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.google.gson.JsonObject
import com.evlenia.android.models.DeveloperPropertyDiscountResponseModel
import com.evlenia.android.models.PropertyDiscountAmountTypeEnum
import com.evlenia.android.models.PropertyDiscountCodeModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods.convertToArrayList
import com.evlenia.android.util.ExtensionMethods.getLocalDate
import com.evlenia.android.util.ExtensionMethods.getUTCDate
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import retrofit2.Response

/**
 * Also serves as the row listener for the generated-codes adapter, which reports delete taps
 * through onDeleteCLick.
 */
class AddDeveloperPropertyDiscountFragment : BaseFragment(), DeveloperProjectDiscountCodesAdapter.OnRowActionsClickListener {
    /**
     * Assigned in onCreateView; every view access goes through it, so no method here may run
     * before that.
     */
    lateinit var binding: FragmentAddDeveloperPropertyDiscountBinding
    /**
     * Null until onViewCreated assigns the shared instance; every use goes through ?., so a call
     * made before then is skipped.
     */
    private var developerPropertyDiscountsManager: DeveloperPropertyDiscountsManager? = null
    /**
     * Display labels for the combination dialog, index for index with combinationArrayList; a null
     * name becomes an empty label.
     */
    private lateinit var combinationArray: Array<String>
    /**
     * Tick flags for the dialog, indexed like combinationArrayList; checkAndSetupPrePopulateData
     * clears and refills them.
     */
    private lateinit var selectedCombinations: BooleanArray
    /**
     * Indices of ticked combination entries, kept in ascending order;
     * updateDeveloperPropertyDiscount turns them into the combination string.
     */
    private val selectedCombinationsList = ArrayList<Int>()
    /**
     * Entry 0 is the "all" option, then the configured discount types, and the last entry is
     * "none"; the save logic depends on those two end positions.
     */
    private lateinit var combinationArrayList: ArrayList<DiscountTypeModel>

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showBackButton {
            // Back closes the whole host activity rather than popping this fragment.
            requireActivity().finish()
        }
        toolbar.showMiddleLogo(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentAddDeveloperPropertyDiscountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Fill Discount Type
        val discountTypeList = ArrayList<DiscountTypeModel>()
        // A placeholder at position 0; validateData refuses to save while position 0 is selected.
        val selectDiscountType = DiscountTypeModel()
        selectDiscountType.name = getString(R.string.select_type)
        discountTypeList.add(selectDiscountType)
        // Without a loaded config, only the placeholder is offered.
        discountTypeList.addAll(ApplicationState.getInstance().configModel?.discountTypes ?: arrayListOf())
        binding.spDiscountType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, discountTypeList)

        //Marketing Scheme List
        val marketingSchemesList = ArrayList<IdNameModel>()
        val selectMarketingScheme = IdNameModel()
        // The placeholder has id 0, so saving with it selected sends 0 as the marketing scheme.
        selectMarketingScheme.id = 0
        selectMarketingScheme.name = getString(R.string.select_a_marketing_scheme)
        marketingSchemesList.add(selectMarketingScheme)
        marketingSchemesList.addAll(ApplicationState.getInstance().configModel?.marketingSchemes ?: arrayListOf())
        binding.spMarketingScheme.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, marketingSchemesList)

        //Round To
        val roundToList = ArrayList<IdNameModel>()
        val selectRoundTo = IdNameModel()
        selectRoundTo.id = 0
        selectRoundTo.name = getString(R.string.select_round_to_value)
        roundToList.add(selectRoundTo)
        // Each entry's id is what gets sent as roundTo and what setSelectedValueById matches on
        // refill; the placeholder gives 0.
        val byOne = IdNameModel()
        byOne.id = 1
        byOne.name = getString(R.string.round_to_one)
        roundToList.add(byOne)
        val byTen = IdNameModel()
        byTen.id = 10
        byTen.name = getString(R.string.round_to_ten)
        roundToList.add(byTen)
        val byHundred = IdNameModel()
        byHundred.id = 100
        byHundred.name = getString(R.string.round_to_hundred)
        roundToList.add(byHundred)
        val byThousand = IdNameModel()
        byThousand.id = 1000
        byThousand.name = getString(R.string.round_to_thousand)
        roundToList.add(byThousand)
        binding.spDiscountRoundTo.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, roundToList)

        //Round By
        val roundByList = ArrayList<IdNameModel>()
        val selectRoundBy = IdNameModel()
        selectRoundBy.id = 0
        selectRoundBy.name = getString(R.string.select_rounding_method)
        roundByList.add(selectRoundBy)
        // As with round-to, these ids (10, 20, 30) are sent as the rounding method and matched
        // back on refill; the placeholder gives 0.
        val standard = IdNameModel()
        standard.id = 10
        standard.name = getString(R.string.rounding_method_standard)
        roundByList.add(standard)
        val floor = IdNameModel()
        floor.id = 20
        floor.name = getString(R.string.rounding_method_floor)
        roundByList.add(floor)
        val ceiling = IdNameModel()
        ceiling.id = 30
        ceiling.name = getString(R.string.rounding_method_ceil)
        roundByList.add(ceiling)
        binding.spDiscountRoundBy.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, roundByList)

        // Change Availability Start Date Value
        binding.tvAvailabilityStartDate.setOnClickListener {
            // The picker result goes to the availabilityStartDate lambda, which writes "dd/MM/yyyy
            // HH:mm", the same pattern the save step parses.
            Util.setDateAndTimePickerOnTouch(it, requireContext(), availabilityStartDate)
        }

        // Change Availability End Date Value
        binding.tvAvailabilityEndDate.setOnClickListener {
            Util.setDateAndTimePickerOnTouch(it, requireContext(), availabilityEndDate)
        }

        binding.tvCombinationOptions.setOnClickListener {
            showCombinationOptionsDialog()
        }

        binding.btnSave.setOnClickListener {
            // validateData returns true when a check failed and it has already shown the alert, so
            // the save stops here; otherwise the user must authenticate first.
            if (validateData()) return@setOnClickListener
            authenticateCurrentUser()
        }

        binding.btnCancel.setOnClickListener {
            // For an existing discount, Cancel drops unsaved combination picks and refills the
            // form from the model, which also relocks the fields; a new discount closes the
            // activity instead. A successful save reuses this path through performClick.
            if (developerPropertyDiscountsManager?.selectedDiscountModel != null) {
                selectedCombinationsList.clear()
                checkAndSetupPrePopulateData()
            } else
                activity?.finish()
        }

        binding.btnEdit.setOnClickListener {
            // Unlocks the form and hides the generated-codes list while editing.
            enableDisableFields(true)
            binding.llDiscountCodes.visibility = View.GONE
        }

        binding.btnSelectedUnit.setOnClickListener {
            // Request code 1005 is the one onActivityResult checks before refilling the form.
            NavigationManager.getInstance()?.navigateTo(
                Destination("SELECT_DEVELOPER_PROPERTY_DISCOUNT_UNITS", HashMap(), 1005),
                context as AppCompatActivity
            )
        }

        binding.spDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Fires when the user picks a type and also when a refill's setSelection changes
                // the position, so the code section follows the chosen type.
                checkAndVisibleCodeLayout()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Any change in the amount-type group re-decides whether the rounding settings appear.
        binding.rgDiscountType.setOnCheckedChangeListener { _, _ ->
            checkAndShowRoundingSettings()
        }

        binding.btnGenerate.setOnClickListener {
            // Works in two steps: the first tap only reveals the count field and its cancel
            // button, and a tap while that button is visible sends the request.
            if (binding.btnCancelGenerate.visibility == View.VISIBLE) {
                if (binding.etNoOfCodesToGenerate.text?.toString()?.trim().isNullOrEmpty()) {
                    Util.showAlertMessage(
                        requireContext(), resources.getString(R.string.warning),
                        resources.getString(R.string.please_enter, resources.getString(R.string.no_of_codes))
                    )
                    return@setOnClickListener
                }
                ProgressDialogUtil.show(context = context)
                // A missing property or discount id falls back to 0; the count is sent as the raw
                // text the user typed.
                developerPropertyDiscountsManager?.generateDeveloperPropertyDiscountCodes(
                    developerPropertyDiscountsManager?.property?.id ?: 0,
                    developerPropertyDiscountsManager?.selectedDiscountModel?.id ?: 0,
                    binding.etNoOfCodesToGenerate.text.toString(),
                    object : ICallback<DeveloperPropertyDiscountResponseModel> {
                        override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?) {
                            ProgressDialogUtil.hide()
                            // Only an error carrying mException counts as a failure; otherwise the
                            // form is refilled from the manager's selected model.
                            if (error?.mException != null) {
                                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error.toString())
                                return
                            }
                            checkAndSetupPrePopulateData()
                        }
                    }
                )

            } else {
                binding.etNoOfCodesToGenerate.visibility = View.VISIBLE
                binding.btnCancelGenerate.visibility = View.VISIBLE
            }
        }

        binding.btnCancelGenerate.setOnClickListener {
            // Hides the count input again; any text already typed stays in the field.
            binding.etNoOfCodesToGenerate.visibility = View.GONE
            binding.btnCancelGenerate.visibility = View.GONE
        }
        // Built after the listeners but before the refill below, which reads these lateinit
        // members; moving the refill above this point would throw
        // UninitializedPropertyAccessException.
        combinationArrayList = ArrayList()
        combinationArrayList.add(
            DiscountTypeModel().apply {
                name = getString(R.string.all)
                code = "all"
            }
        )
        combinationArrayList.addAll(ApplicationState.getInstance().configModel?.discountTypes ?: arrayListOf())
        combinationArrayList.add(
            DiscountTypeModel().apply {
                name = getString(R.string.none)
                code = "none"
            }
        )
        combinationArray = Array(combinationArrayList.size) { "" }

        var i = 0
        for (type in combinationArrayList) {
            combinationArray[i++] = type.name ?: ""
        }
        // All options start unticked; the refill ticks those stored on the discount.
        selectedCombinations = BooleanArray(combinationArray.size)
        developerPropertyDiscountsManager = DeveloperPropertyDiscountsManager.shared()
        // Needs the manager assigned on the line above; with no selected discount it does nothing.
        checkAndSetupPrePopulateData()
        // For a new discount the refill returns at once, so this is the only permission check
        // applied to Edit's initial visibility; with a selected discount, enableDisableFields has
        // already run it.
        checkPermissions()
        // Sets the rounding row from the radio state at start; the group listener handles later
        // changes.
        checkAndShowRoundingSettings()
    }

    private fun checkAndShowRoundingSettings() {
        // Rounding settings appear only for a percentage discount; with Amount or neither checked
        // the row is hidden.
        if (binding.rbPercentage.isChecked) {
            binding.llDiscountRoundSettings.visibility = View.VISIBLE
        } else
            binding.llDiscountRoundSettings.visibility = View.GONE
    }

    private fun checkPermissions() {
        // Edit stays visible only when the user has the permission for this property and Edit is
        // already visible, so this method can hide Edit but never shows it; making it visible is
        // left to enableDisableFields(false).
        if (Util.hasPermission("DMS_PROJ_EDIT_DIST", developerPropertyDiscountsManager?.property?.id) && binding.btnEdit.visibility == View.VISIBLE) {
            binding.btnEdit.visibility = View.VISIBLE
        } else {
            binding.btnEdit.visibility = View.GONE
        }
    }

    /**
     * Chooses the code UI for the selected type. For example, id 14 shows the single-code row, and
     * id 12 with an existing discount shows the generated-codes list. This method never hides that
     * list; the Edit button does.
     */
    internal fun checkAndVisibleCodeLayout() {
        // The cast holds because this spinner's adapter holds only DiscountTypeModel items,
        // including the placeholder.
        val selectedDiscountType = binding.spDiscountType.selectedItem as DiscountTypeModel
        if (shouldCodeVisible(selectedDiscountType)) {
            binding.llCode.visibility = View.VISIBLE
            // Only the model's first code fills the fields; with no codes, whatever the fields
            // already hold stays.
            if (!developerPropertyDiscountsManager?.selectedDiscountModel?.propertyDiscountCodes.isNullOrEmpty()) {
                val selectedDiscount = developerPropertyDiscountsManager?.selectedDiscountModel?.propertyDiscountCodes?.get(0)
                binding.etCode.setText(selectedDiscount?.code)
                binding.etNoOfCodesAvailable.setText(selectedDiscount?.total_no_of_uses?.toString())
                // Shows "--" when the used count is missing.
                binding.tvNoOfCodesUsed.text = selectedDiscount?.no_of_used_codes?.toString() ?: "--"
            }
        } else if (selectedDiscountType.id == 12) {
            // Discount type whose codes are listed as generated codes
            binding.llCode.visibility = View.GONE
            // The list is built only for an existing discount, so a new discount of this type
            // shows neither the code row nor the list.
            if (developerPropertyDiscountsManager?.selectedDiscountModel != null) {
                binding.llDiscountCodes.visibility = View.VISIBLE
                binding.rvGeneratedCodes.layoutManager = LinearLayoutManager(context)
                // The adapter gets the manager and this fragment, which then receives delete taps
                // for each row.
                binding.rvGeneratedCodes.adapter = DeveloperProjectDiscountCodesAdapter(
                    developerPropertyDiscountsManager?.selectedDiscountModel?.propertyDiscountCodes.convertToArrayList(),
                    developerPropertyDiscountsManager, this
                )
            }
        } else {
            binding.llCode.visibility = View.GONE
        }
    }

    // Discount types that use a single code entered by hand
    private fun shouldCodeVisible(discountTypeModel: DiscountTypeModel): Boolean {
        // Shared by the code layout, by validateData (which then requires a code and a count) and
        // by the save (which sends them only for these types, otherwise null).
        return (discountTypeModel.id == 13 || discountTypeModel.id == 14 ||
                discountTypeModel.id == 15)
    }

    /**
     * Refills every field from the manager's selected discount and locks the form; without a
     * selected discount it changes nothing.
     */
    private fun checkAndSetupPrePopulateData() {
        developerPropertyDiscountsManager?.selectedDiscountModel?.let { developerPropertyDiscount ->
            enableDisableFields(false)
            // Builds the title from the discount label and the discount name; a null name leaves
            // only the label and separator.
            binding.tvTitle.text = "${getString(R.string.discount)} - ${developerPropertyDiscount.name ?: ""}"
            // Shows how many unit ids the discount holds; null unitIds leaves the text empty.
            binding.tvSelectedUnits.text = developerPropertyDiscount.unitIds?.size?.toString()
            binding.etOrderNo.setText(developerPropertyDiscount.order?.toString())
            // A null isActive leaves both buttons unchecked; validateData does not check this
            // group, so saving then sends 0.
            binding.rbNo.isChecked = developerPropertyDiscount.isActive == false
            binding.rbYes.isChecked = developerPropertyDiscount.isActive == true
            // The stored values 10, 20 and 30 map to the three buttons, matching what the save
            // sends back; any other value leaves none checked, so validateData blocks saving until
            // one is picked.
            binding.rbListPrice.isChecked = developerPropertyDiscount.calculation_type == 10
            binding.rbNetPrice.isChecked = developerPropertyDiscount.calculation_type == 20
            binding.rbLastDiscountedPrice.isChecked = developerPropertyDiscount.calculation_type == 30
            // Stored dates are shown in local time as "dd/MM/yyyy HH:mm", the same pattern the
            // pickers write and the save parses back with getUTCDate.
            binding.tvAvailabilityStartDate.text = developerPropertyDiscount.availabilityStartDate?.getLocalDate(outputFormat = "dd/MM/yyyy HH:mm")
            binding.tvAvailabilityEndDate.text = developerPropertyDiscount.availabilityEndDate?.getLocalDate(outputFormat = "dd/MM/yyyy HH:mm")
            binding.etDiscountValue.setText(developerPropertyDiscount.amountValue.toString())
            binding.rbAmount.isChecked = developerPropertyDiscount.amountType == PropertyDiscountAmountTypeEnum.VALUE.intVal
            binding.rbPercentage.isChecked = developerPropertyDiscount.amountType == PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal
            binding.etDiscountName.setText(developerPropertyDiscount.name)

            // Set Data For Combination Options
            val combinationOptionsCodeList = developerPropertyDiscount.combinationOptionsCodeList

            // The ticks and indices are reset first, so every reload shows only the stored options.
            selectedCombinationsList.clear()
            selectedCombinations.fill(false)
            // An entry is ticked when its code appears in the stored list, so the "all" and "none"
            // entries match stored codes "all" and "none" directly.
            combinationArrayList.forEachIndexed { index, type ->
                if (!combinationOptionsCodeList.isNullOrEmpty() && combinationOptionsCodeList.contains(type.code)) {
                    selectedCombinations[index] = true
                    selectedCombinationsList.add(index)
                }
            }
            // forEachIndexed already adds indices in ascending order; the sort keeps the ordering
            // rule explicit.
            selectedCombinationsList.sort()
            binding.tvCombinationOptions.text = developerPropertyDiscount.getCombinationOptionsShortCodeString()
            //Pre-Populate Discount Type Value
            setSelectedValue(binding.spDiscountType, ApplicationState.getInstance().configModel?.getDiscountTypeName(developerPropertyDiscount.type))
            // Both spinners are matched by display name through config lookups; a name that is not
            // found leaves the spinner where it was.
            setSelectedValue(binding.spMarketingScheme, ApplicationState.getInstance().configModel?.getMarketingSchemeName(developerPropertyDiscount.marketingScheme))

            //Initialize round to
            setSelectedValueById(binding.spDiscountRoundTo, developerPropertyDiscount.roundTo ?: 0)
            // A missing roundTo or roundingMethod maps to 0, which selects the placeholder.
            setSelectedValueById(binding.spDiscountRoundBy, developerPropertyDiscount.roundingMethod ?: 0)

            // Called directly because the spinner listener fires only when the position actually
            // changes, and not necessarily before this returns.
            checkAndVisibleCodeLayout()
        }
    }

    private fun showCombinationOptionsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_combination_options))
        builder.setCancelable(false)
        // The ticks start from selectedCombinations, and each toggle edits
        // selectedCombinationsList at once; remove(which) removes that index value, not the
        // element at that position.
        builder.setMultiChoiceItems(combinationArray, selectedCombinations) { _, which, isChecked ->
            if (isChecked) {
                selectedCombinationsList.add(which)
                // Sorting keeps the indices in list order regardless of tap order; for example,
                // tapping 3 then 1 gives [1, 3].
                selectedCombinationsList.sort()
            } else {
                selectedCombinationsList.remove(which)
            }
        }
        // The dialog cannot be cancelled and has no other button, so OK is the only way out, and
        // it writes the codes of the ticked entries into the field.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            val stringBuilder = StringBuilder()
            for (i in selectedCombinationsList.indices) {
                // For example, with ticked indices [1, 3] the text becomes the first config type's
                // code followed by ", none".
                stringBuilder.append(combinationArrayList[selectedCombinationsList[i]].code)
                // If this is not the last selected item, add a comma
                if (i != selectedCombinationsList.size - 1) {
                    stringBuilder.append(", ")
                }
            }
            // This text is for display only: validateData checks that it is non-empty, while the
            // save reads the index list.
            binding.tvCombinationOptions.text = stringBuilder.toString()
        }
        builder.show()
    }

    /**
     * Locks or unlocks every form control, then switches between read mode (Edit and units shown)
     * and edit mode (Save and Cancel shown).
     */
    private fun enableDisableFields(enable: Boolean) {
        binding.spDiscountRoundBy.isEnabled = enable
        binding.llDiscountRoundBy.isEnabled = enable
        binding.spDiscountRoundTo.isEnabled = enable
        binding.llDiscountRoundTo.isEnabled = enable
        binding.spMarketingScheme.isEnabled = enable
        binding.llMarketingScheme.isEnabled = enable
        binding.tvSelectedUnits.isEnabled = enable
        binding.tvCombinationOptions.isEnabled = enable
        binding.etOrderNo.isEnabled = enable
        binding.rbNo.isEnabled = enable
        binding.rbYes.isEnabled = enable
        binding.rgEnabled.isEnabled = enable
        binding.rbLastDiscountedPrice.isEnabled = enable
        binding.rbNetPrice.isEnabled = enable
        binding.rbListPrice.isEnabled = enable
        binding.rgCalculationType.isEnabled = enable
        binding.tvAvailabilityEndDate.isEnabled = enable
        binding.tvAvailabilityStartDate.isEnabled = enable
        binding.etDiscountValue.isEnabled = enable
        binding.rbAmount.isEnabled = enable
        binding.rbPercentage.isEnabled = enable
        binding.rgDiscountType.isEnabled = enable
        binding.etDiscountName.isEnabled = enable
        binding.tvNoOfCodesUsed.isEnabled = enable
        binding.etNoOfCodesAvailable.isEnabled = enable
        binding.etCode.isEnabled = enable
        binding.llCode.isEnabled = enable
        binding.spDiscountType.isEnabled = enable
        binding.llDiscountType.isEnabled = enable
        binding.tvTitle.isEnabled = enable

        if (enable) {
            binding.btnEdit.visibility = View.GONE
            binding.llUnits.visibility = View.GONE
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
            if (developerPropertyDiscountsManager?.selectedDiscountModel != null) {
                // An existing discount keeps its type: even in edit mode, the type spinner stays
                // disabled.
                binding.llDiscountType.isEnabled = false
                binding.spDiscountType.isEnabled = false
            }
        } else {
            binding.btnEdit.visibility = View.VISIBLE
            binding.llUnits.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        }
        // Runs last, so a missing permission hides Edit even after read mode has just shown it.
        checkPermissions()
    }

    /**
     * Only valid for spinners whose items are IdNameModel; the first matching id wins, and false
     * means the selection was left unchanged.
     */
    private fun setSelectedValueById(spinner: Spinner, id: Int): Boolean {
        val count = spinner.count
        for (i in 0 until count) {
            val spItem = spinner.getItemAtPosition(i) as IdNameModel
            if (spItem.id == id) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }


    private fun setSelectedValue(spinner: Spinner, value: String?): Boolean {
        val count = spinner.count
        for (i in 0 until count) {
            // Compares each item's toString, which is the text ArrayAdapter displays,
            // case-insensitively; a null value matches nothing and returns false.
            if (spinner.getItemAtPosition(i).toString().equals(value, true)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    private fun authenticateCurrentUser() {
        // Passes "phone" as the auth method; only authSuccess continues to the save, and the
        // failure and resend handlers are empty, so the form stays as it is.
        BookingAuthDialog(requireContext(), "phone", object : BookingAuthCallback {
            override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                updateDeveloperPropertyDiscount()
            }

            override fun authFailed(error: Error?) {
            }

            override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {

            }
        }).show()

    }

    /**
     * Reads the whole form into the update call; it runs only after validateData has passed and
     * authentication has succeeded.
     */
    private fun updateDeveloperPropertyDiscount() {
        val selectedDiscountType = binding.spDiscountType.selectedItem as DiscountTypeModel
        // The items are IdNameModel, so the placeholder sends id 0 rather than null.
        val selectedMarketingScheme = binding.spMarketingScheme.selectedItem as? IdNameModel
        val discountName = binding.etDiscountName.text.toString()
        //Create amount Type
        val amountType = if (binding.rbAmount.isChecked) {
            PropertyDiscountAmountTypeEnum.VALUE.intVal
        } else
            PropertyDiscountAmountTypeEnum.PERCENTAGE.intVal
        // validateData has already checked that this text parses as a float.
        val amountValue = binding.etDiscountValue.text.toString().toFloat()

        //Availability Start and end Date
        val availabilityStartDate = binding.tvAvailabilityStartDate.text.toString().getUTCDate("dd/MM/yyyy HH:mm")
        val availabilityEndDate = binding.tvAvailabilityEndDate.text.toString().getUTCDate("dd/MM/yyyy HH:mm")

        //CalculationType
        val calculationType = when {
            // The else branch gives 10; validateData has already required one of the three buttons
            // to be checked.
            binding.rbListPrice.isChecked -> 10
            binding.rbNetPrice.isChecked -> 20
            binding.rbLastDiscountedPrice.isChecked -> 30
            else -> 10
        }
        //Create combination code list
        val combinationOptionsCodeList = if (selectedCombinationsList.contains(0)) {
            "all"
        } else if (selectedCombinationsList.size == 0 || selectedCombinationsList.contains(combinationArray.size - 1)) {
            "none"
        } else {
            // Precedence: index 0 ("all") wins, then an empty list or the last index gives "none",
            // and otherwise the ids of the ticked config types are joined with "," without spaces.
            // For example, with entries [All, A, B, None], ticks [1, 2] give "A.id,B.id", [0, 3]
            // give "all", and [2, 3] give "none".
            val codeList = selectedCombinationsList.map { combinationArrayList[it].id }
            codeList.joinToString(",")
        }
        //Prepare Selected Unit List
        val selectedUnitList: String? = developerPropertyDiscountsManager?.selectedDiscountModel?.unitIdsString

        // Sent as raw text, which may be empty; the order number is not validated.
        val orderValue = binding.etOrderNo.text?.toString()
        val isDiscountEnable = if (binding.rbYes.isChecked) 1 else 0
        // The code and its available count go out only for the single-code types; for any other
        // type both are null.
        val code = if (shouldCodeVisible(selectedDiscountType)) {
            binding.etCode.text?.toString()
        } else null

        val noOfCodeAvailable = if (shouldCodeVisible(selectedDiscountType)) {
            binding.etNoOfCodesAvailable.text?.toString()
        } else null

        ProgressDialogUtil.show(context = context)
        // The discount id is null when no discount is selected. The rounding ids are sent even
        // when the rounding row is hidden, and the available count is converted with toInt here.
        developerPropertyDiscountsManager?.updateDeveloperPropertyDiscount(
            developerPropertyDiscountsManager?.property?.id ?: 0,
            developerPropertyDiscountsManager?.selectedDiscountModel?.id,
            selectedDiscountType.id, discountName, amountType,
            amountValue, availabilityStartDate, availabilityEndDate,
            calculationType, combinationOptionsCodeList, selectedUnitList,
            orderValue, isDiscountEnable, code,
            noOfCodeAvailable?.toInt(), selectedMarketingScheme?.id,
            binding.spDiscountRoundTo.selectedItem.let { (it as IdNameModel).id },
            binding.spDiscountRoundBy.selectedItem.let { (it as IdNameModel).id },
            object : ICallback<DeveloperPropertyDiscountResponseModel> {
                override fun onComplete(error: Error?, response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?) {
                    ProgressDialogUtil.hide()
                    // Only an error carrying mException is reported; any other response falls
                    // through to the body check.
                    if (error?.mException != null) {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                        return
                    }
                    val developerPropertyDiscount = response?.body()?.data?.propertyDiscount
                    if (developerPropertyDiscount != null) {
                        // A returned discount triggers the Cancel path, which refills and locks
                        // the form from the manager's selected model, or closes the activity if
                        // none is selected.
                        binding.btnCancel.performClick()
                    }
                }
            }
        )
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, showing one warning and
     * returning true; it returns false only when every check passes.
     */
    private fun validateData(): Boolean {
        // Position 0 is the "select type" placeholder added in onViewCreated.
        if (binding.spDiscountType.selectedItemPosition == 0) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_select, resources.getString(R.string.type)))
            return true
        }
        if (binding.etDiscountName.text?.toString()?.trim().isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_enter, resources.getString(R.string.text_name)))
            return true
        }
        if (!binding.rbAmount.isChecked && !binding.rbPercentage.isChecked) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_select, resources.getString(R.string.discount_type_colon)))
            return true
        }
        // The trimmed text must parse as a float, which makes the later toFloat in the save step
        // succeed.
        if (binding.etDiscountValue.text?.toString()?.trim()?.toFloatOrNull() == null) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_enter, resources.getString(R.string.discount_value_colon)))
            return true
        }
        // Both dates are checked only for being non-empty; their order is not compared.
        if (binding.tvAvailabilityStartDate.text.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_select, resources.getString(R.string.availability_start_date)))
            return true
        }
        if (binding.tvAvailabilityEndDate.text.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_select, resources.getString(R.string.availability_end_date)))
            return true
        }
        if (!binding.rbListPrice.isChecked && !binding.rbNetPrice.isChecked && !binding.rbLastDiscountedPrice.isChecked) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_select, resources.getString(R.string.calculation_type_colon)))
            return true
        }
        // Requires that the combination dialog has written something; the field is filled only
        // through that dialog or the refill.
        if (binding.tvCombinationOptions.text.isNullOrEmpty()) {
            Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_select, resources.getString(R.string.combination_options)))
            return true
        }
        val selectedDiscountType = binding.spDiscountType.selectedItem as DiscountTypeModel
        // The code and its available count are required only for the types shouldCodeVisible
        // accepts.
        if (shouldCodeVisible(selectedDiscountType)) {
            if (binding.etCode.text?.toString()?.trim().isNullOrEmpty()) {
                Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_enter, resources.getString(R.string.code)))
                return true
            }
            if (binding.etNoOfCodesAvailable.text?.toString()?.trim().isNullOrEmpty()) {
                Util.showAlertMessage(requireContext(), resources.getString(R.string.warning), resources.getString(R.string.please_enter, resources.getString(R.string.no_of_codes_available)))
                return true
            }
        }
        return false
    }

    //Discount Availability Start Date
    private val availabilityStartDate = { selectedDate: Date ->
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        binding.tvAvailabilityStartDate.text = formatter.format(selectedDate.time)
    }

    //Discount Availability End Date
    private val availabilityEndDate = { selectedDate: Date ->
        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        binding.tvAvailabilityEndDate.text = formatter.format(selectedDate.time)
    }

    /**
     * Asks for confirmation, then deletes one generated code by property id, discount id and code
     * id. On success it refills the form from the manager's selected model; the "no" handler does
     * nothing.
     */
    override fun onDeleteCLick(propertyDiscountCodeModel: PropertyDiscountCodeModel, position: Int) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context,
            getString(R.string.confirmation), getString(R.string.are_you_sure_you_want_to_delete_this),
            { dialogInterface: DialogInterface, i: Int ->
                ProgressDialogUtil.show(context = context)
                // A missing property or discount id falls back to 0.
                developerPropertyDiscountsManager?.deleteDeveloperPropertyDiscountCode(
                    developerPropertyDiscountsManager?.property?.id ?: 0,
                    developerPropertyDiscountsManager?.selectedDiscountModel?.id ?: 0, propertyDiscountCodeModel.id,
                    object : ICallback<JsonObject> {
                        override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                            ProgressDialogUtil.hide()
                            // Only an error carrying mException is reported; otherwise the form
                            // and code list are rebuilt by the refill.
                            if (error?.mException != null) {
                                Util.showAlertMessage(requireContext(), resources.getString(R.string.error), error.toString())
                                return
                            }
                            checkAndSetupPrePopulateData()
                        }
                    }
                )
            },
            { dialogInterface: DialogInterface, i: Int -> },
            R.string.yes, R.string.no
        )
    }

    /**
     * Creates the fragment with no arguments; everything it shows comes from the shared manager
     * and the app config.
     */
    companion object {
        @JvmStatic
        fun newInstance() = AddDeveloperPropertyDiscountFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the 1005 request sent by the selected-units button; with RESULT_OK the form is
        // refilled, so the units count shown is re-read from the selected discount.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            checkAndSetupPrePopulateData()
        }
    }
}
