/*
 * Returns a copy of the batch minus its count oldest events.
 */
package com.mitenex.analytics.data.local

import android.util.Log
import app.events.proto.EventBatch

internal fun EventBatch.removeOldestFrom(count: Int): EventBatch = toBuilder().apply {
    // Ascending timestamp order puts oldest first; an excess count removes all.
    eventsMap.entries.sortedWith(
        compareBy { it.value.timestamp }
    ).take(count).forEach {
        Log.d("Analytics", "Removing oldest logs")
        removeEvents(it.key)
    }
}.build()
