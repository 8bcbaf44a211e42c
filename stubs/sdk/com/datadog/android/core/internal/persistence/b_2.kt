package com.datadog.android.core.internal.persistence

/** Stand-in for Datadog's BatchId (the SDK is not served) under its shrunk name: a = the batch file's name. */
data class b_2(@JvmField val a: String)
