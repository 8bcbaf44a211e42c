/*
 * Suspends for a fixed delay, then writes the dismissed value into the shared banner state that
 * its launcher passed in.
 */
package com.garbenia.scanner.features.scanner

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.milliseconds

/** Auto-dismisses the viewfinder banner triggered by the adjust-inventory search result. */
class AdjustInventoryBannerTimer(private val bannerState: MutableState<com.garbenia.scanner.features.count.ui.scanner.BannerState>) {
        suspend fun run() {
        // The delay is cancellable, so cancelling the launching coroutine before 4000 ms pass
        // leaves the banner up.
        kotlinx.coroutines.delay(com.garbenia.scanner.features.scanner.AdjustInventoryBannerTimer.Companion.DEFAULT_DURATION_MS.milliseconds)
        bannerState.value = com.garbenia.scanner.features.count.ui.scanner.BannerDismissed
    }

    companion object {
        private const val DEFAULT_DURATION_MS: Int = 4000
    }
}
