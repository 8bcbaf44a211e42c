package com.mitenex.analytics.data.local

import android.util.Log
import com.mitenex.analytics.UbeEvent
import app.events.proto.EventBatch
import java.util.Objects

internal fun EventBatch.removeLogsFrom(events: List<UbeEvent>): EventBatch = toBuilder().apply {
    events.forEach {
        // Stored events are keyed by the hash of their name and timestamp.
        val hashedKey = Objects.hash(it.eventName, it.timestamp)
        Log.d("Analytics", "Attempting to remove: ${it.eventName}")
        // Recomputes the key storeLogsInto used, so name and timestamp must match the stored event
        // exactly.
        removeEvents(hashedKey)
    }
}.build()
