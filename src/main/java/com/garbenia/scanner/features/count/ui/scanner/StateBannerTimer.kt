/*
 * Coroutine task that resets the shared banner state to BannerDismissed four seconds after
 * ScanEventHandler maps an event.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class StateBannerTimer(
    private val bannerState: MutableState<ScannerUiState>,
) {
    // Hides the banner again after four seconds.
    suspend fun run() {
        // If the launching scope is cancelled during this delay, the banner stays as set.
        delay(4000.milliseconds)
        bannerState.value = BannerDismissed
    }
}
