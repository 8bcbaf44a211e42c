/*
 * Drives ScanEventHandler directly, with a Default-dispatcher scope and a Compose state holding
 * the banner. A rejected reason becomes a FailureState, and a timer on the scope later resets the
 * state to BannerDismissed. Accepted events are mapped to banner states that carry the product
 * name. The scope is cancelled after each test, so pending hide timers stop.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The banner a count scan leaves: rejected and unknown scans, accepted events, and the timer that hides it. */
@RunWith(RobolectricTestRunner::class)
class ScanEventHandlerTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val banner = mutableStateOf<ScannerUiState>(BannerDismissed)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun rejectedScanShowsItsReasonThenHides() {
        ScanEventHandler(scope, banner, 0).invoke(ScanRejectReason.NotFound)

        val shown = banner.value
        assertTrue(shown is FailureState)
        assertSame(ScanRejectReason.NotFound, (shown as FailureState).reason)
        // The banner hides after four seconds; a loaded machine may run the timer late.
        val until = System.currentTimeMillis() + 15_000
        // Polls every 100 ms for up to 15 seconds instead of sleeping exactly four, so a late
        // timer still passes.
        while (banner.value !== BannerDismissed && System.currentTimeMillis() < until) Thread.sleep(100)
        assertSame(BannerDismissed, banner.value)
    }

    @Test
    fun acceptedEventsMapToTheirBanners() {
        val accepted = ScanEventHandler(scope, banner, 1)

        // Each accepted event overwrites the previous banner, carrying the event's product name
        // into the new state.
        accepted(ProductNameScan("Blue mug"))
        assertEquals("Blue mug", (banner.value as ProductNotFound).productName)

        accepted(ItemAdded("Green tea"))
        assertEquals("Green tea", (banner.value as ProductOutOfStock).productName)

        accepted(ItemRemoved("Green tea"))
        assertEquals("Green tea", (banner.value as ProductLimitReached).productName)

        // NoOp leaves the shared NoOpState object, checked by identity.
        accepted(NoOp)
        assertSame(NoOpState, banner.value)
    }
}
