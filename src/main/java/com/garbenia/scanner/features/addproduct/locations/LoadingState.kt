package com.garbenia.scanner.features.addproduct.locations

/** The bin-location rows before their sources have come in. */
object LoadingState : LocationScreenSpec()
