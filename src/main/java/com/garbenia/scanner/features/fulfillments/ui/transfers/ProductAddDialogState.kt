/*
 * Add-product dialog state holding a transfer line item; passes 0 to its parent.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import catalog.TransferLineItemModel
import dialog.AddProductDialogState

class ProductAddDialogState(
  val product: TransferLineItemModel,
) : AddProductDialogState(0)
