package com.garbenia.scanner.features.inventory

/** The outcome dialog of an inventory adjustment screen. */
abstract class InventoryUiState
