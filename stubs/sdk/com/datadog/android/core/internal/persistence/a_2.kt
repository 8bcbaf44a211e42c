package com.datadog.android.core.internal.persistence

/** Stand-in for Datadog's BatchData (the SDK is not served) under its shrunk name: a batch's id and its events. */
class a_2(@JvmField val a: b_2, @JvmField val b: List<ByteArray>)
