/*
 * Prepares the transfer screen: on the first ever launch it sets the scrolling flag and records
 * the launch in preferences, then keeps the scanner mode in step with the hardware scanner.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun EditTransferViewModel.initializeTransferScreen() {
    userPreferencesRepository.preferenceFlow.firstOrNull()?.let {
        if (!it.hasLaunchedTransfers) {
            _isScrolling.value = true

            userPreferencesRepository.updateHasOpenedTransfers()
        }
    }

    // scanModeActive is a StateFlow, whose collection never completes, so this suspends until
    // cancelled; true maps to ScanModeActive and false to CameraScannerMode.
    hardwareScannerManager.scanModeActive.collectLatest {
        changeScannerMode(
            if (hardwareScannerManager.scanModeActive.value) {
                ScanModeActive
            } else {
                CameraScannerMode
            },
        )
    }
}
