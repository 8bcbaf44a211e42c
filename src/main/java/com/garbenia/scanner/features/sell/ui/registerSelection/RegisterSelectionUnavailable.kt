package com.garbenia.scanner.features.sell.ui.registerSelection

/** The register options could not be loaded. */
data object RegisterSelectionUnavailable : RegisterSelectionBase()
