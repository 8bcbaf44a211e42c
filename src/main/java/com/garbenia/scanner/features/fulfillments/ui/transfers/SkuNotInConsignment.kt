package com.garbenia.scanner.features.fulfillments.ui.transfers

import catalog.TransferLineItemModel

/**
 * Failure state for a product that is not in the current consignment.
 *
 * @property product The product that was not found
 */
data class SkuNotInConsignment(
  val product: TransferLineItemModel,
) : ActionFailureState()
