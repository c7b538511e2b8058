/*
 * Wraps one nullable FloorPlan so it can be passed as a single event object.
 */
package com.evlenia.android.features.properties.eventbus

import com.evlenia.android.features.properties.models.FloorPlan

class GetFloorType(
        var floorPlan: FloorPlan?
)
