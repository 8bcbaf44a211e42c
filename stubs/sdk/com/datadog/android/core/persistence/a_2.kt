package com.datadog.android.core.persistence

/** Stand-in for Datadog's Serializer (the SDK is not served) under its shrunk name: a model as JSON text. */
interface a_2 {
    fun serialize(model: Any?): String
}
