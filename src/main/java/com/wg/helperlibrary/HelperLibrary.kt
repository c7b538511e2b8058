package com.wg.helperlibrary

import android.content.Context

object HelperLibrary {

    lateinit var applicationContext: Context
        private set

    /**
     * Must run before any code reads applicationContext, or the lateinit access throws.
     */
    fun initHelperLibrary(applicationContext : Context){
        this.applicationContext = applicationContext
    }
}
