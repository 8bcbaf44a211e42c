package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

/**
 * Stand-in for Datadog's Android SDK (not served; its intake cannot be reached here): keeps
 * whether it was initialised, and sends and logs nothing.
 */
object Datadog {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent) {
        initialized = true
    }

    @JvmStatic
    fun stopInstance() {
        initialized = false
    }

    @JvmStatic
    fun setVerbosity(level: Int) {
    }
}
