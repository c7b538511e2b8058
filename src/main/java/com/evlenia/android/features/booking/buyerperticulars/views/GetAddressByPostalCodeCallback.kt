/*
 * Handles the result of a postal-code address search and fills the buyer's block-number and street
 * fields from it. On success the raw body is parsed with Gson. The fields are written only when
 * the first result's postal code equals the code that was searched. Both success and failure hide
 * the progress dialog, so a dialog shown before the call closes whether or not the lookup matched.
 */
package com.evlenia.android.features.booking.buyerperticulars.views

import android.widget.EditText

import com.google.gson.Gson
import com.evlenia.android.features.booking.buyerperticulars.models.PostalCodeAddressModel
import com.evlenia.android.features.booking.buyerperticulars.models.PostalCodeAddressResponseModel
import com.evlenia.android.util.ProgressDialogUtil
import com.wg.helperlibrary.interfaces.IApiCallback

import okhttp3.ResponseBody

import retrofit2.Response

internal class GetAddressByPostalCodeCallback(
    private val postalCode: String,
    private val buyerAddressView: BuyerAddressView
) : IApiCallback {
    override fun onSuccess(obj: Any?) {
        if (obj != null) {
            // The cast assumes a Retrofit response whose body is a ResponseBody. string() reads
            // the whole body text at once.
            val response = obj as Response<*>

            val responseString = (response.body() as ResponseBody).string()

            val postalCodeAddressResponseModel: PostalCodeAddressResponseModel? = Gson().fromJson(responseString, PostalCodeAddressResponseModel::class.java)

            if (postalCodeAddressResponseModel?.results != null && postalCodeAddressResponseModel.results !!.isNotEmpty()) {
                // Only the first result is checked. A mismatch, such as searching 123456 and
                // getting 123457 back, leaves both fields untouched.
                if (postalCodeAddressResponseModel.results!![0].postalCode == postalCode) {
                    val postalCodeAddressModel: PostalCodeAddressModel = postalCodeAddressResponseModel.results!![0]
                    val houseBlkNoEditText: EditText? = buyerAddressView.houseBlkNoEditText
                    houseBlkNoEditText?.setText(postalCodeAddressModel.blockNo)

                    val streetAddressBuilder = StringBuilder()
                    // Road name and building are joined with a comma. A road of "ABC ROAD" with
                    // building "NIL" gives just "ABC ROAD", and a building alone is written
                    // without a leading comma.
                    if (postalCodeAddressModel.roadName != null && postalCodeAddressModel.roadName !!.isNotEmpty()) {
                        streetAddressBuilder.append(postalCodeAddressModel.roadName)
                    }
                    if (postalCodeAddressModel.building != null && postalCodeAddressModel.building !!.isNotEmpty() && !postalCodeAddressModel.building !!.equals("nil", ignoreCase = true)) {
                        if (streetAddressBuilder.isNotEmpty()) {
                            streetAddressBuilder.append(", ")
                        }
                        streetAddressBuilder.append(postalCodeAddressModel.building)
                    }

                    val streetEditText: EditText? = buyerAddressView.streetEditText
                    streetEditText?.setText(streetAddressBuilder)
                }
            }
        }
        ProgressDialogUtil.hide()
    }

    override fun onFail(obj: Any?) {
        ProgressDialogUtil.hide()
    }
}
