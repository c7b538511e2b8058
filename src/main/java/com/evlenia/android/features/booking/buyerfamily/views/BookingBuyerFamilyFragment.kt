/*
 * Links a family member from another EOI to the current booking's EOI in two server steps, then
 * confirms the link with a second-factor dialog. The user types an EOI number and an
 * identification number, and searchEOI looks them up. On a hit it stores selectedEOIModel and
 * selectedBuyerModel, shows the found name and relationship pickers, and swaps the Next button for
 * email and SMS options. Either option calls addFamilyMember, which posts the pairing. On success
 * it opens BookingAuthDialog, whose callback finishes the host activity or re-sends the request.
 */
package com.evlenia.android.features.booking.buyerfamily.views

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.agentbuyer.models.BKBuyerModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOISearchForFamilyResponseModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ExtensionMethods.appendRedAsterisk
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import java.util.HashMap

import retrofit2.Response

/**
 * Registered as the item listener of both spinners; onItemSelected tells them apart by the parent
 * view's id.
 */
class BookingBuyerFamilyFragment : BookingBaseFragment(), AdapterView.OnItemSelectedListener {
    private var eoiNoTitle: TextView? = null
    private var eoiEditText: EditText?=null
    private var nricPassportTitle: TextView? = null
    private var nricPassportEditText: EditText?=null
    private var btnNext: Button? = null
    private var buyerSpinner: Spinner? = null
    private var relationSpinner: SearchableSpinner? = null
    private var llAuth: LinearLayout? = null

    /**
     * Kept as a field because the network callback in addFamilyMember reads it after the method
     * has returned, to pass it to the auth dialog.
     */
    private var selectedContactValue: String? = ""

    /**
     * Stays null until searchEOI finds a match or onActivityResult delivers a pick;
     * addFamilyMember and showAuthDialog read this pair.
     */
    private var selectedEOIModel: EOIModel?=null
    private var selectedBuyerModel: BKBuyerModel?=null

    private var tvProceedViaEmail: TextView? = null
    private var tvProceedViaSMS: TextView? = null

    private var llFamily: LinearLayout? = null
    private var tvFamilyName: TextView? = null

    private var relationshipContainerView: LinearLayout? = null
    private var otherRelationshipContainerView: LinearLayout? = null
    private var relationshipEditText: EditText? = null


