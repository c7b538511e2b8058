/*
 * Holds a property paired with an integer type value, both mutable.
 */
package com.evlenia.android.features.tools.event

import com.evlenia.android.features.properties.models.Property

class GetCompareEvent(var property: Property, var type: Int){
}
