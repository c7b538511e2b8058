package com.evlenia.android.eventbus

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus

/**
 * Lets code post from any thread; delivery always happens later on the main thread.
 */
class SSBus private constructor() : Bus() {

    private val handler = Handler(Looper.getMainLooper())

    override fun post(event: Any) {
        // Otto requires the main thread by default, so posting is deferred there; post returns
        // before subscribers run.
        handler.post {
            // Subscriber exceptions are printed instead of crashing the main looper.
            try {
                super.post(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        private var self: SSBus? = null

        // Kotlin callers use both SSBus.instance and SSBus.getInstance(); the property keeps a
        // JVM name of its own so the two don't clash.
        fun getInstance(): SSBus = instance

        @get:JvmName("instance")
        val instance: SSBus
            get() {
                if (null == self) {
                    self = SSBus()
                }
                return self!!
            }
    }
}
