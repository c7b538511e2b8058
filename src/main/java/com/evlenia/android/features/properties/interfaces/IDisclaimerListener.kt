/*
 * Callback with a single accepted() method, which the implementing class reacts to.
 */
package com.evlenia.android.features.properties.interfaces

interface IDisclaimerListener {
    fun accepted()
}
