package com.garbenia.scanner.features.inventory

/** The flow an outlet is chosen for. */
enum class OutletSelectionEntryPoint { INVENTORY_ADJUSTMENT }
