/*
 * Serializable callback invoked with an untyped time value on each tick.
 */
package com.wg.helperlibrary.interfaces

import java.io.Serializable

interface ITick : Serializable {
    fun onTick(time: Any?)
}
