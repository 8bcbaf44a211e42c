/*
 * Adapts a two-argument function taking a transfer line item and a new quantity into a call to
 * LineItemEditor.setQuantity.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import catalog.TransferLineItemModel
import java.math.BigDecimal

/**
 * Forwards a product's changed quantity to the [LineItemEditor].
 */
class LineItemQuantityCallback(
  private val editor: LineItemEditor,
) : Function2<TransferLineItemModel, BigDecimal, Unit> {
  override fun invoke(product: TransferLineItemModel, quantity: BigDecimal) {
    // The third argument is true on every call.
    this.editor.setQuantity(
      product,
      quantity,
      true,
    )
  }
}
