/*
 * Builds the callback for a product picked in catalog search. If the receiving fragment already
 * has a line item with that product id, its received total rises by one; otherwise the add-product
 * screen opens with the SEARCH entry point.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import app.inventory.ReceiveProductFragment
import java.math.BigDecimal

internal fun catalogProductSelectedHandler(
  receiver: ReceivingViewModel
): (ReceiveProductFragment) -> Unit {
  return { receiveProductFragment ->
    val receivingFragment = receiver.receivingFragment
    val existingItem =
      receivingFragment.items.find { item -> item.productId == receiveProductFragment.id }
    if (existingItem != null) {
      val newCount = existingItem.totalReceived.add(BigDecimal.ONE)
      // The two false arguments mark the update as neither a scan nor an auto-add.
      receiver.updateLineItemCount(existingItem, newCount, false, false)
    } else {
      receiver.openAddProduct(receiveProductFragment, AddProductEntryPoint.SEARCH)
    }
  }
}
