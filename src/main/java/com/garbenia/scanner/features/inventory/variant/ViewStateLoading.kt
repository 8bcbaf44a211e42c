package com.garbenia.scanner.features.inventory.variant

/** No outlet yet, or the variants are still loading. */
object ViewStateLoading : AdjustVariantInventoryViewState()
