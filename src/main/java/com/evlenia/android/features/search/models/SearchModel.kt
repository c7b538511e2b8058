package com.evlenia.android.features.search.models

import com.evlenia.android.features.search.SearchType
import com.evlenia.android.managers.LoginManager

import java.io.Serializable
import java.util.HashMap

class SearchModel : Serializable {
    var propertyId = 0
    var region: String? = null
    var minPrice = 0
    /**
     * Defaults to Int.MAX_VALUE so an unset upper bound matches every price.
     */
    var maxPrice = Int.MAX_VALUE
    var propertyType = 0
    var unitType = 0
    var searchType: SearchType? = null
    var limit = 50
    var offset = 0
    var minBedroom = 0                  //min num of bedroom to search, 0 to don't care
    var maxBedroom = 0                  //max num of bedroom to search, 0 to don't care
    var minSize = 0                     //min size to search, 0 to don't care
    var maxSize = 0                     //max size to search, 0 to don't care
    var minBathroom = 0                 //min num of bathroom to search, 0 to don't care
    var maxBathroom = 0                 //max num of bathroom to search, 0 to don't care
    var latitude = 0.0                  //latitude search around, 0 to don't care
    var longitude = 0.0                 //longitude search around, 0 to don't care
    var minPsf = 0                      //min num of psf to search, 0 to don't care
    var maxPsf = 0                      //max num of psf to search, 0 to don't care

    /**
     * Builds a new map on each read. Optional filters left at 0 are omitted, while limit, offset,
     * sq_type, both prices and device_token are always sent.
     */
    val queryMap: Map<String, String>
        get() {
            val queryMap: MutableMap<String, String> = HashMap()
            // Reading this property changes maxPrice: any value of 0 or below is reset to
            // Int.MAX_VALUE.
            if (maxPrice <= 0) {
                maxPrice = Int.MAX_VALUE
            }
            queryMap["limit"] = limit.toString()
            queryMap["offset"] = offset.toString()
            // Throws NullPointerException if searchType was never set.
            queryMap["sq_type"] = searchType!!.intVal.toString()
            queryMap["min_price"] = minPrice.toString()
            queryMap["max_price"] = maxPrice.toString()

            if (propertyId != 0) {
                queryMap["property_id"] = propertyId.toString()
            }

            if (minBedroom != 0) {
                queryMap["min_bedroom"] = minBedroom.toString()
            }

            if (maxBedroom != 0) {
                queryMap["max_bedroom"] = maxBedroom.toString()
            }

            if (minSize != 0) {
                queryMap["min_size"] = minSize.toString()
            }

            if (maxSize != 0) {
                queryMap["max_size"] = maxSize.toString()
            }

            if (minBathroom != 0) {
                queryMap["min_bathroom"] = minBathroom.toString()
            }

            if (maxBathroom != 0) {
                queryMap["max_bathroom"] = maxBathroom.toString()
            }

            // Exactly 0.0 counts as unset, so a real coordinate of zero is never sent.
            if (latitude != 0.0) {
                queryMap["lat"] = latitude.toString()
            }

            if (longitude != 0.0) {
                queryMap["long"] = longitude.toString()
            }

            if (minPsf != 0) {
                queryMap["min_psf"] = minPsf.toString()
            }

            if (maxPsf != 0) {
                queryMap["max_psf"] = maxPsf.toString()
            }

            if (propertyType != 0) {
                queryMap["property_type"] = propertyType.toString()
            }

            if (region != null) {

                queryMap["districts"] = region.toString()
            }

            queryMap["device_token"] = LoginManager.getDeviceId()
            return queryMap
        }

    fun resetOffset() {
        offset = 0
    }

    fun updateOffset(lastResultCount: Int) {
        // Advances by at most limit. With limit 50, a 50-result page adds 50, and a 12-result page
        // adds 12.
        offset += if (lastResultCount >= limit) limit else lastResultCount
    }

}
