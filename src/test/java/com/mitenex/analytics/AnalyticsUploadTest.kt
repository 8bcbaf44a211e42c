package com.mitenex.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.Futures
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.mitenex.analytics.data.remote.UploadWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** J23: stored analytics events go up to the analytics host in one batch and leave the device's store. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    private val noWorkers = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
    }

    private fun event(name: String, retailerId: String?, at: Long) = UbeEvent(
        retailerId, "Shop", "4.19.1", name, "shop", "device-1", "u-1", "Count", at,
        mapOf("outlet" to "o-1"), "Android Scanner", at + 86_400_000,
    )

    @Test
    fun storedEventsAreUploadedAndRemoved() = runBlocking {
        StubBackend.start().reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null // the analytics container is process-wide; each test starts its own
        val client = AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context))
        val store = client.localDataSource.value
        // The event store is held once per process, as on a device: what an earlier test's application logged is let go.
        store.removeLogs(store.logs.first())
        withTimeout(30_000) { while (store.logs.first().isNotEmpty()) Thread.sleep(50) }

        store.storeLogs(listOf(event("count_started", "r-1", 1_000), event("count_finished", "r-1", 2_000), event("no_retailer", null, 3_000)))
        withTimeout(30_000) { while (store.logs.first().size < 3) Thread.sleep(50) }

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), noWorkers,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val result = UploadWorker(context, params).doWork()

        assertTrue(result is ListenableWorker.Result.Success)
        val uploaded = StubBackend.store.all("analytics_events")
        assertEquals(setOf("count_started", "count_finished"), uploaded.map { it["event_name"]!!.jsonPrimitive.content }.toSet())
        assertEquals("r-1", uploaded.first()["retailer_id"]!!.jsonPrimitive.content)
        // Events without a retailer are never sent; the sent ones leave the store.
        withTimeout(30_000) { while (store.logs.first().size != 1) Thread.sleep(50) }
        assertEquals("no_retailer", store.logs.first().single().eventName)
    }
}
