package com.garbenia.scanner.features.inventory.variant

/** What the variant adjustment screen shows: loading until an outlet is chosen and the variants are in. */
abstract class AdjustVariantInventoryViewState
