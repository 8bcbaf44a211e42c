/*
 * Copies each event's fields into a stored record and merges those records into a copy of the
 * batch.
 */
package com.mitenex.analytics.data.local

import com.mitenex.analytics.UbeEvent
import app.events.proto.EventBatch
import app.events.proto.RetailerEvent
import java.util.Objects

/**
 * When two incoming events share name and timestamp, associate keeps only the later one.
 */
internal fun EventBatch.storeLogsInto(events: List<UbeEvent>): EventBatch =
    toBuilder().apply {
        // Stored events are keyed by the hash of their name and timestamp.
        val batchEvents = events.associate { event ->
            Objects.hash(event.eventName, event.timestamp) to RetailerEvent.newBuilder().apply {
                eventName = event.eventName
                deviceFingerprint = event.deviceFingerprint
                domainPrefix = event.domainPrefix
                retailerId = event.retailerId
                systemName = event.systemName
                systemVersion = event.systemVersion
                userId = event.userId
                moduleName = event.moduleName
                timestamp = event.timestamp
                putAllMetadata(event.metadata)
                expireAt = event.expireAt
                retailerName = event.retailerName
            }.build()
        }.toMutableMap()
        // Existing keys are overwritten, so re-storing an event with the same name and timestamp
        // replaces it instead of duplicating it.
        putAllEvents(batchEvents)
    }.build()
