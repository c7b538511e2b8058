/*
 * Lets the user pick a marketing scheme for one EOI and saves the choice through the API. onCreate
 * fills a spinner with a placeholder followed by the schemes from the app config. It then calls
 * preLoadData, which selects the EOI's current scheme by matching its name. On save, the chosen
 * scheme id is sent. A successful response is copied back into the same EOIModel, passed to
 * iApiCallback, and the dialog closes.
 */
package com.evlenia.android.features.dms.developerLiveStackView.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.EOIResponseModel
import com.evlenia.android.features.common.models.config.IdNameModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import retrofit2.Response
import java.util.HashMap

 class DeveloperAssignMarketingSchemeToEOIDialog(context: Context, val eoiModel: EOIModel?, val iApiCallback: IApiCallback?) : Dialog(context) {

    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var llEoiNumber: LinearLayout? = null
    private var tvEoiNumber: TextView? = null
    private var spMarketingScheme: Spinner? = null
    private var btnSave: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.dialog_developer_assign_marketing_scheme_to_eoi)

        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        tvMessage = findViewById(R.id.tvMessage)

        llEoiNumber = findViewById(R.id.llEoiNumber)
        tvEoiNumber = findViewById(R.id.tvEoiNumber)

        spMarketingScheme = findViewById(R.id.spMarketingScheme)

        btnSave = findViewById(R.id.btnSave)

        ivCross?.setOnClickListener {
            dismiss()
        }

        btnSave?.setOnClickListener {
            proceedMarketingSchemeAllocation()
        }

        // Position 0 is a placeholder prompt; real schemes follow it
        val marketingSchemes = ArrayList<IdNameModel>()
        val noMarketingScheme = IdNameModel()
        noMarketingScheme.id = 0
        noMarketingScheme.name = context.getString(R.string.select_a_marketing_scheme)
        marketingSchemes.add(noMarketingScheme)
        // A missing config gives an empty list, which leaves only the placeholder in the spinner.
        val marketingSchemesFromAPI: ArrayList<IdNameModel> = ApplicationState.getInstance().configModel?.getMarketingSchemes() ?: ArrayList<IdNameModel>()

        marketingSchemes.addAll(marketingSchemesFromAPI)

        spMarketingScheme?.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, marketingSchemes)

        preLoadData()


    }

     /**
      * The marketing_scheme key is added only when a real scheme is selected. If the placeholder
      * is selected, the request is still sent, with empty params. A null EOI is sent with id 0.
      */
     private fun proceedMarketingSchemeAllocation() {
         ProgressDialogUtil.show(context)

         val params = HashMap<String, String>()

         spMarketingScheme?.selectedItemPosition?.let {
             if (it > 0) {
                 val scheme = spMarketingScheme?.selectedItem as IdNameModel?
                 params["marketing_scheme"] = scheme?.id?.toString() ?: ""
             }
         }


         RetrofitManager.getInstance()?.updateEOIMarketingScheme(eoiModel?.id ?: 0, params, object : ICallback<EOIResponseModel> {
             override fun onComplete(err: Error?, response: Response<BasicResponseModel<EOIResponseModel>>?) {
                 ProgressDialogUtil.hide()
                 // An error that carries an exception is shown as an alert, and the response is
                 // not checked.
                 if (err?.mException != null) {
                     Util.showAlertMessage(context, context.getString(R.string.error), err.toString())
                     return
                 }

                 if (null != response && response.isSuccessful) {
                     // The scheme is written into the caller's EOIModel instance, so the caller
                     // sees the new value through the callback.
                     eoiModel?.marketingScheme=response.body()?.data?.eoi?.marketingScheme
                     iApiCallback?.onSuccess(eoiModel)
                     dismiss()
                 }
             }

         })
     }


    private fun preLoadData() {
        tvEoiNumber?.text = context.getString(R.string.eoi_number, eoiModel?.eoiNo ?: "")

        // A null or 0 scheme means none is assigned, so the placeholder stays selected.
        if (eoiModel?.marketingScheme != null && eoiModel.marketingScheme != 0) {
            setSelectedValue(spMarketingScheme!!, ApplicationState.getInstance().configModel?.getMarketingSchemeName(eoiModel.marketingScheme))
        }
    }

    /**
     * Searches the items in order, comparing each item's toString to value without regard to case.
     * The first match is selected and true is returned. For example, the value "festive" selects
     * an item shown as "Festive" at index 3. If nothing matches, false is returned and the
     * selection is left unchanged.
     */
    private fun setSelectedValue(spinner: Spinner, value: String?): Boolean {

        var i = 0
        val count = spinner.count
        while (i < count) {
            val s = spinner.getItemAtPosition(i).toString()
            if (s.equals(value, ignoreCase = true)) {
                spinner.setSelection(i)
                return true
            }
            i++
        }

        return false
    }
}
