/*
 * Shows a beneficiary's particulars and address inside a booking flow and saves them to the
 * server. onCreate takes a beneficiary id from the arguments. onViewCreated binds the views, looks
 * that id up in the shared Booking and fills both sub-views. proceedNext validates the two
 * sub-views and merges their parameter maps. It then sends an update when the id is non-zero and
 * an add otherwise. One callback handles either reply: it stores the saved beneficiary in the
 * Booking and finishes the activity with a result code, or shows an error dialog.
 */
package com.evlenia.android.features.booking.buyingintrust.views

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.buyerperticulars.views.BuyerAddressView
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiaryModel
import com.evlenia.android.features.booking.buyingintrust.models.BeneficiarySingleResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

class BookingBeneficiaryParticularsFragment : BookingBaseFragment() {

    private var buyerAddressView: BuyerAddressView? = null

    private var beneficiaryParticularsView: BeneficiaryParticularsBasicView? = null

    private var llContent: LinearLayout? = null

    private var buyerParticularsSectionTitle: TextView? = null

    private var buyerAddressSectionTitleTV: TextView? = null

    private var mBeneficiary: BeneficiaryModel? = null

    /**
     * Zero means there is no existing beneficiary, so proceedToNextStep sends an add instead of an
     * update. After a successful save it holds the id returned by the server.
     */
    private var mBeneficiaryId: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // When the key is absent the id stays 0, the views are not loaded from any
            // beneficiary, and saving adds a new one.
            if (args.containsKey("extra_asset_id_string")) {
                mBeneficiaryId = args.getInt("extra_asset_id_string")
            }
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mFragmentView = inflater.inflate(R.layout.fragment_booking_beneficiary_particulars, container, false)
        return mFragmentView
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        // A null result from getBeneficiary leaves both views with only the booking context from
        // update and skips loadFromData.
        mBeneficiary = getBooking()!!.getBeneficiary(mBeneficiaryId)
        // Both views get the booking context first and are filled from the beneficiary afterwards.
        // A missing buyers list falls back to an empty one.
        buyerAddressView!!.update(true, getBooking()?.buyers ?: ArrayList(), getBooking())
        beneficiaryParticularsView!!.update(getBooking())
        if (mBeneficiary != null) {
            beneficiaryParticularsView!!.loadFromData(mBeneficiary!!)
            buyerAddressView!!.loadFromData(mBeneficiary!!, getBooking()?.buyers ?: ArrayList())
        }
    }

    private fun bindViews() {
        llContent = requireView().findViewById(R.id.llContent)
        buyerParticularsSectionTitle = requireView().findViewById(R.id.buyerParticularsSectionTitle)
        beneficiaryParticularsView = requireView().findViewById(R.id.beneficiaryParticularsView)
        buyerAddressSectionTitleTV = requireView().findViewById(R.id.addressSessionTitle)
        buyerAddressView = requireView().findViewById(R.id.buyerAddressView)

        // On this screen the abort button closes the activity without saving, and draft saving is
        // hidden.
        mAbortButton?.setText(R.string.cancel)
        mAbortButton?.setOnClickListener { view -> activity?.finish() }

        mSaveDraftButton?.visibility = View.GONE

    }

    ////////////////////////////////////
    ////////// Button Actions //////////
    ////////////////////////////////////


    private fun validateBuyerFields() : Boolean {
        // Only the "error" entry of each map is checked. The basic fields are checked first, so an
        // address error is shown only once the basic fields pass.
        val basicErrors = beneficiaryParticularsView!!.validateFields()
        if (!basicErrors.isNullOrEmpty()){
            val error = basicErrors["error"] as String?
            if (error != null){
                Util.showToast(error)
                return false
            }
        }

        val addressErrors = buyerAddressView!!.validateFields()
        if (!addressErrors.isNullOrEmpty()){
            val error = addressErrors["error"]
            if (error != null){
                Util.showToast(error)
                return false
            }
        }

        return true
    }


    private fun getBuyerParameterHashMap() : MutableMap<String, String>?{
        if (!validateBuyerFields()) {
            return null
        }

        // The basic view's map receives the address entries, and an address value replaces a basic
        // value with the same key. "include" is written last, so it wins over either view.
        val params: MutableMap<String, String> = beneficiaryParticularsView!!.getParameterHashMap()
        params.putAll(buyerAddressView!!.getParameterHashMap())
        params["include"] = "primary_address"

        return params
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.BENEFICIARY_PARTICULARS
    }

    override fun proceedNext() {
        proceedToNextStep()
    }

    private fun proceedToNextStep() {
        // Failed validation returns here before the progress dialog is shown, so no request is
        // sent.
        val params = getBuyerParameterHashMap() ?: return

        ProgressDialogUtil.show(context)
        // For example, id 0 calls addBeneficiary(eoiId, params), while id 12 calls
        // updateBeneficiary(eoiId, 12, params). Both use the same callback.
        if (mBeneficiaryId != 0) {
            RetrofitManager.getInstance()!!.updateBeneficiary(
                getBooking()!!.eoiId,
                mBeneficiaryId,
                params,
                addBeneficiaryCallBack
            )
        } else {
            RetrofitManager.getInstance()!!.addBeneficiary(getBooking()!!.eoiId, params, addBeneficiaryCallBack)
        }

    }

    /**
     * Finishes without setting a result, unlike a successful save.
     */
    override fun abort() {
        requireActivity().finish()
    }

    /**
     * The progress dialog is hidden first on every path. Success needs an HTTP success and a
     * beneficiary in the body data. A null response, an error status or an empty body all lead to
     * the same generic error dialog. Storing the returned id means a later save would update
     * rather than add.
     */
    private val addBeneficiaryCallBack: ICallback<BeneficiarySingleResponseModel> =
        ICallback<BeneficiarySingleResponseModel> { error: Error?, response: Response<BasicResponseModel<BeneficiarySingleResponseModel>>? ->
            ProgressDialogUtil.hide()

            if (response != null && response.isSuccessful && response.body()?.data?.beneficiary != null) {

                mBeneficiary = response.body()!!.data!!.beneficiary
                mBeneficiaryId = mBeneficiary!!.id
                didUpdateBeneficiary(mBeneficiary!!)
            } else {

                // Nothing is shown if the fragment has been detached before the response arrives.
                if (!isAdded) return@ICallback
                DialogUtils.showDialog(context!!,
                    getString(R.string.error),
                    getString(R.string.some_error_msg),
                    { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    })
            }
        }

    /**
     * The shared booking is updated even when the fragment is no longer attached. The activity is
     * finished only while it is attached.
     */
    private fun didUpdateBeneficiary(beneficiary: BeneficiaryModel) {
        getBooking()?.updateBeneficiaryProfile(beneficiary)
        if (isAdded) proceedToBack()
    }

    /**
     * Add and update both report RESULT_CODE_BENEFICIARY_ADDED. The intent carries no extras, so
     * the saved data is reachable through the booking updated just before.
     */
    private fun proceedToBack() {
        val resultIntent = Intent()
        requireActivity().setResult(Constants.RESULT_CODE_BENEFICIARY_ADDED, resultIntent)
        requireActivity().finish()
    }

}
