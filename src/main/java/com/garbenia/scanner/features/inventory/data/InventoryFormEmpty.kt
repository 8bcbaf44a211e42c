package com.garbenia.scanner.features.inventory.data

/** The adjust-inventory form before its product and outlet are known. */
object InventoryFormEmpty : InventoryRecord()
