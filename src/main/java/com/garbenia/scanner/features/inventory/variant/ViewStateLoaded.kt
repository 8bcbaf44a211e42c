package com.garbenia.scanner.features.inventory.variant

/** The variants are in, as the compiled variant list body names the state (VariantLoaded). */
typealias ViewStateLoaded = ViewStateEmpty
