/*
 * Dismisses the error dialog by resetting the error state to null.
 */
package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

internal fun SellViewModel.onDismissDialog() {
    errorState.update { null }
}
