/*
 * Defines the allowed integer codes for a property's workflow state, spaced ten apart from draft
 * through archived. The source-retained IntDef lets lint flag any Int annotated with
 * PropertyStatus that gets another value.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(value= [PropertyStatus.PROPERTY_STATUS_DRAFT, PropertyStatus.PROPERTY_STATUS_REVIEW,PropertyStatus.PROPERTY_STATUS_APPROVED, PropertyStatus.PROPERTY_STATUS_REJECTED,
    PropertyStatus.PROPERTY_STATUS_LISTED,PropertyStatus.PROPERTY_STATUS_ARCHIVED])
annotation class PropertyStatus {
    companion object {
        const val PROPERTY_STATUS_DRAFT = 10
        const val PROPERTY_STATUS_REVIEW = 20
        const val PROPERTY_STATUS_APPROVED = 30
        const val PROPERTY_STATUS_REJECTED = 40
        const val PROPERTY_STATUS_LISTED = 50
        const val PROPERTY_STATUS_ARCHIVED = 60
    }
}
