package com.garbenia.scanner.features.sell.ui.registerSelection

/** The register options are loading, or their request failed. */
data object RegisterOptionsLoading : RegisterSelectionHandler