    private val otherBuyers = mutableListOf<BKBuyerModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    @SuppressLint("MissingInflatedId", "UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mFragmentView = inflater.inflate(R.layout.fragment_booking_buyers_family, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    private fun bindViews() {
        eoiNoTitle = requireView().findViewById(R.id.eoiNoTitle)
        eoiEditText = requireView().findViewById(R.id.eoiEditText)
        nricPassportTitle = requireView().findViewById(R.id.nricPassportTitle)
        nricPassportEditText = requireView().findViewById(R.id.nricPassportEditText)
        tvFamilyName = requireView().findViewById(R.id.tvFamilyName)
        tvProceedViaEmail = requireView().findViewById(R.id.tvProceedWithEmail)
        tvProceedViaSMS = requireView().findViewById(R.id.tvProceedWithSMS)
        buyerSpinner = requireView().findViewById(R.id.buyerSp)
        relationSpinner = requireView().findViewById(R.id.relationSp)
        llFamily = requireView().findViewById(R.id.llFamily)
        relationshipContainerView = requireView().findViewById(R.id.relationshipContainerView)
        otherRelationshipContainerView = requireView().findViewById(R.id.otherRelationshipContainerView)
        relationshipEditText = requireView().findViewById(R.id.relationshipEditText)
        llAuth = requireView().findViewById(R.id.llAuth)
        btnNext = requireView().findViewById(R.id.btnNext)


        // The title is a formatted string resource whose argument comes from the booking's
        // property, so its wording depends on that property.
        nricPassportTitle?.text = getString(R.string.text_nric_passport_number_company_reg_no, Util.nricOrNationalIdString(booking?.property, false))

        nricPassportTitle?.apply { appendRedAsterisk() }
        eoiNoTitle?.apply { appendRedAsterisk() }



        // For a corporate-buyer sale only the corporate buyers are offered; otherwise every
        // booking buyer is. A missing booking or buyer list gives an empty spinner.
        val buyers = mutableListOf<BKBuyerModel>()
        if (booking?.isCorporateBuyerSale == true) {
            buyers.addAll(booking?.buyers?.filter { it.isCorporateBuyer } ?: emptyList())
        } else {
            buyers.addAll(booking?.buyers ?: mutableListOf())
        }
        // ArrayAdapter renders each BKBuyerModel through its toString.
        buyerSpinner!!.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, buyers)
        // Relationships come from the application config and fall back to an empty list when no
        // config is loaded; the second argument is the searchable spinner's title.
        relationSpinner!!.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ApplicationState.instance.configModel?.relationships ?: emptyList()),
            getString(R.string.relationship))


        buyerSpinner!!.onItemSelectedListener = this@BookingBuyerFamilyFragment
        relationSpinner!!.onItemSelectedListener = this@BookingBuyerFamilyFragment

        btnNext?.setOnClickListener {
            searchEOI()
        }
        tvProceedViaEmail?.setOnClickListener {
            addFamilyMember("email")
        }

        tvProceedViaSMS?.setOnClickListener {
            addFamilyMember("phone")
        }
    }

    private fun addFamilyMember(authMethod: String) {
        // The progress dialog is hidden again either on the early return below or in the network
        // callback.
        ProgressDialogUtil.show(context)

        val params = HashMap<String, String>()
        // Nothing is sent if the buyer spinner has no selection, for example when the booking has
        // no eligible buyers.
        val eoiBuyer = buyerSpinner?.selectedItem as? BKBuyerModel ?: run { ProgressDialogUtil.hide(); return }
        // When no EOI or buyer has been selected yet, the other EOI ids are sent as empty strings
        // instead of being left out.
        params["eoi_buyer_id"] = eoiBuyer.id.toString()
        params["other_eoi_id"] = selectedEOIModel?.id?.toString() ?: ""
        params["other_eoi_buyer_id"] = selectedBuyerModel?.id?.toString() ?: ""

        // Any choice starting with "Other" (case-insensitive, e.g. "Others") is replaced by the
        // typed text, so the server receives the free-text relationship rather than the label.
        var relation = relationSpinner?.selectedItem.toString()
        if (relation.startsWith("Other", true))
            relation = relationshipEditText?.text.toString()
        params["relationship"] = relation

        // The field name tells the server which contact channel to use, and the matching contact
        // value is kept for display in the auth dialog.
        if (authMethod == "email") {
            params["field"] = "email_contact"
            selectedContactValue = selectedBuyerModel?.emailContact?.value
        } else {
            params["field"] = "phone1_contact"
            selectedContactValue = selectedBuyerModel?.phone1ContactInfo?.value
        }

        // The current booking's EOI id identifies the EOI the family member is added to.
        RetrofitManager.instance?.addFamilyMember(booking?.eoiId!!, params, object : ICallback<JsonObject> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, result: Response<BasicResponseModel<JsonObject>>?) {
                ProgressDialogUtil.hide()
                if (result?.isSuccessful == true) {
                    result.body()?.let {
                        // Only a successful response with code 200 and sub-code 200000 opens the
                        // dialog; any other outcome just closes the progress dialog without a
                        // message.
                        if (it.code == 200 && it.subCode == 200000) {
                            showAuthDialog(authMethod, selectedContactValue, it)
                        }
                    }
                }
            }
        })
    }
    private fun searchEOI() {
        // Both inputs are checked after trimming, so whitespace-only entries count as empty. The
        // alert reuses the field's title text, including its appended asterisk.
        if (TextUtils.isEmpty(eoiEditText?.text?.toString()?.trim())) {
            Util.showAlertMessage(requireContext(), getString(R.string.warning), getString(R.string.please_enter, eoiNoTitle?.text?.toString() ?: ""))
            return
        }
        if (TextUtils.isEmpty(nricPassportEditText?.text?.toString()?.trim())) {
            Util.showAlertMessage(requireContext(), getString(R.string.warning), getString(R.string.please_enter, nricPassportTitle?.text?.toString() ?: ""))
            return
        }

        ProgressDialogUtil.show(context)

        val map = mutableMapOf<String, String>()
        map["eoi_no"] = eoiEditText?.text?.toString()?.trim() ?: ""
        map["buyer_identification_no"] = nricPassportEditText?.text?.toString()?.trim() ?: ""
        // The search is limited to the booking's property; an empty string is sent when the
        // property id is unknown.
        map["property_id"] = booking?.propertyId?.toString() ?: ""

        RetrofitManager.instance?.searchEOIForFamily(map, object : ICallback<EOISearchForFamilyResponseModel> {
            override fun onComplete(error: com.evlenia.android.features.common.models.error.Error?, result: Response<BasicResponseModel<EOISearchForFamilyResponseModel>>?) {
                ProgressDialogUtil.hide()
                if (result?.isSuccessful == true && result.body() != null) {
                    // A result with no buyers is treated as "no EOI registered", even when the
                    // request itself succeeded.
                    if(!result.body()?.data?.buyers.isNullOrEmpty()) {
                        // Only the ids are copied into fresh models, with 0 as a fallback, and
                        // only the first returned buyer is used; the rest are ignored.
                        selectedEOIModel = EOIModel().apply { this.id = result.body()?.data?.eoiId ?: 0 }
                        selectedBuyerModel = BKBuyerModel().apply { this.id = result.body()?.data?.buyers?.firstOrNull()?.id ?: 0 }
                        llFamily?.visibility = View.VISIBLE
                        relationshipContainerView?.visibility = View.VISIBLE
                        tvFamilyName?.text = result.body()?.data?.buyers?.firstOrNull()?.name
                        llAuth?.visibility = View.VISIBLE
                        // Hiding Next stops a second search once a match is on screen, leaving the
                        // email and SMS options as the way forward.
                        btnNext?.visibility = View.GONE
                    } else {
                        Util.showAlertMessage(requireContext(), getString(R.string.error), getString(R.string.the_buyer_you_searched_has_no_eoi_registered_in_the_system))
                    }
                }
            }
        })
    }

    private fun showAuthDialog(method: String, value: String?, response: BasicResponseModel<JsonObject>?) {
        // If the response has no "prefix_2fa" entry, the dialog shows "----" as the prefix.
        val authCode = response?.data?.get("prefix_2fa")?.asString ?: "----"

        // The dialog verifies the code for the selected family buyer's id over the chosen channel.
        BookingAuthDialog(requireContext(),method,selectedBuyerModel!!.id, value, authCode, authCallback).show()
    }


    private val authCallback = object : BookingAuthCallback {
        override fun authSuccess(saleData: OpenSaleSessionResponse?) {
            // A successful verification ends the flow: the activity returns the family-selected
            // result code with no data. The sale data passed in is not used.
            activity!!.setResult(Constants.RESULT_CODE_FAMILY_SELECTED, null)
            activity!!.finish()
        }

        override fun authFailed(error: com.evlenia.android.features.common.models.error.Error?) {
            // A null error shows nothing; otherwise the error's toString is shown as the alert
            // message.
            error?.apply {
                Util.showAlertMessage(requireContext(), getString(R.string.error), this.toString())
            }

        }

        override fun authResend(authMethod: String, dialog: BookingAuthDialog) {
            // The old dialog is closed first, because a successful re-send opens a new one through
            // showAuthDialog.
            dialog.dismiss()
            addFamilyMember(authMethod)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results without data, or for other request codes, are ignored. A valid one replaces the
        // current selection with the "eoi" and "buyer" extras.
        if (requestCode == 1122 && data != null) {
            selectedEOIModel = data.getSerializableExtra("eoi") as EOIModel
            selectedBuyerModel = data.getSerializableExtra("buyer") as BKBuyerModel

            // Moves the screen into the same state as a successful searchEOI, but the name comes
            // from the buyer model's toString instead of a search result field.
            llFamily?.visibility = View.VISIBLE
            relationshipContainerView?.visibility = View.VISIBLE
            tvFamilyName?.text = selectedBuyerModel?.toString()
            llAuth?.visibility = View.VISIBLE
            btnNext?.visibility = View.GONE
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(parent?.id) {
            R.id.relationSp -> {
                // Uses the same "Other" prefix test as addFamilyMember, so the free-text field is
                // visible exactly when its text will be sent.
                if (relationSpinner?.selectedItem.toString().startsWith("Other", true)) {
                    otherRelationshipContainerView?.visibility = View.VISIBLE
                } else {
                    otherRelationshipContainerView?.visibility = View.GONE
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


   /**
    * Leaving this screen is driven by authCallback finishing the activity, not by this step.
    */
   override fun proceedNext() {

    }

    override fun abort() {
        // Finishes the host activity without setting a result.
        requireActivity().finish()
    }

    /**
     * Reports this screen as the buyer-particulars route of the booking flow.
     */
    override fun currentRoute(): Booking.Route {
        return Booking.Route.BUYER_PARTICULARS
    }
}
