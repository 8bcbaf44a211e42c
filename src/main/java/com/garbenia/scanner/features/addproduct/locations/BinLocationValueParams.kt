package com.garbenia.scanner.features.addproduct.locations

import outlet.Outlet

/**
 * Bundles outlet, name and Int level so they travel as one value.
 */
data class BinLocationValueParams(
    val outlet: Outlet,
    val name: String,
    val level: Int
)
