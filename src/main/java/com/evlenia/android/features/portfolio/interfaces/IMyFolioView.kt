/*
 * View contract that receives the buyer list to display.
 */
package com.evlenia.android.features.portfolio.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.portfolio.models.BuyerModel

interface IMyFolioView : BaseView {

    fun setData(data: List<BuyerModel>?)

}
