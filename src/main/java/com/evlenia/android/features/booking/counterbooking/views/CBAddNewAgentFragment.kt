/*
 * Shows a form for registering a new agent against the property picked for counter booking, and
 * hands the created agent back to the launching activity. onCreateView builds the form, marks
 * required labels, sets up the agency spinner and phone country picker, then starts loading
 * agencies. When they arrive, the spinner is filled and any agent JSON from the activity intent
 * prefills the fields. Pressing register runs validateData, then postAgentData. If the reply
 * carries an agent, it is returned with a result code and the activity finishes.
 */
package com.evlenia.android.features.booking.counterbooking.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.evlenia.android.R
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.api.responses.GetAgenciesResponseData
import com.evlenia.android.databinding.FragmentCbAddAgentBinding
import com.evlenia.android.features.agents.agency.models.AgencyModel
import com.evlenia.android.features.booking.counterbooking.CounterBookingManager
import com.evlenia.android.features.common.models.MeModel
import com.evlenia.android.features.common.ui.fragments.BaseDialogFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ExtensionMethods.isValidEmail
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import java.io.Serializable

import org.json.JSONObject

import retrofit2.Response

class CBAddNewAgentFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; every other method reads the form through it.
     */
    private lateinit var binding: FragmentCbAddAgentBinding
    /**
     * Null until getAgencies succeeds with data; it is indexed by spinner position, so its order
     * must match the adapter's items.
     */
    private var mAgencies: List<AgencyModel>? = null
    /**
     * Updated by the spinner listener and copied onto the agent returned after registration.
     */
    private var selectedAgency: AgencyModel? = null
    private var propertydata: Property? = null
    /**
     * Raw agent JSON from the activity intent; null means the form is not prefilled.
     */
    private var alreadyAgentDataString: String? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showMiddleLogo(true)
        // The back button dismisses the fragment when it is shown as a dialog, otherwise it
        // finishes the hosting activity.
        toolbar.showBackButton {
            if (this.dialog != null) {
                this.dismiss()
            } else {
                this.activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCbAddAgentBinding.inflate(inflater, container, false)
        mFragmentView = binding.root
        // Linking the mobile field to the picker lets getFullNumberWithPlus, isValidFullNumber and
        // setFullNumber work on the typed number together with the chosen country code.
        binding.ccpMobileCountryCode.registerCarrierNumberEditText(binding.mobileEditText)
        propertydata = CounterBookingManager.shared()!!.selectedPropertyForBooking()
        alreadyAgentDataString = activity?.intent?.getStringExtra("EXTRA_ASSET")
        // Falls back to an empty name, so with no property the title starts with " - ".
        binding.tvBookingHeaderTitle.text = "${propertydata?.name ?: ""} - ${getString(R.string.register_new_agent)}"
        binding.nricFinTV.text = getString(
            R.string.nric_fin_number,
            Util.nricOrNationalIdString(propertydata, true)
        )

        // Required labels get an asterisk; validateData quotes these label texts in its alerts, so
        // the asterisk shows there too.
        binding.firstNameTV.appendRedAsterisk()
        binding.lastNameTV.appendRedAsterisk()
        binding.emailTV.appendRedAsterisk()
        binding.mobileNoTV.appendRedAsterisk()
        binding.agencyTV.appendRedAsterisk()
        binding.ceaNumberTV.appendRedAsterisk()

        binding.agencySp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the spinner's current position into mAgencies rather than the callback's
                // position; selectedAgency stays null while mAgencies is null.
                selectedAgency = mAgencies?.get(binding.agencySp.selectedItemPosition)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
        // The picker's default becomes the property's country and is applied at once; without a
        // country model the picker keeps its own default.
        propertydata?.countryModel?.let {
            binding.ccpMobileCountryCode.setDefaultCountryUsingNameCode(it.iso31662)
            binding.ccpMobileCountryCode.resetToDefaultCountry()
        }
        // Prefill is run from the agency callback, not here, because matching an agency name needs
        // the spinner items.
        getAgenciesData()
        binding.btnRegister.setOnClickListener {
            if (validateData()) {
                postAgentData()
            }
        }
        return mFragmentView
    }


    private fun postAgentData() {
        // Form fields are sent as a flat string map.
        val params: MutableMap<String, String> = HashMap()
        params["user_first_name"] = binding.firstNameEditText.text.toString()
        params["user_last_name"] = binding.lastNameEditText.text.toString()
        params["user_email"] = binding.emailEditText.text.toString()
        // The agency comes from the spinner position at submit time; with no agency the id is sent
        // as an empty string.
        val agency = mAgencies?.get(binding.agencySp.selectedItemPosition)
        params["broker_agency_id"] = agency?.id?.toString() ?: ""
        params["broker_reg_no"] = binding.ceaNumberEditText.text.toString()
        params["user_phone1"] = binding.ccpMobileCountryCode.getFullNumberWithPlus()
        // broker_nric is only added when the trimmed field is non-blank, but the untrimmed text is
        // what gets sent.
        if (!binding.nricFinEditText.text?.toString()?.trim().isNullOrEmpty()) {
            params["broker_nric"] = binding.nricFinEditText.text.toString()
        }
        // The progress dialog is shown before the request and hidden first thing in the callback.
        ProgressDialogUtil.show(context)
        RetrofitManager.getInstance()?.registerAgent(
            params
        ) { error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<MeModel>>? ->
            ProgressDialogUtil.hide()
            // An alert is shown whenever an error is reported. Otherwise the form stays
            // open unless the body contains an agent.
            if (error != null) {
                Util.showAlertMessage(
                    context!!,
                    getString(R.string.error),
                    error.toString()
                )
            } else {
                // Success path: the reply's agent is enriched with the user and the selected
                // agency before being returned.
                val agent = response?.body()?.data?.agent
                if (agent != null) {
                    val intent = Intent()
                    // Agency assets are cleared before the agency is attached, so they are not
                    // carried in the serialized extra.
                    selectedAgency?.agencyAssets = null
                    agent.user = response.body()?.data?.user
                    agent.agency = selectedAgency
                    // The agency id becomes 0 when no agency is selected.
                    agent.agencyId = selectedAgency?.id ?: 0
                    agent.agencyName = selectedAgency?.name
                    // The agent goes under the "agent" key with RESULT_CODE_AGENT_ADDED, so the
                    // caller can read it on return.
                    intent.putExtra("agent", response.body()?.data?.agent as Serializable?)
                    activity?.setResult(Constants.RESULT_CODE_AGENT_ADDED, intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Loads agencies. Only a successful reply with data fills the spinner and triggers prefill;
     * otherwise the spinner stays empty. The dialog is hidden in every case.
     */
    private fun getAgenciesData() {

        ProgressDialogUtil.show(context)

        RetrofitManager.getInstance()?.getAgencies(
            0,
            false
        ) { error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<GetAgenciesResponseData>?>? ->
            if (response?.isSuccessful == true) {
                if (response.body()?.data != null) {
                    mAgencies = response.body()?.data?.agencies?.toList()
                    setupAgencies()
                }
            }
            ProgressDialogUtil.hide()
        }
    }

    private fun setupAgencies() {
        // The adapter shows each agency through its toString, which is also the text
        // setSelectedValue matches against. A null list becomes an empty one, and the prompt is
        // shown until a choice is made.
        binding.agencySp.setAdapter(
            arrayAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                mAgencies ?: ArrayList()
            ),
            prompt = getString(R.string.select_agency)
        )

        // Runs after the adapter is set, so agency names can be matched against spinner items.
        prePopulateData()
    }

    // Prefills the form from the agent record passed in the launching intent
    private fun prePopulateData() {

        // Without intent data there is nothing to prefill and the method returns before parsing.
        val jsonObj = JSONObject(alreadyAgentDataString ?: return)
        // optString yields an empty string for missing keys, so absent fields clear their inputs.
        val name = jsonObj.optString("salesperson_name")
        // Splits on single spaces: "Ann Marie Tan" gives first name "Ann Marie" and last name
        // "Tan". A one-word name fills only the first name.
        val names = name.split(" ")
        val nricFin = jsonObj.optString("registration_no")
        val agencyName = jsonObj.optString("estate_agent_name")
        val agencyCea = jsonObj.optString("estate_agent_license_no")
        val agencyEmail = jsonObj.optString("email")
        val phoneNumber = jsonObj.optString("mobile_no")

        if (names.isNotEmpty()) {
            if (names.size == 1) {
                binding.firstNameEditText.setText(names[0])
            } else {
                binding.firstNameEditText.setText(
                    names.dropLast(1).joinToString(separator = " ")
                )
                binding.lastNameEditText.setText(names.last())
            }
        }
        binding.ceaNumberEditText.setText(nricFin)
        binding.emailEditText.setText(agencyEmail)
        // Splits the stored number into the picker's country and the mobile field.
        binding.ccpMobileCountryCode.setFullNumber(phoneNumber)

        // First tries to match the agency by name. If that fails and a license number exists, the
        // server is searched by it and the first result's name is matched instead.
        if (!setSelectedValue(binding.agencySp, agencyName)) {
            if (!agencyCea.isNullOrEmpty()) {
                ProgressDialogUtil.show(context)
                RetrofitManager.getInstance()?.getAgenciesBySearch(
                    agencyCea
                ) { error: com.evlenia.android.features.common.models.error.Error?, response: Response<BasicResponseModel<GetAgenciesResponseData>?>? ->
                    ProgressDialogUtil.hide()
                    // An alert is shown only when the error carries an exception; other errors
                    // leave the spinner unselected silently.
                    if (error?.mException != null) {
                        Util.showAlertMessage(
                            context!!,
                            getString(R.string.error),
                            error.toString()
                        )
                    } else {
                        if (!response?.body()?.data?.agencies.isNullOrEmpty()) {
                            response?.body()?.data?.agencies?.let {
                                if (it.isNotEmpty()) {
                                    // If the returned name is not among the spinner items, nothing
                                    // gets selected.
                                    setSelectedValue(binding.agencySp, it[0].name)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans items in order and selects the first case-insensitive match. It returns false when
     * nothing matches, including when text is null.
     */
    private fun setSelectedValue(spinner: Spinner, text: String?): Boolean {
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i).toString().equals(text, ignoreCase = true)) {
                spinner.setSelection(i)
                return true
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order; the first failure shows one alert and returns false. It returns
     * true only when every check passes.
     */
    private fun validateData(): Boolean {
        if (binding.firstNameEditText.text?.toString()?.trim().isNullOrEmpty()) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(
                    R.string.please_enter,
                    binding.firstNameTV.text
                )
            )
        } else if (binding.lastNameEditText.text?.toString()?.trim().isNullOrEmpty()) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(
                    R.string.please_enter,
                    binding.lastNameTV.text
                )
            )
        } else if (binding.emailEditText.text?.toString()?.trim().isNullOrEmpty() ||
            !(binding.emailEditText.text.toString().isValidEmail())
        ) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(
                    R.string.please_enter_valid,
                    binding.emailTV.text
                )
            )
        } else if (!binding.ccpMobileCountryCode.isValidFullNumber) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(
                    R.string.please_enter_valid,
                    binding.mobileNoTV.text
                )
            )
        } else if (binding.agencySp.selectedItemPosition < 0) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(
                    R.string.please_select,
                    binding.agencyTV.text
                )
            )
        } else if (binding.ceaNumberEditText.text?.toString()?.trim().isNullOrEmpty()) {
            Util.showAlertMessage(
                requireContext(),
                getString(R.string.error),
                getString(
                    R.string.please_enter,
                    binding.ceaNumberTV.text
                )
            )
        } else return true

        return false
    }
}
