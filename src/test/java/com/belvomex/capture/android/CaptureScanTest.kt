package com.belvomex.capture.android

import androidx.test.core.app.ApplicationProvider
import com.belvomex.capture.Property
import com.belvomex.capture.client.DataEvent
import com.belvomex.capture.client.DeviceState
import com.belvomex.capture.client.DeviceStateEvent
import com.belvomex.capture.embeddedcapturecore.StandInScanner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J22, device half: Capture connects, opens the scanner that arrives, and posts its state
 * changes and its scans on the EventBus, as MainActivity receives them.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureScanTest {
    private val states = mutableListOf<Int>()
    private val scans = mutableListOf<Pair<String, String?>>()

    @Subscribe
    fun onState(event: DeviceStateEvent) {
        states += event.state
    }

    @Subscribe
    fun onData(event: DataEvent) {
        scans += event.data.string to event.device.deviceGuid
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun scannerBecomesReadyAndItsScanIsPosted() {
        val capture = Capture.builder(ApplicationProvider.getApplicationContext()).enableLogging(false).build()

        assertEquals(listOf(DeviceState.AVAILABLE, DeviceState.OPEN, DeviceState.READY), states)
        val device = capture.deviceClientList.single()
        var name: String? = null
        device.getProperty(Property.create(Property.DEVICE_FRIENDLY_NAME)) { error, property ->
            if (error == null) name = property?.string
        }
        assertEquals(StandInScanner.DEVICE_NAME, name)

        StandInScanner.get().scan("9300000000017")
        assertEquals(listOf("9300000000017" to StandInScanner.DEVICE_GUID), scans)
    }

    @Test
    fun removedScannerIsGoneAndNoLongerListed() {
        val capture = Capture.builder(ApplicationProvider.getApplicationContext()).build()
        StandInScanner.get().remove()

        assertEquals(DeviceState.GONE, states.last())
        assertTrue(capture.deviceClientList.isEmpty())
        StandInScanner.get().scan("123")
        assertTrue(scans.isEmpty())
    }
}
