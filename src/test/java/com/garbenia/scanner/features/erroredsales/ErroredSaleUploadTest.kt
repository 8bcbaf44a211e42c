package com.garbenia.scanner.features.erroredsales

import android.os.Looper
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.payments.cartFromTheStart
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * From the start: a paid sale that the backend refuses is kept on the device as an errored sale, and the upload
 * it schedules sends it once the backend takes sales again; sent, it is no longer kept.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ErroredSaleUploadTest {

    @Test
    fun aRefusedSaleIsKeptAndUploadedByTheScheduledRetry() {
        StubBackend.start().reset()
        StubBackend.store.add("register_sale_refusals", buildJsonObject { put("id", "once") })
        // The upload waits for a battery that is not low and a connected network (its work constraints).
        Start.batteryNotLow()
        val shown = Start().run(actions = cartFromTheStart() + listOf("tap:Pay", "wait:2"))
        Start.online()

        fun sent() = synchronized(StubBackend.calls) { StubBackend.calls.count { it.path == "/api/register_sales" } }
        val erroredSales = Start.provided<ErroredSalesRepository>("erroredSalesRepository")
        fun kept() = runBlocking { erroredSales.getErroredSales() }.map { it.id }
        val end = System.currentTimeMillis() + 20_000
        while ((sent() < 2 || kept().isNotEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("the sale sent twice, refused then taken", 2, sent())
        val sale = StubBackend.store.all("register_sales").single()
        assertEquals("reg-1", sale["register_id"]!!.jsonPrimitive.content)
        assertTrue(StubBackend.store.all("register_sale_refusals").isEmpty())
        assertEquals(emptyList<String>(), kept())
        assertFalse("the cart stays while the sale is not taken:\n$shown", shown.substringAfter("== tap:Pay").contains("Sale complete"))
    }
}
