/*
 * Shows the discounts of the property held in ApplicationState.propertyTempData as a filterable
 * list, with a status segment switch, a discount type spinner and a search box. Each resume and
 * each pull-to-refresh loads discounts through the shared DeveloperPropertyDiscountsManager,
 * copies the manager's discount list into discountsArray, then requests the property units. The
 * progress dialog opened by the load is closed by whichever callback ends that chain. Every filter
 * change re-runs filterAndShowSelectedDiscounts, which filters a copy of discountsArray and passes
 * the result to one lazily created adapter. Row taps, the add button and delete confirmations all
 * go through the manager.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.databinding.FragmentProjectDiscountsListingBinding
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.models.config.DiscountTypeModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.DeveloperPropertyDiscountsManager
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.adapters.DeveloperProjectDiscountsListingAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.DeveloperPropertyDiscountListResponseModel
import com.evlenia.android.models.PropertyDiscountsModel
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import kotlin.jvm.JvmStatic
import retrofit2.Response
import java.util.Locale

/**
 * Receives segment changes from the custom switch as a RadioGroup listener, and row and delete
 * taps from the adapter as its row actions listener.
 */
class DeveloperProjectDiscountsListingFragment :
    BaseFragment(),
    RadioGroup.OnCheckedChangeListener,
    DeveloperProjectDiscountsListingAdapter.OnRowActionsClickListener {

    companion object {
        // Segment ids of the status switch
        private const val USER_STATUS_ALL = 1
        private const val USER_STATUS_ENABLED = 2
        private const val USER_STATUS_DISABLED = 3

        /**
         * Permission key checked against the current property id before the add button is put in
         * the title bar.
         */
        private const val PERM_DMS_PROJ_ADD_DIST = "DMS_PROJ_ADD_DIST"

        @JvmStatic
        fun newInstance() = DeveloperProjectDiscountsListingFragment()
    }

    private lateinit var binding: FragmentProjectDiscountsListingBinding

    /**
     * Assigned at the end of onViewCreated, so every call made through it before then does nothing
     * because of the safe calls.
     */
    private var developerPropertyDiscountsManager: DeveloperPropertyDiscountsManager? = null
    /**
     * Created on the first non-empty filter pass and reused afterwards, so later passes only swap
     * its data.
     */
    private var discountsAdapter: DeveloperProjectDiscountsListingAdapter? = null
    /**
     * Read once in onCreateView; a null property makes every request below send id 0.
     */
    private var property: Property? = null
    /**
     * Null means no type filter; it is set from the spinner, where position 0 is a placeholder.
     */
    private var selectedDiscountType: DiscountTypeModel? = null
    /**
     * Holds the checkedId last reported by the switch; any value other than the enabled or
     * disabled id applies no status filter.
     */
    private var selectedStatus = USER_STATUS_ALL
    /**
     * Unfiltered discounts of the last successful load; the filters never modify it, they work on
     * copies.
     */
    private val discountsArray = ArrayList<PropertyDiscountsModel>()

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { requireActivity().finish() }
        toolbar.showMiddleLogo(true)

        // Without the permission for this property no add button is shown at all.
        if (Util.hasPermission(PERM_DMS_PROJ_ADD_DIST, ApplicationState.getInstance().propertyTempData?.id)) {
            toolbar.showRightButton(
                {
                    // Passes the manager's cached list response along with the property, and casts
                    // the context, so the host activity must be an AppCompatActivity.
                    developerPropertyDiscountsManager?.initiateDeveloperDiscountAdd(
                        property,
                        developerPropertyDiscountsManager?.developerPropertyDiscountListResponseModel,
                        context as AppCompatActivity
                    )
                },
                R.drawable.ic_add_24dp
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProjectDiscountsListingBinding.inflate(inflater, container, false)
        // Set here so filterAndShowSelectedDiscounts can toggle the no-content view against the
        // recycler.
        noContentView = binding.viewNoContent

        property = ApplicationState.getInstance().propertyTempData

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init views
        binding.rvPropertiesLoadMoreRecycler.setLayoutManager(LinearLayoutManager(context))
        binding.rvPropertiesLoadMoreRecycler.addLoadMoreView = false

        binding.customSwitch.isVisible = true
        // Segment ids match the companion constants, so the id handed to onCheckedChanged can be
        // compared with them directly; only the ALL segment starts selected, matching the initial
        // selectedStatus.
        val allSwitch =
            CustomSwitchViewModel(
                USER_STATUS_ALL,
                getString(R.string.all).uppercase(Locale.ROOT),
                true
            )
        val enabledSwitch =
            CustomSwitchViewModel(
                USER_STATUS_ENABLED,
                getString(R.string.enabled).uppercase(Locale.ROOT),
                false
            )
        val disabledSwitch =
            CustomSwitchViewModel(
                USER_STATUS_DISABLED,
                getString(R.string.disabled).uppercase(Locale.ROOT),
                false
            )
        binding.customSwitch.addSegments(listOf(allSwitch, enabledSwitch, disabledSwitch))
        binding.customSwitch.addOnSegmentSelectListener(this)

        // The swipe spinner is stopped at once, since the load shows its own progress dialog.
        binding.sRefresh.setOnRefreshListener {
            getDeveloperPropertyDiscounts()
            binding.sRefresh.isRefreshing = false
        }

        // A placeholder entry is put first so spinner position 0 means no type filter; the real
        // types follow in config order, or none when the config has no discount types.
        val list = arrayListOf<DiscountTypeModel>()
        val unit = DiscountTypeModel()
        unit.name = getString(R.string.select_type)
        list.add(unit)

        val discountTypes: List<DiscountTypeModel> =
            ApplicationState.getInstance().configModel?.discountTypes ?: ArrayList()
        list.addAll(discountTypes)

        // Spinner Adapter
        binding.spSearchBy.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )

        binding.spSearchBy.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 clears the type filter instead of matching on the placeholder
                    // entry.
                    selectedDiscountType =
                        if (position != 0) {
                            binding.spSearchBy.selectedItem as DiscountTypeModel
                        } else {
                            null
                        }

                    filterAndShowSelectedDiscounts()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            }

        // Each edit re-filters the list, so the search is live and has no submit step.
        binding.search.etvSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    filterAndShowSelectedDiscounts()
                }
            }
        )

        developerPropertyDiscountsManager = DeveloperPropertyDiscountsManager.shared()
    }

    /**
     * Starts the load chain: show the progress dialog, fetch discounts, and on success fetch
     * units, whose callback hides the dialog.
     */
    fun getDeveloperPropertyDiscounts() {
        ProgressDialogUtil.show(context)

        developerPropertyDiscountsManager?.getDeveloperPropertyDiscounts(property?.id ?: 0, object : ICallback<DeveloperPropertyDiscountListResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<DeveloperPropertyDiscountListResponseModel>?>?
            ) {
                // A response that arrives after the screen was left is not shown.
                if (!isAdded) {
                    ProgressDialogUtil.hide()
                    return
                }
                // Null when the response itself or its body is null, which leads to the else
                // branch.
                val responseModel = response?.let {
                    response.body()?.data
                }
                // Only decides which branch runs; the rows shown are taken from the manager's
                // propertyDiscounts, not from this list.
                val propertyDonations = responseModel?.propertyDiscounts
                // Only a transport error shows an alert; any other outcome without a discount list
                // hides the progress dialog and leaves the list unchanged.
                when {
                    // Only an error that carries an exception shows an alert.
                    error?.mException != null -> {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    }
                    propertyDonations != null -> {
                        // Replacing the contents rather than the list object keeps the copy taken
                        // in filterAndShowSelectedDiscounts independent of later loads.
                        discountsArray.clear()
                        discountsArray.addAll(
                            developerPropertyDiscountsManager?.propertyDiscounts
                                ?: ArrayList()
                        )

                        filterAndShowSelectedDiscounts()
                        // The progress dialog stays open on this path until the units callback
                        // runs.
                        getDeveloperPropertyUnits()
                    }
                    else -> ProgressDialogUtil.hide()
                }
            }
        })
    }

    /**
     * Requests the property units only to report a failure; the response body is not used here.
     */
    private fun getDeveloperPropertyUnits() {
        developerPropertyDiscountsManager?.getDeveloperPropertyUnits(property?.id ?: 0, object : ICallback<PropertyUnitListingResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
            ) {
                // Hidden before the isAdded check so the dialog opened by the discount load is
                // closed even after the screen was left.
                ProgressDialogUtil.hide()
                // A response that arrives after the screen was left is not shown.
                if (!isAdded) return

                when {
                    (error?.mException != null) -> {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    }
                }
            }
        })
    }

    /**
     * Applies the type, status and search filters in that order to a copy of discountsArray. For
     * example, with A (type 1, active), B (type 2, inactive) and C (type 1, inactive), type id 1
     * and the disabled segment keep only C, and a search text of "x" then keeps C only if its name
     * contains x in any case.
     */
    fun filterAndShowSelectedDiscounts() {
        // An empty source list hides the recycler and shows the no-content message, so no rows from
        // an earlier load remain on screen.
        if (discountsArray.isNotEmpty()) {
            // A copy, so narrowing it leaves the loaded discounts untouched for the next filter
            // pass.
            var tempDiscountsArray = ArrayList(discountsArray)

            // Matches each discount's type against the selected model's id.
            selectedDiscountType?.let { selectedProject ->
                tempDiscountsArray =
                    ExtensionMethods.convertToArrayList(
                        tempDiscountsArray.filter { it.type == selectedProject.id }
                    )
            }

            // The ALL segment and any unknown id fall through without filtering.
            when (selectedStatus) {
                USER_STATUS_ENABLED -> {
                    tempDiscountsArray = ExtensionMethods.convertToArrayList(
                        tempDiscountsArray.filter { it.isActive }
                    )
                }
                USER_STATUS_DISABLED -> {
                    tempDiscountsArray = ExtensionMethods.convertToArrayList(
                        tempDiscountsArray.filter { !it.isActive }
                    )
                }
            }

            if (!binding.search.etvSearch.text.isNullOrEmpty()) {
                tempDiscountsArray =
                    ExtensionMethods.convertToArrayList(
                        tempDiscountsArray.filter {
                            // Discounts without a name never match a non-empty search.
                            it.name?.contains(binding.search.etvSearch.text.toString(), ignoreCase = true) == true
                        }
                    )
            }

            // A filter result that is empty after narrowing still reaches the adapter and keeps
            // the recycler visible; only an empty source list shows the no-content view.
            if (discountsAdapter == null) {
                discountsAdapter = DeveloperProjectDiscountsListingAdapter(
                    tempDiscountsArray,
                    this,
                    property
                )
                binding.rvPropertiesLoadMoreRecycler.setAdapter(discountsAdapter)
            } else {
                discountsAdapter?.updateData(tempDiscountsArray)
            }

            binding.rvPropertiesLoadMoreRecycler.isVisible = true
            noContentView?.isVisible = false

            binding.rvPropertiesLoadMoreRecycler.onLoadingMoreFinish()
        } else {
            binding.rvPropertiesLoadMoreRecycler.isVisible = false
            noContentView?.isVisible = true
            noContentView?.setText(getString(R.string.api_no_data_msg))
        }
    }

    /**
     * Reloads on every resume, so returning from the add or view screens refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        getDeveloperPropertyDiscounts()
    }

    /**
     * Stores the segment id and re-filters the already loaded list without a new request.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        this.selectedStatus = checkedId
        filterAndShowSelectedDiscounts()
    }

    /**
     * Opens the view flow for the tapped discount, passing the manager's cached list response; the
     * context cast needs an AppCompatActivity host.
     */
    override fun onRowCLick(propertyDiscountModel: PropertyDiscountsModel, position: Int) {
        developerPropertyDiscountsManager?.initiateDeveloperDiscountView(
            property,
            developerPropertyDiscountsManager?.developerPropertyDiscountListResponseModel,
            propertyDiscountModel,
            context as AppCompatActivity
        )
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete, and the negative
     * button does nothing.
     */
    override fun onDeleteCLick(propertyDiscountModel: PropertyDiscountsModel, position: Int) {
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
            context,
            getString(R.string.confirmation),
            getString(R.string.are_you_sure_you_want_to_delete_this),
            { _, _ ->
                ProgressDialogUtil.show(context)

                // Sends the property id, or 0 when there is none, together with the discount id.
                developerPropertyDiscountsManager?.deleteDeveloperPropertyDiscount(property?.id ?: 0, propertyDiscountModel.id, object : ICallback<JsonObject> {
                    override fun onComplete(
                        error: Error?,
                        response: Response<BasicResponseModel<JsonObject>?>?
                    ) {
                        ProgressDialogUtil.hide()
                        if (!isAdded) return
                        when {
                            error?.mException != null -> {
                                Util.showAlertMessage(
                                    requireContext(),
                                    getString(R.string.error),
                                    error.toString()
                                )
                            }

                            else -> {
                                // Redraws the list already held, then reloads it from the server
                                // with a new progress dialog.
                                filterAndShowSelectedDiscounts()
                                getDeveloperPropertyDiscounts()
                            }
                        }
                    }
                })
            },
            { _, _ -> /* Ignore */ },
            R.string.yes,
            R.string.no
        )
    }
}
