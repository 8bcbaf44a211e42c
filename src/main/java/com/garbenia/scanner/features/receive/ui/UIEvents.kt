package com.garbenia.scanner.features.receive.ui

data class UIEvents(
  /**
   * Index to scroll receive line list to
   */
  val animateLineItemScrollToIndex: Int?,
  /**
   * Whether the first line item's background should be animated
   */
  val animateFirstLineItemBackground: Boolean,
  /**
   * The state of the add product dialog.
   */
  val addProductDialogState: AddProductDialogState
) {
  companion object {
    /**
     * Starting events: null scroll index, first-item background not animated, dialog in its
     * default state.
     */
    val initial = UIEvents(animateLineItemScrollToIndex = null, animateFirstLineItemBackground = false, addProductDialogState = AddProductDialogStateDefaults.defaultState)
  }
}
