package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import java.math.BigDecimal

internal suspend fun EditTransferViewModel.persistQuantityUpdate(
    quantity: BigDecimal,
    productId: String,
) {
    // Only storage is written here. The in-memory products list is not changed.
    transfersRepository.transferDao.addQuantityToTransfer(
        transferId = transferId,
        quantity = quantity,
        productId = productId,
    )
}
