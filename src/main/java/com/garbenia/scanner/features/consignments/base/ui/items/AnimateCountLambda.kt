/*
 * Waits 150 ms, then sets the shared Compose state flag to false so its readers recompose.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Clears the animating flag after a short delay. */
internal class AnimateCountLambda(
    private val isAnimating: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this delay, the flag stays true.
        delay(150L)
        isAnimating.value = false
    }
}
