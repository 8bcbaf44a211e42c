/*
 * Handles a cancel request by clearing the view model's locations and then logging the
 * cancel-tapped analytics event.
 */
package com.garbenia.scanner.features.addproduct.shared

import productevents.AddProductFormEvents
import tracking.logEvent

internal class AddEditProductViewModelOnCancelRequested1(
  private val viewModel: AddEditProductViewModel,
) {
  suspend fun invoke() {
    viewModel.clearLocations()
    viewModel.analytics.logEvent(AddProductFormEvents.cancelTapped)
  }
}
