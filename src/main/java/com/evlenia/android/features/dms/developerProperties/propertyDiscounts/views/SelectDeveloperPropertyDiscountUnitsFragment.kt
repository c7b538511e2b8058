/*
 * Lets the user choose which units of a developer property a selected discount applies to, then
 * saves the discount after phone verification. All state is kept in the shared
 * DeveloperPropertyDiscountsManager: the property, its cached unit listing, the chosen discount
 * model and the set of selected unit ids. The fragment only rebuilds a filtered view of that
 * listing. The list is rebuilt from the manager's listing on first load, on every spinner change
 * and on every search edit, and a new adapter is created each time. Saving runs from the title
 * bar's Save text, through BookingAuthDialog, to updateDeveloperPropertyDiscount, and the host
 * activity finishes with RESULT_OK once the server returns a discount.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.databinding.FragmentSelectDeveloperPropertyDiscountUnitsBinding
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.DeveloperPropertyDiscountsManager
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.adapters.DeveloperPropertyDiscountUnitsAdapter
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.DeveloperPropertyDiscountResponseModel
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

/**
 * Implements the adapter's row listener so that toggling a unit's checkbox can refresh the
 * selected-count label here.
 */
class SelectDeveloperPropertyDiscountUnitsFragment : BaseFragment(),
    DeveloperPropertyDiscountUnitsAdapter.OnRowItemCheckChangeListener {

    private lateinit var binding: FragmentSelectDeveloperPropertyDiscountUnitsBinding
    /**
     * Holds the selection state that this fragment, the select-all box and the adapter all read
     * and write. The fragment keeps no copy of its own, and every use goes through safe calls.
     */
    private val developerPropertyDiscountsManager = DeveloperPropertyDiscountsManager.shared()
    /**
     * These labels are filled in onCreateView. They serve both as spinner entries and as the keys
     * that filterUnitsData matches the selected item against, so both must come from these same
     * fields.
     */
    private lateinit var searchByBlock: String
    private lateinit var searchByUnitNo: String
    private lateinit var searchByCategory: String
    private lateinit var searchByFloorPlan: String
    private lateinit var searchByName: String
    private lateinit var searchByPrice: String
    private lateinit var searchByPSF: String
    /**
     * The list handed to each adapter. It is cleared and refilled in place rather than replaced.
     */
    private val unitsListing = arrayListOf<PropertyUnitModel>()
    private var unitsAdapter: DeveloperPropertyDiscountUnitsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = SelectDeveloperPropertyDiscountUnitsFragment()
    }

    /**
     * Back finishes the host activity instead of popping a back stack, and Save starts the
     * verification step rather than saving directly.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showBackButton { requireActivity().finish() }
        toolbar.showMiddleLogo(true)
        toolbar.showRight2Text(
            { authenticateCurrentUser() },
            getString(R.string.save)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectDeveloperPropertyDiscountUnitsBinding.inflate(inflater, container, false)
        // The first search label switches between two strings depending on whether the property is
        // flagged as Australian. The filter branch still searches stackName in both cases.
        searchByBlock = if (developerPropertyDiscountsManager?.property?.isAustraliaProperty == true) getString(R.string.building) else getString(R.string.block)
        searchByUnitNo = getString(R.string.unit_no_text)
        searchByCategory = getString(R.string.category)
        searchByFloorPlan = getString(R.string.floor_plan_text)
        searchByName = getString(R.string.text_name)
        searchByPrice = getString(R.string.price)
        searchByPSF = getString(R.string.psf_upper_case)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noContentView = binding.viewNoContent

        binding.rvUnits.layoutManager = LinearLayoutManager(context)
        binding.rvUnits.addLoadMoreView = false
        // Checking the box adds only the units currently listed, so with a filter active, units
        // that are hidden stay unselected. Unchecking clears every selected id, hidden ones
        // included.
        binding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                unitsListing.forEach { unit ->
                    developerPropertyDiscountsManager?.addUnitToSelectedUnit(unit.id)
                }
            } else {
                developerPropertyDiscountsManager?.selectedUnitIds?.clear()
            }
            updateSelectedUnitCountUi()
            unitsAdapter?.notifyDataSetChanged()
        }
        // Position 0 is a prompt, not a field. populateData treats position 0 as "no filter".
        binding.spSearchBy.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            arrayListOf(getString(R.string.search_by), searchByBlock, searchByUnitNo, searchByCategory, searchByFloorPlan, searchByName, searchByPrice, searchByPSF))
        // Spinner also reports its initial selection, so populateData can run once more after the
        // first load.
        binding.spSearchBy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                populateData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Called before any adapter is built, so the first list reflects the manager's selection
        // as this call leaves it.
        developerPropertyDiscountsManager?.resetAndUpdateSelectedUnitIdsList()

        // The listing is fetched only when the manager has none cached. A missing property id is
        // sent as 0.
        if (developerPropertyDiscountsManager?.propertyUnitListingResponseModel == null) {
            developerPropertyDiscountsManager?.getDeveloperPropertyUnits(
                developerPropertyDiscountsManager.property?.id ?: 0,
                object : ICallback<PropertyUnitListingResponseModel> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
                    ) {
                        ProgressDialogUtil.hide()
                        // Only an error with an exception stops here. In that case the list stays
                        // unpopulated apart from any earlier rebuild.
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString())
                            return
                        }
                        // populateData reads units from the manager, not from this response.
                        populateData()
                    }
            })
        } else {
            populateData()
        }
        binding.search.etvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit rebuilds the whole list and adapter, so typing filters live.
            override fun afterTextChanged(s: Editable?) {
                populateData()
            }
        })
    }

    /**
     * Copies the full listing first, and filterUnitsData then replaces it. For example, with the
     * spinner on the prompt and the query "A", every unit is shown unfiltered.
     */
    private fun populateData() {
        unitsListing.clear()
        unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits ?: arrayListOf())
        // The emptiness check uses the untrimmed text. A query of only spaces passes here, is
        // trimmed to "" in filterUnitsData, and then matches every unit whose searched field is
        // non-null.
        if (binding.spSearchBy.selectedItemPosition != 0 && !binding.search.etvSearch.text.isNullOrEmpty()) filterUnitsData()
        // The list is shown and the no-content view hidden even when filtering leaves no units.
        noContentView?.visibility = View.GONE
        binding.rvUnits.visibility = View.VISIBLE
        unitsAdapter = DeveloperPropertyDiscountUnitsAdapter(
            unitsListing,
            developerPropertyDiscountsManager, this
        )
        binding.rvUnits.adapter = unitsAdapter
        binding.rvUnits.onLoadingMoreFinish()
        updateSelectedUnitCountUi()
    }

    /**
     * Picks the branch by comparing the spinner's text with the label fields, then keeps units
     * whose field contains the trimmed query, ignoring case. Units with a null field never match.
     * If two labels had the same text, the first branch would win. A label matching no branch
     * leaves the list empty.
     */
    private fun filterUnitsData() {
        unitsListing.clear()
        val selectedSearchByText = binding.spSearchBy.selectedItem as String
        val query = binding.search.etvSearch.text.toString().trim()
        when(selectedSearchByText) {
            searchByBlock -> {
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { it.stackName?.contains(query, ignoreCase = true) == true } ?: listOf())
            }
            searchByUnitNo-> {
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { it.unitNoToDisplay().contains(query, ignoreCase = true) } ?: listOf())
            }
            searchByCategory -> {
                // Category is matched by its display name from the config model, not by the stored
                // category value.
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { ApplicationState.instance.configModel?.getUnitCategoryName(it.category)?.contains(query, ignoreCase = true) == true } ?: listOf())
            }
            searchByFloorPlan -> {
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { it.floorPlan?.contains(query, ignoreCase = true) == true } ?: listOf())
            }
            searchByName-> {
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { it.name?.contains(query, ignoreCase = true) == true } ?: listOf())
            }
            searchByPrice-> {
                // Numbers are matched on their string form. A price whose text is "1250" matches
                // the query "25".
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { it.price.toString().contains(query, ignoreCase = true) } ?: listOf())
            }
            searchByPSF-> {
                unitsListing.addAll(developerPropertyDiscountsManager?.propertyUnitListingResponseModel?.propertyUnits?.filter { it.psf.toString().contains(query, ignoreCase = true) } ?: listOf())
            }
        }
    }

    private fun updateSelectedUnitCountUi() {
        // Counts all selected ids in the manager, not just the units currently visible.
        binding.tvSelectedUnits.text = getString(R.string.selected_units) + ": " + (developerPropertyDiscountsManager?.selectedUnitIds?.size?:0)
    }

    /**
     * Verification uses the "phone" method. Failure and resend do nothing here, so the screen
     * stays open unsaved.
     */
    private fun authenticateCurrentUser() {
        BookingAuthDialog(requireContext(), "phone",
            object : BookingAuthCallback {
                override fun authSuccess(session: OpenSaleSessionResponse?) {
                    updateDeveloperPropertyDiscount()
                }
                override fun authFailed(error: Error?) {}
                override fun authResend(authMethod: String, authDialog: BookingAuthDialog) {}
            }).show()
    }

    private fun updateDeveloperPropertyDiscount() {
        // Without a selected discount model, saving silently does nothing.
        val discountModel = developerPropertyDiscountsManager?.selectedDiscountModel ?: return
        // Ids are sent comma-joined, for example ids 4 and 9 become "4,9". An empty selection
        // gives "".
        val propertyUnitIds = developerPropertyDiscountsManager?.selectedUnitIds?.joinToString(",")
        // A missing type defaults to 0, which is not a code-bearing type, so no code is sent.
        val discountType = developerPropertyDiscountsManager?.selectedDiscountModel?.type?:0

        var code: String? = null
        var totalUses: Int? = null
        // Only the first code entry is sent, with its use limit. Later entries are ignored.
        if (shouldCodeVisible(discountType)) {
            val propertyDiscountCode = developerPropertyDiscountsManager?.selectedDiscountModel?.propertyDiscountCodes
            if (!propertyDiscountCode.isNullOrEmpty()) {
                val propertyDiscountCodeFirst = propertyDiscountCode.first()
                code = propertyDiscountCodeFirst?.code
                totalUses = propertyDiscountCodeFirst?.total_no_of_uses
            }
        }

        // Shown here and hidden in the callback on both the error and success paths.
        ProgressDialogUtil.show(context)
        // Most fields are resent unchanged from the selected model, with blanks or 0 standing in
        // for nulls. The unit ids, code and total uses come from this screen's logic.
        developerPropertyDiscountsManager?.updateDeveloperPropertyDiscount(
            propertyId = developerPropertyDiscountsManager?.property?.id?:0,
            discountId = discountModel.id,
            discountType = discountModel.type,
            name = discountModel.name?:"",
            amountType = discountModel.amountType,
            amountValue = discountModel.amountValue,
            startDate = discountModel.availabilityStartDate?:"",
            endDate = discountModel.availabilityEndDate?:"",
            calculationType = discountModel.calculation_type,
            combinationOptions = discountModel.combinationOptions?:"",
            unitIds = propertyUnitIds,
            order = discountModel.order?.toString(),
            isActive = discountModel.is_Active?:0,
            code = code,
            totalNoOfUses = totalUses,
            marketingScheme = discountModel.marketingScheme,
            roundTo = discountModel.roundTo,
            roundingMethod = discountModel.roundingMethod,
            object : ICallback<DeveloperPropertyDiscountResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString())
                        return
                    }

                    // Success needs a non-null propertyDiscount in the body. Otherwise the screen
                    // stays open with no message.
                    val updateResponse = response?.body()?.data?.propertyDiscount
                    if (updateResponse != null) {
                        // RESULT_OK tells the launching screen that the discount was saved.
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            })
    }

    // Discount types that carry a discount code
    private fun shouldCodeVisible(type: Int): Boolean {
        // Types 13, 14 and 15 are the only ones for which a code is included in the update.
        return when (type) {
            13, 14, 15 -> {
                true
            } else -> false
        }
    }

    /**
     * Only the count label is refreshed. The select-all checkbox is not updated to match
     * individual row changes.
     */
    override fun onRowItemCheckChange(unitModel: PropertyUnitModel, position: Int) {
        updateSelectedUnitCountUi()
    }

}
