package com.garbenia.scanner.features.addproduct.locations

/** No row is being typed into: no bottom input shows. */
object InputNone : LocationFilter()
