/*
 * getInstance lazily creates an FBManager on its first call and caches it in a field.
 */
package com.wg.helperlibrary.managers

class FBManager {
    private var sFBManager: FBManager? = null
    fun getInstance(): FBManager? {
        if (sFBManager == null) {
            sFBManager = FBManager()
        }
        return sFBManager
    }
}
