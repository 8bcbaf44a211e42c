// Stand-in for Datadog's native-crash report handler (Datadog's SDK is not served), under its shrunk name.
package com.datadog.android.ndk.internal

import com.datadog.android.core.internal.d_2

/** j = hand the stored native crash report to a target. */
interface e_2 {
    fun j(sdkCore: d_2, reportTarget: NdkCrashHandler.ReportTarget)
}
