/*
 * Lists the units of the property held in ApplicationState, with a search spinner and a price
 * panel above them. onViewCreated wires the buttons, fills the two spinners and requests the
 * units. The callback builds a new adapter from the returned units and stacks. The title bar's
 * edit text and the Cancel and Apply buttons show and hide the price panel and the Save button, so
 * that state exists only as view visibility.
 */
package com.evlenia.android.features.dms.developerProperties.propertyPricePlans.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.databinding.FragmentSelectDeveloperPropertyPricePlanUnitsBinding
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.propertyPricePlans.adapters.DeveloperPropertyPricePlanUnitsAdapter
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class SelectDeveloperPropertyPricePlanUnitsFragment : BaseFragment() {

    private lateinit var binding: FragmentSelectDeveloperPropertyPricePlanUnitsBinding

    private var unitsAdapter: DeveloperPropertyPricePlanUnitsAdapter? = null

    override fun setTitleBar(toolbar: TitleBar) {
        // Everything is hidden first, so only the back button, logo and edit text set below
        // appear.
        toolbar.hideAll()
        toolbar.showBackButton {
            this.requireActivity().finish()
        }
        toolbar.showMiddleLogo(true)
        toolbar.showRight2Text({
            // Edit opens the price panel and hides itself; Cancel below reverses both steps.
            binding.llPrice.visibility = View.VISIBLE
            toolbar.hideRight2Text()
        }, getString(R.string.edit))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectDeveloperPropertyPricePlanUnitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noContentView = binding.viewNoContent
        binding.rvUnits.layoutManager = LinearLayoutManager(context)
        binding.rvUnits.addLoadMoreView = false

        binding.btnCancel.setOnClickListener {
            binding.llPrice.visibility = View.GONE
            // toolBar is nullable here, so the edit text comes back only when the base fragment
            // holds a toolbar.
            toolBar?.showRight2Text()
        }

        binding.btnApply.setOnClickListener {
            // Apply only reveals the Save button; nothing is computed or sent here.
            binding.btnSave.visibility = View.VISIBLE
        }

        // Position 0 in each spinner is a prompt label, not a real choice, so index 0 means
        // nothing has been chosen yet.
        binding.spSearchBy.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayListOf("Search By", "Block", "Unit No", "Category", "Floor Plan", "Name", "Price", "PSF"))
        binding.spPriceType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayListOf("Please Select", "Fixed Price", "Increase By Percentage", "Decrease By Percentage", "Increase By Price", "Decrease By Price"))

        getDeveloperPropertyUnits()
    }

    private fun getDeveloperPropertyUnits() {
        ProgressDialogUtil.show(context)
        val params = HashMap<String, String>()
        // All units are requested in one page (offset 0, up to 1500), which matches the recycler
        // having no load-more footer.
        params["offset"] = "0"
        params["limit"] = "1500"

        // A missing temp property sends id 0.
        RetrofitManager.getInstance()?.getDeveloperPropertyUnits(ApplicationState.getInstance().propertyTempData?.id ?: 0, params,
            object : ICallback<PropertyUnitListingResponseModel> {
                override fun onComplete(
                    error: Error?,
                    serverResponse: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    // On failure the alert is shown, and the list and no-content view keep their
                    // current state.
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                        return
                    }

                    noContentView?.visibility = View.GONE
                    binding.rvUnits.visibility = View.VISIBLE

                    // Each response builds a new adapter; null data gives empty unit and stack
                    // lists.
                    binding.rvUnits.setAdapter(DeveloperPropertyPricePlanUnitsAdapter(serverResponse?.body()?.data?.propertyUnits ?: ArrayList(), serverResponse?.body()?.data?.stacks ?: ArrayList()))
                    binding.rvUnits.onLoadingMoreFinish()
                    binding.tvSelectedUnits.text = getString(R.string.selected_units) + ": " + 188
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = SelectDeveloperPropertyPricePlanUnitsFragment()
    }
}
