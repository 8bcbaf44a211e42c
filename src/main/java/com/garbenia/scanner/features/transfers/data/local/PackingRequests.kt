package com.garbenia.scanner.features.transfers.data.local

import api.schema.StockTransferLineItemCreateData
import api.schema.StockTransferLineItemUpdateData
import app.inventory.ReceiveProductFragment
import com.apollographql.apollo.api.Optional
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal
import result.RequestResult

/** Adds [difference] to the packed quantity of [item]'s line on the backend's transfer. */
suspend fun TransfersRepository.updateLineItem(transferId: String, item: LocalCountLineItem, difference: BigDecimal): RequestResult =
    editStockTransferProducts(
        transferId,
        listOf(StockTransferLineItemUpdateData(id = item.lineItemId, quantity = Optional.Present(item.remoteCount + difference))),
    )

/** Adds [product] to the backend's transfer with [quantity], at its supply price. */
suspend fun TransfersRepository.addProduct(transferId: String, product: ReceiveProductFragment, quantity: BigDecimal): RequestResult =
    addNewLineItemsToStockTransfer(
        transferId,
        listOf(StockTransferLineItemCreateData(product.id, quantity, Optional.Present(product.supplyPrice?.amount))),
    )
