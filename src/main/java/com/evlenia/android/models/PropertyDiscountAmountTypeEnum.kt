/*
 * Names the two kinds of discount amount, each tied to an integer code.
 */
package com.evlenia.android.models

enum class PropertyDiscountAmountTypeEnum
constructor(val intVal: Int) {
    PERCENTAGE(10), VALUE(20)
}
