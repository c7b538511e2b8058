/*
 * Lists the key handover appointments for the property held in ApplicationState and lets the
 * developer act on each one. Status segment, one-day date window and search text are kept in
 * fields, and each change to them goes through getDeveloperKeyHandOverData. That method fetches
 * every match in one request, then fills or updates the adapter or shows the empty view. Refresh,
 * resume and each successful dialog action call it again. Row actions from the adapter open
 * confirmation or input dialogs, or go to the details and document-signing screens with the ids
 * they need.
 */
package com.evlenia.android.features.dms.developerProperties.keyhandover.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.databinding.FragmentProjectKeyhandoverListingBinding
import com.evlenia.android.features.common.models.CustomSwitchViewModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.dms.developerProperties.keyhandover.adapters.DeveloperProjectKeyHandoverListingAdapter
import com.evlenia.android.features.dms.developerProperties.keyhandover.dialogs.KeyHandOverDocumentGenerateDateDialog
import com.evlenia.android.features.dms.developerProperties.keyhandover.dialogs.KeyHandOverMarkAsKeyCollectedDialog
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentListResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class DeveloperKeyHandoverListingFragment : BaseFragment(),
    RadioGroup.OnCheckedChangeListener,
    DeveloperProjectKeyHandoverListingAdapter.OnRowActionsClickListener {

    /**
     * Built only on the first non-empty result and reused through updateData after that; an empty
     * result sets it back to null, so the next non-empty result builds a new adapter.
     */
    private var keyHandoverAppointmentsAdapter: DeveloperProjectKeyHandoverListingAdapter? = null

    private lateinit var binding: FragmentProjectKeyhandoverListingBinding

    private var property: Property? = null
    /**
     * Holds the most recent non-empty response; an empty or null list leaves it unchanged, and
     * onViewClick passes it on as EXTRA_ASSET2.
     */
    private var keyHandOverAppointmentListResponseModel: KeyHandOverAppointmentListResponseModel? = null
    /**
     * Starts at 10, the id of the scheduled segment, which is created preselected; the value is
     * sent to the API as a string.
     */
    private var selectedStatus: Int = 10

    /**
     * Both bounds come from returnDate and are null when the date filter is cleared, so the
     * request then has no date range.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Back finishes the whole host activity instead of popping only this fragment.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton { requireActivity().finish() }
        toolbar.showMiddleLogo(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentProjectKeyhandoverListingBinding.inflate(inflater, container, false)
        noContentView = binding.viewNoContent
        // Read once when the view is created; if it is null, requests send property id 0 and the
        // device time zone is used for dates.
        this.property = ApplicationState.getInstance().propertyTempData
        return binding.root
    }

    /**
     * Date picker callback that sets the filter to one day. It shows the picked date as
     * MM/dd/yyyy, converts that moment with getUTCDate in the property's key handover time zone
     * (or the device default), moves the calendar one day ahead for the end, shows the clear
     * button and reloads. Because the picked Date carries its time of day, the window runs from
     * that moment to the same time on the next calendar day.
     */
    private val returnDate: (Date) -> Unit = { output: Date ->
        val dateFormatter =
            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        binding.tvSearchByDate.setText(dateFormatter.format(output.time))

        val calendar = Calendar.getInstance()
        calendar.time = output

        startDate =
            with(ExtensionMethods) {
                calendar.getUTCDate(
                    timeZone = property?.keyHandOverSettingsModelTimeZone ?: TimeZone.getDefault()
                )
            }

        calendar.add(Calendar.DATE, 1)
        endDate =
            with(ExtensionMethods) {
                // The calendar has just been moved ahead by Calendar.add(DATE, 1), so endDate is
                // one calendar day after startDate in the same time zone.
                calendar.getUTCDate(
                    timeZone = property?.keyHandOverSettingsModelTimeZone ?: TimeZone.getDefault()
                )
            }
        binding.tvDateClear.visibility = View.VISIBLE
        getDeveloperKeyHandOverData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPropertiesLoadMoreRecycler.layoutManager = LinearLayoutManager(
            this.context
        )
        // All rows arrive in a single request, so no load-more footer is needed.
        binding.rvPropertiesLoadMoreRecycler.addLoadMoreView = false
        // The ids 10 and 20 come back as i in onCheckedChanged and become selectedStatus, so they
        // must match the status values the list API expects.
        val scheduled = CustomSwitchViewModel(
            10, getString(R.string.scheduled).uppercase(), true
        )
        val keyCollected = CustomSwitchViewModel(
            20, getString(R.string.key_collected).uppercase(), false
        )
        binding.customSwitch.addSegments(listOf(scheduled, keyCollected))
        binding.customSwitch.addOnSegmentSelectListener(this)
        // The swipe spinner is stopped as soon as the request starts; the progress dialog shows
        // the loading state from then on.
        binding.sRefresh.setOnRefreshListener {
            getDeveloperKeyHandOverData()
            binding.sRefresh.setRefreshing(false)
        }
        // Typed search text is sent only when this button is pressed.
        binding.btnSearch.setOnClickListener(View.OnClickListener {
            getDeveloperKeyHandOverData()
        })
        binding.search.etvSearch.hint = getString(R.string.search_by_name_email_phone)
        binding.search.etvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            // Reloads only when the field becomes empty, so clearing the text brings back the list
            // without the name filter; other edits wait for the search button.
            override fun afterTextChanged(editable: Editable?) {
                if (editable?.toString().isNullOrEmpty()) {
                    getDeveloperKeyHandOverData()
                }
            }
        })
        // Clears both bounds together and reloads without any date filter.
        binding.tvDateClear.setOnClickListener {
            binding.tvSearchByDate.setText("")

            startDate = null
            endDate = null
            getDeveloperKeyHandOverData()

            it.visibility = View.GONE
        }

        // Sets the filter to the current date before the first fetch. With the fetch in onResume,
        // opening the screen sends two list requests.
        returnDate(Date())
        Util.setDatePickerOnTouch(binding.tvSearchByDate, binding.tvSearchByDate.context, returnDate)
    }

    /**
     * Shows the progress dialog and queries with the current property, dates, search text and
     * status. Every branch of the callback hides the dialog. A null list leaves the screen as it
     * was, an empty list shows the no-data message, and a non-empty list is shown in the recycler.
     */
    private fun getDeveloperKeyHandOverData() {
        ProgressDialogUtil.show(context)
        // Offset 0 and size 10000 fetch everything in one page.
        RetrofitManager.getInstance()?.getDeveloperKeyHandoverList(
            0,
            10000,
            property?.id ?: 0,
            startDate,
            endDate,
            binding.search.etvSearch.text?.toString(),
            selectedStatus.toString(),
            object : ICallback<KeyHandOverAppointmentListResponseModel?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<KeyHandOverAppointmentListResponseModel?>?>?
                ) {
                    // Once the fragment is detached, the callback only hides the dialog, because
                    // requireContext, getString and binding would fail.
                    if (!isAdded) {
                        ProgressDialogUtil.hide()
                        return
                    }
                    // Only an error that carries an exception is shown; an error without one falls
                    // through to reading the body.
                    if (error?.mException != null) {
                        ProgressDialogUtil.hide()
                        Util.showAlertMessage(
                            requireContext(),
                            getString(R.string.error),
                            error.toString()
                        )
                    } else {
                        val keyHandoverAppointments =
                            response?.body()?.data?.keyHandoverAppointments
                        // A null list, such as a response with no body, changes nothing on screen.
                        if (keyHandoverAppointments != null) {
                            if (keyHandoverAppointments.isNotEmpty()) {
                                keyHandOverAppointmentListResponseModel =
                                    response?.body()?.data
                                if (keyHandoverAppointmentsAdapter == null) {
                                    keyHandoverAppointmentsAdapter = DeveloperProjectKeyHandoverListingAdapter(
                                        keyHandOverAppointmentListResponseModel?.keyHandoverAppointments
                                            ?: arrayListOf(),
                                        this@DeveloperKeyHandoverListingFragment,
                                        property
                                    )
                                    binding.rvPropertiesLoadMoreRecycler.adapter =
                                        keyHandoverAppointmentsAdapter
                                } else {
                                    keyHandoverAppointmentsAdapter?.updateData(
                                        keyHandOverAppointmentListResponseModel?.keyHandoverAppointments
                                            ?: arrayListOf()
                                    )
                                }
                                binding.rvPropertiesLoadMoreRecycler.visibility = View.VISIBLE
                                noContentView?.visibility = View.GONE
                                // Tells the load-more recycler that loading has finished, even
                                // though load-more is turned off.
                                binding.rvPropertiesLoadMoreRecycler.onLoadingMoreFinish()
                            } else {
                                // The adapter is dropped rather than emptied, so the next
                                // non-empty result goes through the creation branch again.
                                keyHandoverAppointmentsAdapter = null
                                binding.rvPropertiesLoadMoreRecycler.adapter =
                                    keyHandoverAppointmentsAdapter
                                binding.rvPropertiesLoadMoreRecycler.visibility = View.GONE
                                noContentView?.visibility = View.VISIBLE
                                noContentView?.setText(getString(R.string.api_no_data_msg))
                            }
                        }
                    }
                    ProgressDialogUtil.hide()
                }
            })
    }

    /**
     * Fetching on every resume brings in changes made on the details, documents or dialog screens
     * opened from this list.
     */
    override fun onResume() {
        super.onResume()
        getDeveloperKeyHandOverData()
    }

    /**
     * Stores the segment id unchanged as the status filter and reloads.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
        selectedStatus = i
        getDeveloperKeyHandOverData()
    }

    /**
     * Puts the property back into ApplicationState for the next screen, then passes the tapped
     * appointment and the last list response. The call to mainActivity!! throws if there is no
     * main activity.
     */
    override fun onViewClick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, i: Int) {
        ApplicationState.getInstance().propertyTempData = property
        val map: HashMap<String, Any?> = HashMap()
        map["EXTRA_ASSET"] = keyHandOverAppointmentModel
        map["EXTRA_ASSET2"] = keyHandOverAppointmentListResponseModel
        NavigationManager.getInstance()
            ?.navigateTo(
                Destination("DEVELOPER_KEY_HANDOVER_VIEW_DETAILS", map),
                mainActivity!!
            )
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeveloperKeyHandoverListingFragment {
            return DeveloperKeyHandoverListingFragment()
        }
    }

    override fun onRowCLick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, i: Int) {

    }

    /**
     * Opens the mark-as-collected dialog; only success reloads the list, and failure does nothing.
     */
    override fun onKeyCollectedClick(
        keyHandOverAppointmentModel: KeyHandOverAppointmentModel,
        i: Int
    ) {

        KeyHandOverMarkAsKeyCollectedDialog(
            requireContext(), property,
            keyHandOverAppointmentModel, object : IApiCallback {
                override fun onSuccess(obj: Any?) {
                    getDeveloperKeyHandOverData()
                }

                override fun onFail(obj: Any?) {

                }
            }
        ).show()
    }

    /**
     * A null count counts as 0. With no document generated yet, a date is asked for first and
     * navigation happens only if the dialog returns a String. Otherwise it goes straight to
     * signing without a date.
     */
    override fun onSignDocumentClick(
        keyHandOverAppointmentModel: KeyHandOverAppointmentModel,
        i: Int
    ) {
        val documentGeneratedCount = keyHandOverAppointmentModel.documentGeneratedCount ?: 0
        if (documentGeneratedCount == 0) {
            KeyHandOverDocumentGenerateDateDialog(requireContext(), object : IApiCallback {

                override fun onSuccess(obj: Any?) {
                    if (obj is String) {
                        goToDocumentsSigning(keyHandOverAppointmentModel, obj)
                    }
                }

                override fun onFail(obj: Any?) {

                }
            }, false).show()
        } else {
            goToDocumentsSigning(keyHandOverAppointmentModel)
        }
    }

    /**
     * Sends the property id (0 if missing), the appointment id (-1 if missing) and, only when not
     * empty, the generation date as EXTRA_ASSET3. It uses request code 1001 and casts the host
     * activity to AppCompatActivity, which throws for any other activity type.
     */
    private fun goToDocumentsSigning(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, documentGeneratedDate: String? = null) {
        ApplicationState.getInstance().propertyTempData = property
        val map: HashMap<String, Any?> = HashMap()
        map["EXTRA_ASSET"] = property?.id ?: 0
        map["EXTRA_ASSET2"] = keyHandOverAppointmentModel.id ?: -1
        if (!documentGeneratedDate.isNullOrEmpty()) {
            map["EXTRA_ASSET3"] = documentGeneratedDate
        }
        NavigationManager.getInstance()?.navigateTo(
            Destination("KEY_HANDOVER_DOCUMENTS", map, 1001),
            activity as AppCompatActivity
        )
    }

    override fun onCancelClick(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, i: Int) {
        // Scheduled appointments are cancelled; key-collected ones are deleted.
        when (keyHandOverAppointmentModel.status) {
            // Any other status shows no dialog, and the tap is ignored.
            Constants.KEY_HANDOVER_APPOINTMENT_STATUS_SCHEDULED -> {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context,
                    getString(R.string.confirmation),
                    getString(R.string.are_you_sure_you_want_to_cancel_this_appointment_if_you_proceed_this_appointment_will_be_canceled_and_the_unit_will_be_available_for_purchaser_to_reschedule_the_appointment),
                    { _, _ -> updateAppointmentStatus(keyHandOverAppointmentModel, Constants.KEY_HANDOVER_APPOINTMENT_STATUS_CANCELED) },
                    { _, _ -> },
                    R.string.proceed,
                    R.string.no
                )
            }
            Constants.KEY_HANDOVER_APPOINTMENT_STATUS_SUCCESSFUL -> {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    context,
                    getString(R.string.confirmation),
                    getString(R.string.are_you_sure_you_want_to_delete_this_appointment_the_appointment_will_be_deleted_along_with_all_of_purchasers_details_and_uploaded_documents),
                    { _, _ -> deleteKeyHandOverAppointment(keyHandOverAppointmentModel) },
                    { _, _ -> },
                    R.string.proceed,
                    R.string.no
                )
            }
        }
    }

    /**
     * Sends the appointment and property ids with null as the third argument. The success dialog
     * reloads the list only after OK is pressed; an unsuccessful or missing response just closes
     * the progress dialog with no message.
     */
    fun updateAppointmentStatus(keyHandOverAppointmentModel: KeyHandOverAppointmentModel, status: Int) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.updateKeyHandOverStatus(
            keyHandOverAppointmentModel.id,
            property?.id,
            null,
            status,
            object : ICallback<JsonObject?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    if (response?.isSuccessful == true) {
                        DialogUtils.showDialogWithCustomPositiveButtonName(
                            context,
                            getString(R.string.success),
                            getString(R.string.appointment_updated_successfully),
                            { _, _ ->
                                getDeveloperKeyHandOverData()
                            },
                            R.string.ok,
                            false
                        )
                    }
                }
            }
        )
    }

    /**
     * Deletes by appointment id only. The reload on success is tied to the OK button, and an
     * unsuccessful or missing response ends with no message.
     */
    fun deleteKeyHandOverAppointment(keyHandOverAppointmentModel: KeyHandOverAppointmentModel) {
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.deleteKeyHandOverAppointment(
            keyHandOverAppointmentModel.id,
            object : ICallback<JsonObject?> {
                override fun onComplete(
                    error: Error?,
                    response: Response<BasicResponseModel<JsonObject?>?>?
                ) {
                    ProgressDialogUtil.hide()
                    if (response?.isSuccessful == true) {
                        DialogUtils.showDialogWithCustomPositiveButtonName(
                            context,
                            getString(R.string.success),
                            getString(R.string.appointment_deleted_successfully),
                            { _, _ ->
                                getDeveloperKeyHandOverData()
                            },
                            R.string.ok,
                            false
                        )
                    }
                }
            }
        )
    }
}
