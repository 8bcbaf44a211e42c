package com.garbenia.scanner.features.inventory

/** The adjustments could not be submitted: the error dialog shows. */
object ErrorUiState : InventoryUiState()
