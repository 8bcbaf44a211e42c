/*
 * Bundles one-off UI requests: a scroll target, a first-row background animation and an
 * add-product dialog state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import dialog.AddProductDialogState

data class UIEvents(
  val animateLineItemScrollToIndex: Int?,
  val animateFirstLineItemBackground: Boolean,
  val addProductDialogState: AddProductDialogState,
) {
  companion object {
    /**
     * Baseline with no scroll target, no animation and AddProductDialogClosed.
     */
    val empty = UIEvents(null, false, AddProductDialogClosed)
  }
}
