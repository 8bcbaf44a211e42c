/*
 * Drives DeviceClient, PropertyCallbackAdapter and RpcResponse directly, with no device. State
 * changes are gathered through a listener, and replies are built from JSON strings.
 */
package com.belvomex.capture.client

import com.belvomex.capture.CaptureError
import com.belvomex.capture.Property
import com.belvomex.capture.jrpc.JsonRpcException
import com.belvomex.capture.jrpc.RpcError
import com.belvomex.capture.jrpc.RpcResponse
import com.belvomex.capture.types.Device
import com.belvomex.capture.types.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the scanner job rests on: when a device counts as READY (the app asks for its name
 * only then), how property replies become results or errors, and how JSON-RPC replies are read.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceClientRulesTest {
    /**
     * Each state the client reports, as its int value, in arrival order; the tests compare this
     * list with DeviceState constants.
     */
    private val states = mutableListOf<Int>()
    private val listener = object : DeviceClient.StateListener {
        override fun onDeviceStateChange(client: DeviceClient, state: DeviceState) {
            states += state.intValue()
        }

        override fun onDeviceDiscovered(client: DeviceClient) {}
    }

    @Test
    fun bluetoothScannerIsReadyOnlyOnceOwnedAndStaysGone() {
        // In the expected list, READY comes only after an owner is set and OPEN returns after the
        // next ownership update. Nothing follows gone(), so the later handle and owner leave the
        // client GONE.
        val client = DeviceClient(Device(DeviceType.kModelS740, "guid-1", "S740", 0), null, listener)
        client.setHandle(7)
        client.updateOwnership("owner-1")
        client.updateOwnership("00000000-0000-0000-0000-000000000000")
        client.gone()
        client.setHandle(8)
        client.updateOwnership("owner-2")

        assertEquals(
            listOf(DeviceState.AVAILABLE, DeviceState.OPEN, DeviceState.READY, DeviceState.OPEN, DeviceState.GONE),
            states,
        )
    }

    @Test
    fun cameraScannerNeedsNoOwner() {
        // With no ownership call at all, the camera model reaches READY straight after its handle
        // is set.
        val client = DeviceClient(Device(DeviceType.kModelSocketCamC820, "guid-2", "C820", 0), null, listener)
        client.setHandle(3)

        assertEquals(listOf(DeviceState.AVAILABLE, DeviceState.READY), states)
    }

    @Test
    fun propertyRepliesGiveAPropertyOrAnError() {
        val results = mutableListOf<Pair<CaptureError?, Property?>>()
        // Collects each (error, property) pair in order, so the three replies can be checked by
        // index.
        val adapter = PropertyCallbackAdapter { error, property -> results += error to property }

        adapter.onResponse(RpcResponse.createFromJsonString(
            """{"jsonrpc":"2.0","id":4,"result":{"property":{"id":327936,"type":5,"value":"S740"}}}"""))
        // A reply carrying an error must give that error's code and no property, even though it
        // also has a result.
        adapter.onResponse(RpcResponse.createFromJsonString(
            """{"jsonrpc":"2.0","id":6,"error":{"code":-15,"message":"Property not supported"},"result":{}}"""))
        // A result with no property in it must give an error whose code is 123.
        adapter.onResponse(RpcResponse.createFromJsonString("""{"jsonrpc":"2.0","id":8,"result":{}}"""))

        assertEquals("S740", results[0].second!!.string)
        assertNull(results[0].first)
        assertEquals(-15, results[1].first!!.code)
        assertNull(results[1].second)
        assertEquals(123, results[2].first!!.code)
    }

    @Test
    fun unreadableRepliesAreJsonRpcErrors() {
        // A body that is not JSON must fail with PARSE_ERROR; valid JSON that lacks the jsonrpc
        // member must fail with INVALID_REQUEST.
        for ((body, code) in listOf("{not json" to RpcError.PARSE_ERROR, """{"id":1,"result":{}}""" to RpcError.INVALID_REQUEST)) {
            try {
                RpcResponse.createFromJsonString(body)
                fail("$body was read")
            } catch (e: JsonRpcException) {
                assertEquals(code, e.error.code)
            }
        }
    }
}
