package com.datadog.android.core.internal.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull

// Stand-in for the Datadog SDK's placeholder of a null attribute value (the SDK is not served).
object a_2 {
    override fun toString() = "null"

    /** k = an attribute value as JSON (the SDK's toJsonElement): null and this placeholder as JSON null. */
    @JvmStatic
    fun k(value: Any?): JsonElement = if (value == null || value === this) JsonNull.INSTANCE else Gson().toJsonTree(value)
}
