package com.garbenia.scanner.features.inventory.variant

/** The variants are loaded: the screen shows them with nothing more to wait for. */
object ViewStateEmpty : AdjustVariantInventoryViewState()
