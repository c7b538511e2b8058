/*
 * Sale summary screen contract: show or hide progress, then render its data.
 */
package com.evlenia.android.features.dms.developerApplications.interfaces

import com.evlenia.android.features.common.views.BaseView

interface IDevSaleSummaryView : BaseView {

    fun showProgressDialog(show: Boolean)

    fun setData()

}
