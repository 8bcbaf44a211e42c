package com.datadog.android.core.internal.data.upload

/** Stand-in for Datadog's DataUploader (not served) under its shrunk name: j = upload a batch. */
interface c_2 {
    fun j(context: D2.a_2, batch: List<*>, meta: ByteArray?): u_2
}
