/*
 * Gathers all products of a transfer into one list by concatenating the per-key lists from
 * getProductsByTransfer, in the map's iteration order.
 */
package com.garbenia.scanner.features.transfers.data.local

import kotlinx.coroutines.withContext
import transfer.TransferProductWithQuantity

suspend fun TransfersRepository.getProductsForTransfer(
    transferId: String
): List<TransferProductWithQuantity> {
    return withContext(ioDispatcher) {
        val map = getProductsByTransfer(transferId)
        (map.values).flatten()
    }
}
