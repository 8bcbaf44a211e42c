package com.garbenia.scanner.features.inventory.outlet

/** The inventory outlet selection before its outlets load, or when no outlet can be chosen. */
internal object NoOutletSelection : OutletRecord()
