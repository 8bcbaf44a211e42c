package com.garbenia.scanner.features.erroredsales

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.erroredsales.domain.ErroredSaleUploadWorker
import com.garbenia.scanner.features.sell.domain.SubmittableSale
import com.garbenia.scanner.features.sell.remote.SaleService
import com.garbenia.scanner.features.sell.remote.SubmitSaleRepository
import com.google.common.util.concurrent.Futures
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.FeaturesSyncer
import stub.StubBackend

/** J20: sales that failed to go up are kept on the device, retried by the upload worker, and removed once sent. */
@RunWith(RobolectricTestRunner::class)
class ErroredSaleUploadTest {
    private val noWorkers = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
    }

    private fun sale(id: String, registerId: String) = SubmittableSale(
        id, SubmittableSale.SubmittableSaleStatus.CLOSED, null, registerId, "u-1", BigDecimal("1.50"), BigDecimal("11.50"), "",
        listOf(SubmittableSale.RegisterSaleProduct("l-1", "p-1", BigDecimal("10"), 0, BigDecimal.ZERO, BigDecimal("1.50"), "t-1", BigDecimal.ONE)),
        emptyList(), null,
    )

    @Test
    fun keptSalesAreUploadedAndAFailedOneStaysForTheRetry() = runBlocking {
        StubBackend.start().reset()
        StubBackend.store.add("registers", buildJsonObject { put("id", "reg-1"); put("name", "Main") })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        val saleService = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
            .create(SaleService::class.java)
        val erroredSales = ErroredSalesRepository(context)
        erroredSales.insertErroredSale(sale("s-1", "reg-1"))
        erroredSales.insertErroredSale(sale("s-2", "reg-gone"))

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), noWorkers,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val result = ErroredSaleUploadWorker(context, params, erroredSales, SubmitSaleRepository(saleService)).doWork()

        // The sale for a known register went up with its lines; the other failed, so the work retries with it kept.
        assertTrue(result is ListenableWorker.Result.Retry)
        val uploaded = StubBackend.store.all("register_sales").single()
        assertEquals("s-1", uploaded["id"]!!.jsonPrimitive.content)
        assertEquals(0, BigDecimal("11.50").compareTo(BigDecimal(uploaded["total_price"]!!.jsonPrimitive.content)))
        assertEquals(listOf("s-2"), erroredSales.getErroredSales().map { it.id })
    }
}
