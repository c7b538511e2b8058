/*
 * Defines integer codes for asset model types as constants in a source-retained annotation's
 * companion. Values are not in declaration order and run from 1 to 20 with gaps, so refer to each
 * by name.
 */
package com.evlenia.android.models

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AssetModelType {
    companion object {
        const val SELECTION_PAYMENT_INSTRUMENT = 17
        const val PAYMENT_INSTRUMENT = 9
        const val BUYER_DOCUMENT = 1
        const val SALE_DOCUMENT = 2
        const val PROPERTY_SELECTIONS_DOCUMENT = 13
        const val UNIT_ASSET = 5
        const val PROPERTY_ASSET = 6
        const val AGENCY_ASSET = 4
        const val BROKER_ASSET = 3
        const val EOI_DOCUMENT = 7
        const val AML_SCAN = 20
        const val EOI_INSTRUMENT = 8
        const val PROPERTY_ACCOUNT_QRCODE = 19
    }
}
