package com.garbenia.scanner.features.addproduct.locations

/** The bin location chosen in the location picker, with the outlet it belongs to. */
data class SelectedLocation(val location: OutletLocation)
