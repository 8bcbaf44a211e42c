// Stand-in for a Datadog upload-scheduling callback (Datadog's SDK is not served), under its shrunk name.
package com.datadog.android.core.internal.data.upload

/** n = run the scheduled step. */
interface i {
    fun n()
}
