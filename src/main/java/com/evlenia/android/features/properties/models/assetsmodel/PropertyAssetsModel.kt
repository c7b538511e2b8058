/*
 * Extends the base asset with a property id, a format and a document kind, and carries them
 * through the same map round trip under the keys property_id, format and document_kind.
 */
package com.evlenia.android.features.properties.models.assetsmodel

import java.util.HashMap

class PropertyAssetsModel: BaseAssetModel() {
    var propertyId: Int = 0

    var format: Int = 0

    var documentKind: Int = 0

    override fun getQueryMap(): HashMap<Any?, Any?> {
        var map = super.getQueryMap()
        map["property_id"] = this.propertyId
        map["format"] = this.format
        map["document_kind"] = this.documentKind
        return map
    }

    override fun mapping(map: HashMap<*, *>) {
        super.mapping(map)
        // As in the base class, each of these keys must hold a boxed Int, or the cast throws.
        this.propertyId = map["property_id"] as Int
        this.format = map["format"] as Int
        this.documentKind = map["document_kind"] as Int
    }
}
