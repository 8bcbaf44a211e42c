/*
 * Runs the repository's transfer lookup by id on ioDispatcher, passing through null when nothing
 * is found.
 */
package com.garbenia.scanner.features.transfers.data.local

import kotlinx.coroutines.withContext
import transfer.Transfer

suspend fun TransfersRepository.getTransfer(
    transferId: String,
): Transfer? {
    return withContext(ioDispatcher) {
        getTransfer(transferId)
    }
}
