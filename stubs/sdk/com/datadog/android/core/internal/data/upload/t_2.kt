package com.datadog.android.core.internal.data.upload

/** Stand-in for Datadog's UploadStatus outcomes (not served) under its shrunk name: d = success. */
object t_2 {
    @JvmField
    val d: u_2 = u_2()
}
