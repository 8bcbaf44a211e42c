package com.garbenia.scanner.features.inventory

/** The adjustment's dialog back at rest after a submit that did not go through: no dialog shows. */
object ActionIdleState : InventoryEntry()
