/*
 * Maps each share kind to the string token it is written as, and back again; toString returns that
 * token, so string concatenation and comparisons use it rather than the constant name.
 */
package com.evlenia.android.features.common.enums

enum class ShareType(val text: String) {
    PROJECT(""),
    VIDEO("video"),
    THREEDMODEL("3dmodel"),
    STOREYVIEW("storeyview"),
    SHOWGALLERY("showGallery360"),
    PHOTO360("360"),
    ARCHITECTURAL360("architectural360"),
    AIRVIEW("airview");

    override fun toString(): String {
        return text
    }

    companion object {

        /**
         * Compares the value, case-sensitively, against each token in turn; any value with no
         * match falls back to PROJECT, so "360" gives PHOTO360 but "Video" gives PROJECT.
         */
        fun enumByName(value: String): ShareType {

            return if (value == VIDEO.toString()) {
                VIDEO
            } else if (value == THREEDMODEL.toString()) {
                THREEDMODEL
            } else if (value == STOREYVIEW.toString()) {
                STOREYVIEW
            } else if (value == SHOWGALLERY.toString()) {
                SHOWGALLERY
            } else if (value == PHOTO360.toString()) {
                PHOTO360
            } else if (value == ARCHITECTURAL360.toString()) {
                ARCHITECTURAL360
            } else if (value == AIRVIEW.toString()) {
                AIRVIEW
            } else {
                PROJECT
            }
        }
    }
}
