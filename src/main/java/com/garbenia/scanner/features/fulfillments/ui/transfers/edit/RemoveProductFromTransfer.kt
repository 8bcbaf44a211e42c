/*
 * Drops a product from the transfer: removes its first matching line from the in-memory list,
 * publishes the copy, then deletes it from the local store.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.transfers.data.local.removeProductFromTransfer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal suspend fun EditTransferViewModel.removeProductFromTransfer(productId: String) {
    val index = products.value.indexOfFirst { localCountLineItem -> localCountLineItem.productId == productId }
    val items = mutableListOf(*products.value.toTypedArray())
    // The product must be in the list: when it is absent, indexOfFirst gives -1, removeAt throws,
    // and the store is never reached.
    items.removeAt(index)
    _products.update { items.toImmutableList() }
    transfersRepository.transfersDao.removeProductFromTransfer(transferId = transferId, productId = productId)
}
