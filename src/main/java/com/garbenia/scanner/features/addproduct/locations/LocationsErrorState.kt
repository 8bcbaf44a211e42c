package com.garbenia.scanner.features.addproduct.locations

/** An error the bin-location screen shows below its rows. */
abstract class LocationsErrorState
