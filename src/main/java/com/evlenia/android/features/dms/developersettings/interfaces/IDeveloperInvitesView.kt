/*
 * View contract shared by both invite presenters; setData may receive null when a successful event
 * has no data.
 */
package com.evlenia.android.features.dms.developersettings.interfaces

import com.evlenia.android.features.common.views.BaseView
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData

interface IDeveloperInvitesView : BaseView {

    fun setData(data: DeveloperUserInviteData?)

}
