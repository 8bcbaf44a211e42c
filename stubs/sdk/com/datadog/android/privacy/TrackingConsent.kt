package com.datadog.android.privacy

/** Stand-in for Datadog's Android SDK (not served): whether collected data may be sent. */
enum class TrackingConsent { GRANTED }
