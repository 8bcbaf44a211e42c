package com.garbenia.scanner.features.inventory.outlet

/** The inventory outlet selection's view model under the name the adjustment screen uses (the graph's name is InventoryOutletViewModel). */
typealias OutletSelectionViewModel = InventoryOutletViewModel
