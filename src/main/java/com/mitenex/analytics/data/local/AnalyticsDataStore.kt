/*
 * Keeps analytics events in a proto-backed DataStore file and exposes them as a flow. storeLogs
 * and removeLogs each launch a write on the I/O dispatcher that merges or deletes entries by the
 * event's storage key. Storing also schedules an upload after the write has finished. The upload
 * worker reads logs and then calls removeLogs for the events that were delivered.
 */
package com.mitenex.analytics.data.local

import android.app.Application
import com.mitenex.analytics.UbeEvent
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class AnalyticsDataStore(
    internal val uploadScheduler: AnalyticsUploadScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    internal val context: Application
) : CoroutineScope {

    /**
     * The getter runs on each access, so it reads job only after construction has set it; every
     * launch shares that one Job.
     */
    override val coroutineContext: CoroutineContext
        get() = ioDispatcher + job

    private val job: CompletableJob = Job()

    fun storeLogs(events: List<UbeEvent>) {
        launch {
            // Events are keyed by storageKey, so an event whose key is already stored replaces the
            // old entry instead of being duplicated.
            context.ubeEventDataStore.updateData { stored ->
                stored.toBuilder()
                    .putAllEvents(events.associate { it.storageKey() to it.toDto() })
                    .build()
            }
            // Runs only after updateData returns, so any upload it triggers sees the new events.
            uploadScheduler.scheduleUpload()
        }
    }

    fun removeLogs(events: List<UbeEvent>) {
        launch {
            // Removing a key that is not present leaves the map unchanged.
            context.ubeEventDataStore.updateData { stored ->
                stored.toBuilder()
                    .apply { events.forEach { removeEvents(it.storageKey()) } }
                    .build()
            }
        }
    }

    /**
     * Empty retailer fields are turned back into null, so the worker's retailerId filter skips
     * these events; on a read error the flow emits one empty list and ends.
     */
    val logs: Flow<List<UbeEvent>>
        get() = context.ubeEventDataStore
            .data
            .map { it.eventsMap.values.map { e -> UbeEvent(
                retailerId = e.retailerId.takeIf { it.isNotEmpty() },
                retailerName = e.retailerName.takeIf { it.isNotEmpty() },
                systemVersion = e.systemVersion,
                eventName = e.eventName,
                domainPrefix = e.domainPrefix,
                deviceFingerprint = e.deviceFingerprint,
                userId = e.userId,
                moduleName = e.moduleName,
                timestamp = e.timestamp,
                metadata = e.metadata as Map<String, String>,
                systemName = e.systemName,
                expireAt = e.expireAt
            ) } }
            .catch { emit(emptyList()) }
}
