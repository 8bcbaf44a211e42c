package com.datadog.android.log.internal.logger

/** Stand-in for Datadog's LogHandler (not served) under its shrunk name: k = handle one log. */
interface d_2 {
    fun k(level: Int, message: String, attributes: LinkedHashMap<String, Any?>, tags: HashSet<String>)
}
