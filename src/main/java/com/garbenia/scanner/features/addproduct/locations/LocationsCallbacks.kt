package com.garbenia.scanner.features.addproduct.locations

/** The locations screen's action callback. */
class LocationsCallbacks(@JvmField val onAction: () -> Unit)
