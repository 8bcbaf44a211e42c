package com.datadog.android.core.internal.persistence.file.advanced

import com.datadog.android.privacy.TrackingConsent

/** Stand-in for Datadog's consent-change callback (not served) under its shrunk name. */
interface c_2 {
    fun a(previous: TrackingConsent, current: TrackingConsent)
}
