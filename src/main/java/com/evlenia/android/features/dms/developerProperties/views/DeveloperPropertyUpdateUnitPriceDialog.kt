/*
 * Lets the user change one property unit's list price or, when isReservedPrice is set, its reserve
 * price, and sends the change to the server. Pressing Update checks that a new price was typed,
 * asks for confirmation, then opens a BookingAuthDialog. Only that dialog's authSuccess callback
 * leads to updatePrice. updatePrice rebuilds the unit's full record from unitModel, puts the typed
 * value in the chosen price field, and posts it through RetrofitManager. On a reply with data, it
 * passes that data to iApiCallback and closes. The views bound in onCreate are read later by the
 * click handler and by updatePrice.
 */
package com.evlenia.android.features.dms.developerProperties.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.views.AnyEditTextView
import retrofit2.Response

/**
 * isReservedPrice decides which of the unit's two prices is shown and replaced; the other price is
 * copied unchanged from unitModel into the request.
 */
class DeveloperPropertyUpdateUnitPriceDialog(context: Context, val propertyData: Property?, private val unitModel: PropertyUnitModel?, val iApiCallback: IApiCallback?, val isReservedPrice:Boolean = false, ) : Dialog(context) {
    private var ivCross: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var btnUpdate: Button? = null
    private var btnCancel: Button? = null
    /**
     * Read twice: once at click time for the empty check and again in updatePrice after
     * authentication, so the value sent is whatever the field holds when authentication succeeds.
     */
    private var etNewPrice: AnyEditTextView?=null
    private var tvCurrentPrice:TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_developer_property_update_unit_price)

        ivCross = findViewById(R.id.ivCross)
        tvTitle = findViewById(R.id.tvTitle)
        tvMessage = findViewById(R.id.tvMessage)
        btnUpdate = findViewById(R.id.btnUpdate)
        btnCancel = findViewById(R.id.btnCancel)
        etNewPrice = findViewById(R.id.etNewPrice)
        tvCurrentPrice = findViewById(R.id.tvCurrentPrice)
        ivCross?.setOnClickListener {
            this.dismiss()
        }

        btnCancel?.setOnClickListener {
            this.dismiss()
        }

        btnUpdate?.setOnClickListener {
            // Only null or empty text is rejected here; any other text, such as spaces, goes on to
            // confirmation and is later sent as typed.
            if (etNewPrice?.text.isNullOrEmpty()) {
                Util.showAlertMessage(context, context.getString(R.string.error), context.getString(R.string.please_enter, context.getString(R.string.new_price_colon)))
                return@setOnClickListener
            }

            // Confirming only starts authentication, so no request is sent yet; the negative
            // button's handler does nothing, which leaves this dialog open with its input.
            DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, context.getString(R.string.confirmation), context.getString(R.string.are_you_sure_you_want_to_change_unit_price), { _, _ ->
               authenticateCurrentUser()
            }, { _, _ ->
            }, positiveResourceId = R.string.confirm, negativeResourceId = R.string.cancel)
        }

        // The title is set only in reserved mode, so in price mode the layout's own title stays. A
        // missing unitModel or price is shown as 0.0, formatted with propertyData.
        if(isReservedPrice){
            tvTitle?.text = context.getString(R.string.update_unit_reserved_price)
            tvCurrentPrice?.let {
                it.text = Util.formatPrice(unitModel?.reservePrice ?: 0.0,true,propertyData)
            }
        }else{
            tvCurrentPrice?.let {
                it.text = Util.formatPrice(unitModel?.price ?: 0.0,true,propertyData)
            }
        }
    }


    /**
     * Authenticate 2FA before update price of unit.
     */
    private fun authenticateCurrentUser() {
        val bookingAuthCallback = object : BookingAuthCallback {
            // saleData is ignored; success of the authentication is the only trigger for
            // updatePrice.
            override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                updatePrice()
            }

            override fun authFailed(error: Error?) {
            }

            override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
            }
        }

        BookingAuthDialog(context, "phone", bookingAuthCallback).show()
    }

    /**
     * Update price of unit, protected with 2FA.
     */
    private fun updatePrice() {
        // The body has the shape {"units_data":{"units":[{...}]}}, with exactly one unit object in
        // the array.
        val unitJsonObject = JsonObject()

        // Gson's addProperty stores a null value as JSON null, so any field missing from unitModel
        // is sent as null rather than left out.
        unitJsonObject.addProperty("id", unitModel?.id)
        unitJsonObject.addProperty("floor_no", unitModel?.floorNo)
        unitJsonObject.addProperty("unit_no", unitModel?.unitNoWithChar)
        unitJsonObject.addProperty("category", unitModel?.category)
        // The typed price is sent as a string. For example, typing 1500 in reserved mode sends
        // "reserve_price":"1500", while "price" carries unitModel's existing value.
        if(isReservedPrice){
            unitJsonObject.addProperty("price",unitModel?.price)
            unitJsonObject.addProperty("reserve_price",etNewPrice?.text?.toString())
        }else{
            unitJsonObject.addProperty("price",etNewPrice?.text?.toString())
            unitJsonObject.addProperty("reserve_price",unitModel?.reservePrice)
        }
        unitJsonObject.addProperty("floorplan_id", unitModel?.floorPlanId)
        unitJsonObject.addProperty("price_type", unitModel?.priceType)
        unitJsonObject.addProperty("name", unitModel?.name)
        unitJsonObject.addProperty("status", unitModel?.status)

        val unitsArray = JsonArray()
        unitsArray.add(unitJsonObject)
        val unitsJsonObject = JsonObject()
        unitsJsonObject.add("units", unitsArray)
        val requestJsonObject = JsonObject()
        requestJsonObject.add("units_data", unitsJsonObject)

        // The progress indicator is hidden as the first step of onComplete, so it is cleared on
        // every outcome the callback reports.
        ProgressDialogUtil.show(context)
        // The property id falls back to 0 when propertyData is null.
        RetrofitManager.instance?.postJsonUpdateData(propertyData?.id ?: 0, requestJsonObject, object : ICallback<JsonObject> {
            override fun onComplete(error: Error?, response: Response<BasicResponseModel<JsonObject>>?) {
                ProgressDialogUtil.hide()
                // An error with an exception shows an alert and keeps the dialog open. Without
                // such an error, only a non-null body data counts as success; any other reply just
                // hides the progress indicator.
                if (error?.mException != null) {
                    Util.showAlertMessage(context, context.getString(R.string.error), error.toString())
                } else if (response?.body()?.data != null) {
                    // The listener is notified before the dialog is dismissed.
                    iApiCallback?.onSuccess(response.body()?.data)
                    dismiss()
                }
            }
        })
    }
}
