/*
 * Event carrying a fragment together with a name string.
 */
package com.evlenia.android.features.common.eventbus

import androidx.fragment.app.Fragment

class GetMainActivityFragmentEvent(var mFragment: Fragment, var mFragmentName: String) {
}
