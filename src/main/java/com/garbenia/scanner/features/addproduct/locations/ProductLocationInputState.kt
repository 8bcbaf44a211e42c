/*
 * Holds a product's bin locations, whether another location may be added, and the callbacks for
 * adding a new location or editing an existing one.
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList

data class ProductLocationInputState(
    val locations: ImmutableList<com.garbenia.scanner.features.addproduct.locations.BinLocation>,
    val addAnotherLocationEnabled: Boolean,
    val onAddLocationSelected: () -> Unit,
    val onEditLocationSelected: (com.garbenia.scanner.features.addproduct.locations.BinLocation) -> Unit
)
