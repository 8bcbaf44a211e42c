/*
 * Sets the animation flag back to false 200 ms after a call that finds it true; a call that finds
 * it false returns at once.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runReticleAnimation(isAnimatingReticle: MutableState<Boolean>) {
    if (isAnimatingReticle.value) {
        delay(200)
        isAnimatingReticle.value = false
    }
}
