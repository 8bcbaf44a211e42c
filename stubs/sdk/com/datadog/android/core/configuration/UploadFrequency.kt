package com.datadog.android.core.configuration

/** Stand-in for Datadog's Android SDK (not served): how often batches are uploaded, with the step of its delays. */
enum class UploadFrequency(val baseStepMs: Long) { FREQUENT(500L), AVERAGE(2000L), RARE(5000L) }
