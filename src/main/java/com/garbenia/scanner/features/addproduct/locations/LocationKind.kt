package com.garbenia.scanner.features.addproduct.locations

import androidx.annotation.StringRes

/**
 * A bin-location level: aisle (1), bay (2), shelf (3) or bin (4), with the string resources of its
 * name, its input title and its detail text.
 */
abstract class LocationKind(
    val level: Int,
    @StringRes val nameRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val detailRes: Int,
) {
    companion object {
        val Aisle: LocationKind get() = com.garbenia.scanner.features.addproduct.locations.Aisle.instance
        val Bay: LocationKind get() = com.garbenia.scanner.features.addproduct.locations.Bay.instance
        val Shelf: LocationKind get() = com.garbenia.scanner.features.addproduct.locations.Shelf.instance
        val Bin: LocationKind get() = com.garbenia.scanner.features.addproduct.locations.Bin.instance
    }
}
