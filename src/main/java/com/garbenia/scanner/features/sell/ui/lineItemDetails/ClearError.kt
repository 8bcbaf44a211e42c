/*
 * Clears any current error by setting the shared error flow to null.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import kotlinx.coroutines.flow.update

internal fun LineItemDetailsViewModel.clearError() {
    mutableError.update { null }
}
