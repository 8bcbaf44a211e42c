// Stand-in for Datadog's system-info provider (Datadog's SDK is not served), under its shrunk name.
package com.datadog.android.core.internal.system

/** a = take a value reported by the system; getVersion = the version it reports. */
interface b_2 {
    fun a(value: String)

    fun getVersion(): String
}
