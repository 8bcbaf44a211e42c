/*
 * Stores the given count for one line item in the local count repository, keyed by this transfer's
 * id.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

suspend fun PackingViewModel.persistLineItemCount(item: LocalCountLineItem, valueToPersist: BigDecimal): Unit {
    localCountRepository.updateCount(transferId, item, valueToPersist)
}
