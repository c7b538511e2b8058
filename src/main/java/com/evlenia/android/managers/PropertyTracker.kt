/*
 * Forwards property and unit view events to the visit-tracking calls on RetrofitManager.instance;
 * the !! throws if that instance is null.
 */
package com.evlenia.android.managers

object PropertyTracker {

    fun trackPropertyViewed(propertyId: String) {
        RetrofitManager.instance!!.trackPropertyVisit(propertyId)
    }

    fun trackUnitViewed(unitId: Int) {
        RetrofitManager.instance!!.trackUnitVisit(unitId)
    }

}
