/*
 * Bundles outlet, name and level as a single argument value.
 */
package com.garbenia.scanner.features.addproduct.locations

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

data class BinLocationValueParams(
    val outlet: Outlet,
    val name: String,
    val level: Int
)
