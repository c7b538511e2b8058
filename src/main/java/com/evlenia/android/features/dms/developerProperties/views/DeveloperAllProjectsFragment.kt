/*
 * Shows the developer's projects in a one-column list, split into live, draft and archived
 * segments and narrowed by a search box. onViewCreated builds the segments, starts the server
 * fetch and attaches the search watcher. The fetch stores the response sorted by update time.
 * populateData rebuilds the visible list from that stored response when the fetch completes, when
 * the search text changes and when the segment changes, using the segment id held in
 * selectedStatus. Each row action puts its property into ApplicationState before navigating.
 */
package com.evlenia.android.features.dms.developerProperties.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.CustomSwitchView
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.adapters.DeveloperProjectsListAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyResponseModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.models.PropertyStatus
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response
import java.util.Locale

class DeveloperAllProjectsFragment : BaseFragment(), DeveloperProjectsListAdapter.OnActionsClickListener, RadioGroup.OnCheckedChangeListener {

    //Recycler View
    private var rvProjects: RecyclerView? = null
    private var mPropertiesListAdapter: DeveloperProjectsListAdapter? = null

    private var etSearch: EditText? = null

    private var customSwitch: CustomSwitchView? = null


    private var propertyResponseModel: PropertyResponseModel? = null
    private var properties: ArrayList<Property> = arrayListOf()
    /**
     * Starts at 50, the id of the live segment that onViewCreated creates as checked, so the first
     * list shown holds the live properties.
     */
    private var selectedStatus = 50

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()

        toolbar.showMiddleLogo(R.drawable.company_logo)
        // Finishes the whole hosting activity instead of popping back to an earlier fragment.
        toolbar.showBackButton { view: View? ->
            if (activity != null) {
                activity!!.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val rootGroup = inflater.inflate(R.layout.fragment_developer_all_projects, container, false)

        etSearch = rootGroup.findViewById(R.id.search)
        rvProjects = rootGroup.findViewById(R.id.rvProjects)
        customSwitch = rootGroup.findViewById(R.id.custom_switch)

        return rootGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvProjects?.layoutManager = GridLayoutManager(context, 1)

        customSwitch?.visibility = View.VISIBLE
        // The ids 10, 50 and 60 are the values populateData switches on, so changing one here
        // needs the same change in its when branch, or that segment shows an empty list.
        val live = CustomSwitchViewModel(50, getString(R.string.live).uppercase(Locale.ROOT), true)
        val draft = CustomSwitchViewModel(10, getString(R.string.draft).uppercase(Locale.ROOT), false)
        val archived = CustomSwitchViewModel(60, getString(R.string.archived).uppercase(Locale.ROOT), false)

        customSwitch?.addSegments(listOf(live, draft, archived))
        // The segment id reaches onCheckedChanged as checkedId and is stored in selectedStatus
        // from there.
        customSwitch?.addOnSegmentSelectListener(this)

        // If the watcher fires before the response arrives, each status getter returns an empty
        // list, so the list stays empty and nothing fails.
        getDeveloperProperties()
        setUpSearch()
    }


    private fun setUpSearch() {
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                populateData()
            }
        })
    }

    //Fetches the developer's properties from the server, newest update first
    private fun getDeveloperProperties() {
        ProgressDialogUtil.show(context)

        // The request is sent with an empty parameter map.
        val data = HashMap<String, String>()
        RetrofitManager.getInstance()?.getDeveloperProperties(data, object : ICallback<PropertyResponseModel> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<PropertyResponseModel>>?) {
                ProgressDialogUtil.hide()
                // The alert appears only when the error carries an exception; otherwise the
                // response is used, and a missing body leaves propertyResponseModel null, which
                // also gives an empty list.
                if (error != null && error.mException != null) {
                    Util.showAlertMessage(requireContext(), getString(R.string.error), error.toString())
                    return
                }
                propertyResponseModel = response?.body()?.data

                // Sorting once here is enough, because the filters in the status getters keep this
                // order on every redraw. A missing updatedAt is passed as an empty string, so
                // where those entries land depends on Util.getDate.
                propertyResponseModel?.properties = propertyResponseModel?.properties?.sortedByDescending { Util.getDate(it.updatedAt ?: "") }
                populateData()
            }
        })
    }


    //Shows the properties of the selected status, filtered by the search text
    private fun populateData() {
        // The same list instance is reused, so it is cleared first to stop repeated calls from
        // stacking duplicates.
        properties.clear()

        // Any id other than these three leaves the list empty.
        when (selectedStatus) {
            10 -> properties.addAll(getUnPublishedProperties())
            50 -> properties.addAll(getPublishedProperties())
            60 -> properties.addAll(getArchivedProperties())
        }

        if (!etSearch?.text.isNullOrEmpty()) {
            // Matching is a case-insensitive substring test. For example, the search "tower" keeps
            // "Sky Tower" and drops "Palm Villas". A property with a null name is always kept,
            // because the elvis operator yields true.
            properties.removeAll { !(it.name?.contains(etSearch?.text?.toString() ?: "", true) ?: true) }
        }

        // A new adapter is built on each call and given this same properties list.
        mPropertiesListAdapter = DeveloperProjectsListAdapter(properties, this)
        rvProjects?.adapter = mPropertiesListAdapter
    }

    private fun getPublishedProperties(): List<Property> {
        return propertyResponseModel?.properties?.let { p ->
            p.filter {
                it.status == PropertyStatus.PROPERTY_STATUS_LISTED
            }
        } ?: emptyList()
    }

    /**
     * The draft segment groups four statuses: draft, review, approved and rejected.
     */
    private fun getUnPublishedProperties(): List<Property> {
        return propertyResponseModel?.properties?.let { p ->
            p.filter {
                it.status == PropertyStatus.PROPERTY_STATUS_DRAFT
                        || it.status == PropertyStatus.PROPERTY_STATUS_REVIEW
                        || it.status == PropertyStatus.PROPERTY_STATUS_APPROVED
                        || it.status == PropertyStatus.PROPERTY_STATUS_REJECTED
            }
        } ?: emptyList()
    }

    private fun getArchivedProperties(): List<Property> {
        return propertyResponseModel?.properties?.let { p ->
            p.filter {
                it.status == PropertyStatus.PROPERTY_STATUS_ARCHIVED
            }
        } ?: emptyList()
    }


    override fun onViewUnitsClick(property: Property, position: Int) {
        // Replaces whatever property was stored in ApplicationState.propertyTempData before.
        ApplicationState.getInstance().propertyTempData = property

        val dataMap = HashMap<String, Any?>()
        // Only the property id goes into the navigation map, under the key extra_asset_id_string.
        dataMap["extra_asset_id_string"] = property.id

        val pickerDestination = Destination("DEVELOPER_PROPERTY_UPDATE_UNIT_PRICE", dataMap)

        NavigationManager.getInstance()?.navigateTo(pickerDestination, mainActivity as AppCompatActivity)
    }

    override fun onDiscountsClick(property: Property, position: Int) {
        ApplicationState.getInstance().propertyTempData = property

        NavigationManager.getInstance()?.navigateTo(
            destination = Destination("DEVELOPER_PROPERTY_DISCOUNTS", null),
            source = context as AppCompatActivity
        )
    }

    override fun onKeyHandoverClick(property: Property, position: Int) {
        ApplicationState.getInstance().propertyTempData = property

        NavigationManager.getInstance()?.navigateTo(
            destination = Destination("DEVELOPER_KEY_HANDOVER", null),
            source = context as AppCompatActivity
        )
    }

    /**
     * Redraws from the stored response without fetching from the server again.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedStatus = checkedId
        populateData()
    }
}
