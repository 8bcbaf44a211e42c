package com.garbenia.scanner.features.inventory.outlet

/** The outlet choice of the inventory screens as the shared screen content names it. */
typealias OutletInventoryState = OutletRecord

/** The outlets to choose from (none chosen yet). */
internal typealias OutletInventoryLoaded = UnselectedState
