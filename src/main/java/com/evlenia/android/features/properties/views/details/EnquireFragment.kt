/*
 * Lets a user send an enquiry about a property, and optionally about one of its units, then closes
 * the screen. The property comes from shared ApplicationState, while the unit and a share code
 * come from the fragment arguments. onViewCreated builds a title from them. Tapping Send first
 * goes through NavigationManager's sign-in check, then posts the message through RetrofitManager's
 * recordBuyerEnquiry. A toast shows the outcome, and the activity finishes after a success
 * response.
 */
package com.evlenia.android.features.properties.views.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.api.responses.EnquiryResponseModel
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IResponseCallback
import java.util.HashMap

class EnquireFragment : BaseFragment() {

    private var tvEnquiryTitle: TextView? = null
    internal var etEnquiryMessage: EditText? = null
    private var btnSendEnquiry: Button? = null
    var mProperty: Property? = null
    var mUnit: PropertyUnitModel? = null
    /**
     * The literal string "null" is treated like a missing share code when the request is built.
     */
    var shareCode: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mArgs = arguments
        if (mArgs != null) {
            // The property is read from shared state whenever any arguments exist, even when they
            // hold no asset entry.
            mProperty = ApplicationState.getInstance().propertyTempData
            if (mArgs.containsKey("EXTRA_ASSET2")) {
                mUnit = mArgs.getSerializable("EXTRA_ASSET2") as PropertyUnitModel
            }
            if (mArgs.containsKey("extra_asset_id_string")) {
                shareCode = mArgs.getString("extra_asset_id_string")
            }
        } else {
            // With no arguments, the activity is finished and setup stops early, leaving all
            // fields null.
            requireActivity().finish()
            return
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        toolbar.showBackButton {
            if (activity != null) {
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_enquire, null)
        tvEnquiryTitle = rootView.findViewById(R.id.tvEnquiryTitle)
        etEnquiryMessage = rootView.findViewById(R.id.etEnquiryMessage)
        btnSendEnquiry = rootView.findViewById(R.id.btnSendEnquiry)
        // submitOnClickListener is a property initializer, so it is set during construction and is
        // non-null here despite being declared further down.
        btnSendEnquiry!!.setOnClickListener(submitOnClickListener)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val res = requireActivity().resources
        // The title is the detail text, a space and the property name, plus a space and the
        // unit_no_s string when a unit exists. For example, detail "X", name "Y" and unit number
        // "5" give "X Y " followed by unit_no_s formatted with "5".
        val builder = StringBuilder()
        builder.append(res.getString(R.string.enquire_detail_text))
        builder.append(" " + mProperty?.name)
        if (mUnit != null) {
            builder.append(" ")
            builder.append(getString(R.string.unit_no_s, mUnit?.unitNoToDisplay().toString()))
        }
        tvEnquiryTitle!!.text = builder.toString()
    }

    /**
     * The sign-in callback continues only when it receives true; null or false shows the generic
     * error toast and sends nothing.
     */
    private val submitOnClickListener = View.OnClickListener { view ->
        NavigationManager.getInstance()!!.checkAndShowSigningDialog(
            view.context,
            IResponseCallback { any: Any? ->
                if (any != null && any as Boolean) {
                    if (etEnquiryMessage!!.text
                            .toString().length == 0
                    ) {
                        // An empty message is replaced by the field's hint, so that hint text is
                        // what the server receives.
                        etEnquiryMessage!!.setText(etEnquiryMessage!!.hint)
                    }
                    sendEnquiryToServer()
                } else {
                    Util.showToast(view.context.getString(R.string.some_error_msg))
                }
            }
        )
    }

    fun sendEnquiryToServer() {
        // The progress dialog is hidden in both onSuccess and onFail, so each request ends with it
        // dismissed.
        ProgressDialogUtil.show(context)
        val requestParams = HashMap<String, String>()
        // unit_id is added only when a unit was passed, which lets one endpoint take both
        // property-level and unit-level enquiries.
        requestParams["property_id"] = mProperty!!.id.toString()
        if (mUnit != null) {
            requestParams["unit_id"] = mUnit!!.id.toString()
        }
        requestParams["txt_message"] = etEnquiryMessage!!.text.toString()
        requestParams["device_token"] = LoginManager.getDeviceId()
        if (shareCode != null && shareCode != "null") {
            requestParams["register_from_share_code"] = shareCode!!
        }
        val restClient = RetrofitManager.getInstance()
        restClient!!.recordBuyerEnquiry(
            requestParams,
            object : IApiCallback {
                // A null enquiry shows the error toast, status 0 shows the pending toast, and any
                // other status shows the success toast. A null response object shows no toast but
                // still closes the screen.
                override fun onSuccess(obj: Any?) {
                    ProgressDialogUtil.hide()
                    if (obj != null) {
                        val enquiryResponseModel = obj as EnquiryResponseModel?
                        if (enquiryResponseModel?.enquiry == null) {
                            Util.showToast(
                                EvleniaApplication.getsInstance()
                                    .getString(R.string.enquire_error_msg))
                        } else if (enquiryResponseModel.enquiry!!.status == 0) {
                            Util.showToast(
                                EvleniaApplication.getsInstance()
                                    .getString(R.string.enquire_pending_msg))
                        } else {
                            Util.showToast(
                                EvleniaApplication.getsInstance()
                                    .getString(R.string.enquire_success_msg))
                        }
                    }
                    // The callback can arrive after the user has left or the activity is already
                    // closing; returning here avoids finishing it again.
                    if (this@EnquireFragment.activity == null || this@EnquireFragment.activity!!.isFinishing) {
                        return
                    }
                    this@EnquireFragment.activity!!.finish()
                }

                // On failure the screen stays open with the typed message, so the user can send
                // again.
                override fun onFail(obj: Any?) {
                    ProgressDialogUtil.hide()
                    Util.showToast(
                        EvleniaApplication.getsInstance().getString(R.string.enquire_error_msg))
                }
            })
    }


    companion object {
        /**
         * The new fragment has no arguments, so callers have to set them before onCreate runs;
         * otherwise the activity is finished.
         */
        fun newInstance(): EnquireFragment {
            return EnquireFragment()
        }
    }
}
