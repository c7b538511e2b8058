/*
 * Shows the price plans (unit price schedules) of the property held in ApplicationState as a list.
 * onViewCreated sends one request through RetrofitManager. Its callback stores the schedules and
 * users from the response and hands them to filterAndShowData, which builds or updates the adapter
 * and switches between the list and the no-content view. The property is read in onCreateView, so
 * ApplicationState.propertyTempData must be set before this screen opens. The title bar's add
 * button opens the add-price-plan destination.
 */
package com.evlenia.android.features.dms.developerProperties.propertyPricePlans.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentDeveloperPropertyPricePlanListingBinding
import com.evlenia.android.features.booking.counterbooking.models.UnitPriceSchedules
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.propertyPricePlans.adapters.DeveloperPropertyPricePlanListingAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.UnitPriceScheduleResponseModel
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class DeveloperPropertyPricePlanListingFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: FragmentDeveloperPropertyPricePlanListingBinding

    private var priceSchedulesAdapter: DeveloperPropertyPricePlanListingAdapter? = null

    private var property: Property? = null

    /**
     * Each response replaces this list instead of adding to it, and it is empty when the response
     * has no body or data.
     */
    private var unitPriceScheduleList = ArrayList<UnitPriceSchedules>()
    private var usersList = ArrayList<UserModel>()

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton {
            // Back finishes the whole host activity instead of popping only this fragment.
            this.requireActivity().finish()
        }
        toolbar.showMiddleLogo(true)

        toolbar.showRightButton({
            // The cast requires the host context to be an AppCompatActivity, and the destination
            // gets an empty parameter map.
            NavigationManager.getInstance()!!.navigateTo(
                Destination("ADD_DEVELOPER_PROPERTY_PRICE_PLAN", HashMap()),
                context as AppCompatActivity
            )
        }, R.drawable.ic_add_24dp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeveloperPropertyPricePlanListingBinding.inflate(inflater, container, false)
        noContentView = binding.viewNoContent
        // Read once each time the view is created; if no property is set, the request later falls
        // back to id 0.
        property = ApplicationState.getInstance().propertyTempData

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPropertiesLoadMoreRecycler.layoutManager = LinearLayoutManager(context)
        // Schedules are fetched in one request with no paging parameters, so no load-more footer
        // is added.
        binding.rvPropertiesLoadMoreRecycler.addLoadMoreView = false
        binding.sRefresh.setOnRefreshListener {
            // A pull to refresh only stops the indicator and does not fetch the schedules again.
            binding.sRefresh.isRefreshing = false
        }

        getDeveloperPropertyUnitPriceSchedules()
    }

    private fun getDeveloperPropertyUnitPriceSchedules() {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.getDeveloperPropertyUnitPriceSchedules(property?.id ?: 0, HashMap(),
            object : ICallback<UnitPriceScheduleResponseModel> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<UnitPriceScheduleResponseModel>>?
                ) {
                    ProgressDialogUtil.hide()
                    // Only an error that carries an exception counts as a failure; an error
                    // without one falls through and the response is used.
                    if (error?.mException != null) {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                        return
                    }

                    // Both lists default to empty, so a missing body ends in the no-content
                    // message instead of a crash.
                    this@DeveloperPropertyPricePlanListingFragment.unitPriceScheduleList =
                        response?.body()?.data?.unitPriceSchedules ?: ArrayList()
                    this@DeveloperPropertyPricePlanListingFragment.usersList =
                        response?.body()?.data?.users ?: ArrayList()
                    this@DeveloperPropertyPricePlanListingFragment.filterAndShowData()
                }
            })
    }

    private fun filterAndShowData() {
        if(!unitPriceScheduleList.isNullOrEmpty()) {
            // The first non-empty result creates the adapter with schedules and users; later
            // results go to the existing adapter through updateData, which receives only the
            // schedules.
            if (priceSchedulesAdapter == null) {
                priceSchedulesAdapter =
                    DeveloperPropertyPricePlanListingAdapter(unitPriceScheduleList, usersList)
                binding.rvPropertiesLoadMoreRecycler.setAdapter(priceSchedulesAdapter)
            } else {
                priceSchedulesAdapter?.updateData(unitPriceScheduleList)
            }
            binding.rvPropertiesLoadMoreRecycler.visibility = View.VISIBLE
            noContentView?.visibility = View.GONE
            // Ends the recycler's loading state once the data is shown.
            binding.rvPropertiesLoadMoreRecycler.onLoadingMoreFinish()
        } else {
            // On an empty list the recycler's visibility is left as it was, and the no-content
            // view shows the no-data string.
            noContentView?.visibility = View.VISIBLE
            noContentView?.text = getString(R.string.api_no_data_msg)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

    }

    companion object {
        @JvmStatic
        fun newInstance() = DeveloperPropertyPricePlanListingFragment()
    }
}
