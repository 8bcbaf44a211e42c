/*
 * WorkManager job that uploads stored analytics events and deletes the ones that were sent. It
 * reads one snapshot of the store, keeps only events that have a retailer id, and sends them in
 * batches of ten. If a batch fails, each of its events is retried on its own, so only the events
 * that were delivered are removed.
 */
package com.mitenex.analytics.data.remote

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.mitenex.analytics.UbeEvent
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.upload.HttpUploader
import kotlinx.coroutines.flow.firstOrNull
import l.T0_2

internal class UploadWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), ta.a_2 {

    // Dependencies are resolved from the root scope of the global Koin instance.
    private val analyticsStore: AnalyticsDataStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (a().b as Aa.a_2).b.a(null, AnalyticsDataStore::class, null) as AnalyticsDataStore
    }
    private val uploader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (a().b as Aa.a_2).b.a(null, HttpUploader::class, null) as HttpUploader
    }

    override fun a(): T0_2 = ua.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")

    /**
     * Any exception, including one from a lazy dependency lookup, becomes Result.failure().
     */
    override suspend fun doWork(): Result = runCatching {
        val events = analyticsStore.logs
            .firstOrNull()
            ?.filter { it.retailerId != null }
        
        if (events.isNullOrEmpty()) return Result.success()
        
        // For example, 23 events go out as batches of 10, 10 and 3.
        events.chunked(10).forEach { eventList ->
            if (uploadEvents(eventList) is Result.Failure) handleFailedUpload(eventList)
        }
        
        Result.success()
    }.getOrDefault(Result.failure())

    private suspend fun handleFailedUpload(events: List<UbeEvent>) {
        // Each event is sent in its own request; only those that return true are removed, and the
        // rest stay stored for a later run.
        val delivered = events.filter { uploader.uploadImmediately(listOf(it)) }
        analyticsStore.removeLogs(delivered)
    }

    /**
     * Returns Result only as a success or failure flag for the batch; removeLogs launches the
     * delete without waiting for it to finish.
     */
    private suspend fun uploadEvents(events: List<UbeEvent>): Result {
        val uploadResult = uploader.uploadImmediately(events)
        if (!uploadResult) return Result.failure()
        analyticsStore.removeLogs(events)
        return Result.success()
    }
}
