package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/** The bottom input for the selected outlet's rows, with the values known per level. */
data class OutletSelect(
    val selected: OutletLocation,
    val subLevels: ImmutableMap<Int, ImmutableList<BinLocationSubLevel>>,
) : LocationFilter()
