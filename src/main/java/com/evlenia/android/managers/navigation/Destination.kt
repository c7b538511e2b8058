/*
 * Navigation target whose type and requestCode are fixed at construction. Its metadata is a
 * mutable HashMap of its own, so entries can still be added after the destination is built.
 * @JvmOverloads gives Java callers constructors with one, two or three arguments.
 */
package com.evlenia.android.managers.navigation

import java.io.Serializable

/**
 * A screen to open through NavigationManager: its DestinationType string, the extras the screen
 * is opened with, and the request code for screens opened for a result (-1 opens without one).
 *
 * The extras are copied into a map of their own, so later changes to the caller's map do not
 * reach the destination; a null map gives an empty one. The values are read back as Serializable,
 * since NavigationManager puts them into Bundles and MainActivity carries the whole destination in
 * its intent.
 */
class Destination @JvmOverloads constructor(
    @DestinationType val type: String,
    metadata: Map<out Any?, Any?>? = null,
    val requestCode: Int = -1
) : Serializable {

    /**
     * The cast only retypes the copy. Callers must supply String keys and Serializable values,
     * because nothing here checks them.
     */
    @Suppress("UNCHECKED_CAST")
    val metadata: HashMap<String, Serializable?> =
        HashMap(metadata ?: emptyMap<String, Serializable?>()) as HashMap<String, Serializable?>
}
