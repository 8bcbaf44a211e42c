package com.garbenia.scanner.features.inventory

/** The product to adjust could not be loaded: the load-failed dialog shows. */
object LoadFailedState : InventoryEntry()
