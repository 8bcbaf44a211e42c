/*
 * Finishes adding a product to the transfer being edited: it clears the search, appends the line
 * to the in-memory products, stores the transfer record the first time, stores an item row, then
 * raises that product's quantity by one.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferConstants
import com.garbenia.scanner.features.transfers.data.local.insertItems
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toImmutableList
import transfer.Transfer
import transfer.TransferItem
import java.math.BigDecimal
import java.util.Date

internal suspend fun EditTransferViewModel.addProductConfirmed(localCountLineItem: LocalCountLineItem) {
    setLoading(false)
    _searchState.update {
        SearchResults(
            searchTerm = "",
            lineItemSearch = listOf(),
            catalogSearch = listOf(),
            loading = false,
        )
    }

    // The list is rebuilt from the current value plus the new line, so the new product sits at the
    // end.
    val newList = (products.value + localCountLineItem)
    _products.update {
        newList.toImmutableList()
    }

    // The transfer itself is only stored once its first product is added.
    if (isNewTransfer) {
        // contextLazy.value becomes the transfer name.
        // A new draft starts without a reference; the draft details form asks for one.
        val name = ""
        analytics.logEvent(TransferConstants.CREATE_DRAFT_TRANSFER)
        transfersRepository.insert(
            Transfer(transferId, null, null, name, null, Date()),
            emptyList(),
        )
        // Cleared so that later additions skip creating the transfer record again.
        isNewTransfer = false
    }

    transfersRepository.transfersDao.insertItems(
        listOf(
            TransferItem(
                transferId = transferId,
                productId = localCountLineItem.productId,
                supplyPrice = localCountLineItem.supplyPrice,
                Date(),
            ),
        ),
    )

    // Looked up after the list update; firstOrNull takes the earliest line with this productId,
    // and that line gets one more unit with the scroll and background animations requested.
    products.value.firstOrNull { it.productId == localCountLineItem.productId }?.let {
        updateItemQuantity(it, BigDecimal.ONE, shouldScrollToTop = true, shouldAnimateBg = true)
    }
}
