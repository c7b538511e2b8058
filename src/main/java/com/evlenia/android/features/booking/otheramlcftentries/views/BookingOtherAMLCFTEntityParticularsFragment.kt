/*
 * Edits or creates one other AML/CFT entity for the current booking. onCreate reads an integer id
 * from the arguments, and onViewCreated binds the views and fills the form from the booking's
 * matching entity. proceedNext validates the form and sends an update request when the id is
 * non-zero, or an add request when it is zero. Both requests share one callback, which stores the
 * returned entity in the booking and finishes the activity with a result code, or shows an error
 * dialog.
 */
package com.evlenia.android.features.booking.otheramlcftentries.views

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
import com.evlenia.android.features.booking.buyingintrust.models.OtherAMLCFTEntityResponseModel
import com.evlenia.android.features.booking.otheramlcftentries.models.OtherAMLCFTEntityModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Constants
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

import retrofit2.Response

class BookingOtherAMLCFTEntityParticularsFragment : BookingBaseFragment() {
    private lateinit var llContent: LinearLayout
    private var buyerParticularsSectionTitle: TextView? = null
    private var otherAMLCFTEntityParticularsView: OtherAMLCFTEntityParticularsBasicView? = null

    /**
     * Zero means there is no existing entity, so proceedToNextStep adds one instead of updating;
     * the success callback replaces this value with the id the server returns.
     */
    private  var mOtherAMLCFTEntityId = 0
    private  var currentOtherAMLCFTEntity:OtherAMLCFTEntityModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The id is read with getInt under this key; when the key is missing the id stays 0 and
        // the screen starts as a new entry.
        if (bundle != null && bundle.containsKey("extra_asset_id_string")) {
            mOtherAMLCFTEntityId = bundle.getInt("extra_asset_id_string")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_booking_other_aml_cft_entity_particulars, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()

        // booking is unwrapped with !!, so it must be set before the view is created; when no
        // entity matches, only update(booking) runs and the form gets no entity data.
        currentOtherAMLCFTEntity  = booking!!.getOtherAMLCFTEntityModel(mOtherAMLCFTEntityId)

        otherAMLCFTEntityParticularsView!!.update(booking)
        if (currentOtherAMLCFTEntity != null) {
            otherAMLCFTEntityParticularsView!!.loadFromData(currentOtherAMLCFTEntity!!)
        }
    }


    /**
     * requireView throws unless the view exists, so this runs from onViewCreated; the abort button
     * becomes a cancel button that finishes the activity, and the save-draft button is hidden.
     */
    private fun bindViews() {
        val view = requireView()
        llContent = view.findViewById(R.id.llContent)
        buyerParticularsSectionTitle = view.findViewById(R.id.buyerParticularsSectionTitle)
        otherAMLCFTEntityParticularsView = view.findViewById(R.id.beneficiaryParticularsView)

        mAbortButton?.setText(R.string.cancel)
        mAbortButton?.setOnClickListener { activity?.finish() }

        mSaveDraftButton?.visibility = View.GONE
    }

    private fun validateBuyerFields(): Boolean {
        val error = otherAMLCFTEntityParticularsView!!.validateFields()
        // A null or empty map counts as valid, and so does a non-empty map with no String under
        // "error".
        if (error != null && !error.isEmpty()) {
            val errorMessage = error["error"] as String?
            if (errorMessage != null) {
                Util.showToast(errorMessage)
                return false
            }
        }
        return true
    }

    private fun getBuyerParameterHashMap(): MutableMap<String, String>? {
        if (!validateBuyerFields()) return null
        return otherAMLCFTEntityParticularsView!!.getParameterHashMap()
    }

    override fun currentRoute(): Booking.Route = Booking.Route.BENEFICIARY_PARTICULARS

    override fun proceedNext() {
        proceedToNextStep()
    }

    private fun proceedToNextStep() {
        // A null map means validation failed and a toast was already shown; the progress dialog
        // opens only after validation passes, and the shared callback hides it first thing.
        val map = getBuyerParameterHashMap() ?: return
        ProgressDialogUtil.show(context)
        if(mOtherAMLCFTEntityId != 0){
            RetrofitManager.getInstance()!!.updateOtherAMLCFTEntity(mOtherAMLCFTEntityId, map, addOtherAMLCFTEntityCallBack)
        }
        else{
            RetrofitManager.getInstance()!!.addOtherAMLCFTEntity(map, addOtherAMLCFTEntityCallBack)
        }
    }

    private fun didUpdateOtherAMLCFTEntity(otherAMLCFTEntity: OtherAMLCFTEntityModel) {
        if (booking != null) {
            booking!!.updateOtherAMLCFTEntityProfile(otherAMLCFTEntity)
        }
        proceedToBack()
    }

    private fun proceedToBack() {
        val data = Intent()
        // Result code the calling screen checks for a saved entity
        requireActivity().setResult(Constants.RESULT_CODE_OTHER_AML_CFT_ENTITY_ADDED, data)
        requireActivity().finish()
    }

    override fun abort() {
        requireActivity().finish()
    }

    private val addOtherAMLCFTEntityCallBack = object : ICallback<OtherAMLCFTEntityResponseModel> {
        override fun onComplete(error: Error?, response: Response<BasicResponseModel<OtherAMLCFTEntityResponseModel>>?) {
            ProgressDialogUtil.hide()
            // Success needs a successful response whose body carries a non-null entity; anything
            // else, including an HTTP success with no entity, leads to the error dialog, which
            // uses the error's text or a generic message.
            if (response != null && response.isSuccessful && response.body()?.data?.otherAMLCFTEntityModel != null) {
                currentOtherAMLCFTEntity = response.body()!!.data!!.otherAMLCFTEntityModel
                mOtherAMLCFTEntityId = currentOtherAMLCFTEntity!!.id
                didUpdateOtherAMLCFTEntity(currentOtherAMLCFTEntity!!)
            } else {
                DialogUtils.showDialog(
                        context!!,
                        getString(R.string.error),
                        error?.toString() ?: getString(R.string.some_error_msg),
                        { dialog, whichButton -> dialog.dismiss() }
                )
            }
        }
    }
}
