package com.garbenia.scanner.features.addproduct.locations

/** The bin-location input's view model under the name its extension functions use. */
typealias LocationViewModel = AddProductLocationViewModel
