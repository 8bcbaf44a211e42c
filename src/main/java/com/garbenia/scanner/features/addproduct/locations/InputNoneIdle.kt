package com.garbenia.scanner.features.addproduct.locations

/** A new bin-location value could not be made: the bottom input goes back to rest. */
object InputNoneIdle : LocationsErrorState()
