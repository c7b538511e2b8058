/*
 * Handles the reply to a discount request from AddDeveloperPropertyDiscountFragment. It closes the
 * progress dialog, then shows an error alert or, on success, resets the form and rechecks the code
 * layout.
 */
package com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.models.DeveloperPropertyDiscountResponseModel
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import retrofit2.Response

class DeveloperPropertyDiscountResponseCallback(private val fragment: AddDeveloperPropertyDiscountFragment) :
	ICallback<DeveloperPropertyDiscountResponseModel> {

	override fun onComplete(
		error: Error?,
		response: Response<BasicResponseModel<DeveloperPropertyDiscountResponseModel>>?
	) {
		ProgressDialogUtil.hide()

		// Check for error if encountered...
		if (error?.mException != null) {
			Util.showAlertMessage(
				fragment.requireContext(), fragment.getString(R.string.error),
				error.toString()
			)
		} else {
			// performClick runs the cancel button's own click handler, as if the user tapped it,
			// before the layout check on the next line.
			fragment.binding.btnCancelGenerate.performClick()
			fragment.checkAndVisibleCodeLayout()
		}
	}
}
