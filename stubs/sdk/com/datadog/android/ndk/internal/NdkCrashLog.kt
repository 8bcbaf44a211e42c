// Stand-in for Datadog's com.datadog.android.ndk.internal.NdkCrashLog (Datadog's SDK is not served).
package com.datadog.android.ndk.internal

/** A native crash report as written by the NDK crash handler. */
data class NdkCrashLog(
    val signal: Int,
    val timestamp: Long,
    val timeSinceAppStartMs: Long?,
    val signalName: String,
    val message: String,
    val stacktrace: String,
)
