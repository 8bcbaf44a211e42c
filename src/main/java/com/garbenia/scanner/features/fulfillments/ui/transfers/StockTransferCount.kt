package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.garbenia.scanner.features.receive.ui.ItemListState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.ReceiveOrder

/**
 * Counting state of a stock transfer.
 *
 * @property stockTransfer StockTransfer order
 * @property lineItems Line items of the transfer
 */
data class StockTransferCount(
  val stockTransfer: ReceiveOrder,
  val lineItems: List<LocalCountLineItem>,
) : TransferPackInfoUiState.Count() {
  /**
   * Both states are seeded once from stockTransfer. As body properties they are left out of
   * equals, hashCode, copy and the default toString.
   */
  val stockTransferState: ItemListState by mutableStateOf(stockTransfer.summary)

  val stockTransferNumberState by mutableStateOf(stockTransfer.id)

  override fun toString(): String = "Count(stockTransfer=$stockTransfer, lineItems=$lineItems)"
}
