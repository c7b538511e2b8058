/*
 * Handles the reply to a delete request from AddDeveloperPropertyDiscountFragment. It closes the
 * progress dialog, then either shows an error alert or asks the fragment to recheck its code
 * layout.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class DeletePropertyDiscountCallback(private val fragment: AddDeveloperPropertyDiscountFragment) :
	ICallback<JsonObject> {

	override fun onComplete(
		error: Error?,
		response: Response<BasicResponseModel<JsonObject>>?
	) {
		ProgressDialogUtil.hide()

		// Check for error if encountered...
		if (error?.mException != null) {
			Util.showAlertMessage(
				fragment.requireContext(), fragment.getString(
					R.string.error
				), error.toString()
			)
		} else {
			fragment.checkAndVisibleCodeLayout()
		}
	}
}
