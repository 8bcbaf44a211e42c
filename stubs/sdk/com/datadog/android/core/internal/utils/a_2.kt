package com.datadog.android.core.internal.utils

// Stand-in for the Datadog SDK's placeholder of a null attribute value (the SDK is not served).
object a_2 {
    override fun toString() = "null"
}
