package com.garbenia.scanner.features.lists.ui.updateorder

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

/**
 * A line item in the Update Order flow: the remote item, its new quantity
 * and whether it is selected.
 */
data class LineItemUpdate(
    val remoteItem: LocalCountLineItem,
    val newQuantity: BigDecimal,
    val selected: Boolean,
) {
    /** The line item, as the update-order rows read it. */
    val lineItem: LocalCountLineItem get() = remoteItem
}
