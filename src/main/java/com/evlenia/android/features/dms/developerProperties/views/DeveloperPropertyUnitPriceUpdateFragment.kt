/*
 * Lists one developer property's units, lets the user filter them by unit number and opens a
 * dialog to change a unit's price. onCreate reads the property id from the arguments, and
 * onCreateView takes the property data held in ApplicationState. onViewCreated wires the search
 * field and then loads every unit in one request. Each successful load stores the full list in
 * units and builds a new adapter. Search filters that stored list, and a successful price edit
 * starts the load again.
 */
package com.evlenia.android.features.dms.developerProperties.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.PropertyUnitListingResponseModel
import com.evlenia.android.databinding.FragmentDeveloperPropertyUnitPriceUpdateBinding
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.adapters.DeveloperPropertyUnitPriceUpdateAdapter
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response
import java.util.Locale

/**
 * Rows in the adapter report price-edit taps back through onEditPriceClick.
 */
class DeveloperPropertyUnitPriceUpdateFragment : BaseFragment(), DeveloperPropertyUnitPriceUpdateAdapter.OnActionListener {
    companion object {
        @JvmStatic
        fun newInstance() = DeveloperPropertyUnitPriceUpdateFragment()
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        // Back closes the whole host activity rather than popping this fragment.
        toolbar.showBackButton { requireActivity().finish() }
        toolbar.showMiddleLogo(true)
    }

    /**
     * Stays 0 when the arguments lack the key, and that 0 is then sent as the id of the request.
     */
    private var propertyId = 0

    private lateinit var binding: FragmentDeveloperPropertyUnitPriceUpdateBinding

    private var unitsAdapter: DeveloperPropertyUnitPriceUpdateAdapter? = null
    /**
     * Unfiltered result of the last successful load; the search always filters from this list,
     * never from what the adapter currently shows.
     */
    private var units: List<PropertyUnitModel> = ArrayList()
    private var propertyData: Property? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("extra_asset_id_string")) {
                // The value is read with getInt even though the key name ends in "string".
                propertyId = it.getInt("extra_asset_id_string")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeveloperPropertyUnitPriceUpdateBinding.inflate(inflater, container, false)
        // Read again on each view creation and handed to both the adapter and the price dialog,
        // which receive it even when it is null.
        propertyData = ApplicationState.getInstance().propertyTempData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noContentView = binding.viewNoContent
        binding.rvUnits.layoutManager = LinearLayoutManager(context)

        // All units arrive in a single request, so no load-more footer is needed.
        binding.rvUnits.addLoadMoreView = false

        setupSearch()
        getDeveloperPropertyUnits()
    }

    private fun setupSearch() {
        binding.search.etvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, aftr: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Both sides are lowercased with Locale.ROOT and matched anywhere in the unit
                // number, so typing "a1" keeps "A12" and "BA1".
                if (s.isEmpty()) unitsAdapter?.updateData(units) else {
                    val filtered = units.filter {
                        it.unitNoToDisplay().lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))
                    }
                    unitsAdapter?.updateData(filtered)
                }
            }
        })
        binding.search.etvSearch.hint = resources.getString(R.string.search_by_unit_no)
    }

    private fun getDeveloperPropertyUnits() {
        ProgressDialogUtil.show(context)
        val params = HashMap<String, String>().apply {
            this["offset"] = "0"
            this["limit"] = "99999"
        }
        RetrofitManager.getInstance()?.getDeveloperPropertyUnits(propertyId, params, object : ICallback<PropertyUnitListingResponseModel> {
            override fun onComplete(
                error: Error?,
                response: Response<BasicResponseModel<PropertyUnitListingResponseModel>>?
            ) {
                ProgressDialogUtil.hide()
                // The progress dialog is hidden first so it never stays up; the reply can arrive
                // after the view is gone, and touching binding then would fail.
                if (!isAdded || this@DeveloperPropertyUnitPriceUpdateFragment.view == null) return
                // Only an error carrying an exception shows the alert; an error without one falls
                // through to the success branch.
                if (error?.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                } else {
                    // A missing response, body or data gives an empty list rather than failing.
                    units = response?.body()?.data?.propertyUnits ?: ArrayList()
                    noContentView?.visibility = View.GONE
                    binding.rvUnits.visibility = View.VISIBLE
                    unitsAdapter = DeveloperPropertyUnitPriceUpdateAdapter(units, response?.body()?.data?.stacks ?: ArrayList(), this@DeveloperPropertyUnitPriceUpdateFragment, propertyData)
                    binding.rvUnits.adapter = unitsAdapter
                    binding.rvUnits.onLoadingMoreFinish()
                    // Re-apply the current search text so the new list is filtered
                    binding.search.etvSearch.setText(binding.search.etvSearch.text)
                    // Setting the text moves the cursor to the start, so it is put back at the end
                    // for continued typing.
                    binding.search.etvSearch.setSelection(binding.search.etvSearch.length())
                }
            }
        })
    }

    override fun onEditPriceClick(
        unitModel: PropertyUnitModel,
        position: Int,
        isReservedPrice: Boolean
    ) {
        DeveloperPropertyUpdateUnitPriceDialog(
            requireContext(),
            propertyData,
            unitModel,
            object : IApiCallback {
                override fun onSuccess(result: Any?) {
                    // Reloads from the server so the list shows the new price; the reload then
                    // re-applies the current search text.
                    getDeveloperPropertyUnits()
                }

                // A failed update leaves the list as it is.
                override fun onFail(error: Any?) {}
            }, isReservedPrice).show()
    }
}
