/*
 * Pairs a title and a type integer with a common statistics item, a sold-stats row or a list of
 * entries, and the last two default to null.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

import java.util.ArrayList

data class SaleStatisticCustomDataModel(
    val title: Int,
    val type: Int,
    val item: DevSaleStatisticsCommonModel?,
    val devSoldStatsByUnitTypeModel: DevSoldStatsByUnitTypeModel? = null ,
    val devSoldStatsArrayList: ArrayList<DevSaleStatisticsCommonModel>? = null
)
