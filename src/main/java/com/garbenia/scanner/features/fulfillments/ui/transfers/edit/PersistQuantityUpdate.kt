/*
 * Hands a quantity for one product of the current transferId to addQuantityToTransfer in the
 * transfers DAO; the in-memory products are not touched here.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import java.math.BigDecimal
import com.garbenia.scanner.features.transfers.data.local.addQuantityToTransfer

internal suspend fun EditTransferViewModel.persistQuantityUpdate(
    quantity: BigDecimal,
    productId: String,
) {
    transfersRepository.transfersDao.addQuantityToTransfer(
        transferId = transferId,
        quantity = quantity,
        productId = productId,
    )
}
