package com.datadog.android.core.configuration

/** Stand-in for Datadog's Android SDK (not served): how often batches are uploaded. */
enum class UploadFrequency { FREQUENT, AVERAGE, RARE }
