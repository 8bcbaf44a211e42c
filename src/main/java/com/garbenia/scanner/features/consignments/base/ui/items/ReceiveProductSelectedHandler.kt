/*
 * Builds the callback for choosing an existing line item: it adds one to its received total,
 * flagged as a scan and an auto-add.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import java.math.BigDecimal

internal fun receiveProductSelectedHandler(
  receiver: ReceivingViewModel
): (LocalCountLineItem) -> Unit {
  return { item ->
    val newCount = item.totalReceived.add(BigDecimal.ONE)
    receiver.updateLineItemCount(item, newCount, true, true)
  }
}
