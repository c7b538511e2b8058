/*
 * Holds one AuthorizationManager that init creates. getInstance returns null until init runs.
 */
package com.evlenia.android.managers

import android.app.Application
import android.content.Context

class AuthorizationManager private constructor(private val context: Context) {

    // Check if user is already logged in
    fun isUserLoggedIn(): Boolean {
        // Always reports that no user is logged in.
        return false
    }

    companion object {

        private const val RESPONSE_401 = 401
        private var instance: AuthorizationManager? = null
        fun getInstance() = instance

        fun init(application: Application) {
            // Each call replaces the earlier instance.
            instance = AuthorizationManager(application)
        }
    }
}
