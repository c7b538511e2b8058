/*
 * Marker interface that adds no members to BaseView.
 */
package com.evlenia.android.features.agents.eoi.iterfaces

import com.evlenia.android.features.common.views.BaseView

interface IEOIActionView : BaseView {

}
