package com.mitenex.analytics

import android.os.Looper
import com.garbenia.scanner.Start
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * From the start: signed in, the account menu's view is recorded while the device is offline; once it is online
 * the upload that the start scheduled sends the event to the analytics host, and it leaves the device's store.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsUploadTest {

    @Test
    fun anEventRecordedFromTheStartIsUploadedOnceOnline() = uploadFromTheStart(refusals = 0)

    /** The backend refuses the first upload (503): its events stay on the device and are sent again one by one. */
    @Test
    fun anEventWhoseUploadIsRefusedIsKeptAndSentAgain() = uploadFromTheStart(refusals = 1)

    private fun uploadFromTheStart(refusals: Int) {
        StubBackend.start().reset()
        StubBackend.store.add("retailer", Json.parseToJsonElement(
            """{"id":"r-9","name":"Corner Shop","tax_exclusive":true,"currency":{"code":"NZD","symbol":"$"}}""").jsonObject)
        Start.signIn()

        val shown = Start().run(actions = listOf("wait:2", "tap:Account", "wait:1"))
        val store = Start.provided<AnalyticsDependencies>("analyticsDependencies").localDataSource.value
        fun names() = runBlocking { store.logs.first() }.map { it.eventName }
        assertTrue("recorded while offline: ${names()}\n$shown", "Account.account_viewed" in names())

        repeat(refusals) { StubBackend.store.add("analytics_refusals", Json.parseToJsonElement("""{"id":"r$it"}""").jsonObject) }
        // The upload waits for a connected network (its work constraint).
        Start.online()
        fun uploaded() = StubBackend.store.all("analytics_events")
            .filter { it["event_name"]!!.jsonPrimitive.content == "Account.account_viewed" }
        val end = System.currentTimeMillis() + 30_000
        while ((uploaded().isEmpty() || "Account.account_viewed" in names()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals("uploaded: ${StubBackend.store.all("analytics_events")}", "r-9",
            uploaded().firstOrNull()?.get("retailer_id")?.jsonPrimitive?.content)
        assertTrue("left the store: ${names()}", "Account.account_viewed" !in names())
    }
}
