package com.garbenia.scanner.features.inventory.data

/** The adjust-inventory form's state as the shared screen content names it (InventoryRecord and its cases). */
typealias InventoryState = InventoryRecord

typealias InventoryLoaded = Loaded

/** The form before its product and outlet are loaded. */
typealias InventoryLoading = InventoryFormEmpty
