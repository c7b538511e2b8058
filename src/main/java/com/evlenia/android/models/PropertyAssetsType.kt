/*
 * Defines the integer codes for property asset kinds and ties them into an IntDef annotation. Lint
 * then flags an Int field or parameter marked @PropertyAssetsType that is given a value outside
 * this set. With SOURCE retention the annotation is gone after compilation, and only the constants
 * remain at runtime.
 */
package com.evlenia.android.models

import androidx.annotation.IntDef

@IntDef(
    PropertyAssetsType.HERO_IMAGE,
    PropertyAssetsType.LOGO_IMAGE,
    PropertyAssetsType.KEY_IMAGE,
    PropertyAssetsType.FACILITY_IMAGE,
    PropertyAssetsType.SITE_PLAN_A_IMAGE,
    PropertyAssetsType.SITE_PLAN_B_IMAGE,
    PropertyAssetsType.AD_VIDEO,
    PropertyAssetsType.LAYOUT_VIDEO,
    PropertyAssetsType.BROCHURE_PDF,
    PropertyAssetsType.FLOOR_PLAN_PDF,
    PropertyAssetsType.THREE_SIXTY_PHOTO,
    PropertyAssetsType.AIR_VIEW,
    PropertyAssetsType.AIR_VIEW_3D,
    PropertyAssetsType.ARCHITECTURAL_360,
    PropertyAssetsType.SHOW_GALLERY_360,
    PropertyAssetsType.ARCHITECT_IMAGE,
    PropertyAssetsType.CONTRACTOR_BUILDER_IMAGE
)
@Retention(
    AnnotationRetention.SOURCE)
annotation class PropertyAssetsType
{
    companion object
    {
        // The codes are neither sequential nor in declaration order and have gaps (LOGO_IMAGE is
        // 1, HERO_IMAGE 2, then jumps to 17, 20, 34 and 35), so they cannot serve as array indices
        // or be looped over as a range.
        const val HERO_IMAGE = 2
        const val LOGO_IMAGE = 1
        const val KEY_IMAGE = 3
        const val FACILITY_IMAGE = 4
        const val SITE_PLAN_A_IMAGE = 5
        const val SITE_PLAN_B_IMAGE = 6
        const val AD_VIDEO = 7
        const val LAYOUT_VIDEO = 8
        const val BROCHURE_PDF = 9
        const val FLOOR_PLAN_PDF = 10
        const val THREE_SIXTY_PHOTO = 17
        const val AIR_VIEW = 23
        const val AIR_VIEW_3D = 24
        const val ARCHITECTURAL_360 = 35
        const val SHOW_GALLERY_360 = 34
        const val ARCHITECT_IMAGE = 20
        const val CONTRACTOR_BUILDER_IMAGE = 21
    }
}
