// Stand-in for Datadog's NdkCrashHandler (Datadog's SDK is not served): only the report targets are named.
package com.datadog.android.ndk.internal

class NdkCrashHandler {
    /** Where a native crash report goes. */
    enum class ReportTarget { RUM, LOGS }
}
