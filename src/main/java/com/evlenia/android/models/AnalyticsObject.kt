/*
 * Holds analytics event names as string constants, grouped by screen inside source-retained
 * annotation classes, so callers write names such as AnalyticsObject.ProjectViews.VIEW_MAP.
 * Nothing is computed here. Several constants in different groups share one string, so an event
 * name alone does not tell which screen or view produced it.
 */
package com.evlenia.android.models

import kotlin.annotation.AnnotationRetention

class AnalyticsObject {

    /**
     * With SOURCE retention the annotation itself is dropped at compile time; only the companion's
     * const values are used, inlined at each call site.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ProjectViews {
        companion object {
            const val VIEW_GRID = "HM_PG_LANDING_VIEWS"
            const val VIEW_MAP = "HM_PG_MAP_CLICKS"
            const val VIEW_LIST = "HM_PG_LISTVW_CLICKS"
            const val VIEW_SCROLL_CLICK = "HM_PG_SCROLL_CLICKS"

            /**
             * The grid, map and list variants of each More action have the same string, so all
             * three views log identical events.
             */
            const val GRID_MORE_COMPARE = "HM_PG_COMPARE_CLICKS"
            const val GRID_MORE_ADD_FAVOURITE = "HM_PG_FAV_CLICKS"
            const val GRID_MORE_REMOVE_FAVOURITE = "HM_PG_REM_FAV_CLICKS"

            const val MAP_MORE_COMPARE = "HM_PG_COMPARE_CLICKS"
            const val MAP_MORE_ADD_FAVOURITE = "HM_PG_FAV_CLICKS"
            const val MAP_MORE_REMOVE_FAVOURITE = "HM_PG_REM_FAV_CLICKS"

            const val LIST_MORE_COMPARE = "HM_PG_COMPARE_CLICKS"
            const val LIST_MORE_ADD_FAVOURITE = "HM_PG_FAV_CLICKS"
            const val LIST_MORE_REMOVE_FAVOURITE = "HM_PG_REM_FAV_CLICKS"

            /**
             * All three share buttons log the same event name, which ProjectDetails.SHARE also
             * reuses.
             */
            const val SHARE_GRID = "HM_PG_PRJ_SHARE"
            const val SHARE_MAP = "HM_PG_PRJ_SHARE"
            const val SHARE_LIST = "HM_PG_PRJ_SHARE"

        }
        
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ProjectDetails {
        companion object {
            const val VIEW_IMAGES = "PJT_DT_IMAGES_CLICKS"
            /**
             * Same value as VIEW_STOREY below, so both calls log one event.
             */
            const val VIEW_STOREY_IMAGES = "PJT_DT_STOREYVW_CLICKS"
            const val VIEW_VIDEOS = "PJT_DT_VIDEO_CLICKS"
            const val VIEW_MAP = "PJT_DT_LOCMAP_CLICKS"
            const val VIEW_SITEMAP = "PJT_DT_SITEMAP_CLICKS"
            const val VIEW_3D_PROJECTS = "PJT_DT_3DMODEL_CLICKS"
            const val VIEW_360 = "PJT_DT_3DPHOTO_CLICKS"
            const val VIEW_STOREY = "PJT_DT_STOREYVW_CLICKS"
            const val VIEW_AIR_VIEW = "PJT_DT_AIRVWS_CLICKS"
            const val VIEW_FACILITIES_GALLERY = "PJT_DT_FACILITIES_CLICKS"
            const val VIEW_UNITS = "PJT_DT_VWUNIT_CLICKS"

            const val ENQUIRE = "PJT_DT_ENQUIRE_CLICKS"
            const val SHARE = "HM_PG_PRJ_SHARE"

            /**
             * These 1D names differ from the uppercase names above in both prefix and case, so as
             * strings they never match them.
             */
            const val VIEW_360_1D = "PJ_DT_1D_360VirtualTour_Clicks"
            const val VIEW_3D_PROJECTS_1D = "PJ_DT_1D_ProjectModel_Clicks"
            const val VIEW_AIR_VIEW_1D = "PJ_DT_1D_Airview360_Clicks"
            const val VIEW_STOREY_1D = "PJ_DT_1D_StoreyView_Clicks"

            /**
             * Project detail More actions reuse the home page HM_PG_ names, so they are logged
             * under the same events as the grid, map and list menus.
             */
            const val MORE_COMPARE = "HM_PG_COMPARE_CLICKS"
            const val MORE_ADD_FAVOURITES = "HM_PG_FAV_CLICKS"
            const val MORE_REMOVE_FAVOURITES = "HM_PG_REM_FAV_CLICKS"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginViews {
        companion object {
            const val LOGIN_BUTTON_PRESSED = "HM_PG_LOGIN_USER"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SignUpViews {
        companion object {
            const val SIGN_UP_BUTTON_CLICKED = "HM_PG_SIGN_UP_USER"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class UnitsViews {
        companion object {
            const val UNIT_STACK_VIEW_CLICK = "VW_UNIT_3D_PHOTO_CLICKS"
            const val UNIT_LIST_VIEW_CLICK = "VW_UNIT_LISTVW_CLICKS"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class UnitDetailViews {
        companion object {
            const val UNIT_MORTAGE_CALCULATOR_CLICK = "UNIT_DT_MORTGAGE_CALC_CLICKS"
            const val UNIT_SHARE_CLICK = "UNIT_DT_SHARE_CLICKS"
            const val UNIT_IMAGES_CLICK = "UNIT_DT_IMAGES_CLICKS"
            const val UNIT_360_PHOTO = "UNIT_DT_360PHOTO_CLICKS"
            const val UNIT_KEYPLAN_CLICK = "UNIT_DT_KEYPLAN_CLICKS"
            const val UNIT_3D_FLOOR_PLAN = "UNIT_DT_3DFLOORPL_CLICKS"
            const val UNIT_3DVR_CLICK = "UNIT_DT_3DVR_CLICKS"
            /**
             * CALL and ENQUIRE carry UNIT_DT_ names, distinct from ProjectDetails.ENQUIRE, so unit
             * and project enquiries log separately.
             */
            const val CALL = "UNIT_DT_CALL_CLICKS"
            const val ENQUIRE = "UNIT_DT_ENQUIRE_CLICKS"
        }
    }
}
