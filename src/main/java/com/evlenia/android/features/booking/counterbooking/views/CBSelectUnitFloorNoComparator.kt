package com.evlenia.android.features.booking.counterbooking.views

import com.evlenia.android.features.portfolio.models.PropertyUnitModel

// Orders units by floor number, highest floor first.
class CBSelectUnitFloorNoComparator : Comparator<PropertyUnitModel>
{
    override fun compare(o1: PropertyUnitModel, o2: PropertyUnitModel): Int
    {
        // The arguments are swapped to sort in descending order. compareValues puts null first, so
        // units without a floor number come last.
        return compareValues(o2.floorNo, o1.floorNo)
    }
}
