package com.garbenia.scanner.features.addproduct.locations

/** The outlet's bin-location values could not be loaded. */
object EmptyLocationsState : LocationsErrorState()
