/*
 * Event pairing a permission request code with whether it was granted.
 */
package com.evlenia.android.eventbus

class RequestPermissionsEvent(
    var requestCode: Int, var granted: Boolean
)
