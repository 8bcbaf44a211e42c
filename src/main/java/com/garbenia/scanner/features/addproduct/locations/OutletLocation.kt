package com.garbenia.scanner.features.addproduct.locations

import outlets.Outlet

/**
 * Bin locations held at one outlet. groupLocationsByOutlet builds these.
 */
data class OutletLocation(
    val outlet: Outlet,
    val locations: List<com.garbenia.scanner.features.addproduct.locations.BinLocation>
)
