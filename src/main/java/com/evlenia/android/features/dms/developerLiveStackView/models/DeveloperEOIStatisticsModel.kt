/*
 * Plain holder of one agency's EOI counts. It has no JSON annotations, and its counts default to
 * zero and its name to empty.
 */
package com.evlenia.android.features.dms.developerLiveStackView.models

class DeveloperEOIStatisticsModel {

    var agencyId: Int = 0
    var eoiCount: Int = 0
    var eoiVerified: Int = 0
    var eoiRegistered: Int = 0
    var eoiballoted: Int = 0
    var eoiSucccessfull: Int = 0
    var eoiCompleted: Int = 0
    var agencyName: String = ""

}
