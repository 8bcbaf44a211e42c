package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.receive.ui.ReceiveOrder

/** A loaded transfer, as the packing screen's top bar (FilterSectionContent kind 2) names it: its count. */
typealias TransferLoaded = StockTransferCount

/** The transfer a loaded count is of, as that top bar reads it. */
val StockTransferCount.transfer: ReceiveOrder get() = stockTransfer

/** A transfer's name as that top bar shows it: its number. */
val ReceiveOrder.name: String get() = summary.orderNumber
