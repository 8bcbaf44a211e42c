/*
 * Sends each scan-mode value to a mode change handler. collectLatest cancels a change that is
 * still running when a new mode arrives.
 */
package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ReceivingViewModelScanModeObserver(private val model: ReceivingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.scanState.mode.collectLatest(ReceivingViewModelScanModeChange(model)::invoke)
    }
}
