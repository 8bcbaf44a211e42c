package com.datadog.android.log.internal.logger

import android.util.Log

// Stand-in for the Datadog SDK's log handler (the SDK is not served; its intake cannot be reached here).

/** Takes one log with its attributes and tags. */
interface d_2 {
    fun k(level: Int, message: String, attributes: Map<String, Any?>, tags: Set<String>)
}

/** The handler a named logger gets: writes each log to logcat under the logger's name. */
class LogcatLogHandler(val loggerName: String) : d_2 {
    override fun k(level: Int, message: String, attributes: Map<String, Any?>, tags: Set<String>) {
        Log.println(level, loggerName, "$message $attributes $tags")
    }
}
