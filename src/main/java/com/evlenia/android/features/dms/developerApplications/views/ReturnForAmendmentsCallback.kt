/*
 * Calls finishAndClearActivity on the fragment when the helper-library API call reports success,
 * ignoring the object it carries.
 */
package com.evlenia.android.features.dms.developerApplications.views

import com.wg.helperlibrary.interfaces.IApiCallback

class ReturnForAmendmentsCallback(
    private val fragment: DevSaleRemarksReviewFragment
    ): IApiCallback {

    override fun onSuccess(obj: Any?) {
        fragment.finishAndClearActivity()
    }

    override fun onFail(obj: Any?) {

    }
}
