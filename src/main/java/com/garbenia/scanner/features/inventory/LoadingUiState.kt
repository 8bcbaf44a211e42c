package com.garbenia.scanner.features.inventory

/** The variants could not be loaded (an error, or no variants): the screen says it is still loading. */
object LoadingUiState : InventoryUiState()
