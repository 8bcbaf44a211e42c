/*
 * Checks the remote transfer and clears local state before navigating to completion, holding the
 * completing flag throughout.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.shared.util.OneShotValue

suspend fun PackingViewModel.onDone(): Unit {
    isCompleting.value = true
    checkRemoteTransfer()
    clearLocalState()
    navigationEvents.send(OneShotValue(CompleteEvent(transferId = transferId)))
    isCompleting.value = false
}
