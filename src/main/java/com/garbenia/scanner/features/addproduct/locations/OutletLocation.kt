/*
 * Pairs one outlet with the bin locations recorded for it at that outlet.
 */
package com.garbenia.scanner.features.addproduct.locations

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

data class OutletLocation(
    val outlet: Outlet,
    val locations: List<com.garbenia.scanner.features.addproduct.locations.BinLocation>
)
