package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

/**
 * Stand-in for Datadog's Android SDK (not served; its intake cannot be reached here): keeps
 * whether it was initialised, with which settings and consent, and sends nothing.
 */
object Datadog {
    @Volatile
    var configuration: Configuration? = null
        private set

    @Volatile
    var consent: TrackingConsent = TrackingConsent.PENDING
        private set

    @Volatile
    private var verbosity: Int = Int.MAX_VALUE

    @JvmStatic
    fun isInitialized(): Boolean = configuration != null

    @JvmStatic
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent) {
        this.configuration = configuration
        consent = trackingConsent
    }

    @JvmStatic
    fun stopInstance() {
        configuration = null
    }

    @JvmStatic
    fun setVerbosity(level: Int) {
        verbosity = level
    }
}
