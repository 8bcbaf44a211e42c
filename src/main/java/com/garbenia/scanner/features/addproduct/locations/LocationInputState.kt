package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/** The bin-location rows being edited at the chosen outlet, with the outlet's known values by level. */
data class LocationInputState(
    val subLevelsByLocation: ImmutableMap<Int, ImmutableList<BinLocationSubLevel>>,
    val outletLocation: OutletLocation?,
    val rows: List<BinLocation>,
) : LocationScreenSpec()
