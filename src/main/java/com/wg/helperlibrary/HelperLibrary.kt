/*
 * Holds an application Context that initHelperLibrary must set before any read, since reading it
 * earlier throws UninitializedPropertyAccessException.
 */
package com.wg.helperlibrary

import android.content.Context

object HelperLibrary {

    @get:JvmName("applicationContext")
    lateinit var applicationContext: Context
        private set

    @JvmStatic
    fun getApplicationContext(): Context = applicationContext

    fun initHelperLibrary(applicationContext : Context){
        this.applicationContext = applicationContext
    }
}
